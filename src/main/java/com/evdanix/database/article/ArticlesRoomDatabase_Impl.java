/*
 * Defines the SQLite schema behind ArticlesRoomDatabase and hands out its single ArticleDao.
 * createOpenHelper wires a RoomOpenHelper delegate into the platform open helper. On a new file
 * the delegate creates seven tables plus the room_master_table record; on every open it turns on
 * foreign keys and starts invalidation tracking; before use it checks each table against the
 * expected columns, keys and indices. Three tables (trending, latest, history) point at
 * article_table with cascading deletes, so removing an article also removes its rows there once
 * foreign keys are on. clearAllTables, createInvalidationTracker and the table checks all work on
 * the same seven tables that the create step builds.
 */
package com.evdanix.database.article;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.article.data.ArticleDao;
import app.article.data.ArticleDaoImpl;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Concrete database for schema version 5; mDatabase, mCallbacks and the transaction helpers it
 * uses come from the superclass chain.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ArticlesRoomDatabase_Impl extends ArticlesRoomDatabase {
  // Created lazily by articleDao; volatile so a thread that sees a non-null reference also sees
  // the fully constructed ArticleDaoImpl.
  public volatile ArticleDao _articleDao;

  // Builds the helper the superclass opens the file with. It fails with IllegalArgumentException
  // when the configuration has no context. A null name is passed through unchanged, which the
  // platform helper treats as an in-memory database.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 5 is the schema version. The two strings after the delegate are the hashes
    // RoomOpenHelper compares with the value stored in room_master_table, and the first must equal
    // the one createAllTables inserts.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // url is the article key, so a second row with the same URL conflicts instead of adding a
        // row; the four flag columns are NOT NULL integers.
        db.execSQL("CREATE TABLE IF NOT EXISTS `article_table` (`url` TEXT NOT NULL, `title` TEXT, `imageUrl` TEXT, `impression` INTEGER NOT NULL, `favourite` INTEGER NOT NULL, `read` INTEGER NOT NULL, `read_later` INTEGER NOT NULL, PRIMARY KEY(`url`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `trending_table` (`articleUrl` TEXT NOT NULL, `trendingPosition` INTEGER NOT NULL, PRIMARY KEY(`articleUrl`), FOREIGN KEY(`articleUrl`) REFERENCES `article_table`(`url`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Repeats the primary key's uniqueness, but it must exist because onValidateSchema expects
        // exactly this index.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_trending_table_articleUrl` ON `trending_table` (`articleUrl`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `latest_table` (`articleUrl` TEXT NOT NULL, `latestPosition` INTEGER NOT NULL, PRIMARY KEY(`articleUrl`), FOREIGN KEY(`articleUrl`) REFERENCES `article_table`(`url`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_latest_table_articleUrl` ON `latest_table` (`articleUrl`)");
        // Unlike the other two child tables, articleUrl here may be NULL and the key is an
        // autoincrementing position, so positions are not reused after deletes. The unique index
        // below still lets an article appear at most once, while SQLite allows several NULL rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `history_table` (`articleUrl` TEXT, `historyPosition` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`articleUrl`) REFERENCES `article_table`(`url`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_history_table_articleUrl` ON `history_table` (`articleUrl`)");
        // inbox_article has no link to article_table, so its rows survive article deletes;
        // createdModifyDate may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `inbox_article` (`url` TEXT NOT NULL, `title` TEXT, `imageUrl` TEXT, `isShow` INTEGER NOT NULL, `createdModifyDate` INTEGER, PRIMARY KEY(`url`))");
        // The key is createdDate, not url: two videos with the same createdDate collide, while the
        // same url may appear in many rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `inbox_video` (`url` TEXT NOT NULL, `title` TEXT, `imageUrl` TEXT, `createdDate` INTEGER NOT NULL, PRIMARY KEY(`createdDate`))");
        // Ids come from AUTOINCREMENT and url carries no uniqueness rule, so the same url may be
        // stored many times.
        db.execSQL("CREATE TABLE IF NOT EXISTS `updateUrl_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL)");
        // room_master_table holds one row with id 42, whose hash lets the next open tell whether
        // the stored schema matches this code.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5ac8da43ba31fc00347fd736774b0c86')");
      }

      // Called when a destructive migration replaces the schema; callbacks hear of it only after
      // all seven tables are gone. room_master_table is not dropped here.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `article_table`");
        db.execSQL("DROP TABLE IF EXISTS `trending_table`");
        db.execSQL("DROP TABLE IF EXISTS `latest_table`");
        db.execSQL("DROP TABLE IF EXISTS `history_table`");
        db.execSQL("DROP TABLE IF EXISTS `inbox_article`");
        db.execSQL("DROP TABLE IF EXISTS `inbox_video`");
        db.execSQL("DROP TABLE IF EXISTS `updateUrl_table`");
        // mCallbacks is null when none were registered; the size is read once before the loop.
        if (ArticlesRoomDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ArticlesRoomDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ArticlesRoomDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a new file, forwarding to each registered callback in list
      // order.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (ArticlesRoomDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ArticlesRoomDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ArticlesRoomDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open, including after creation or migration.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        ArticlesRoomDatabase_Impl.this.mDatabase = db;
        // SQLite leaves foreign keys off per connection, so without this the CASCADE rules above
        // would never fire and child rows would outlive their article.
        db.execSQL("PRAGMA foreign_keys = ON");
        // Readies the tracker built by createInvalidationTracker on this connection before any
        // callback runs.
        ArticlesRoomDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (ArticlesRoomDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ArticlesRoomDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ArticlesRoomDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Removes FTS sync triggers before a migration changes tables; onPostMigrate restores
      // nothing.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Compares each table with its expected shape in a fixed order and stops at the first
      // mismatch. It then returns false with a message that prints both the expected and the found
      // TableInfo, and later tables are not checked.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsArticleTable = new HashMap<String, TableInfo.Column>(7);
        // Column arguments are name, type affinity, not-null flag and primary key position. Here
        // url is TEXT, required and at position 1, the only key column; 0 marks a column outside
        // the key.
        _columnsArticleTable.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleTable.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleTable.put("impression", new TableInfo.Column("impression", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleTable.put("favourite", new TableInfo.Column("favourite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleTable.put("read", new TableInfo.Column("read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleTable.put("read_later", new TableInfo.Column("read_later", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesArticleTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticleTable = new TableInfo("article_table", _columnsArticleTable, _foreignKeysArticleTable, _indicesArticleTable);
        final TableInfo _existingArticleTable = TableInfo.read(db, "article_table");
        // Equality covers columns, foreign keys and indices, so a renamed column or a changed
        // nullability fails here.
        if (! _infoArticleTable.equals(_existingArticleTable)) {
          return new RoomOpenHelper.ValidationResult(false, "article_table(com.evdanix.database.article.tables.Article).\n"
                  + " Expected:\n" + _infoArticleTable + "\n"
                  + " Found:\n" + _existingArticleTable);
        }
        final HashMap<String, TableInfo.Column> _columnsTrendingTable = new HashMap<String, TableInfo.Column>(2);
        _columnsTrendingTable.put("articleUrl", new TableInfo.Column("articleUrl", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrendingTable.put("trendingPosition", new TableInfo.Column("trendingPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrendingTable = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments read as referenced table, on-delete action, on-update action, then child and
        // parent columns, matching the DDL for trending_table.
        _foreignKeysTrendingTable.add(new TableInfo.ForeignKey("article_table", "CASCADE", "NO ACTION",Arrays.asList("articleUrl"), Arrays.asList("url")));
        final HashSet<TableInfo.Index> _indicesTrendingTable = new HashSet<TableInfo.Index>(1);
        _indicesTrendingTable.add(new TableInfo.Index("index_trending_table_articleUrl", true, Arrays.asList("articleUrl")));
        final TableInfo _infoTrendingTable = new TableInfo("trending_table", _columnsTrendingTable, _foreignKeysTrendingTable, _indicesTrendingTable);
        final TableInfo _existingTrendingTable = TableInfo.read(db, "trending_table");
        if (! _infoTrendingTable.equals(_existingTrendingTable)) {
          return new RoomOpenHelper.ValidationResult(false, "trending_table(com.evdanix.database.article.tables.Trending).\n"
                  + " Expected:\n" + _infoTrendingTable + "\n"
                  + " Found:\n" + _existingTrendingTable);
        }
        final HashMap<String, TableInfo.Column> _columnsLatestTable = new HashMap<String, TableInfo.Column>(2);
        _columnsLatestTable.put("articleUrl", new TableInfo.Column("articleUrl", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatestTable.put("latestPosition", new TableInfo.Column("latestPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLatestTable = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysLatestTable.add(new TableInfo.ForeignKey("article_table", "CASCADE", "NO ACTION",Arrays.asList("articleUrl"), Arrays.asList("url")));
        final HashSet<TableInfo.Index> _indicesLatestTable = new HashSet<TableInfo.Index>(1);
        _indicesLatestTable.add(new TableInfo.Index("index_latest_table_articleUrl", true, Arrays.asList("articleUrl")));
        final TableInfo _infoLatestTable = new TableInfo("latest_table", _columnsLatestTable, _foreignKeysLatestTable, _indicesLatestTable);
        final TableInfo _existingLatestTable = TableInfo.read(db, "latest_table");
        if (! _infoLatestTable.equals(_existingLatestTable)) {
          return new RoomOpenHelper.ValidationResult(false, "latest_table(com.evdanix.database.article.tables.Latest).\n"
                  + " Expected:\n" + _infoLatestTable + "\n"
                  + " Found:\n" + _existingLatestTable);
        }
        final HashMap<String, TableInfo.Column> _columnsHistoryTable = new HashMap<String, TableInfo.Column>(2);
        // Matches the history DDL: articleUrl is not required and lies outside the key, and
        // historyPosition is the sole key column.
        _columnsHistoryTable.put("articleUrl", new TableInfo.Column("articleUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryTable.put("historyPosition", new TableInfo.Column("historyPosition", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistoryTable = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysHistoryTable.add(new TableInfo.ForeignKey("article_table", "CASCADE", "NO ACTION",Arrays.asList("articleUrl"), Arrays.asList("url")));
        final HashSet<TableInfo.Index> _indicesHistoryTable = new HashSet<TableInfo.Index>(1);
        _indicesHistoryTable.add(new TableInfo.Index("index_history_table_articleUrl", true, Arrays.asList("articleUrl")));
        final TableInfo _infoHistoryTable = new TableInfo("history_table", _columnsHistoryTable, _foreignKeysHistoryTable, _indicesHistoryTable);
        final TableInfo _existingHistoryTable = TableInfo.read(db, "history_table");
        if (! _infoHistoryTable.equals(_existingHistoryTable)) {
          return new RoomOpenHelper.ValidationResult(false, "history_table(com.evdanix.database.article.tables.History).\n"
                  + " Expected:\n" + _infoHistoryTable + "\n"
                  + " Found:\n" + _existingHistoryTable);
        }
        final HashMap<String, TableInfo.Column> _columnsInboxArticle = new HashMap<String, TableInfo.Column>(5);
        _columnsInboxArticle.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxArticle.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxArticle.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxArticle.put("isShow", new TableInfo.Column("isShow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxArticle.put("createdModifyDate", new TableInfo.Column("createdModifyDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInboxArticle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInboxArticle = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInboxArticle = new TableInfo("inbox_article", _columnsInboxArticle, _foreignKeysInboxArticle, _indicesInboxArticle);
        final TableInfo _existingInboxArticle = TableInfo.read(db, "inbox_article");
        if (! _infoInboxArticle.equals(_existingInboxArticle)) {
          return new RoomOpenHelper.ValidationResult(false, "inbox_article(com.evdanix.database.article.tables.InboxArticle).\n"
                  + " Expected:\n" + _infoInboxArticle + "\n"
                  + " Found:\n" + _existingInboxArticle);
        }
        final HashMap<String, TableInfo.Column> _columnsInboxVideo = new HashMap<String, TableInfo.Column>(4);
        // url is required but has key position 0; createdDate at position 1 is the key, as in the
        // DDL.
        _columnsInboxVideo.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxVideo.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxVideo.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxVideo.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInboxVideo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInboxVideo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInboxVideo = new TableInfo("inbox_video", _columnsInboxVideo, _foreignKeysInboxVideo, _indicesInboxVideo);
        final TableInfo _existingInboxVideo = TableInfo.read(db, "inbox_video");
        if (! _infoInboxVideo.equals(_existingInboxVideo)) {
          return new RoomOpenHelper.ValidationResult(false, "inbox_video(com.evdanix.database.article.tables.InboxVideo).\n"
                  + " Expected:\n" + _infoInboxVideo + "\n"
                  + " Found:\n" + _existingInboxVideo);
        }
        final HashMap<String, TableInfo.Column> _columnsUpdateUrlTable = new HashMap<String, TableInfo.Column>(2);
        _columnsUpdateUrlTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdateUrlTable.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUpdateUrlTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUpdateUrlTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUpdateUrlTable = new TableInfo("updateUrl_table", _columnsUpdateUrlTable, _foreignKeysUpdateUrlTable, _indicesUpdateUrlTable);
        final TableInfo _existingUpdateUrlTable = TableInfo.read(db, "updateUrl_table");
        if (! _infoUpdateUrlTable.equals(_existingUpdateUrlTable)) {
          return new RoomOpenHelper.ValidationResult(false, "updateUrl_table(com.evdanix.database.article.tables.UpdateUrl).\n"
                  + " Expected:\n" + _infoUpdateUrlTable + "\n"
                  + " Found:\n" + _existingUpdateUrlTable);
        }
        // Reached only when all seven tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5ac8da43ba31fc00347fd736774b0c86", "774ef3faefe26640f0b10348fefb5456");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // Checked after the callback is built but before any platform helper is created.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The delegate reaches the platform only through this callback; the actual helper comes from
    // the configured factory.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Empties every table but keeps the schema.
  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread unless the superclass allows it.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // article_table goes first: with foreign keys on, its cascade already clears matching
      // trending, latest and history rows. The later deletes catch the rest, such as history rows
      // whose articleUrl is NULL.
      _db.execSQL("DELETE FROM `article_table`");
      _db.execSQL("DELETE FROM `trending_table`");
      _db.execSQL("DELETE FROM `latest_table`");
      _db.execSQL("DELETE FROM `history_table`");
      _db.execSQL("DELETE FROM `inbox_article`");
      _db.execSQL("DELETE FROM `inbox_video`");
      _db.execSQL("DELETE FROM `updateUrl_table`");
      // Without this, endTransaction rolls back every delete.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after endTransaction, whether or not the deletes committed. The checkpoint folds the
      // write-ahead log into the main file, and the returned cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while a caller's outer
      // transaction is still open; the file then keeps its freed pages.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // ArticleDao maps to an empty list, so no type converters must be supplied for it.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ArticleDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  // There are no FTS shadow tables or views. The seven names are the tables observers can watch,
  // the same set clearAllTables empties.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "article_table","trending_table","latest_table","history_table","inbox_article","inbox_video","updateUrl_table");
  }

  // Double-checked locking: the unlocked read serves the common case, and the second null test
  // under the lock keeps two threads from each creating an ArticleDaoImpl.
  @Override
  public ArticleDao articleDao() {
    if (_articleDao != null) {
      return _articleDao;
    } else {
      synchronized(this) {
        if(_articleDao == null) {
          _articleDao = new ArticleDaoImpl(this);
        }
        return _articleDao;
      }
    }
  }

}
