/*
 * Receives the site's home page HTML from Volley and parses it with Jsoup. It then hands the parts
 * of the first post block, together with the worker and the context, to the worker's static
 * notification method.
 */
package articlefetch;

import android.content.Context;

import app.article.HtmlLinks;

import com.android.volley.Response;
import com.evdanix.workers.ArticleNotificationWorker;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

/**
 * Picks the newest article, the first post on the site's home page, and shows it as the
 * notification: its title, its address as the text (the page the tap opens) and its picture.
 */
public class ArticleResponseListener implements Response.Listener<String> {
    public final ArticleNotificationWorker worker;
    public final Context context;

    public ArticleResponseListener(ArticleNotificationWorker worker, Context context) {
        this.worker = worker;
        this.context = context;
    }

    @Override
    public void onResponse(String response) {
        // The base url lets Jsoup resolve the page's relative links into absolute ones;
        // selectFirst takes the first div with class post-outer in document order.
        Element post = Jsoup.parse(response, "https://www.articles.example/").selectFirst("div.post-outer");
        if (post != null) {
            // Indexes 0 to 2 are read, so extractPostParts must return at least three entries; a
            // page with no such div posts nothing.
            String[] parts = HtmlLinks.extractPostParts(post);
            ArticleNotificationWorker.showArticleNotification(worker, parts[1], parts[0], parts[2], context);
        }
    }
}
