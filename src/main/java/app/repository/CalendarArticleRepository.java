/*
 * Reads and writes calendar-scheduled inbox articles through the article DAO. The constructor
 * takes any Context, not only an Application, and uses it to open the articles database. The
 * static tasks each receive the DAO and run in the background. They fetch the latest inbox entry,
 * copy an inbox entry into a new Article before updating it, clear the calendar, schedule an id at
 * the current time, and look up one calendar entry.
 */
package app.repository;

import android.content.Context;
import android.os.AsyncTask;

import app.article.data.ArticleDao;
import app.model.Article;
import app.model.InboxArticle;

import com.evdanix.database.article.ArticlesRoomDatabase;

import java.util.Calendar;
import java.util.Date;

public class CalendarArticleRepository {
    public final ArticleDao articleDao;

    public CalendarArticleRepository(Context context) {
        ArticlesRoomDatabase db = ArticlesRoomDatabase.getDatabase(context);
        this.articleDao = db.articleDao();
    }

    public static class LoadArticleCountTask extends AsyncTask<Void,Void,InboxArticle> {
        public ArticleDao dao;
        public LoadArticleCountTask(ArticleDao dao) {
            this.dao = dao;
        }
        @Override
        public InboxArticle doInBackground(Void... voids) {
            // Returns the single InboxArticle from findLatestInbox rather than a number.
            return dao.findLatestInbox();
        }
        @Override
        public void onPostExecute(InboxArticle article) {
            super.onPostExecute(article);
        }
    }

    public static class UpdateArticleTask extends AsyncTask<InboxArticle,Void,Void> {
        public ArticleDao dao;
        public UpdateArticleTask(ArticleDao dao) {
            this.dao = dao;
        }
        @Override
        public Void doInBackground(InboxArticle... inbox) {
            // Copies url, title and imageUrl from the inbox entry and sets the four numeric fields
            // to 0.
            Article p = new Article(
                    inbox[0].url,inbox[0].title,inbox[0].imageUrl,
                    0,0,0,
                    0);
            // insert runs before updateArticle. If insert throws, the inbox update is skipped.
            dao.insert(p);
            dao.updateArticle(inbox[0]);
            return null;
        }
    }

    /**
     * Clear scheduled articles from the calendar.
     */
    public static class ClearCalendarArticlesTask extends AsyncTask<Void, Void, Void> {
        public ArticleDao dao;
        public ClearCalendarArticlesTask(ArticleDao dao) {
            this.dao = dao;
        }
        @Override
        public  Void doInBackground(Void... voids) {
            // Calls clearCalendar, which takes no id, so nothing here narrows the clear to one
            // article.
            dao.clearCalendar();
            return null;
        }
    }

    /**
     * Store the scheduled article in the room database.
     */
    public static class ScheduleArticleTask extends AsyncTask<String,Void,Void> {
        public ArticleDao dao;
        public ScheduleArticleTask(ArticleDao dao) {
            this.dao = dao;
        }

        @Override
        public Void doInBackground(String... uid) {
            // clearScheduleFor runs before schedule. Because of this order, the clear cannot
            // remove the entry written just after it.
            dao.clearScheduleFor(uid[0]);
            // The date is taken when doInBackground runs, which can be later than the execute
            // call.
            Date date = Calendar.getInstance().getTime();
            dao.schedule(uid[0],date);
            return null;
        }
    }

    public static class FindCalendarArticleTask extends AsyncTask<String,Void,InboxArticle> {
        public ArticleDao dao;

        public FindCalendarArticleTask(ArticleDao dao) {
            this.dao = dao;
        }
        @Override
        public InboxArticle doInBackground(String... uid) {
            // The InboxArticle from findCalendarArticle is the task result. onPostExecute only
            // calls super.
            return dao.findCalendarArticle(uid[0]);
        }
        @Override
        public void onPostExecute(InboxArticle a) {
            super.onPostExecute(a);
        }
    }
}
