/*
 * Gives the latest feed an ArticleLiveRepository and queues each feed-position write through its
 * update task.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.model.Bookmark;
import app.repository.ArticleLiveRepository;

/**
 * The latest feed's view model.
 */
public class FavoritesViewModel extends AndroidViewModel {
    public ArticleLiveRepository repository;

    public FavoritesViewModel(Application application) {
        super(application);
        repository = new ArticleLiveRepository(application);
    }

    /**
     * Stores the article's position in the latest feed.
     */
    public void addFavorite(Bookmark bookmark) {
        // Returns before the write runs; repository.articles later reads the rows in position
        // order, so a bookmark at 0 comes before one at 1.
        new ArticleLiveRepository.UpdateArticleStatusTask(repository.dao).execute(bookmark);
    }
}
