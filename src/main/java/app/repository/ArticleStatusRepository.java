/*
 * Changes article status and history entries in the background through the article DAO. The
 * constructor fetches the DAO into articleDao, and a caller passes it to each static task. Each
 * task makes exactly one DAO call in doInBackground. Id-based tasks read the first string vararg,
 * while the history tasks take a HistoryItem object instead. FindStatusTask returns the found
 * Article and InsertStatusTask returns the Long from insert. All other tasks return null.
 */
package app.repository;

import android.app.Application;
import android.os.AsyncTask;

import app.article.data.ArticleDao;
import app.model.Article;
import app.model.HistoryItem;

import com.evdanix.database.article.ArticlesRoomDatabase;

public class ArticleStatusRepository {
    /**
     * This field is named articleDao here, while most sibling repositories call theirs dao.
     */
    public final ArticleDao articleDao;

    public ArticleStatusRepository(Application a) {
        ArticlesRoomDatabase db = ArticlesRoomDatabase.getDatabase(a);
        this.articleDao = db.articleDao();
    }

    public static class FlagStatusTask extends AsyncTask<String,Void,Void> {
        public ArticleDao dao;
        public FlagStatusTask(ArticleDao dao) {
            this.dao =dao;
        }
        @Override
        public Void doInBackground(String... uid0) {
            // This is the same flagArticle call that MarkReadTask and FlagArticleTask make.
            dao.flagArticle(uid0[0]);
            return null;
        }
    }

    public static class FindStatusTask extends AsyncTask<String,Void,Article> {
        public ArticleDao dao;
        public FindStatusTask(ArticleDao dao) {
            this.dao = dao;
        }
        @Override
        public Article doInBackground(String ...uid1) {
            // The Article from findById is the task result. onPostExecute passes it only to super.
            return dao.findById(uid1[0]);
        }
        @Override
        public void onPostExecute(Article a) {
            super.onPostExecute(a);
        }
    }

    public static class InsertStatusTask extends AsyncTask<Article,Void,Long> {
        public ArticleDao dao;
        public InsertStatusTask(ArticleDao dao) {
            this.dao = dao;
        }
        @Override
        public Long doInBackground(Article ... a1) {
            // Returns insert's Long. The override below adds no handling of its own.
            return dao.insert(a1[0]);
        }
        @Override
        public void onPostExecute(Long l) {
            super.onPostExecute(l);
        }
    }

    public static class InsertHistoryTask extends AsyncTask<HistoryItem,Void,Void> {
        public ArticleDao dao;
        public InsertHistoryTask(ArticleDao dao) {
            this.dao = dao;
        }
        @Override
        public Void doInBackground(HistoryItem... item1) {
            // Writes the given HistoryItem through insertHistory.
            dao.insertHistory(item1[0]);
            return null;
        }
    }

    public static class DeleteStatusTask extends AsyncTask<HistoryItem,Void,Void> {
        public ArticleDao dao;
        public DeleteStatusTask(ArticleDao dao) {
            this.dao = dao;
        }
        @Override
        public Void doInBackground(HistoryItem... bookmark1) {
            // Passes a HistoryItem to deleteStatus, so removal is keyed by that object rather than
            // by an id.
            dao.deleteStatus(bookmark1[0]);
            return null;
        }
    }

    public static class HideStatusTask extends AsyncTask<String,Void,Void> {
        public ArticleDao dao;
        public HideStatusTask(ArticleDao dao) {
            this.dao = dao;
        }
        @Override
        public Void doInBackground(String... hide1) {
            // Calls deleteById, so this task goes through the same DAO call as the remove tasks.
            dao.deleteById(hide1[0]);
            return null;
        }
    }

    public static class SetStatusTask extends AsyncTask<String,Void,Void> {
        public ArticleDao dao;
        public SetStatusTask(ArticleDao dao) {
            this.dao = dao;
        }
        @Override
        public Void doInBackground(String... status1) {
            // setStatus receives only the string. Which status is written is decided inside the
            // DAO.
            dao.setStatus(status1[0]);
            return null;
        }
    }

    public static class ArchiveStatusTask extends AsyncTask<String,Void,Void> {
        public ArticleDao dao;
        public ArchiveStatusTask(ArticleDao dao) {
            this.dao = dao;
        }
        @Override
        public Void doInBackground(String... writeStatus1) {
            // Archives by id with the same DAO call the other repositories' archive tasks use.
            dao.archive(writeStatus1[0]);
            return null;
        }
    }

    public static class ResetStatusTask extends AsyncTask<String,Void,Void> {
        public ArticleDao dao;
        public ResetStatusTask(ArticleDao dao) {
            this.dao = dao;
        }
        @Override
        public Void doInBackground(String... reset1) {
            // Calls resetStatus with the first id string.
            dao.resetStatus(reset1[0]);
            return null;
        }
    }
}
