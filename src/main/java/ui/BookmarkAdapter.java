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

import com.evdanix.R;
import com.evdanix.WebViewActivity;

import feed.BookmarksFragment;

import java.util.List;

import news.Article;
import viewmodel.PostRepository;

// ViewHolder = Holds reference to all the views that a single data item can be displayed as.
public class BookmarkAdapter extends ListAdapter {
    /**
     * Marker type only. Row taps cast listener to BookmarksFragment.BookmarkClickListener, so any
     * other implementation throws ClassCastException.
     */
    public interface OnBookmarkClickListener {
    }

    /**
     * While null, row taps are ignored.
     */
    public OnBookmarkClickListener listener;
    public PostRepository dataSource;
    public Context context;

    public BookmarkAdapter(Context context, PostRepository dataSource) {
        super(BOOKMARK_DIFF_CALLBACK);
        this.context = context;
        this.dataSource = dataSource;
    }

    /**
     * a compares only title and imageUrl, so a change to bookmarked alone does not count as a
     * difference. b compares url. A null in any of these fields throws NullPointerException.
     */
    public static final DiffUtil.ItemCallback<Article> BOOKMARK_DIFF_CALLBACK = new DiffUtil.ItemCallback<Article>() {
        @Override
        public boolean a(Article oldItem, Article newItem) {
            return oldItem.title.equals(newItem.title) &&
                    oldItem.imageUrl.equals(newItem.imageUrl);

        }

        @Override
        public boolean b(Article oldItem, Article newItem) {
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
        // Reads the item from the list kept by the base class. The cast assumes only Article items
        // were submitted.
        Article currentArticle = (Article) BookmarkAdapter.this.d.f.get(position);
        String imageUrl = currentArticle.imageUrl;
        j2.c_2.d(context).l(imageUrl)
                .i(R.drawable.ic_placeholder)
                .e(p2.k_2.a)
                .h(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .u(viewHolder.thumbnail);
        // No bookmark button is bound here. The only row actions are the tap and the overflow
        // menu.
        viewHolder.titleView.setText(currentArticle.title);

        // listener for overflow menu
        viewHolder.menuButton.setOnClickListener(new BookmarkMenuListener(this, viewHolder, currentArticle));
    }

    /**
     * Adds no behavior and passes the list straight to the base class.
     */
    @Override
    public void submitList(List list) {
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
            menuButton = itemView.findViewById(2131362100);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time and checked against NO_POSITION before the
                    // list is indexed.
                    int position = f();
                    if (listener != null && position != RecyclerView.NO_POSITION) {
                        Article clickedItem = (Article) BookmarkAdapter.this.d.f.get(position);
                        BookmarksFragment.BookmarkClickListener clickListener = (BookmarksFragment.BookmarkClickListener) BookmarkAdapter.this.listener;
                        if (clickedItem != null) {
                            // Opens the article in WebViewActivity with its url under ARTICLE_URL.
                            Intent intent = new Intent(clickListener.this$0.j(), WebViewActivity.class);
                            intent.putExtra("ARTICLE_URL", clickedItem.url);
                            clickListener.this$0.l0(intent);
                        }
                    }
                }

            });
        }

    }
}
