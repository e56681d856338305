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
import t0.c0_2;
import t0.h_2;
import t0.p_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ArticlesRoomDatabase_Impl extends ArticlesRoomDatabase {
  // Volatile so that a thread reading this field without the lock in articleDao() sees a fully
  // built instance, never a half-constructed one.
  public volatile ArticleDao _articleDao;

  @Override
  public x0.b_2 d(h_2 configuration) {
    // The first hash string must equal the identity_hash written into room_master_table in a();
    // changing the schema means changing both together.
    final c0_2 _openCallback = new c0_2(configuration, new c0_2.a_2(5) {
      @Override
      public void a(x0.a_2 db) {
        // url is the primary key that the trending, latest and history tables point at through
        // their foreign keys.
        db.h("CREATE TABLE IF NOT EXISTS `article_table` (`url` TEXT NOT NULL, `title` TEXT, `imageUrl` TEXT, `impression` INTEGER NOT NULL, `favourite` INTEGER NOT NULL, `read` INTEGER NOT NULL, `read_later` INTEGER NOT NULL, PRIMARY KEY(`url`))");
        db.h("CREATE TABLE IF NOT EXISTS `trending_table` (`articleUrl` TEXT NOT NULL, `trendingPosition` INTEGER NOT NULL, PRIMARY KEY(`articleUrl`), FOREIGN KEY(`articleUrl`) REFERENCES `article_table`(`url`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // g() expects this index by name, so dropping or renaming it here without changing g()
        // makes the schema check fail.
        db.h("CREATE UNIQUE INDEX IF NOT EXISTS `index_trending_table_articleUrl` ON `trending_table` (`articleUrl`)");
        db.h("CREATE TABLE IF NOT EXISTS `latest_table` (`articleUrl` TEXT NOT NULL, `latestPosition` INTEGER NOT NULL, PRIMARY KEY(`articleUrl`), FOREIGN KEY(`articleUrl`) REFERENCES `article_table`(`url`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.h("CREATE UNIQUE INDEX IF NOT EXISTS `index_latest_table_articleUrl` ON `latest_table` (`articleUrl`)");
        // articleUrl may be NULL here. The unique index still allows many NULL rows, because
        // SQLite treats NULLs as distinct in a unique index. AUTOINCREMENT never hands out a
        // historyPosition that was used before, even after deletes.
        db.h("CREATE TABLE IF NOT EXISTS `history_table` (`articleUrl` TEXT, `historyPosition` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`articleUrl`) REFERENCES `article_table`(`url`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.h("CREATE UNIQUE INDEX IF NOT EXISTS `index_history_table_articleUrl` ON `history_table` (`articleUrl`)");
        db.h("CREATE TABLE IF NOT EXISTS `inbox_article` (`url` TEXT NOT NULL, `title` TEXT, `imageUrl` TEXT, `isShow` INTEGER NOT NULL, `createdModifyDate` INTEGER, PRIMARY KEY(`url`))");
        // The key is createdDate, not url, so two videos with the same createdDate conflict, while
        // the same url may appear in several rows.
        db.h("CREATE TABLE IF NOT EXISTS `inbox_video` (`url` TEXT NOT NULL, `title` TEXT, `imageUrl` TEXT, `createdDate` INTEGER NOT NULL, PRIMARY KEY(`createdDate`))");
        db.h("CREATE TABLE IF NOT EXISTS `updateUrl_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL)");
        db.h("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The row id is fixed, so INSERT OR REPLACE keeps exactly one row holding the current
        // hash.
        db.h("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5ac8da43ba31fc00347fd736774b0c86')");
      }

      @Override
      public void b(x0.a_2 db) {
        db.h("DROP TABLE IF EXISTS `article_table`");
        db.h("DROP TABLE IF EXISTS `trending_table`");
        db.h("DROP TABLE IF EXISTS `latest_table`");
        db.h("DROP TABLE IF EXISTS `history_table`");
        db.h("DROP TABLE IF EXISTS `inbox_article`");
        db.h("DROP TABLE IF EXISTS `inbox_video`");
        db.h("DROP TABLE IF EXISTS `updateUrl_table`");
        // The list may be null; when it is not, each element's b(db) runs only after all tables
        // are dropped.
        if (ArticlesRoomDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = ArticlesRoomDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ArticlesRoomDatabase_Impl.this.h.get(_i).b(db);
          }
        }
      }

      @Override
      public void c(x0.a_2 db) {
        if (ArticlesRoomDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = ArticlesRoomDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ArticlesRoomDatabase_Impl.this.h.get(_i).a(db);
          }
        }
      }

      @Override
      public void d(x0.a_2 db) {
        ArticlesRoomDatabase_Impl.this.a = db;
        // Foreign keys are off by default in every new SQLite connection; without this line the
        // cascades declared in a() never fire.
        db.h("PRAGMA foreign_keys = ON");
        ArticlesRoomDatabase_Impl.this.i(db);
        if (ArticlesRoomDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = ArticlesRoomDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ArticlesRoomDatabase_Impl.this.h.get(_i).c(db);
          }
        }
      }

      @Override
      public void e(x0.a_2 db) {
      }

      @Override
      public void f(x0.a_2 db) {
        v0.c_2.a(db);
      }

      // Builds the schema that a() should have produced and compares it with what is on disk,
      // table by table. It returns a failing result with both descriptions at the first mismatch,
      // so later tables are not checked.
      @Override
      public c0_2.b_2 g(x0.a_2 db) {
        // Capacity matches the seven columns of article_table.
        final HashMap<String, v0.d_2.a_2> _columnsArticleTable = new HashMap<String, v0.d_2.a_2>(7);
        // Arguments are name, type, NOT NULL, then position in the primary key (0 = not in the
        // key). For example, url is (TEXT, true, 1) and title is (TEXT, false, 0), matching the
        // CREATE statement in a().
        _columnsArticleTable.put("url", new v0.d_2.a_2("url", "TEXT", true, 1, null, 1));
        _columnsArticleTable.put("title", new v0.d_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsArticleTable.put("imageUrl", new v0.d_2.a_2("imageUrl", "TEXT", false, 0, null, 1));
        _columnsArticleTable.put("impression", new v0.d_2.a_2("impression", "INTEGER", true, 0, null, 1));
        _columnsArticleTable.put("favourite", new v0.d_2.a_2("favourite", "INTEGER", true, 0, null, 1));
        _columnsArticleTable.put("read", new v0.d_2.a_2("read", "INTEGER", true, 0, null, 1));
        _columnsArticleTable.put("read_later", new v0.d_2.a_2("read_later", "INTEGER", true, 0, null, 1));
        final HashSet<v0.d_2.b_2> _foreignKeysArticleTable = new HashSet<v0.d_2.b_2>(0);
        final HashSet<v0.d_2.d_3> _indicesArticleTable = new HashSet<v0.d_2.d_3>(0);
        final v0.d_2 _infoArticleTable = new v0.d_2("article_table", _columnsArticleTable, _foreignKeysArticleTable, _indicesArticleTable);
        final v0.d_2 _existingArticleTable = v0.d_2.a(db, "article_table");
        if (! _infoArticleTable.equals(_existingArticleTable)) {
          return new c0_2.b_2(false, "article_table(com.evdanix.database.article.tables.Article).\n"
                  + " Expected:\n" + _infoArticleTable + "\n"
                  + " Found:\n" + _existingArticleTable);
        }
        final HashMap<String, v0.d_2.a_2> _columnsTrendingTable = new HashMap<String, v0.d_2.a_2>(2);
        _columnsTrendingTable.put("articleUrl", new v0.d_2.a_2("articleUrl", "TEXT", true, 1, null, 1));
        _columnsTrendingTable.put("trendingPosition", new v0.d_2.a_2("trendingPosition", "INTEGER", true, 0, null, 1));
        final HashSet<v0.d_2.b_2> _foreignKeysTrendingTable = new HashSet<v0.d_2.b_2>(1);
        // The first action string is the delete action and the second the update action, which is
        // the reverse of the order in the CREATE statement.
        _foreignKeysTrendingTable.add(new v0.d_2.b_2("article_table", "CASCADE", "NO ACTION",Arrays.asList("articleUrl"), Arrays.asList("url")));
        final HashSet<v0.d_2.d_3> _indicesTrendingTable = new HashSet<v0.d_2.d_3>(1);
        _indicesTrendingTable.add(new v0.d_2.d_3("index_trending_table_articleUrl", true, Arrays.asList("articleUrl")));
        final v0.d_2 _infoTrendingTable = new v0.d_2("trending_table", _columnsTrendingTable, _foreignKeysTrendingTable, _indicesTrendingTable);
        final v0.d_2 _existingTrendingTable = v0.d_2.a(db, "trending_table");
        if (! _infoTrendingTable.equals(_existingTrendingTable)) {
          return new c0_2.b_2(false, "trending_table(com.evdanix.database.article.tables.Trending).\n"
                  + " Expected:\n" + _infoTrendingTable + "\n"
                  + " Found:\n" + _existingTrendingTable);
        }
        final HashMap<String, v0.d_2.a_2> _columnsLatestTable = new HashMap<String, v0.d_2.a_2>(2);
        _columnsLatestTable.put("articleUrl", new v0.d_2.a_2("articleUrl", "TEXT", true, 1, null, 1));
        _columnsLatestTable.put("latestPosition", new v0.d_2.a_2("latestPosition", "INTEGER", true, 0, null, 1));
        final HashSet<v0.d_2.b_2> _foreignKeysLatestTable = new HashSet<v0.d_2.b_2>(1);
        _foreignKeysLatestTable.add(new v0.d_2.b_2("article_table", "CASCADE", "NO ACTION",Arrays.asList("articleUrl"), Arrays.asList("url")));
        final HashSet<v0.d_2.d_3> _indicesLatestTable = new HashSet<v0.d_2.d_3>(1);
        _indicesLatestTable.add(new v0.d_2.d_3("index_latest_table_articleUrl", true, Arrays.asList("articleUrl")));
        final v0.d_2 _infoLatestTable = new v0.d_2("latest_table", _columnsLatestTable, _foreignKeysLatestTable, _indicesLatestTable);
        final v0.d_2 _existingLatestTable = v0.d_2.a(db, "latest_table");
        if (! _infoLatestTable.equals(_existingLatestTable)) {
          return new c0_2.b_2(false, "latest_table(com.evdanix.database.article.tables.Latest).\n"
                  + " Expected:\n" + _infoLatestTable + "\n"
                  + " Found:\n" + _existingLatestTable);
        }
        final HashMap<String, v0.d_2.a_2> _columnsHistoryTable = new HashMap<String, v0.d_2.a_2>(2);
        _columnsHistoryTable.put("articleUrl", new v0.d_2.a_2("articleUrl", "TEXT", false, 0, null, 1));
        // historyPosition is the key column (1), and articleUrl is nullable and outside the key,
        // as in a().
        _columnsHistoryTable.put("historyPosition", new v0.d_2.a_2("historyPosition", "INTEGER", true, 1, null, 1));
        final HashSet<v0.d_2.b_2> _foreignKeysHistoryTable = new HashSet<v0.d_2.b_2>(1);
        _foreignKeysHistoryTable.add(new v0.d_2.b_2("article_table", "CASCADE", "NO ACTION",Arrays.asList("articleUrl"), Arrays.asList("url")));
        final HashSet<v0.d_2.d_3> _indicesHistoryTable = new HashSet<v0.d_2.d_3>(1);
        _indicesHistoryTable.add(new v0.d_2.d_3("index_history_table_articleUrl", true, Arrays.asList("articleUrl")));
        final v0.d_2 _infoHistoryTable = new v0.d_2("history_table", _columnsHistoryTable, _foreignKeysHistoryTable, _indicesHistoryTable);
        final v0.d_2 _existingHistoryTable = v0.d_2.a(db, "history_table");
        if (! _infoHistoryTable.equals(_existingHistoryTable)) {
          return new c0_2.b_2(false, "history_table(com.evdanix.database.article.tables.History).\n"
                  + " Expected:\n" + _infoHistoryTable + "\n"
                  + " Found:\n" + _existingHistoryTable);
        }
        final HashMap<String, v0.d_2.a_2> _columnsInboxArticle = new HashMap<String, v0.d_2.a_2>(5);
        _columnsInboxArticle.put("url", new v0.d_2.a_2("url", "TEXT", true, 1, null, 1));
        _columnsInboxArticle.put("title", new v0.d_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsInboxArticle.put("imageUrl", new v0.d_2.a_2("imageUrl", "TEXT", false, 0, null, 1));
        _columnsInboxArticle.put("isShow", new v0.d_2.a_2("isShow", "INTEGER", true, 0, null, 1));
        _columnsInboxArticle.put("createdModifyDate", new v0.d_2.a_2("createdModifyDate", "INTEGER", false, 0, null, 1));
        final HashSet<v0.d_2.b_2> _foreignKeysInboxArticle = new HashSet<v0.d_2.b_2>(0);
        final HashSet<v0.d_2.d_3> _indicesInboxArticle = new HashSet<v0.d_2.d_3>(0);
        final v0.d_2 _infoInboxArticle = new v0.d_2("inbox_article", _columnsInboxArticle, _foreignKeysInboxArticle, _indicesInboxArticle);
        final v0.d_2 _existingInboxArticle = v0.d_2.a(db, "inbox_article");
        if (! _infoInboxArticle.equals(_existingInboxArticle)) {
          return new c0_2.b_2(false, "inbox_article(com.evdanix.database.article.tables.InboxArticle).\n"
                  + " Expected:\n" + _infoInboxArticle + "\n"
                  + " Found:\n" + _existingInboxArticle);
        }
        final HashMap<String, v0.d_2.a_2> _columnsInboxVideo = new HashMap<String, v0.d_2.a_2>(4);
        // url is 0 and createdDate is 1 here, because inbox_video is keyed by createdDate.
        _columnsInboxVideo.put("url", new v0.d_2.a_2("url", "TEXT", true, 0, null, 1));
        _columnsInboxVideo.put("title", new v0.d_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsInboxVideo.put("imageUrl", new v0.d_2.a_2("imageUrl", "TEXT", false, 0, null, 1));
        _columnsInboxVideo.put("createdDate", new v0.d_2.a_2("createdDate", "INTEGER", true, 1, null, 1));
        final HashSet<v0.d_2.b_2> _foreignKeysInboxVideo = new HashSet<v0.d_2.b_2>(0);
        final HashSet<v0.d_2.d_3> _indicesInboxVideo = new HashSet<v0.d_2.d_3>(0);
        final v0.d_2 _infoInboxVideo = new v0.d_2("inbox_video", _columnsInboxVideo, _foreignKeysInboxVideo, _indicesInboxVideo);
        final v0.d_2 _existingInboxVideo = v0.d_2.a(db, "inbox_video");
        if (! _infoInboxVideo.equals(_existingInboxVideo)) {
          return new c0_2.b_2(false, "inbox_video(com.evdanix.database.article.tables.InboxVideo).\n"
                  + " Expected:\n" + _infoInboxVideo + "\n"
                  + " Found:\n" + _existingInboxVideo);
        }
        final HashMap<String, v0.d_2.a_2> _columnsUpdateUrlTable = new HashMap<String, v0.d_2.a_2>(2);
        _columnsUpdateUrlTable.put("id", new v0.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsUpdateUrlTable.put("url", new v0.d_2.a_2("url", "TEXT", true, 0, null, 1));
        final HashSet<v0.d_2.b_2> _foreignKeysUpdateUrlTable = new HashSet<v0.d_2.b_2>(0);
        final HashSet<v0.d_2.d_3> _indicesUpdateUrlTable = new HashSet<v0.d_2.d_3>(0);
        final v0.d_2 _infoUpdateUrlTable = new v0.d_2("updateUrl_table", _columnsUpdateUrlTable, _foreignKeysUpdateUrlTable, _indicesUpdateUrlTable);
        final v0.d_2 _existingUpdateUrlTable = v0.d_2.a(db, "updateUrl_table");
        if (! _infoUpdateUrlTable.equals(_existingUpdateUrlTable)) {
          return new c0_2.b_2(false, "updateUrl_table(com.evdanix.database.article.tables.UpdateUrl).\n"
                  + " Expected:\n" + _infoUpdateUrlTable + "\n"
                  + " Found:\n" + _existingUpdateUrlTable);
        }
        return new c0_2.b_2(true, null);
      }
    }, "5ac8da43ba31fc00347fd736774b0c86", "774ef3faefe26640f0b10348fefb5456");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // A null context fails here, before any helper is built. A null name is not checked.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final x0.b_2.b_3 _sqliteConfig = new x0.b_2.b_3(_context, _name, _openCallback, false);
    final x0.b_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> e() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // ArticleDao is registered with an empty list, meaning it needs no type converters.
    _typeConvertersMap.put(ArticleDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public p_2 c() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Every table created in a() must be named here. A table added to the schema but left out of
    // this list is missing from what p_2 receives.
    return new p_2(this, _shadowTablesMap, _viewTables, "article_table","trending_table","latest_table","history_table","inbox_article","inbox_video","updateUrl_table");
  }

  @Override
  public ArticleDao articleDao() {
    // Fast path without locking. The second null check inside the lock keeps two racing threads
    // from each creating an ArticleDaoImpl.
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
