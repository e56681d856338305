/*
 * Groups background tasks that read, modify and remove articles and post links through the article
 * DAO, with no LiveData involved. The constructor only resolves the DAO. Each static task gets the
 * DAO through its constructor, so a task can run without a repository instance as long as a DAO is
 * available. Tasks that load all articles or all post links return the list from doInBackground.
 * Single-item tasks read just the first vararg and return null, except InsertArticleTask, which
 * returns the Long from insert.
 */
package app.repository;

import android.app.Application;
import android.os.AsyncTask;

import app.article.data.ArticleDao;
import app.model.Article;
import app.model.PostLink;

import com.evdanix.database.article.ArticlesRoomDatabase;

import java.util.List;

public class ArticleQueryRepository {
    public final ArticleDao dao;

    /**
     * Takes an Application and does nothing more than fetch the database and its DAO. No query
     * runs here.
     */
    public ArticleQueryRepository(Application activity) {
        ArticlesRoomDatabase db = ArticlesRoomDatabase.getDatabase(activity);
        this.dao = db.articleDao();
    }

    public static class LoadAllArticlesTask extends AsyncTask<Void,Void,List<Article>> {
        public ArticleDao dao;
        public LoadAllArticlesTask(ArticleDao dao) {
            this.dao = dao;
        }
        @Override
        public List<Article> doInBackground(Void... voids) {
            // Loads every article in one getAll call. The onPostExecute override only hands the
            // list to super.
            return dao.getAll();
        }
        @Override
        public void onPostExecute(List<Article> articles) {
            super.onPostExecute(articles);
        }
    }

    public static class DeleteArticleTask extends AsyncTask<PostLink,Void,Void> {
        public ArticleDao dao;
        public DeleteArticleTask(ArticleDao dao) {
            this.dao = dao;
        }
        @Override
        public Void doInBackground(PostLink... link1) {
            // Deletion is keyed by a PostLink object, not by an id string.
            dao.deletePostLink(link1[0]);
            return null;
        }
    }


    /**
     * Clear all articles.
     */
    public static class ClearArticlesTask extends AsyncTask<Void,Void,Void> {
        public ArticleDao dao;
        public ClearArticlesTask(ArticleDao dao) {
            this.dao = dao;
        }
        @Override
        public Void doInBackground(Void... voids) {
            // Calls clearAll. Post links have their own DeletePostLinksTask below.
            dao.clearAll();
            return null;
        }
    }

    public static class MarkReadTask extends AsyncTask<String,Void,Void> {
        public ArticleDao dao;
        public MarkReadTask(ArticleDao dao) {
            this.dao = dao;
        }
        @Override
        public Void doInBackground(String... uid0) {
            // Calls flagArticle with the id. This is the same DAO call made by FlagArticleTask and
            // FlagStatusTask.
            dao.flagArticle(uid0[0]);
            return null;
        }
    }


    public static class MarkUnreadTask extends AsyncTask<String,Void,Void> {
        public ArticleDao dao;
        public MarkUnreadTask(ArticleDao dao) {
            this.dao= dao;
        }
        @Override
        public Void doInBackground(String... uid0) {
            // This is the only task in these repositories that calls markUnread.
            dao.markUnread(uid0[0]);
            return null;
        }
    }


    public static class RemoveArticleTask extends AsyncTask<String,Void,Void> {
        public ArticleDao dao;
        public  RemoveArticleTask(ArticleDao dao) {
            this.dao = dao;
        }
        @Override
        public Void doInBackground(String... uid0) {
            // Uses the same deleteById call as DeleteArticleByIdTask and HideStatusTask.
            dao.deleteById(uid0[0]);
            return null;
        }
    }


    public static class ArchiveArticleTask extends AsyncTask<String,Void,Void> {
        public ArticleDao dao;
        public ArchiveArticleTask(ArticleDao dao) {
            this.dao=dao;
        }
        @Override
        public Void doInBackground(String... uid0) {
            // The same archive call appears in the live, favorites, status and write repositories.
            dao.archive(uid0[0]);
            return null;
        }
    }


    public static class InsertArticleTask extends AsyncTask<Article,Void,Long> {
        public ArticleDao dao;
        public InsertArticleTask(ArticleDao dao) {
            this.dao = dao;
        }
        @Override
        public Long doInBackground(Article... articles) {
            // Returns the Long from insert. onPostExecute does nothing beyond super.
            return dao.insert(articles[0]);
        }
        @Override
        public void onPostExecute(Long l) {
            super.onPostExecute(l);
        }
    }

    public static class InsertPostLinkTask extends AsyncTask<PostLink,Void,Void> {
        public ArticleDao dao;
        public InsertPostLinkTask(ArticleDao dao) {
            this.dao = dao;
        }
        @Override
        public Void doInBackground(PostLink... link1) {
            // Inserts one PostLink and returns null, unlike the article insert tasks, which return
            // a Long.
            dao.insertPostLink(link1[0]);
            return null;
        }
    }

    public static class GetPostLinksTask extends AsyncTask<Void,Void,List<PostLink>> {
        public ArticleDao dao;
        public GetPostLinksTask(ArticleDao dao) {
            this.dao = dao;
        }
        @Override
        public List<PostLink> doInBackground(Void... voids) {
            // This task has no onPostExecute override, so the list reaches a caller only through
            // get() or a subclass.
            return dao.getPostLinks();
        }
    }

    public static class DeletePostLinksTask extends AsyncTask<Void,Void,Void> {
        public ArticleDao dao;
        public DeletePostLinksTask(ArticleDao dao) {
            this.dao = dao;
        }
        @Override
        public Void doInBackground(Void... voids) {
            // Takes no input and removes post links through a single deleteAllPostLinks call.
            dao.deleteAllPostLinks();
            return null;
        }
    }

}
