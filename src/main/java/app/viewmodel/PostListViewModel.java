/*
 * Gives the popular list an ArticleFavoritesRepository and queues rank writes through its update
 * task.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.model.RankedPost;
import app.repository.ArticleFavoritesRepository;

/**
 * The popular posts' view model.
 */
public class PostListViewModel extends AndroidViewModel {
    public ArticleFavoritesRepository repository;

    public PostListViewModel(Application application) {
        super(application);
        repository = new ArticleFavoritesRepository(application);
    }

    /**
     * Stores the article's rank among the popular posts.
     */
    public void addRankedPost(RankedPost rankedPost) {
        // Returns before the write runs; repository.favorites then lists by rank, so ranks 0 and 1
        // given to urls c and a read back as c, a.
        new ArticleFavoritesRepository.UpdateFavoriteTask(repository.dao).execute(rankedPost);
    }
}
