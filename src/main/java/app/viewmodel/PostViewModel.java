/*
 * Exposes the stored posts as LiveData taken straight from the DAO and keeps a set of selected
 * urls that the next PostAdapter takes over. Deleting removes each url from the set and queues one
 * database delete per url, so postList changes only when the database does.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.model.Article;
import app.repository.ArticleQueryRepository;

/**
 * The home posts' view model. savedLinks holds the post links kept selected across a refresh or a
 * restart; a new adapter starts its selection from them.
 */
public class PostViewModel extends AndroidViewModel {
    public ArticleQueryRepository repository;
    public LiveData<List<Article>> postList;
    /**
     * LinkedHashSet drops a repeated url and keeps the order of first saving.
     */
    public Set<String> savedLinks = new LinkedHashSet<>();

    public PostViewModel(Application application) {
        super(application);
        repository = new ArticleQueryRepository(application);
        postList = repository.dao.getPostsLive();
    }

    public void saveLink(String url) {
        savedLinks.add(url);
    }

    /**
     * Deletes the posts from the database, which updates postList.
     */
    public void deleteLinks(List<String> urls) {
        // An empty list does nothing; each url gets its own task, so three urls queue three
        // deletes.
        for (String url : urls) {
            savedLinks.remove(url);
            new ArticleQueryRepository.RemoveArticleTask(repository.dao).execute(url);
        }
    }
}
