/*
 * Takes the ArticleDao from ArticlesRoomDatabase.getDatabase and sends each favourite or
 * read-later change to a repository task built on that dao. The fragments' LiveData lists then
 * pick the change up from the table, so nothing here updates a list directly.
 */
package app.data;

import android.content.Context;

import app.article.data.ArticleDao;
import app.repository.ArticleLiveRepository;
import app.repository.ArticleStatusRepository;
import app.repository.ArticleWriteRepository;

import com.evdanix.database.article.ArticlesRoomDatabase;

/**
 * The favourite and read-later marks that the articles2 lists set, each through the repository
 * task that matches.
 */
public class BookmarkStore {
    /**
     * Public so the list fragments can observe its LiveData queries.
     */
    public final ArticleDao dao;

    public BookmarkStore(Context context) {
        this.dao = ArticlesRoomDatabase.getDatabase(context).articleDao();
    }

    public void addToFavourites(String url) {
        new ArticleStatusRepository.SetStatusTask(dao).execute(url);
    }

    public void removeFromFavourites(String url) {
        new ArticleStatusRepository.ResetStatusTask(dao).execute(url);
    }

    // A bookmark is the favourite mark: Article.bookmarked is the favourite column
    public void removeBookmark(String url) {
        removeFromFavourites(url);
    }

    public void addToReadLater(String url) {
        new ArticleLiveRepository.ArchiveArticleTask(dao).execute(url);
    }

    public void removeFromReadLater(String url) {
        new ArticleWriteRepository.HideArticleTask(dao).execute(url);
    }
}
