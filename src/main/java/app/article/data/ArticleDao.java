/*
 * Interface that ArticleDaoImpl implements over article_table and the feed, trending, history,
 * link and inbox tables. Lists come back as LiveData that re-queries when a table changes, while
 * single reads and all writes run synchronously on the caller's thread.
 */
package app.article.data;

import androidx.lifecycle.LiveData;

import java.util.Date;
import java.util.List;

import app.model.Article;
import app.model.Bookmark;
import app.model.HistoryItem;
import app.model.InboxArticle;
import app.model.PostLink;
import app.model.RankedPost;

/**
 * Data access for the tables of ArticlesRoomDatabase. Url arguments are article_table urls.
 */
public interface ArticleDao {
    // INSERT OR IGNORE: -1 when the url is already stored
    long insert(Article article);

    void deleteAll();

    void prepareSync();

    void deleteById(String url);

    Article findById(String url);

    List<Article> getAll();

    // the latest feed in page order (latest_table)
    LiveData<List<Article>> getLiveArticles();

    // the popular posts in rank order (trending_table)
    LiveData<List<Article>> getFavoritesLive();

    // the articles opened in the reader, last opened first (history_table)
    LiveData<List<Article>> getArticles();

    // every stored article, last stored first
    LiveData<List<Article>> getPostsLive();

    // the favourite articles, last stored first
    LiveData<List<Article>> getFavouriteArticles();

    // the read-later articles, last stored first
    LiveData<List<Article>> getReadLaterArticles();

    void updateStatus(Bookmark bookmark);

    void clearFeed();

    void updateFavorite(RankedPost rankedPost);

    void clearFavorites();

    /**
     * Sets read to 1, and markUnread sets it back to 0.
     */
    void flagArticle(String url);

    void markUnread(String url);

    void archive(String url);

    void hide(String url);

    /**
     * Sets favourite to 1, the flag getFavouriteArticles filters on, and resetStatus clears it.
     */
    void setStatus(String url);

    void resetStatus(String url);

    /**
     * Sets impression to 1, and resetArticles leaves it as it is.
     */
    void markSeen(String url);

    /**
     * Deletes the url's rows from updateUrl_table, not from article_table.
     */
    void markSynced(String url);

    void resetArticles();

    void clearAll();

    void clearCache();

    void insertHistory(HistoryItem item);

    /**
     * Removes the url from history_table only, and the article row stays.
     */
    void deleteStatus(HistoryItem item);

    void insertPostLink(PostLink link);

    List<PostLink> getPostLinks();

    void deletePostLink(PostLink link);

    void deleteAllPostLinks();

    InboxArticle findLatestInbox();

    InboxArticle findCalendarArticle(String url);

    void updateArticle(InboxArticle article);

    // keeps the 30 last opened of getArticles
    void clearCalendar();

    void clearScheduleFor(String url);

    /**
     * Adds an inbox_article row with isShow 0 and the date as epoch milliseconds, so date must not
     * be null.
     */
    void schedule(String url, Date date);
}
