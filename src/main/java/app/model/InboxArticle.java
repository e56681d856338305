/*
 * Model that findInbox builds from a cursor and updateArticle writes back, with the date stored as
 * epoch milliseconds.
 */
package app.model;

import java.util.Date;

/**
 * A row of inbox_article.
 */
public class InboxArticle {
    public String url;
    public String title;
    public String imageUrl;
    public int isShow;
    /**
     * Null when the column is NULL.
     */
    public Date createdModifyDate;

    public InboxArticle(String url, String title, String imageUrl, int isShow, Date createdModifyDate) {
        this.url = url;
        this.title = title;
        this.imageUrl = imageUrl;
        this.isShow = isShow;
        this.createdModifyDate = createdModifyDate;
    }
}
