/*
 * Handles the feed page's HTML. It clears the favorites table, then walks each article.post inside
 * the PopularPosts widget and records it in the view model as a RankedPost, in page order, storing
 * any post that is not already in the table. Database work runs through the repository's
 * AsyncTasks. The find and insert tasks are awaited with get(), so each post is stored before it
 * is ranked. When the loop ends, the content is shown and the fragment's popularPending flag is
 * cleared.
 */
package app.feed;

import android.os.AsyncTask;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import app.article.HtmlLinks;
import app.article.UiUtils;
import app.model.Article;
import app.model.RankedPost;
import app.repository.ArticleFavoritesRepository;
import app.viewmodel.PostListViewModel;
import com.android.volley.Response;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.util.concurrent.ExecutionException;

public class PopularPostsListener implements Response.Listener<String> {

    public final PostListViewModel viewModel;
    public final LottieAnimationView loadingAnimation;
    public final LottieAnimationView emptyAnimation;
    public final RecyclerView recyclerView;
    public final FeedFragment fragment;

    public PopularPostsListener(FeedFragment fragment, PostListViewModel viewModel, LottieAnimationView loadingAnimation, LottieAnimationView emptyAnimation, RecyclerView recyclerView) {
        this.fragment = fragment;
        this.viewModel = viewModel;
        this.loadingAnimation = loadingAnimation;
        this.emptyAnimation = emptyAnimation;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onResponse(String response) {
        // Started without waiting. execute() queues AsyncTasks on one serial executor, so the
        // clear finishes before the find and insert tasks below run.
        new ArticleFavoritesRepository.ClearFavoritesTask(viewModel.repository.dao).execute();
        // Jsoup resolves relative links against the base URI; only the PopularPosts widget div is
        // kept.
        Elements posts = Jsoup.parse(response, "https://www.site.example").select("div.widget.PopularPosts");
        HtmlLinks.absolutizeLinks(posts);
        // Rank counter: the first matching post gets 0, the next gets 1, and so on. Each branch
        // increments it exactly once, so ranks follow page order.
        int index = 0;
        for (Element post : posts.select("article.post")) {
            // vals[0] is both the lookup key and the RankedPost id; vals[1] and vals[2] fill a new
            // Article.
            String[] vals = HtmlLinks.extractPostParts(post);
            boolean postIsFavorite;
            // A failure of any kind during the lookup counts as "not a favorite".
            try {
                AsyncTask<String, Void, Article> findTask = new ArticleFavoritesRepository.FindFavoriteTask(viewModel.repository.dao);
                Article stored;
                try {
                    // get() blocks until the lookup returns; if the task fails or is interrupted,
                    // stored is null and the post is treated as absent.
                    stored = findTask.execute(vals[0]).get();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                    stored = null;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    stored = null;
                }
                postIsFavorite = null != stored;
            }
            catch (Exception e) {
                postIsFavorite = false;
            }
            // A post already stored only gets its rank; no insert is needed.
            if (postIsFavorite)
                viewModel.addRankedPost(new RankedPost(vals[0], index++));
            else {
                // Store the post first when it is not saved yet
                Article article = new Article(vals[0], vals[1], vals[2], 0, 0, 0, 0);
                // The insert is awaited, so the row exists before its RankedPost is added. The
                // returned id is discarded, and a failed insert is only logged, so the post is
                // ranked anyway.
                AsyncTask<Article, Void, Long> insertTask = new ArticleFavoritesRepository.InsertFavoriteTask(viewModel.repository.dao);
                try {
                    insertTask.execute(article).get().longValue();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                viewModel.addRankedPost(new RankedPost(vals[0], index++));
            }
        }
        // Runs even when no posts matched, in which case nothing was added to the ranked list.
        UiUtils.showContent(loadingAnimation, emptyAnimation, recyclerView);
        // Cleared last, so later favorites changes in FeedFragment show the list instead of the
        // loading state.
        this.fragment.popularPending = false;
    }
}
