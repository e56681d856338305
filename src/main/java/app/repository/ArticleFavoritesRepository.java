/*
 * Gives favorite-article screens a LiveData list of favorites and a set of background tasks over
 * the article DAO. The constructor resolves the DAO from the articles database and asks it for the
 * favorites list. Each nested static task stores the DAO the caller hands it and makes one DAO
 * call in doInBackground, which AsyncTask runs off the main thread. Tasks that take input read
 * only element 0 of their varargs, so calling execute with no argument throws
 * ArrayIndexOutOfBoundsException.
 */
package app.repository;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import app.article.data.ArticleDao;
import app.model.Article;
import app.model.RankedPost;

import com.evdanix.database.article.ArticlesRoomDatabase;

import java.util.List;

/**
 * Store articles that the user has marked as a favorite.
 */
public class ArticleFavoritesRepository {
    /**
     * Set once in the constructor. Callers pass it into each task's constructor, because the
     * static tasks cannot reach the repository's fields on their own.
     */
    public final ArticleDao dao;
    /**
     * Assigned only in the constructor from getFavoritesLive. It is public and not final, so
     * another class could still replace the reference.
     */
    public LiveData<List<Article>> favorites;

    public ArticleFavoritesRepository(Application a) {
        ArticlesRoomDatabase db = ArticlesRoomDatabase.getDatabase(a);
        this.dao = db.articleDao();
        this.favorites = dao.getFavoritesLive();
    }

    public static class InsertFavoriteTask extends AsyncTask<Article,Void,Long> {
        public ArticleDao dao;
        public InsertFavoriteTask(ArticleDao dao) {
            this.dao = dao;
        }
        @Override
        public Long doInBackground(Article... p1) {
            // The Long from insert becomes the task result. The onPostExecute override below only
            // calls super, so a caller can read that value only through get() or a subclass.
            return dao.insert(p1[0]);
        }
        @Override
        public void onPostExecute(Long i) {
            super.onPostExecute(i);
        }
    }

    public static class UpdateFavoriteTask extends AsyncTask<RankedPost,Void,Void> {
        public ArticleDao dao;
        public UpdateFavoriteTask(ArticleDao dao) {
            this.dao = dao;
        }
        @Override
        public Void doInBackground(RankedPost... p1) {
            // Takes a RankedPost rather than an id string, so updateFavorite receives the whole
            // object.
            dao.updateFavorite(p1[0]);
            return null;
        }
    }

    public static class HideFavoriteTask extends AsyncTask<String,Void,Void> {
        public ArticleDao dao;
        public HideFavoriteTask(ArticleDao dao) {
            this.dao = dao;
        }
        @Override
        public Void doInBackground(String... uid0) {
            // Calls deleteById with the id. No hide-specific DAO method is used here.
            dao.deleteById(uid0[0]);
            return null;
        }
    }


    public static class ArchiveFavoriteTask extends AsyncTask<String,Void,Void> {
        public ArticleDao dao;
        public ArchiveFavoriteTask(ArticleDao dao) {
            this.dao = dao;
        }
        @Override
        public Void doInBackground(String... uid0) {
            dao.archive(uid0[0]);
            return null;
        }
    }

    public static class FlagFavoriteTask extends AsyncTask<String,Void,Void> {
        public ArticleDao dao;
        public FlagFavoriteTask(ArticleDao dao) {
            this.dao = dao;
        }
        @Override
        public Void doInBackground(String... uid0) {
            dao.flagArticle(uid0[0]);
            return null;
        }
    }

    public static class FindFavoriteTask extends AsyncTask<String,Void,Article> {
        public ArticleDao dao;
        public FindFavoriteTask(ArticleDao dao) {
            this.dao = dao;
        }
        @Override
        public Article doInBackground(String... uid1) {
            return dao.findById(uid1[0]);
        }
        @Override
        public void onPostExecute(Article a) {
            super.onPostExecute(a);
        }
    }

    public static class ClearFavoritesTask extends AsyncTask<Void,Void,Void> {
        public ArticleDao dao;
        public ClearFavoritesTask(ArticleDao dao) {
            this.dao = dao;
        }
        @Override
        public Void doInBackground(Void... v1) {
            // Takes no input, so it is started with execute() and no arguments.
            dao.clearFavorites();
            return null;
        }
    }
}
