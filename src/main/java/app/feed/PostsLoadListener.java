/*
 * Turns a search results page into articles. Each div.post-outer is parsed into an Article, added
 * to the articles list in the SearchFragment's view model, and inserted through
 * ArticleSyncRepository, one awaited task at a time. Afterwards the fragment's results and adapter
 * are updated or, when nothing matched, the empty view replaces the list.
 */
package app.feed;

import android.os.AsyncTask;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import app.article.HtmlLinks;
import app.article.UiUtils;
import app.model.Article;
import app.repository.ArticleSyncRepository;
import com.android.volley.Response;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

public class PostsLoadListener implements Response.Listener<String> {
    public final RecyclerView recyclerView;
    public final SearchFragment viewModel;
    public final LottieAnimationView loadingAnimation;
    public final FrameLayout emptyView;

    public PostsLoadListener(SearchFragment viewModel, LottieAnimationView loadingAnimation, RecyclerView recyclerView, FrameLayout emptyView) {
        this.viewModel = viewModel;
        this.loadingAnimation = loadingAnimation;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    @Override
    public void onResponse(String response) {
        // Jsoup resolves relative links against the base URI; each div.post-outer is one search
        // result.
        Elements posts = Jsoup.parse(response, "https://www.site.example").select("div.post-outer");
        HtmlLinks.absolutizeLinks(posts);
        // Cleared first, so the list holds only this response's posts and not those of an earlier
        // search.
        viewModel.viewModel.articles.clear();
        for (Element post : posts) {
            String[] vals = HtmlLinks.extractPostParts(post);
            // Two separate Article instances are built from the same parts: one goes into the
            // in-memory list and the other to the insert task.
            viewModel.viewModel.articles.add(new Article(vals[0], vals[1], vals[2], 0, 0, 0, 0));
            Article article = new Article(vals[0], vals[1], vals[2], 0, 0, 0, 0);
            // Store the article synchronously through the repository's background task
            AsyncTask<Article, Void, Long> task = new ArticleSyncRepository.InsertArticleTask(viewModel.viewModel.repository.dao);
            try {
                // Blocks until the row is written; a failure is only logged, and the article stays
                // in the list.
                task.execute(article).get().longValue();
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // results refers to the same list instance as the view model's articles.
        // The adapter gets a copy, since ListAdapter ignores a list it already holds.
        viewModel.results = viewModel.viewModel.articles;
        if (!viewModel.results.isEmpty()) {
            viewModel.resultsAdapter.submitList(new ArrayList<>(viewModel.results));
            // Null is passed for the empty animation because this screen's empty state is the
            // FrameLayout handled in the else branch.
            UiUtils.showContent(loadingAnimation, null, recyclerView);
        }
        else {
            // The rows of an earlier search go out of sight, as PostsErrorListener does
            recyclerView.setVisibility(View.GONE);
            UiUtils.hideAnimation(loadingAnimation);
            emptyView.setVisibility(View.VISIBLE);
        }
    }
}
