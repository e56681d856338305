package app.feed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import h2.p_2;
import ui.PostAdapter;
import app.model.Article;
import app.article.HtmlLinks;
import app.article.UiUtils;
import app.repository.ArticleQueryRepository;

import org.jsoup.nodes.Element;

import java.util.concurrent.ExecutionException;

/**
 * Stores each post from the fetched page and rebuilds the adapter when any insert reports a new
 * row.
 */
public class HtmlPageCallback implements p_2.b_2 {
    public final PostListFragment fragment;
    public final Context context;
    public final Activity activity;

    public HtmlPageCallback(PostListFragment fragment, Context context, Activity activity) {
        this.fragment = fragment;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void a(Object response) {
        boolean valueUpdated = false;
        String pageHtml = (String) response;
        // The base URL lets relative links in the page resolve before absolutizeLinks runs.
        s9.c_2 posts = o9.a_2.a(pageHtml, "https://www.blog.example").O("div.post-outer");
        HtmlLinks.absolutizeLinks(posts);
        for (Element post : posts) {
            String[] postInfo = HtmlLinks.extractPostParts(post);
            Article article = new Article(postInfo[0], postInfo[1], postInfo[2],
                    0, 0, 0, 0);
            ArticleQueryRepository repository = fragment.viewModel.repository;
            AsyncTask<Article, Void, Long> task = new ArticleQueryRepository.InsertArticleTask(repository.dao);
            // Starts at 2, so a failed insert still counts as a change; only a result of -1 counts
            // as nothing new.
            long val = 2;
            try {
                val = task.execute(new Article[]{article}).get();
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (val != -1 && !valueUpdated) {
                valueUpdated = true;
            }
        }
        // With no new rows, the existing adapter is reattached unchanged.
        if (valueUpdated) {
            fragment.recyclerView.setAdapter(null);
            fragment.adapter = new PostAdapter(context, activity, fragment.viewModel);
        }
        fragment.recyclerView.setAdapter(fragment.adapter);
        UiUtils.showContent(fragment.loadingView, fragment.errorView, fragment.recyclerView);
        // Ends the first-load state; ErrorCallback never clears it.
        fragment.firstLoad = false;
    }
}
