/*
 * Adapter action listener that holds the FavoritesObserver which installs it on the article
 * adapter after each list update.
 */
package app.feed;

import ui.ArticleAdapter;

public class FavoriteSelectionListener implements ArticleAdapter.OnArticleActionListener {
    public final FavoritesObserver observer;

    public FavoriteSelectionListener(FavoritesObserver observer) {
        this.observer = observer;
    }

}
