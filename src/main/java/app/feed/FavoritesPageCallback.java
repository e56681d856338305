/*
 * Handles the downloaded blog page for the favorites screen. It clears the stored feed, then
 * parses each div.post-outer block with Jsoup, makes sure an Article row exists for the block's
 * link, and records a Bookmark at the block's position. Lookups and inserts run as AsyncTasks but
 * are awaited with get(), so the loop handles one post at a time on the calling thread.
 */
package app.feed;

import android.os.AsyncTask;

import com.android.volley.Response;
import app.model.Article;
import app.model.Bookmark;
import app.article.HtmlLinks;
import app.article.UiUtils;
import app.repository.ArticleLiveRepository;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.util.concurrent.ExecutionException;

public class FavoritesPageCallback implements Response.Listener<String> {
    public final FavoritesFragment fragment;

    public FavoritesPageCallback(FavoritesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        String pageHtml = (String) response;
        ArticleLiveRepository feedRepository = fragment.viewModel.repository;
        new ArticleLiveRepository.ClearFeedTask(feedRepository.dao).execute(new Void[0]);
        // The base URI gives Jsoup a reference for resolving relative links inside the selected
        // post blocks.
        Elements posts = Jsoup.parse(pageHtml, "https://www.blog.example").select("div.post-outer");
        HtmlLinks.absolutizeLinks(posts);
        // Zero-based position of the post on the page, stored as the Bookmark's second value; for
        // example, the third post gets 2.
        int i = 0;
        for (Element post : posts) {
            // postInfo[0] is the key used for the lookup and the bookmark; indexes 1 and 2 fill
            // the next two Article constructor arguments.
            String[] postInfo = HtmlLinks.extractPostParts(post);
            boolean articleExists = false;
            // only an article the lookup finds counts as existing
            try {
                AsyncTask<String, Void, Article> lookupTask =
                        new ArticleLiveRepository.FindArticleTask(fragment.viewModel.repository.dao);
                try {
                    // get() blocks until the lookup finishes. A null result or any exception
                    // leaves articleExists false, so the post is inserted as new.
                    articleExists = lookupTask.execute(new String[]{postInfo[0]}).get() != null;
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } catch (Exception ignored) {
            }
            if (articleExists)
                fragment.viewModel.addFavorite(new Bookmark(postInfo[0], i));
            else {
                // New rows start with all four numeric fields at 0.
                Article article = new Article(postInfo[0], postInfo[1], postInfo[2], 0,
                        0,
                        0, 0);
                AsyncTask<Article, Void, Long> insertTask =
                        new ArticleLiveRepository.InsertArticleTask(fragment.viewModel.repository.dao);
                try {
                    // The returned row id is read and discarded. get() is used only to wait for
                    // the insert before the bookmark that refers to the row is added.
                    insertTask.execute(new Article[]{article}).get().longValue();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                fragment.viewModel.addFavorite(new Bookmark(postInfo[0], i));
            }
            ++i;
        }
        UiUtils.showContent(fragment.loadingView, fragment.emptyView,
                fragment.recyclerView);
        // Cleared only once a page has been processed, so later observer updates show content
        // instead of the loading state.
        if (fragment.firstLoad) {
            fragment.firstLoad = false;
        }
    }
}
