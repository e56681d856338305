/*
 * Reacts to each change of the favorites article list. It submits the list to the adapter, then
 * picks the screen state from connectivity and FavoritesFragment.firstLoad. On the first online
 * update it starts the page fetch, unless one was already requested.
 */
package app.feed;

import android.view.View;

import java.util.List;

import androidx.lifecycle.Observer;
import app.article.NetworkUtil;
import app.article.UiUtils;

public class FavoritesObserver implements Observer {
    public final FavoritesFragment fragment;
    public final View view;

    public FavoritesObserver(FavoritesFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onChanged(Object o) {
        // Observer is used as a raw type, so the value arrives as Object and is cast; a value that
        // is not a List would throw ClassCastException here.
        List articles = (List) o;
        fragment.adapter.submitList(articles);
        if (!NetworkUtil.isOnline(fragment.requireContext())) {
            UiUtils.hideAnimation(fragment.loadingView);
            UiUtils.showAnimation(fragment.emptyView);
            fragment.recyclerView.setVisibility(View.GONE);
            UiUtils.showErrorSnackbar(fragment.getContext(), this.view);
        } else {
            if (fragment.firstLoad) {
                if (!fragment.networkRequested)
                    FavoritesFragment.fetchPosts(fragment, fragment.getContext());
                UiUtils.showLoadingState(fragment.loadingView, fragment.emptyView,
                        fragment.recyclerView);
            } else {
                UiUtils.showContent(fragment.loadingView,
                        fragment.emptyView,
                        fragment.recyclerView);
            }
        }
        // Each update replaces the adapter's listener with a new FavoriteSelectionListener.
        fragment.adapter.listener = new FavoriteSelectionListener(this);
    }
}
