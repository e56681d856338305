/*
 * Pair that the dao's updateStatus writes into latest_table as articleUrl and latestPosition.
 */
package app.model;

/**
 * A row of latest_table: the article's position in the latest feed.
 */
public class Bookmark {
    public String url;
    public int position;

    public Bookmark(String url, int position) {
        this.url = url;
        this.position = position;
    }
}
