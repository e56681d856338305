/*
 * Implements ArticleDao by hand over Room's runtime classes. Writes pass their SQL and values to
 * update, which keeps one SharedSQLiteStatement per SQL string in statements. Reads build a pooled
 * RoomSQLiteQuery with query and turn cursor rows into models in readArticles or findInbox.
 * One-shot reads hand the query back once read, while liveArticles holds its query as long as the
 * LiveData lives and re-runs it whenever the invalidation tracker sees a write to a listed table,
 * so a flag set through update reaches every open list.
 */
package app.article.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import app.model.Article;
import app.model.Bookmark;
import app.model.HistoryItem;
import app.model.InboxArticle;
import app.model.PostLink;
import app.model.RankedPost;

/**
 * Works on the tables that ArticlesRoomDatabase_Impl creates. Every write binds its values to one
 * shared statement, runs it in a transaction and hands the statement back in a finally block.
 */
public final class ArticleDaoImpl implements ArticleDao {
  public final RoomDatabase database;

  /**
   * Inserts through the OR IGNORE statement below, and insert wraps it in a transaction.
   */
  public final EntityInsertionAdapter<Article> articleInsertionAdapter;

  // one shared statement per SQL text, made on first use
  public final HashMap<String, SharedSQLiteStatement> statements = new HashMap<String, SharedSQLiteStatement>();

