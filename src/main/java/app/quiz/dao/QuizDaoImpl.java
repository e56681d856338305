/*
 * Implements the quiz data-access operations against a Room database with two tables: quiz_table
 * holds the questions, and quiz_bookmark_table links bookmarks to question ids. Each write binds
 * an id into one of the shared statements built in the constructor and runs it in its own
 * transaction. Reads either query once and return a value, or wrap a query in LiveData that
 * re-runs whenever an observed table changes. Because writes go through the same database,
 * changing a question or a bookmark here makes the matching LiveData queries emit again. Question
 * rows are mapped column by column, and null text stays null.
 */
package app.quiz.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.quiz.model.Bookmark;
import app.quiz.model.Question;

public final class QuizDaoImpl implements QuizDao {
  /**
   * All queries, transactions and invalidation tracking go through this one database instance,
   * which the caller passes in.
   */
  public final RoomDatabase database;

  /**
   * Inserts rows into quiz_bookmark_table; the only value it takes from the Bookmark object is its
   * bookmarkId.
   */
  public final EntityInsertionAdapter<Bookmark> bookmarkInsertionAdapter;

  /**
   * Each SharedSQLiteStatement below holds one fixed SQL text and hands out a compiled statement
   * on acquire; that statement must be released afterwards so it can be reused.
   */
  public final SharedSQLiteStatement incrementAskedStatement;

  public final SharedSQLiteStatement markCorrectStatement;

  public final SharedSQLiteStatement setBookmarkStatement;

  public final SharedSQLiteStatement clearBookmarkStatement;

  public final SharedSQLiteStatement deleteBookmarkStatement;

  public final SharedSQLiteStatement deleteAllBookmarksStatement;

