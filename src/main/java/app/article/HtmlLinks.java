/*
 * Static jsoup helpers: one rewrites the links and pictures inside selected elements to absolute
 * addresses, and the other splits a post element into url, title and picture.
 */
package app.article;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Reads posts out of parsed site pages.
 */
public class HtmlLinks {
    // Makes every link and picture address absolute, against each element's base URI
    public static void absolutizeLinks(Elements elements) {
        // select searches each element and its descendants, and absUrl yields an empty string when
        // an address cannot be resolved against the base URI.
        for (Element link : elements.select("a[href]")) {
            link.attr("href", link.absUrl("href"));
        }
        for (Element img : elements.select("img[src]")) {
            img.attr("src", img.absUrl("src"));
        }
    }

    // {url, title, imageUrl} of a post: its title link and its first picture ("" when it has none)
    public static String[] extractPostParts(Element post) {
        Element link = post.selectFirst(".post-title a[href]");
        Element img = post.selectFirst("img[src]");
        return new String[]{link.absUrl("href"), link.text(), img == null ? "" : img.absUrl("src")};
    }
}
