package com.evdanix.database.quiz;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.quiz.dao.QuizDao;
import app.quiz.dao.QuizDaoImpl;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class QuizRoomDatabase_Impl extends QuizRoomDatabase {

    /**
     * Assigned at most once, under the lock in quizDao. It is volatile so that the unlocked first
     * read sees a fully built object.
     */
    public volatile QuizDao cachedQuizDao;

  @Override
    @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration configuration) {
    // Version 1 is the schema version this code expects to find on disk.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // asked, bookmark and detail have defaults, so inserts that name only the earlier columns,
        // as the populate task's do, still meet their NOT NULL rules.
        db.execSQL("CREATE TABLE IF NOT EXISTS `quiz_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `question` TEXT, `opt1` TEXT, `opt2` TEXT, `opt3` TEXT, `opt4` TEXT, `correct_ans_opt` INTEGER NOT NULL, `ans_correctly` INTEGER NOT NULL, `asked` INTEGER NOT NULL DEFAULT 0, `bookmark` INTEGER NOT NULL DEFAULT 0, `detail` TEXT DEFAULT '0')");
        db.execSQL("CREATE TABLE IF NOT EXISTS `quiz_bookmark_table` (`bookmark_position` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookmark_id` INTEGER NOT NULL, FOREIGN KEY(`bookmark_id`) REFERENCES `quiz_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The unique index lets each question be bookmarked only once; a second row with the same
        // bookmark_id fails.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_quiz_bookmark_table_bookmark_id` ON `quiz_bookmark_table` (`bookmark_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // When the file is opened, Room compares this stored hash with the identity hash passed to
        // RoomOpenHelper below.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '92e86a3bcaa6cd4118b596e4672604aa')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only the two app tables are dropped; room_master_table is kept.
        db.execSQL("DROP TABLE IF EXISTS `quiz_table`");
        db.execSQL("DROP TABLE IF EXISTS `quiz_bookmark_table`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Passes the drop on to the callbacks, so the repopulation hook runs whenever the
            // tables are wiped.
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set before the callbacks run, so they can use the open database.
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Runs before any migration step so that leftover full-text sync triggers do not interfere
        // with it.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Each expected column is given as name, type, not-null, primary-key position and default.
        // For example, asked is INTEGER, NOT NULL, outside the key and defaults to "0", matching
        // its CREATE TABLE clause.
        final HashMap<String, TableInfo.Column> _columnsQuiz = new HashMap<String, TableInfo.Column>(11);
        _columnsQuiz.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuiz.put("question", new TableInfo.Column("question", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuiz.put("opt1", new TableInfo.Column("opt1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuiz.put("opt2", new TableInfo.Column("opt2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuiz.put("opt3", new TableInfo.Column("opt3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuiz.put("opt4", new TableInfo.Column("opt4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuiz.put("correct_ans_opt", new TableInfo.Column("correct_ans_opt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuiz.put("ans_correctly", new TableInfo.Column("ans_correctly", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuiz.put("asked", new TableInfo.Column("asked", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsQuiz.put("bookmark", new TableInfo.Column("bookmark", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsQuiz.put("detail", new TableInfo.Column("detail", "TEXT", false, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuiz = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuiz = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuiz = new TableInfo("quiz_table", _columnsQuiz, _foreignKeysQuiz, _indicesQuiz);
        final TableInfo _existingQuiz = TableInfo.read(db, "quiz_table");
        // Any difference in columns, keys or indices, such as an older file without the detail
        // column, fails validation. The message holds both layouts, and Room then refuses to open
        // the database.
        if (!_infoQuiz.equals(_existingQuiz)) {
          return new RoomOpenHelper.ValidationResult(false, "quiz_table(com.evdanix.database.quiz.tables.QuizData).\n"
                  + " Expected:\n" + _infoQuiz + "\n"
                  + " Found:\n" + _existingQuiz);
        }
        final HashMap<String, TableInfo.Column> _columnsQuizBookmarkTable = new HashMap<String, TableInfo.Column>(2);
        _columnsQuizBookmarkTable.put("bookmark_position", new TableInfo.Column("bookmark_position", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizBookmarkTable.put("bookmark_id", new TableInfo.Column("bookmark_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuizBookmarkTable = new HashSet<TableInfo.ForeignKey>(1);
        // Mirrors the FOREIGN KEY clause: bookmark_id refers to quiz_table.id, with CASCADE on
        // delete and NO ACTION on update.
        _foreignKeysQuizBookmarkTable.add(new TableInfo.ForeignKey("quiz_table", "CASCADE", "NO ACTION", Arrays.asList("bookmark_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesQuizBookmarkTable = new HashSet<TableInfo.Index>(1);
        _indicesQuizBookmarkTable.add(new TableInfo.Index("index_quiz_bookmark_table_bookmark_id", true, Arrays.asList("bookmark_id")));
        final TableInfo _infoQuizBookmarkTable = new TableInfo("quiz_bookmark_table", _columnsQuizBookmarkTable, _foreignKeysQuizBookmarkTable, _indicesQuizBookmarkTable);
        final TableInfo _existingQuizBookmarkTable = TableInfo.read(db, "quiz_bookmark_table");
        if (!_infoQuizBookmarkTable.equals(_existingQuizBookmarkTable)) {
          return new RoomOpenHelper.ValidationResult(false, "quiz_bookmark_table(com.evdanix.database.quiz.tables.QuizBookmark).\n"
                  + " Expected:\n" + _infoQuizBookmarkTable + "\n"
                  + " Found:\n" + _existingQuizBookmarkTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "92e86a3bcaa6cd4118b596e4672604aa", "cc5be15ee26e010fa1d8d2ec08e40ce7");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory taken from the configuration builds the actual helper from the database name and
    // the callback above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers can watch both tables; there are no FTS shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "quiz_table","quiz_bookmark_table");
  }

  @Override
  public void clearAllTables() {
    // Clearing blocks while it deletes and vacuums, so a call on the main thread throws.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // With foreign keys on, this delete also cascades into quiz_bookmark_table; the next line
      // clears any bookmark rows left over.
      _db.execSQL("DELETE FROM `quiz_table`");
      _db.execSQL("DELETE FROM `quiz_bookmark_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Checkpoints the write-ahead log once the transaction has ended, so the pages freed by the
      // deletes can be reclaimed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when this call is nested in an
      // outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // QuizDao needs no type converters.
    _typeConvertersMap.put(QuizDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public QuizDao quizDao() {
    // Once the DAO exists, it is returned without locking. The second check, under the lock, stops
    // two threads from each building an instance.
    if (cachedQuizDao != null) {
      return cachedQuizDao;
    } else {
      synchronized(this) {
        if(cachedQuizDao == null) {
          cachedQuizDao = new QuizDaoImpl(this);
        }
        return cachedQuizDao;
      }
    }
  }
}
