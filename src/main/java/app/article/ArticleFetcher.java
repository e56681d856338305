/*
 * Volley success listener that turns a fetched post page into a stored article. The first
 * div.post-outer goes through HtmlLinks.extractPostParts, and the title and picture are handed,
 * keyed by the requested url, to the repository's insert task.
 */
package app.article;

import com.android.volley.Response;

import org.jsoup.Jsoup;

import app.model.Article;
import app.repository.ArticleQueryRepository;
import app.viewmodel.ArticleViewModel;

/**
 * Stores a fetched site article (its title and picture, read like a listed post) under its url,
 * so the reader can show it without fetching it again.
 */
public class ArticleFetcher implements Response.Listener<String> {
    public final ArticleViewModel viewModel;
    public final String url;

    public ArticleFetcher(ArticleViewModel viewModel, String url) {
        this.viewModel = viewModel;
        this.url = url;
    }

    @Override
    public void onResponse(String response) {
        // Parsing with url as the base URI is what lets absUrl in extractPostParts turn relative
        // addresses into full ones.
        String[] parts = HtmlLinks.extractPostParts(Jsoup.parse(response, url).selectFirst("div.post-outer"));
        // All four flags start at 0, and parts[0], the title link, is not stored.
        new ArticleQueryRepository.InsertArticleTask(viewModel.repository.articleDao)
                .execute(new Article(url, parts[1], parts[2], 0, 0, 0, 0));
    }
}
