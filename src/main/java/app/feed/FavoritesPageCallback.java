package app.feed;

import android.os.AsyncTask;

import h2.p_2;
import app.model.Article;
import app.model.Bookmark;
import app.article.HtmlLinks;
import app.article.UiUtils;
import app.repository.ArticleLiveRepository;

import org.jsoup.nodes.Element;

import java.util.concurrent.ExecutionException;

/**
 * Rebuilds the feed table from the fetched page and bookmarks every post in page order.
 */
public class FavoritesPageCallback implements p_2.b_2 {
    public final FavoritesFragment fragment;

    public FavoritesPageCallback(FavoritesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object response) {
        String pageHtml = (String) response;
        ArticleLiveRepository feedRepository = fragment.viewModel.repository;
        // Not awaited, but AsyncTask.execute runs tasks one at a time in order, so the clear
        // finishes before the lookups and inserts queued below.
        new ArticleLiveRepository.ClearFeedTask(feedRepository.dao).execute(new Void[0]);
        s9.c_2 posts = o9.a_2.a(pageHtml, "https://www.blog.example").O("div.post-outer");
        HtmlLinks.absolutizeLinks(posts);
        // Page position of each post, stored in its Bookmark; the first post gets 0, the third
        // gets 2.
        int i = 0;
        for (Element post : posts) {
            String[] postInfo = HtmlLinks.extractPostParts(post);
            boolean articleExists = false;
            // any lookup that does not throw counts as an existing article
            try {
                AsyncTask<String, Void, Article> lookupTask =
                        new ArticleLiveRepository.GetArticleTask(fragment.viewModel.repository.dao);
                try {
                    // The lookup result is discarded; only whether it throws matters.
                    lookupTask.execute(new String[]{postInfo[0]}).get();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                articleExists = true;
            } catch (Exception ignored) {
            }
            if (articleExists)
                fragment.viewModel.addFavorite(new Bookmark(postInfo[0], i));
            else {
                Article article = new Article(postInfo[0], postInfo[1], postInfo[2], 0,
                        0,
                        0, 0);
                AsyncTask<Article, Void, Long> insertTask =
                        new ArticleLiveRepository.InsertArticleTask(fragment.viewModel.repository.dao);
                try {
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
        // Cleared after the first page that is handled; FavoritesErrorCallback leaves it set.
        if (fragment.firstLoad) {
            fragment.firstLoad = false;
        }
    }
}