  /**
   * Only wires the database and the SQL texts; no statement runs until a method acquires it.
   */
  public QuizDaoImpl(RoomDatabase __db) {
    this.database = __db;
    new AtomicBoolean(false);
    this.bookmarkInsertionAdapter = new EntityInsertionAdapter<Bookmark>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR IGNORE drops a row that breaks a table constraint instead of throwing.
        // nullif(?, 0) turns a bound 0 into NULL for bookmark_position.
        return "INSERT OR IGNORE INTO `quiz_bookmark_table` (`bookmark_position`,`bookmark_id`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Bookmark value) {
        // Binding 0 means nullif stores NULL as bookmark_position (0 -> nullif(0, 0) -> NULL), so
        // the position comes from the table's own column definition and not from the Bookmark.
        stmt.bindLong(1, 0);
        // Parameter 2 is the question id the bookmark points at; getBookmarkedQuizzes joins on it
        // against quiz_table.id.
        stmt.bindLong(2, value.bookmarkId);
      }
    };
    this.incrementAskedStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The increment happens in SQL, so each call raises the count by one without loading the
        // row first; an id with no row updates nothing.
        final String _query = "UPDATE quiz_table SET asked = asked + 1 WHERE id = ?";
        return _query;
      }
    };
    this.markCorrectStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets the flag to 1 whatever it was, so repeated calls have the same effect as one;
        // getCorrectCount counts these rows.
        final String _query = "UPDATE quiz_table SET ans_correctly = 1 WHERE id = ?";
        return _query;
      }
    };
    // The bookmark column on quiz_table is a flag kept apart from quiz_bookmark_table: this
    // statement and the next change only the flag, while insertBookmark and deleteBookmark manage
    // the join rows.
    this.setBookmarkStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE quiz_table SET bookmark = 1 WHERE id = ?";
        return _query;
      }
    };
    this.clearBookmarkStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE quiz_table SET bookmark = 0 WHERE id = ?";
        return _query;
      }
    };
    this.deleteBookmarkStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on bookmark_id, the question id, not on bookmark_position. SQLite table names
        // are case-insensitive, so the upper-case name refers to quiz_bookmark_table.
        final String _query = "DELETE FROM QUIZ_BOOKMARK_TABLE WHERE bookmark_id = ?";
        return _query;
      }
    };
    this.deleteAllBookmarksStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause this removes every bookmark row, but it leaves the bookmark flags
        // in quiz_table untouched.
        final String _query = "DELETE FROM quiz_bookmark_table";
        return _query;
      }
    };
  }

  @Override
  public void insertBookmark(final Bookmark bookmark) {
    // Checks the calling context before blocking database work; the same check opens every
    // synchronous method here.
    database.assertNotSuspendingTransaction();
    // The insert runs in its own transaction. setTransactionSuccessful marks it for commit, and if
    // insert throws first, endTransaction in finally rolls it back.
    database.beginTransaction();
    try {
      bookmarkInsertionAdapter.insert(bookmark);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public LiveData<List<Question>> getUnansweredQuizzes() {
    // RANDOM() with LIMIT 10 returns up to ten unanswered rows in a fresh random order on each
    // run. With fewer than ten it returns them all, and with none the list is empty.
    final String _sql = "SELECT * FROM quiz_table WHERE ans_correctly = 0 ORDER BY RANDOM() LIMIT 10";
    // The statement is acquired once and reused by every re-run of the callable below, so it is
    // released only in finalize, not after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query re-runs when quiz_table is invalidated. Any write through this DAO to quiz_table,
    // such as incrementAsked, therefore gives active observers a newly drawn random set.
    return database.getInvalidationTracker().createLiveData(new String[]{"quiz_table"}, false, new Callable<List<Question>>() {
      @Override
      public List<Question> call() throws Exception {
        // Each run opens a new cursor and closes it in finally, but keeps the statement for the
        // next run.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Columns are looked up by name, so SELECT * keeps working if the column order changes;
          // a column missing from the result throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
          final int _cursorIndexOfOpt1 = CursorUtil.getColumnIndexOrThrow(_cursor, "opt1");
          final int _cursorIndexOfOpt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "opt2");
          final int _cursorIndexOfOpt3 = CursorUtil.getColumnIndexOrThrow(_cursor, "opt3");
          final int _cursorIndexOfOpt4 = CursorUtil.getColumnIndexOrThrow(_cursor, "opt4");
          final int _cursorIndexOfCorrectAnsOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "correct_ans_opt");
          final int _cursorIndexOfAnsCorrectly = CursorUtil.getColumnIndexOrThrow(_cursor, "ans_correctly");
          final int _cursorIndexOfAsked = CursorUtil.getColumnIndexOrThrow(_cursor, "asked");
          final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
          final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
          // Sized to the row count, which the LIMIT caps at 10.
          final List<Question> _result = new ArrayList<Question>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Question _item;
            final String _tmpQuestion;
            // Text columns are null-checked and mapped to null; the integer columns below are read
            // directly with getInt.
            if (_cursor.isNull(_cursorIndexOfQuestion)) {
              _tmpQuestion = null;
            } else {
              _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
            }
            final String _tmpOpt1;
            if (_cursor.isNull(_cursorIndexOfOpt1)) {
              _tmpOpt1 = null;
            } else {
              _tmpOpt1 = _cursor.getString(_cursorIndexOfOpt1);
            }
            final String _tmpOpt2;
            if (_cursor.isNull(_cursorIndexOfOpt2)) {
              _tmpOpt2 = null;
            } else {
              _tmpOpt2 = _cursor.getString(_cursorIndexOfOpt2);
            }
            final String _tmpOpt3;
            if (_cursor.isNull(_cursorIndexOfOpt3)) {
              _tmpOpt3 = null;
            } else {
              _tmpOpt3 = _cursor.getString(_cursorIndexOfOpt3);
            }
            final String _tmpOpt4;
            if (_cursor.isNull(_cursorIndexOfOpt4)) {
              _tmpOpt4 = null;
            } else {
              _tmpOpt4 = _cursor.getString(_cursorIndexOfOpt4);
            }
            final int _tmpCorrect_ans_opt;
            _tmpCorrect_ans_opt = _cursor.getInt(_cursorIndexOfCorrectAnsOpt);
            final int _tmpAsked;
            _tmpAsked = _cursor.getInt(_cursorIndexOfAsked);
            final int _tmpBookmark;
            _tmpBookmark = _cursor.getInt(_cursorIndexOfBookmark);
            final String _tmpDetail;
            if (_cursor.isNull(_cursorIndexOfDetail)) {
              _tmpDetail = null;
            } else {
              _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
            }
            _item = new Question(_tmpQuestion,_tmpOpt1,_tmpOpt2,_tmpOpt3,_tmpOpt4,_tmpCorrect_ans_opt,_tmpAsked,_tmpBookmark,_tmpDetail);
            // id and ansCorrectly are not constructor arguments, so they are set on the object
            // after it is built.
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.ansCorrectly = _cursor.getInt(_cursorIndexOfAnsCorrectly);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Question findQuiz(final String question, final String correctOpt,
      final String incorrectOpt) {
    // correctOpt is compared with opt1 and incorrectOpt with opt3, and all three values must match
    // exactly. A null argument binds NULL, and since = NULL is never true in SQL, any null
    // argument returns no row and a null result.
    final String _sql = "SELECT * FROM quiz_table WHERE question = ? AND opt1 = ? AND opt3 = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (question == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, question);
    }
    _argIndex = 2;
    if (correctOpt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, correctOpt);
    }
    _argIndex = 3;
    if (incorrectOpt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, incorrectOpt);
    }
    database.assertNotSuspendingTransaction();
    // Unlike the LiveData methods, this query runs on the caller's thread, and its statement is
    // released right after use, in finally.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
      final int _cursorIndexOfOpt1 = CursorUtil.getColumnIndexOrThrow(_cursor, "opt1");
      final int _cursorIndexOfOpt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "opt2");
      final int _cursorIndexOfOpt3 = CursorUtil.getColumnIndexOrThrow(_cursor, "opt3");
      final int _cursorIndexOfOpt4 = CursorUtil.getColumnIndexOrThrow(_cursor, "opt4");
      final int _cursorIndexOfCorrectAnsOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "correct_ans_opt");
      final int _cursorIndexOfAnsCorrectly = CursorUtil.getColumnIndexOrThrow(_cursor, "ans_correctly");
      final int _cursorIndexOfAsked = CursorUtil.getColumnIndexOrThrow(_cursor, "asked");
      final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
      final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
      final Question _result;
      // Only the first matching row is mapped, and any further matches are ignored; with no match
      // the method returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpQuestion;
        if (_cursor.isNull(_cursorIndexOfQuestion)) {
          _tmpQuestion = null;
        } else {
          _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
        }
        final String _tmpOpt1;
        if (_cursor.isNull(_cursorIndexOfOpt1)) {
          _tmpOpt1 = null;
        } else {
          _tmpOpt1 = _cursor.getString(_cursorIndexOfOpt1);
        }
        final String _tmpOpt2;
        if (_cursor.isNull(_cursorIndexOfOpt2)) {
          _tmpOpt2 = null;
        } else {
          _tmpOpt2 = _cursor.getString(_cursorIndexOfOpt2);
        }
        final String _tmpOpt3;
        if (_cursor.isNull(_cursorIndexOfOpt3)) {
          _tmpOpt3 = null;
        } else {
          _tmpOpt3 = _cursor.getString(_cursorIndexOfOpt3);
        }
        final String _tmpOpt4;
        if (_cursor.isNull(_cursorIndexOfOpt4)) {
          _tmpOpt4 = null;
        } else {
          _tmpOpt4 = _cursor.getString(_cursorIndexOfOpt4);
        }
        final int _tmpCorrect_ans_opt;
        _tmpCorrect_ans_opt = _cursor.getInt(_cursorIndexOfCorrectAnsOpt);
        final int _tmpAsked;
        _tmpAsked = _cursor.getInt(_cursorIndexOfAsked);
        final int _tmpBookmark;
        _tmpBookmark = _cursor.getInt(_cursorIndexOfBookmark);
        final String _tmpDetail;
        if (_cursor.isNull(_cursorIndexOfDetail)) {
          _tmpDetail = null;
        } else {
          _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
        }
        _result = new Question(_tmpQuestion,_tmpOpt1,_tmpOpt2,_tmpOpt3,_tmpOpt4,_tmpCorrect_ans_opt,_tmpAsked,_tmpBookmark,_tmpDetail);
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.ansCorrectly = _cursor.getInt(_cursorIndexOfAnsCorrectly);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Question>> getBookmarkedQuizzes() {
    // An inner join: a bookmark row whose bookmark_id has no question drops out, and a question
    // appears once for each bookmark row that points at it. Rows come in descending
    // bookmark_position.
    final String _sql = "SELECT id, question, opt1, opt2, opt3, opt4, correct_ans_opt, ans_correctly, asked, bookmark, detail FROM quiz_table JOIN quiz_bookmark_table ON quiz_table.id = quiz_bookmark_table.bookmark_id ORDER BY bookmark_position DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observes both tables, so inserting or deleting bookmark rows and updating quiz_table both
    // make the list re-query.
    return database.getInvalidationTracker().createLiveData(new String[]{"quiz_table", "quiz_bookmark_table"}, false, new Callable<List<Question>>() {
      @Override
      public List<Question> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
          final int _cursorIndexOfOpt1 = CursorUtil.getColumnIndexOrThrow(_cursor, "opt1");
          final int _cursorIndexOfOpt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "opt2");
          final int _cursorIndexOfOpt3 = CursorUtil.getColumnIndexOrThrow(_cursor, "opt3");
          final int _cursorIndexOfOpt4 = CursorUtil.getColumnIndexOrThrow(_cursor, "opt4");
          final int _cursorIndexOfCorrectAnsOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "correct_ans_opt");
          final int _cursorIndexOfAnsCorrectly = CursorUtil.getColumnIndexOrThrow(_cursor, "ans_correctly");
          final int _cursorIndexOfAsked = CursorUtil.getColumnIndexOrThrow(_cursor, "asked");
          final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
          final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
          final List<Question> _result = new ArrayList<Question>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Question _item;
            final String _tmpQuestion;
            if (_cursor.isNull(_cursorIndexOfQuestion)) {
              _tmpQuestion = null;
            } else {
              _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
            }
            final String _tmpOpt1;
            if (_cursor.isNull(_cursorIndexOfOpt1)) {
              _tmpOpt1 = null;
            } else {
              _tmpOpt1 = _cursor.getString(_cursorIndexOfOpt1);
            }
            final String _tmpOpt2;
            if (_cursor.isNull(_cursorIndexOfOpt2)) {
              _tmpOpt2 = null;
            } else {
              _tmpOpt2 = _cursor.getString(_cursorIndexOfOpt2);
            }
            final String _tmpOpt3;
            if (_cursor.isNull(_cursorIndexOfOpt3)) {
              _tmpOpt3 = null;
            } else {
              _tmpOpt3 = _cursor.getString(_cursorIndexOfOpt3);
            }
            final String _tmpOpt4;
            if (_cursor.isNull(_cursorIndexOfOpt4)) {
              _tmpOpt4 = null;
            } else {
              _tmpOpt4 = _cursor.getString(_cursorIndexOfOpt4);
            }
            final int _tmpCorrect_ans_opt;
            _tmpCorrect_ans_opt = _cursor.getInt(_cursorIndexOfCorrectAnsOpt);
            final int _tmpAsked;
            _tmpAsked = _cursor.getInt(_cursorIndexOfAsked);
            final int _tmpBookmark;
            _tmpBookmark = _cursor.getInt(_cursorIndexOfBookmark);
            final String _tmpDetail;
            if (_cursor.isNull(_cursorIndexOfDetail)) {
              _tmpDetail = null;
            } else {
              _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
            }
            _item = new Question(_tmpQuestion,_tmpOpt1,_tmpOpt2,_tmpOpt3,_tmpOpt4,_tmpCorrect_ans_opt,_tmpAsked,_tmpBookmark,_tmpDetail);
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.ansCorrectly = _cursor.getInt(_cursorIndexOfAnsCorrectly);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Releases the statement shared by all runs of this LiveData's query.
        _statement.release();
      }
    });
  }

  @Override
  public void setBookmark(final int id) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = setBookmarkStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    // The id is bound before the transaction begins, and the update runs inside it so it commits
    // or rolls back as a unit.
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // hand the shared statement back once this call is done with it
      setBookmarkStatement.release(_stmt);
    }
  }

  @Override
  public void clearBookmark(final int id) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = clearBookmarkStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    database.beginTransaction();
    try {
      // Clears only the flag; any quiz_bookmark_table row for this id stays until deleteBookmark
      // is called.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      clearBookmarkStatement.release(_stmt);
    }
  }

  @Override
  public void deleteAllBookmarks() {
    database.assertNotSuspendingTransaction();
    // There is no parameter to bind, so the statement runs as acquired.
    final SupportSQLiteStatement _stmt = deleteAllBookmarksStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllBookmarksStatement.release(_stmt);
    }
  }

  @Override
  public void incrementAsked(final int id) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = incrementAskedStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    database.beginTransaction();
    try {
      // executeUpdateDelete returns the number of affected rows, but the value is dropped here, so
      // the caller gets no sign of whether the id existed.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      incrementAskedStatement.release(_stmt);
    }
  }

  @Override
  public void deleteBookmark(final int id) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteBookmarkStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    database.beginTransaction();
    try {
      // Removes the bookmark rows for this question id. The bookmark flag in quiz_table keeps its
      // value, and clearing it takes a separate call to clearBookmark.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteBookmarkStatement.release(_stmt);
    }
  }

  @Override
  public void markAnsweredCorrectly(final int id) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = markCorrectStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    database.beginTransaction();
    try {
      // No method in this DAO sets ans_correctly back to 0, so once marked, a question never again
      // appears in getUnansweredQuizzes.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      markCorrectStatement.release(_stmt);
    }
  }

  @Override
  public int getTotalAsked() {
    // SUM adds the asked counters of all questions. An aggregate without GROUP BY yields exactly
    // one row, so moveToFirst succeeds even on an empty table, where SUM is NULL.
    final String _sql = "SELECT SUM(asked) FROM quiz_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // Column 0 is the only aggregate column; asked values of 2, 0 and 5, for example, give 7.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // Each synchronous read closes its cursor and then releases its statement in finally.
      _statement.release();
    }
  }

  @Override
  public int getCorrectCount() {
    // COUNT over the rows filtered to ans_correctly = 1 gives the number of questions marked
    // correct; flags of 1, 0 and 1, for example, give 2, and with none it yields 0.
    final String _sql = "SELECT COUNT(ans_correctly) FROM quiz_table WHERE ans_correctly = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
