/*
 * Performs background writes on articles through the article DAO: resetting, archiving, removing,
 * hiding, flagging, marking seen and clearing the cache. The constructor fetches the DAO into
 * articleDao, and the caller passes it to each static task. Each task reads only the first string
 * vararg when it takes one, and always returns null. The two mark-seen tasks make the same pair of
 * calls.
 */
package app.repository;

import android.app.Application;
import android.os.AsyncTask;

import app.article.data.ArticleDao;

import com.evdanix.database.article.ArticlesRoomDatabase;

public class ArticleWriteRepository {
    /**
     * Set once here. Callers give it to the task constructors.
     */
    public final ArticleDao articleDao;
    public ArticleWriteRepository(Application app) {
        ArticlesRoomDatabase db = ArticlesRoomDatabase.getDatabase(app);
        this.articleDao = db.articleDao();
    }

    public  static class ResetArticlesTask extends AsyncTask<Void,Void,Void> {
        public ArticleDao dao;
        public ResetArticlesTask(ArticleDao dao) {
            this.dao = dao;
        }
        @Override
        public Void doInBackground(Void... voids) {
            // resetArticles takes no argument, so there is no per-article reset in this
            // repository.
            dao.resetArticles();
            return null;
        }
    }

    public static class ArchiveArticleTask extends AsyncTask<String,Void,Void> {
        public ArticleDao dao;
        public ArchiveArticleTask(ArticleDao dao) {
            this.dao = dao;
        }
        @Override
        public Void doInBackground(String... uid0) {
            dao.archive(uid0[0]);
            return null;
        }
    }

    public static class RemoveArticleTask extends AsyncTask<String, Void,Void> {
        public ArticleDao dao;
        public RemoveArticleTask(ArticleDao dao) {
            this.dao = dao;
        }
        @Override
        public Void doInBackground(String... uid0) {
            // This is the same deleteById call as RemoveArticleTask in ArticleQueryRepository.
            dao.deleteById(uid0[0]);
            return null;
        }
    }


    public static class HideArticleTask extends AsyncTask<String,Void,Void> {
        public ArticleDao dao;
        public HideArticleTask(ArticleDao dao) {
            this.dao = dao;
        }
        @Override
        public Void doInBackground(String... uid0) {
            // Calls hide, whereas HideFavoriteTask and HideStatusTask call deleteById.
            dao.hide(uid0[0]);
            return null;
        }
    }

    public static class FlagArticleTask extends AsyncTask<String, Void,Void> {
        public ArticleDao dao;

        public FlagArticleTask(ArticleDao dao) {
            this.dao = dao;
        }

        @Override
        public Void doInBackground(String... uid0) {
            dao.flagArticle(uid0[0]);
            return null;
        }
    }


    public static class MarkSeenTask extends AsyncTask<String,Void,Void> {
        public ArticleDao dao;
        public MarkSeenTask(ArticleDao dao) {
            this.dao = dao;
        }
        @Override
        public Void doInBackground(String...uid0) {
            // markSeen runs before markSynced as two separate DAO calls. If markSeen throws,
            // markSynced is skipped.
            dao.markSeen(uid0[0]);
            dao.markSynced(uid0[0]);
            return null;
        }
    }

    public static class MarkSeenAndSyncTask extends AsyncTask<String,Void,Void> {
        public ArticleDao dao;
        public MarkSeenAndSyncTask(ArticleDao dao) {
            this.dao = dao;
        }
        @Override
        public Void doInBackground(String... uid0) {
            // Same two calls in the same order as MarkSeenTask, so the two classes behave
            // identically.
            dao.markSeen(uid0[0]);
            dao.markSynced(uid0[0]);
            return null;
        }
    }

    public static class ClearCacheTask extends AsyncTask<Void,Void,Void> {
        public ArticleDao dao;
        public ClearCacheTask(ArticleDao dao) {
            this.dao = dao;
        }
        @Override
        public Void doInBackground(Void... voids) {
            // clearCache takes no input, so this task is started with execute().
            dao.clearCache();
            return null;
        }
    }

}
