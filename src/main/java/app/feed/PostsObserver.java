package app.feed;

import android.view.View;

import java.util.List;

import q0.l_2;
import app.article.NetworkUtil;
import app.article.UiUtils;

/**
 * Pushes list changes into the adapter and picks the offline, loading or content state.
 */
public class PostsObserver implements l_2 {
    public final PostListFragment fragment;
    public final View view;

    public PostsObserver(PostListFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void a(Object o) {
        List posts = (List) o;
        fragment.adapter.posts = posts;
        fragment.adapter.a.b();
        if (!NetworkUtil.isOnline(fragment.b0())) {
            UiUtils.hideAnimation(fragment.loadingView);
            UiUtils.showAnimation(fragment.errorView);
            fragment.recyclerView.setVisibility(View.GONE);
            UiUtils.showErrorSnackbar(fragment.m(), this.view);
        } else {
            // During the first load the list stays in loading state; only HtmlPageCallback ends it
            // by clearing firstLoad.
            if (fragment.firstLoad) {
                // Skips the request if one was already queued, for example by a refresh.
                if (!fragment.networkRequested)
                    PostListFragment.fetchPosts(fragment, fragment.m(), fragment.j());
                UiUtils.showLoadingState(fragment.loadingView, fragment.errorView,
                        fragment.recyclerView);
            } else {
                UiUtils.showContent(fragment.loadingView,
                        fragment.errorView,
                        fragment.recyclerView);
            }
        }
        // Replaced on every change, so the listener always wraps the current observer.
        fragment.adapter.listener = new PostSelectionListener(this);
    }
}
