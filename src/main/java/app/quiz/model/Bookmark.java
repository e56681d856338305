/*
 * Wraps the id of one quiz question for a bookmark row; nothing else is set on construction.
 */
package app.quiz.model;

/**
 * A row of quiz_bookmark_table. bookmarkPosition is left 0, so the table numbers it.
 */
public class Bookmark {
    public int bookmarkPosition;
    public int bookmarkId;

    public Bookmark(int bookmarkId) {
        this.bookmarkId = bookmarkId;
    }
}
