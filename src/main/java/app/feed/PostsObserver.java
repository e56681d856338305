/*
 * Reacts to each change of the view model's post list. It gives the list to the adapter, then
 * picks the screen state from connectivity and PostListFragment.firstLoad. On the first online
 * update it starts the page fetch, unless one was already requested.
 */
package app.feed;

import android.view.View;

import java.util.List;

import androidx.lifecycle.Observer;
import app.article.NetworkUtil;
import app.article.UiUtils;

public class PostsObserver implements Observer {
    public final PostListFragment fragment;
    public final View view;

    public PostsObserver(PostListFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onChanged(Object o) {
        List posts = (List) o;
        fragment.adapter.posts = posts;
        // All rows are redrawn, because the adapter's list reference was replaced directly rather
        // than diffed.
        fragment.adapter.notifyDataSetChanged();
        if (!NetworkUtil.isOnline(fragment.requireContext())) {
            UiUtils.hideAnimation(fragment.loadingView);
            UiUtils.showAnimation(fragment.errorView);
            fragment.recyclerView.setVisibility(View.GONE);
            UiUtils.showErrorSnackbar(fragment.getContext(), this.view);
        } else {
            if (fragment.firstLoad) {
                // networkRequested blocks a second request when a refresh or an earlier update
                // already sent one. The loading state remains until HtmlPageCallback shows
                // content.
                if (!fragment.networkRequested)
                    PostListFragment.fetchPosts(fragment, fragment.getContext(), fragment.getActivity());
                UiUtils.showLoadingState(fragment.loadingView, fragment.errorView,
                        fragment.recyclerView);
            } else {
                UiUtils.showContent(fragment.loadingView,
                        fragment.errorView,
                        fragment.recyclerView);
            }
        }
        // Each update replaces the adapter's listener with a new PostSelectionListener.
        fragment.adapter.listener = new PostSelectionListener(this);
    }
}