  public ArticleDaoImpl(RoomDatabase __db) {
    this.database = __db;
    // Bind order follows the column list in createQuery, so Article.bookmarked lands in favourite
    // and readLater in read_later.
    this.articleInsertionAdapter = new EntityInsertionAdapter<Article>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE keeps a stored row as it is; the insert then returns -1.
        return "INSERT OR IGNORE INTO `article_table` (`url`,`title`,`imageUrl`,`impression`,`favourite`,`read`,`read_later`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Article value) {
        bindAll(stmt, value.url, value.title, value.imageUrl, value.impression, value.bookmarked, value.read, value.readLater);
      }
    };
  }

  /**
   * Binds args to placeholders 1..n in order: null binds NULL, a String binds as text, and
   * anything else must be a Number and binds as a long. For example ("u", 3) binds ?1 = 'u' and ?2
   * = 3, and both an int flag and a Long millisecond value go through longValue.
   */
  public static void bindAll(SupportSQLiteStatement stmt, Object... args) {
    for (int _i = 0; _i < args.length; _i++) {
      if (args[_i] == null) {
        stmt.bindNull(_i + 1);
      } else if (args[_i] instanceof String) {
        stmt.bindString(_i + 1, (String) args[_i]);
      } else {
        stmt.bindLong(_i + 1, ((Number) args[_i]).longValue());
      }
    }
  }

  public void update(final String sql, Object... args) {
    SharedSQLiteStatement statement;
    // Every caller shares the map, so lookup and insert run under its lock, and two threads
    // bringing the same new SQL still end up with one statement.
    synchronized (statements) {
      statement = statements.get(sql);
      if (statement == null) {
        statement = new SharedSQLiteStatement(database) {
          @Override
          public String createQuery() {
            return sql;
          }
        };
        statements.put(sql, statement);
      }
    }
    // Fails fast when called inside a suspending Room transaction, since this write blocks.
    database.assertNotSuspendingTransaction();
    // acquire returns the cached compiled statement when it is free and a fresh one when another
    // caller holds it, so concurrent writes with the same SQL never share bindings.
    final SupportSQLiteStatement _stmt = statement.acquire();
    bindAll(_stmt, args);
    // Binding is done before the transaction opens. If executeUpdateDelete throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the write back.
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // The statement goes back only after the transaction ends, so the next caller never gets it
      // mid-write.
      statement.release(_stmt);
    }
  }

  public static RoomSQLiteQuery query(String sql, String... args) {
    // The placeholder count is args.length, so the SQL needs exactly one ? per argument. A null
    // argument binds NULL, and url = NULL matches no row.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
    for (int _i = 0; _i < args.length; _i++) {
      if (args[_i] == null) {
        _statement.bindNull(_i + 1);
      } else {
        _statement.bindString(_i + 1, args[_i]);
      }
    }
    return _statement;
  }

  public List<Article> readArticles(RoomSQLiteQuery _statement) {
    // Columns are looked up by name, so the SELECT must return url, title, imageUrl, impression,
    // favourite, read and read_later. The joined queries select article_table.* to give exactly
    // those, and a missing column throws IllegalArgumentException.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Sized from getCount, so an empty result gives an empty list, never null.
      final List<Article> _result = new ArrayList<Article>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new Article(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "url")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "title")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl")),
            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "impression")),
            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "favourite")),
            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "read")),
            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "read_later"))));
      }
      return _result;
    } finally {
      // Closes the cursor but leaves the query to the caller, because liveArticles reuses one
      // query across runs.
      _cursor.close();
    }
  }

  // A query run once: the query object is handed back after reading.
  public List<Article> findArticles(RoomSQLiteQuery _statement) {
    database.assertNotSuspendingTransaction();
    try {
      return readArticles(_statement);
    } finally {
      _statement.release();
    }
  }

  // Re-run whenever one of the tables changes. The same query object serves every run, so it is
  // handed back when the callable is finalized.
  public LiveData<List<Article>> liveArticles(String sql, String... tables) {
    // Acquired with no arguments, so only SQL without placeholders can be used here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
    // false runs the callable outside a transaction. tables lists every table whose writes re-run
    // it, for example article_table and latest_table for the feed, so a new position and a changed
    // flag both refresh it.
    return database.getInvalidationTracker().createLiveData(tables, false, new Callable<List<Article>>() {
      @Override
      public List<Article> call() throws Exception {
        return readArticles(_statement);
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  public InboxArticle findInbox(RoomSQLiteQuery _statement) {
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // No row gives null, as findLatestInbox does on an empty inbox_article table.
      if (!_cursor.moveToFirst()) {
        return null;
      }
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdModifyDate");
      // A NULL createdModifyDate becomes a null Date. Otherwise the long is read as epoch
      // milliseconds, the form that updateArticle and schedule write.
      return new InboxArticle(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "url")),
          _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "title")),
          _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl")),
          _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isShow")),
          _cursor.isNull(_cursorIndexOfDate) ? null : new Date(_cursor.getLong(_cursorIndexOfDate)));
    } finally {
      _cursor.close();
      // This method owns the query, so it releases it after closing the cursor.
      _statement.release();
    }
  }

  @Override
  public long insert(final Article article) {
    database.assertNotSuspendingTransaction();
    // The transaction is marked successful only after the insert returns, so an exception leaves
    // nothing written.
    database.beginTransaction();
    try {
      final long _result = articleInsertionAdapter.insertAndReturnId(article);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Removes every article row. The position tables still hold their urls, but the joined lists
    // drop them because the inner JOIN finds no article.
    update("DELETE FROM article_table");
  }

  /**
   * Runs on the caller's thread, so it reads nothing itself: it has the invalidation tracker check
   * the tables in the background, so that observers start from the stored state.
   */
  @Override
  public void prepareSync() {
    database.getInvalidationTracker().refreshVersionsAsync();
  }

  @Override
  public void deleteById(String url) {
    update("DELETE FROM article_table WHERE url = ?", url);
  }

  @Override
  public Article findById(String url) {
    final List<Article> _result = findArticles(query("SELECT * FROM article_table WHERE url = ?", url));
    // Only the first matching row is used, and no match gives null.
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public List<Article> getAll() {
    // Reads and releases in one call, blocking the caller until every row is read.
    return findArticles(query("SELECT * FROM article_table"));
  }

  @Override
  public LiveData<List<Article>> getLiveArticles() {
    // Inner join, so a latest_table url with no article_table row is left out, and ascending
    // latestPosition puts the lowest position first.
    return liveArticles("SELECT article_table.* FROM article_table JOIN latest_table ON url = articleUrl ORDER BY latestPosition", "article_table", "latest_table");
  }

  @Override
  public LiveData<List<Article>> getFavoritesLive() {
    return liveArticles("SELECT article_table.* FROM article_table JOIN trending_table ON url = articleUrl ORDER BY trendingPosition", "article_table", "trending_table");
  }

  @Override
  public LiveData<List<Article>> getArticles() {
    return liveArticles("SELECT article_table.* FROM article_table JOIN history_table ON url = articleUrl ORDER BY historyPosition DESC", "article_table", "history_table");
  }

  @Override
  public LiveData<List<Article>> getPostsLive() {
    // rowid DESC lists the last inserted row first. INSERT OR IGNORE leaves an existing row's
    // rowid unchanged, so fetching a stored url again does not move it up.
    return liveArticles("SELECT * FROM article_table ORDER BY rowid DESC", "article_table");
  }

  @Override
  public LiveData<List<Article>> getFavouriteArticles() {
    return liveArticles("SELECT * FROM article_table WHERE favourite = 1 ORDER BY rowid DESC", "article_table");
  }

  @Override
  public LiveData<List<Article>> getReadLaterArticles() {
    return liveArticles("SELECT * FROM article_table WHERE read_later = 1 ORDER BY rowid DESC", "article_table");
  }

  // A url already in the feed takes its new position.
  @Override
  public void updateStatus(Bookmark bookmark) {
    // For example, writing (u, 3) and then (u, 7) leaves u with one row at position 7.
    update("INSERT OR REPLACE INTO latest_table (articleUrl, latestPosition) VALUES (?, ?)", bookmark.url, bookmark.position);
  }

  @Override
  public void clearFeed() {
    update("DELETE FROM latest_table");
  }

  @Override
  public void updateFavorite(RankedPost rankedPost) {
    // Works like updateStatus, on trending_table with the rank.
    update("INSERT OR REPLACE INTO trending_table (articleUrl, trendingPosition) VALUES (?, ?)", rankedPost.url, rankedPost.rank);
  }

  @Override
  public void clearFavorites() {
    update("DELETE FROM trending_table");
  }

  @Override
  public void flagArticle(String url) {
    update("UPDATE article_table SET read = 1 WHERE url = ?", url);
  }

  @Override
  public void markUnread(String url) {
    update("UPDATE article_table SET read = 0 WHERE url = ?", url);
  }

  @Override
  public void archive(String url) {
    update("UPDATE article_table SET read_later = 1 WHERE url = ?", url);
  }

  // Takes the article off the read-later list again.
  @Override
  public void hide(String url) {
    update("UPDATE article_table SET read_later = 0 WHERE url = ?", url);
  }

  @Override
  public void setStatus(String url) {
    update("UPDATE article_table SET favourite = 1 WHERE url = ?", url);
  }

  @Override
  public void resetStatus(String url) {
    update("UPDATE article_table SET favourite = 0 WHERE url = ?", url);
  }

  @Override
  public void markSeen(String url) {
    update("UPDATE article_table SET impression = 1 WHERE url = ?", url);
  }

  // The link saved for the post is done with.
  @Override
  public void markSynced(String url) {
    update("DELETE FROM updateUrl_table WHERE url = ?", url);
  }

  @Override
  public void resetArticles() {
    // impression is left as it is, and only the three marks go back to 0, on every row.
    update("UPDATE article_table SET favourite = 0, read = 0, read_later = 0");
  }

  @Override
  public void clearAll() {
    update("DELETE FROM article_table");
  }

  // Drops the articles that are neither bookmarked nor kept to read later.
  @Override
  public void clearCache() {
    update("DELETE FROM article_table WHERE favourite = 0 AND read_later = 0");
  }

  // Only a stored article is recorded; opened again, it moves to the top.
  @Override
  public void insertHistory(HistoryItem item) {
    update("INSERT OR REPLACE INTO history_table (articleUrl) SELECT url FROM article_table WHERE url = ?", item.url);
  }

  @Override
  public void deleteStatus(HistoryItem item) {
    update("DELETE FROM history_table WHERE articleUrl = ?", item.url);
  }

  @Override
  public void insertPostLink(PostLink link) {
    // deletePostLink and markSynced delete by url, so they remove every queued row for it.
    update("INSERT INTO updateUrl_table (url) VALUES (?)", link.url);
  }

  @Override
  public List<PostLink> getPostLinks() {
    // Only url is selected, so the cursor has one column and getString(0) reads it, with rows
    // returned in id order.
    final RoomSQLiteQuery _statement = query("SELECT url FROM updateUrl_table ORDER BY id");
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final List<PostLink> _result = new ArrayList<PostLink>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new PostLink(_cursor.getString(0)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deletePostLink(PostLink link) {
    update("DELETE FROM updateUrl_table WHERE url = ?", link.url);
  }

  @Override
  public void deleteAllPostLinks() {
    update("DELETE FROM updateUrl_table");
  }

  @Override
  public InboxArticle findLatestInbox() {
    // Sorts by highest createdModifyDate first and keeps one row. SQLite sorts NULL dates last
    // under DESC.
    return findInbox(query("SELECT * FROM inbox_article ORDER BY createdModifyDate DESC LIMIT 1"));
  }

  @Override
  public InboxArticle findCalendarArticle(String url) {
    return findInbox(query("SELECT * FROM inbox_article WHERE url = ?", url));
  }

  @Override
  public void updateArticle(InboxArticle article) {
    // The Date becomes epoch milliseconds, or null, before binding, since bindAll only takes
    // strings, numbers and null. The url in the WHERE clause binds last, as ?5.
    update("UPDATE inbox_article SET title = ?, imageUrl = ?, isShow = ?, createdModifyDate = ? WHERE url = ?", article.title, article.imageUrl, article.isShow,
        article.createdModifyDate == null ? null : article.createdModifyDate.getTime(), article.url);
  }

  // Keeps the 30 articles opened last.
  @Override
  public void clearCalendar() {
    // For example, positions 1 to 35 keep 6 to 35, and with 30 rows or fewer nothing is deleted.
    update("DELETE FROM history_table WHERE historyPosition NOT IN (SELECT historyPosition FROM history_table ORDER BY historyPosition DESC LIMIT 30)");
  }

  @Override
  public void clearScheduleFor(String url) {
    update("DELETE FROM inbox_article WHERE url = ?", url);
  }

  @Override
  public void schedule(String url, Date date) {
    // title and imageUrl are left out of the insert, and isShow starts at 0.
    update("INSERT INTO inbox_article (url, isShow, createdModifyDate) VALUES (?, 0, ?)", url, date.getTime());
  }
}
