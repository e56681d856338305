/*
 * Handles the downloaded blog page for the post list. Each div.post-outer block becomes an Article
 * inserted through ArticleQueryRepository, one awaited insert at a time. The adapter is rebuilt
 * only when at least one insert reports a result other than -1. Afterwards the list is shown and
 * firstLoad is cleared.
 */
package app.feed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.android.volley.Response;
import ui.PostAdapter;
import app.model.Article;
import app.article.HtmlLinks;
import app.article.UiUtils;
import app.repository.ArticleQueryRepository;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.util.concurrent.ExecutionException;

public class HtmlPageCallback implements Response.Listener<String> {
    public final PostListFragment fragment;
    public final Context context;
    public final Activity activity;

    public HtmlPageCallback(PostListFragment fragment, Context context, Activity activity) {
        this.fragment = fragment;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // Becomes true on the first insert whose result is not -1 and then stays true for the rest
        // of the loop.
        boolean valueUpdated = false;
        String pageHtml = (String) response;
        Elements posts = Jsoup.parse(pageHtml, "https://www.blog.example").select("div.post-outer");
        HtmlLinks.absolutizeLinks(posts);
        for (Element post : posts) {
            String[] postInfo = HtmlLinks.extractPostParts(post);
            Article article = new Article(postInfo[0], postInfo[1], postInfo[2],
                    0, 0, 0, 0);
            ArticleQueryRepository repository = fragment.viewModel.repository;
            AsyncTask<Article, Void, Long> task = new ArticleQueryRepository.InsertArticleTask(repository.dao);
            // Starting value kept when the insert throws. Because it is not -1, a post whose
            // insert threw still marks the page as updated.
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
        // A new PostAdapter over the view model is built only when something was inserted;
        // otherwise the existing adapter is reattached.
        if (valueUpdated) {
            fragment.recyclerView.setAdapter(null);
            fragment.adapter = new PostAdapter(context, activity, fragment.viewModel);
        }
        fragment.recyclerView.setAdapter(fragment.adapter);
        UiUtils.showContent(fragment.loadingView, fragment.errorView, fragment.recyclerView);
        fragment.firstLoad = false;
    }
}
