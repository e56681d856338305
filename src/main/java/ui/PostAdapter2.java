/*
 * Shows whatever list setPosts last received, one picture and title per row, in the order the
 * caller gives. The constructor keeps only the context and ignores the view model, and no click
 * handling is attached to the rows.
 */
package ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evdanix.R;

import app.model.Article;
import app.viewmodel.PostListViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Popular posts in rank order: picture and title of each.
 */
public class PostAdapter2 extends RecyclerView.Adapter<PostAdapter2.PostViewHolder> {
    public interface PostClickListener {
    }

    public PostClickListener clickListener;
    /**
     * Starts empty, so the list shows no rows before the first setPosts.
     */
    public List<Article> posts = new ArrayList<>();
    public Context context;

    public PostAdapter2(Context context, PostListViewModel viewModel) {
        this.context = context;
    }

    public void setPosts(List<Article> posts) {
        // Stored as given without a copy, so later changes to the caller's list show up on the
        // next rebind.
        this.posts = posts;
        notifyDataSetChanged();
    }

    @Override
    public PostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PostViewHolder(ViewInflater.inflate(parent, R.layout.item_popular_post, parent, false));
    }

    @Override
    public void onBindViewHolder(PostViewHolder holder, int position) {
        Article post = posts.get(position);
        holder.titleView.setText(post.title);
        Glide.with(context).load(post.imageUrl).placeholder(R.drawable.ic_placeholder).into(holder.thumbnail);
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    /**
     * Static because rows need no adapter state.
     */
    public static class PostViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView titleView;

        public PostViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.popular_image);
            titleView = itemView.findViewById(R.id.popular_title);
        }
    }
}
