/*
 * Shows bookmarked articles as list rows with a Glide thumbnail, a title and an overflow menu,
 * refreshed through ListAdapter and BOOKMARK_DIFF_CALLBACK. Each bind attaches a new
 * BookmarkMenuListener for the row's article. A row tap reads the article at the holder's current
 * position and opens its url in WebViewActivity through the fragment held by listener. Rows here
 * have no bookmark button, and the diff ignores the bookmarked flag.
 */
package ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evdanix.R;
import com.evdanix.WebViewActivity;

import app.feed.SearchFragment;

import java.util.List;

import app.model.Article;
import app.viewmodel.PostRepository;

// ViewHolder = Holds reference to all the views that a single data item can be displayed as.
public class BookmarkAdapter extends ListAdapter {
    /**
     * Row taps cast listener to SearchFragment.BookmarkClickListener, so any other implementation
     * throws ClassCastException.
     */
    public interface OnBookmarkClickListener {
        void updateView(int selectedCount);

        void onDeletion();

        void onBack();
    }

    /**
     * Left null by the constructor, and row taps are ignored until it is set.
     */
    public OnBookmarkClickListener listener;
    /**
     * Its repository's dao is what the read-later menu action writes through.
     */
    public PostRepository dataSource;
    public Context context;

    public BookmarkAdapter(Context context, PostRepository dataSource) {
        super(BOOKMARK_DIFF_CALLBACK);
        this.context = context;
        this.dataSource = dataSource;
    }

    /**
     * Items match on url, and contents match on title and image URL only, so a change to the
     * bookmark flag alone never rebinds a row. All three strings must be non-null, because equals
     * is called on them directly.
     */
    public static final DiffUtil.ItemCallback<Article> BOOKMARK_DIFF_CALLBACK = new DiffUtil.ItemCallback<Article>() {
        @Override
        public boolean areContentsTheSame(Article oldItem, Article newItem) {
            return oldItem.title.equals(newItem.title) &&
                    oldItem.imageUrl.equals(newItem.imageUrl);

        }

        @Override
        public boolean areItemsTheSame(Article oldItem, Article newItem) {
            return oldItem.url.equals(newItem.url);
        }
    };

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.item_list_article, parent, false);
        return new BookmarkViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BookmarkViewHolder viewHolder = (BookmarkViewHolder) holder;
        // The raw ListAdapter type returns Object, hence the cast to Article.
        Article currentArticle = (Article) BookmarkAdapter.this.getCurrentList().get(position);
        String imageUrl = currentArticle.imageUrl;
        // Integer.MIN_VALUE for both sizes asks Glide for the original size. The placeholder shows
        // while loading, and both source and transformed images are kept in the disk cache.
        Glide.with(context).load(imageUrl)
                .placeholder(R.drawable.ic_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .into(viewHolder.thumbnail);
        // The menu listener is rebuilt on every bind so that it always carries the article now
        // shown by this holder.
        viewHolder.titleView.setText(currentArticle.title);

        // listener for overflow menu
        viewHolder.menuButton.setOnClickListener(new BookmarkMenuListener(this, viewHolder, currentArticle));
    }

    @Override
    public void submitList(List list) {
        // Delegates to ListAdapter, which diffs the new list against the current one in the
        // background and then updates only the rows that changed.
        super.submitList(list);
    }

    public class BookmarkViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView titleView;
        public ImageButton menuButton;

        public BookmarkViewHolder(View itemView) {
            super(itemView);

            thumbnail = itemView.findViewById(R.id.imageView);
            titleView = itemView.findViewById(R.id.textViewTitle);
            // The layout must hold an ImageButton under this id. Otherwise menuButton is null, and
            // onBindViewHolder throws when it sets the menu listener.
            menuButton = itemView.findViewById(2131362100);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time. A tap while the row is being removed or
                    // laid out (NO_POSITION), or while no listener is set, is ignored.
                    int position = getAdapterPosition();
                    if (listener != null && position != RecyclerView.NO_POSITION) {
                        Article clickedItem = (Article) BookmarkAdapter.this.getCurrentList().get(position);
                        SearchFragment.BookmarkClickListener clickListener = (SearchFragment.BookmarkClickListener) BookmarkAdapter.this.listener;
                        if (clickedItem != null) {
                            // The intent is built from, and started by, the listener's fragment
                            // rather than the adapter's context, with the url under "ARTICLE_URL".
                            Intent intent = new Intent(clickListener.fragment.getActivity(), WebViewActivity.class);
                            intent.putExtra("ARTICLE_URL", clickedItem.url);
                            clickListener.fragment.startActivity(intent);
                        }
                    }
                }

            });
        }

    }
}
