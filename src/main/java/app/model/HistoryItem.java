/*
 * Carries only the url that insertHistory and deleteStatus bind.
 */
package app.model;

/**
 * A row of history_table; its position is given by the table.
 */
public class HistoryItem {
    public String url;

    public HistoryItem(String url) {
        this.url = url;
    }
}
