/*
 * Runs the parent's handling of a fetched page first. It then reads the stored article back with a
 * waiting lookup, keeps it on the reader and binds it with the bookmark button and the article
 * image.
 */
package callbacks;

import android.widget.ImageButton;

import com.evdanix.WebViewActivity;

import app.article.ArticleFetcher;
import app.viewmodel.ArticleViewModel;

/**
 * Stores an article page that is not stored yet, like ArticleFetcher, then binds the stored
 * article to the reader.
 */
public class ArticleFetchSuccess extends ArticleFetcher {
    public final WebViewActivity activity;
    public final ImageButton bookmarkButton;

    public ArticleFetchSuccess(WebViewActivity activity, ArticleViewModel viewModel, String url, ImageButton bookmarkButton) {
        super(viewModel, url);
        this.activity = activity;
        this.bookmarkButton = bookmarkButton;
    }

    @Override
    public void onResponse(String response) {
        // Must stay first: the read-back below only finds a newly fetched page once the parent has
        // queued its insert.
        super.onResponse(response);
        // Read back after the insert task, which runs first on the same serial executor
        activity.article = viewModel.getArticle(url);
        activity.bindArticle(activity.article, url, bookmarkButton, activity.articleImage);
    }
}
