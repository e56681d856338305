/*
 * Gives the reader its CalendarArticleRepository and a lookup that waits for one stored article by
 * url.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import java.util.concurrent.ExecutionException;

import app.model.Article;
import app.repository.ArticleLiveRepository;
import app.repository.CalendarArticleRepository;

/**
 * The reader's and the stored list's view model.
 */
public class ArticleViewModel extends AndroidViewModel {
    public CalendarArticleRepository repository;

    public ArticleViewModel(Application application) {
        super(application);
        repository = new CalendarArticleRepository(application);
    }

    /**
     * Blocks until the stored row is read; null when the url is not stored.
     */
    public Article getArticle(String url) {
        try {
            // get() waits for FindArticleTask to finish, so the calling thread stalls until the
            // read is done; an interruption or a failure inside the task also yields null, the
            // same result as an unknown url.
            return new ArticleLiveRepository.FindArticleTask(repository.articleDao).execute(url).get();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
            return null;
        }
    }
}
