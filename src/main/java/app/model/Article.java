/*
 * Plain model that ArticleDaoImpl binds into and reads out of article_table, one field per column.
 */
package app.model;

/**
 * A row of article_table. bookmarked is stored in the favourite column, readLater in read_later.
 */
public class Article {
    public String url;
    public String title;
    public String imageUrl;
    /**
     * The four flags hold 0 or 1 as the dao's updates write them, and ArticleFetcher starts all of
     * them at 0.
     */
    public int impression;
    public int bookmarked;
    public int read;
    public int readLater;

    public Article(String url, String title, String imageUrl, int impression, int bookmarked, int read, int readLater) {
        this.url = url;
        this.title = title;
        this.imageUrl = imageUrl;
        this.impression = impression;
        this.bookmarked = bookmarked;
        this.read = read;
        this.readLater = readLater;
    }
}
