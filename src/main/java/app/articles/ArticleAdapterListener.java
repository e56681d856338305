/*
 * Wraps an Observer as an ArticleAdapter action listener, storing it once in a final field.
 */
package app.articles;

import androidx.lifecycle.Observer;

import ui.ArticleAdapter;

public class ArticleAdapterListener implements ArticleAdapter.OnArticleActionListener {
    public final Observer listener;

    public ArticleAdapterListener(Observer listener) {
        this.listener = listener;
    }
}
