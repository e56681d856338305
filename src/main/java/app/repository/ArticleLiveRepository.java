/*
 * Lets feed screens observe articles and change them in the background through the article DAO.
 * The constructor opens the articles database, keeps its DAO and stores the LiveData from
 * getLiveArticles. The static nested tasks each receive that DAO explicitly and make a single DAO
 * call in doInBackground. Tasks that take input use only the first vararg. The insert and find
 * tasks return a value, and the rest return null.
 */
package app.repository;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import app.article.data.ArticleDao;
import app.model.Article;
import app.model.Bookmark;

import com.evdanix.database.article.ArticlesRoomDatabase;

import java.util.List;

/**
 * Read and write interface for a set of
 * articles in the room database.
 */
public class ArticleLiveRepository {
    public final ArticleDao dao;

    /**
     * Filled once from getLiveArticles. It is public and non-final, so callers can swap the
     * reference without this class noticing.
     */
    public LiveData<List<Article>> articles;

    public ArticleLiveRepository(Application a) {
        ArticlesRoomDatabase db = ArticlesRoomDatabase.getDatabase(a);
        this.dao = db.articleDao();
        this.articles = dao.getLiveArticles();
    }

    public static class InsertArticleTask extends AsyncTask<Article,Void,Long> {
        public ArticleDao dao;
        public InsertArticleTask(ArticleDao dao) {
            this.dao = dao;
        }
        @Override
        public Long doInBackground(Article... articles) {
            // The row id from insert is the task result. onPostExecute just forwards it to super,
            // so use get() or a subclass to read it.
            return dao.insert(articles[0]);
        }
        @Override
        public void onPostExecute(Long l) {
            super.onPostExecute(l);
        }
    }

    public static class FindArticleTask extends AsyncTask<String, Void,Article> {
        public ArticleDao dao;
        public FindArticleTask(ArticleDao dao) {
            this.dao = dao;
        }
        @Override
        public  Article doInBackground(String... uid1) {
            // The Article from findById is the task result. The override below adds nothing after
            // super.
            return dao.findById(uid1[0]);
        }
        @Override
        public void onPostExecute(Article a) {
            super.onPostExecute(a);
        }
    }

    public static class UpdateArticleStatusTask extends AsyncTask<Bookmark,Void,Void> {
        public ArticleDao dao;
        public UpdateArticleStatusTask(ArticleDao dao) {
            this.dao = dao;
        }
        @Override
        public Void doInBackground(Bookmark... history1) {
            // Status updates are driven by a Bookmark object rather than an id string.
            dao.updateStatus(history1[0]);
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

    public static class DeleteArticleByIdTask extends AsyncTask<String,Void,Void> {
        public ArticleDao dao;
        public DeleteArticleByIdTask(ArticleDao dao) {
            this.dao = dao;
        }
        @Override
        public Void doInBackground(String... uid0) {
            // This is the same deleteById call that HideFavoriteTask and RemoveArticleTask make.
            dao.deleteById(uid0[0]);
            return null;
        }
    }

    public static class FlagArticleTask extends AsyncTask<String,Void,Void> {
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

    public static class ClearFeedTask extends AsyncTask<Void,Void,Void> {
        public ArticleDao dao;
        public ClearFeedTask(ArticleDao dao) {
            this.dao = dao;
        }
        @Override
        public Void doInBackground(Void ... voids) {
            // Only clearFeed is called here. The articles field is not touched by this task.
            dao.clearFeed();
            return null;
        }
    }

}
