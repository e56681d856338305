/*
 * Opens the article DAO for syncing and offers two background tasks: one inserts an article and
 * returns its Long result, and one removes an article by id.
 */
package app.repository;

import android.app.Application;
import android.os.AsyncTask;

import app.article.data.ArticleDao;
import app.model.Article;

import com.evdanix.database.article.ArticlesRoomDatabase;

public class ArticleSyncRepository {
    public final ArticleDao dao;

    public ArticleSyncRepository(Application app) {
        ArticlesRoomDatabase db = ArticlesRoomDatabase.getDatabase(app);
        this.dao = db.articleDao();
        // prepareSync runs synchronously on the thread that constructs the repository, before any
        // task can be handed this DAO.
        dao.prepareSync();
    }

    public static class InsertArticleTask extends AsyncTask<Article,Void,Long> {
        public ArticleDao dao;
        public InsertArticleTask(ArticleDao dao) {
           this.dao = dao;
        }
        @Override
        public Long doInBackground(Article... post1) {
            return dao.insert(post1[0]);
        }
        @Override
        public void onPostExecute(Long i) {
            super.onPostExecute(i);
        }
    }

public  static class UpdateArticleTask extends AsyncTask<String,Void,Void> {
    public ArticleDao dao;
    public UpdateArticleTask( ArticleDao dao) {
        this.dao = dao;
    }
    @Override
    public Void doInBackground(String... uid1) {
        // Calls deleteById with the id. No update method is invoked.
        dao.deleteById(uid1[0]);
        return null;
    }
}

}
