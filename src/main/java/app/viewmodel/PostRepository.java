/*
 * Holds an ArticleSyncRepository built from the application and a result list that callers fill;
 * no method here touches either of them.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import java.util.ArrayList;
import java.util.List;

import app.model.Article;
import app.repository.ArticleSyncRepository;

/**
 * The search's view model: the results of the last search are kept in articles.
 */
public class PostRepository extends AndroidViewModel {
    public ArticleSyncRepository repository;
    /**
     * A new empty list per view model, kept across configuration changes like the rest of the view
     * model's state.
     */
    public List<Article> articles = new ArrayList<>();

    public PostRepository(Application application) {
        super(application);
        repository = new ArticleSyncRepository(application);
    }
}
