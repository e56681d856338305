/*
 * Receives selection events from the PostAdapter and acts on the PostListFragment, which it
 * reaches through the PostsObserver that created it.
 */
package app.feed;

import android.content.ActivityNotFoundException;

import java.util.ArrayList;

import app.article.NetworkUtil;
import app.article.OpenLinkInApp;
import ui.PostAdapter;

public class PostSelectionListener implements PostAdapter.OnPostSelectionListener {
    public final PostsObserver observer;

    public PostSelectionListener(PostsObserver observer) {
        this.observer = observer;
    }

    @Override
    public void updateView(int selectedCount) {
        // When the selection count drops to zero, swipe refresh is enabled and the selected set is
        // emptied.
        if (selectedCount == 0) {
            this.observer.fragment.refreshLayout.setEnabled(true);
            this.observer.fragment.adapter.selectedLinks.clear();
        }
    }

    @Override
    public void onDeletion() {
        // The selected set is copied into a new list before deletion; the adapter is then told to
        // update for the removed posts.
        this.observer.fragment.viewModel.deleteLinks(new ArrayList<>(this.observer.fragment.adapter.selectedLinks));
        this.observer.fragment.adapter.updatePostsAfterRemoval();
        NetworkUtil.showToast(this.observer.fragment.getContext(), "Deleted");
    }

    @Override
    public void onOpenInApp(int position) {
        try {
            // position indexes adapter.posts, the list PostsObserver last set; if no activity can
            // open the link, only a stack trace is printed.
            OpenLinkInApp.openLinkInApp(this.observer.fragment.adapter.posts.get(position).url, this.observer.fragment.getContext());
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
