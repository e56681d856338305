/*
 * Shows a snapshot of the posts in PostViewModel and tracks selection by url, so a selection still
 * holds when rows move. selectionMode matches whether the set is non-empty after every change.
 * Each change is followed by a full rebind, because every row's delete button depends on the mode.
 * Clicks, long presses and delete taps go out through OnPostSelectionListener; the adapter makes
 * no database calls.
 */
package ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evdanix.R;

import app.model.Article;
import app.viewmodel.PostViewModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stored posts with multi-select: a long press starts selection mode, a tap then toggles a post, the
 * delete button of a row deletes the selected posts. Outside selection mode a tap opens the post.
 */
public class PostAdapter extends RecyclerView.Adapter<PostAdapter.PostViewHolder> {
    /**
     * Callbacks to the hosting screen: updateView gets the new selected count after each toggle.
     * onDeletion comes from any row's delete button without saying which rows. onOpenInApp gets
     * the tapped position outside selection mode.
     */
    public interface OnPostSelectionListener {
        void updateView(int selectedCount);

        void onDeletion();

        void onOpenInApp(int position);
    }

    /**
     * Replaced, not edited, on removal; posts are not re-read from postList after construction.
     */
    public List<Article> posts;
    public boolean selectionMode;
    public Set<String> selectedLinks = new HashSet<>();
    /**
     * May stay null; every call through it is guarded.
     */
    public OnPostSelectionListener listener;
    public Activity activity;

    // Starts from the view model's posts and the links it holds as selected
    public PostAdapter(Context context, Activity activity, PostViewModel viewModel) {
        this.activity = activity;
        // getValue() stays null until the DAO's LiveData has delivered a first value, so an
        // adapter built that early starts empty.
        posts = viewModel.postList.getValue() != null ? viewModel.postList.getValue() : new ArrayList<>();
        selectedLinks.addAll(viewModel.savedLinks);
        // Clearing moves the links instead of copying them, so a second adapter from the same view
        // model starts with no selection; two saved links here mean selection mode starts on.
        viewModel.savedLinks.clear();
        selectionMode = !selectedLinks.isEmpty();
    }

    // Drops the selected posts from the list and ends selection mode
    public void updatePostsAfterRemoval() {
        // For example, posts A, B, C with B selected leave A, C; only the in-memory list changes,
        // and listener.updateView is not called.
        List<Article> remaining = new ArrayList<>();
        for (Article post : posts) {
            if (!selectedLinks.contains(post.url))
                remaining.add(post);
        }
        posts = remaining;
        selectedLinks.clear();
        selectionMode = false;
        notifyDataSetChanged();
    }

    public void toggleSelection(int position) {
        String url = posts.get(position).url;
        // Set.remove returns false for an absent url, which is then added, so one call flips the
        // state; deselecting the last url turns selection mode off.
        if (!selectedLinks.remove(url))
            selectedLinks.add(url);
        selectionMode = !selectedLinks.isEmpty();
        // Every row is rebound, since entering or leaving selection mode shows or hides the delete
        // button on all of them.
        notifyDataSetChanged();
        if (listener != null)
            listener.updateView(selectedLinks.size());
    }

    @Override
    public PostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PostViewHolder(ViewInflater.inflate(parent, R.layout.item_post, parent, false));
    }

    @Override
    public void onBindViewHolder(PostViewHolder holder, int position) {
        Article post = posts.get(position);
        holder.titleView.setText(post.title);
        Glide.with(activity).load(post.imageUrl).placeholder(R.drawable.ic_placeholder).into(holder.thumbnail);
        // Activated follows selection by url, so a recycled row never keeps another post's state.
        holder.itemView.setActivated(selectedLinks.contains(post.url));
        holder.deleteButton.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    public class PostViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView titleView;
        public ImageButton deleteButton;

        public PostViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.post_image);
            titleView = itemView.findViewById(R.id.post_title);
            deleteButton = itemView.findViewById(R.id.post_delete);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // NO_POSITION shows up while the row is being removed or right after the data
                    // changed; using it would call get(-1).
                    if (position == RecyclerView.NO_POSITION)
                        return;
                    if (selectionMode)
                        toggleSelection(position);
                    else if (listener != null)
                        listener.onOpenInApp(position);
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = getAdapterPosition();
                    // A long press only starts selection; in selection mode it is consumed and
                    // does nothing, and returning true keeps a click from following it.
                    if (position != RecyclerView.NO_POSITION && !selectionMode)
                        toggleSelection(position);
                    return true;
                }
            });
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No row is passed: the urls to delete are in selectedLinks.
                    if (listener != null)
                        listener.onDeletion();
                }
            });
        }
    }
}
