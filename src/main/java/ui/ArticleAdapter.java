/*
 * Shows articles as feed rows, each with a Glide thumbnail, a title, a bookmark icon and an
 * overflow menu. Lists arrive through ListAdapter, and ARTICLE_DIFF_CALLBACK decides which rows
 * rebind. onBindViewHolder draws a row from getCurrentList() and attaches a new
 * ArticleMenuListener for its menu. Row and bookmark taps are wired once per holder in
 * ArticleViewHolder and look up the article by adapter position when the tap happens, so they
 * follow list changes without a rebind. Both taps do nothing while listener is null.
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

import app.feed.FavoriteSelectionListener;
import app.model.Article;
import app.repository.ArticleLiveRepository;
import app.repository.ArticleStatusRepository;
import app.viewmodel.FavoritesViewModel;

// ViewHolder = Holds reference to all the views that a single data item can be displayed as.
public class ArticleAdapter extends ListAdapter {
    /**
     * Marker type only. Any listener set lets the row and bookmark taps act, on the adapter's
     * context and view model.
     */
    public interface OnArticleActionListener {
    }

    /**
     * Left null by the constructor, so a caller must assign it after construction before any row
     * or bookmark tap has an effect.
     */
    public OnArticleActionListener listener;
    /**
     * Its repository's dao receives the bookmark writes made when the bookmark icon is tapped.
     */
    public FavoritesViewModel dataSource;
    /**
     * Used both for Glide loads and as the context that starts WebViewActivity on a row tap.
     */
    public Context context;

    public ArticleAdapter(Context context, FavoritesViewModel dataSource) {
        super(ARTICLE_DIFF_CALLBACK);
        this.context = context;
        this.dataSource = dataSource;
    }

    /**
     * Rows are identified by url, so two articles with the same url count as one item. title,
     * imageUrl and url must be non-null, because equals is called on them directly.
     */
    public static final DiffUtil.ItemCallback<Article> ARTICLE_DIFF_CALLBACK = new DiffUtil.ItemCallback<Article>() {
        @Override
        public boolean areContentsTheSame(Article oldItem, Article newItem) {
            // Contents match only when the title, image URL and bookmark flag all match. Comparing
            // the flags through their string forms gives the same result as comparing the ints, so
            // a change to bookmarked alone rebinds the row and redraws its icon.
            return oldItem.title.equals(newItem.title) &&
                    oldItem.imageUrl.equals(newItem.imageUrl) &&
                    Integer.toString(oldItem.bookmarked).equals(Integer.toString(newItem.bookmarked));

        }

        @Override
        public boolean areItemsTheSame(Article oldItem, Article newItem) {
            return oldItem.url.equals(newItem.url);
        }
    };

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.item_feed_article, parent, false);
        return new ArticleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArticleViewHolder viewHolder = (ArticleViewHolder) holder;
        // The adapter uses the raw ListAdapter type, so items come back as Object and are cast to
        // Article here.
        Article currentArticle = (Article) getCurrentList().get(position);
        String imageUrl = currentArticle.imageUrl;
        // Passing Integer.MIN_VALUE for both sizes is Glide's original-size value, so the image is
        // not scaled to the view. The placeholder shows while loading, and disk caching keeps both
        // the source and the transformed image.
        Glide.with(context).load(imageUrl)
                .placeholder(R.drawable.ic_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .into(viewHolder.thumbnail);
        viewHolder.titleView.setText(currentArticle.title);

        // Only 1 counts as bookmarked, and any other value draws the empty icon. Both branches set
        // the icon because a recycled holder still shows the icon of its earlier article.
        if (currentArticle.bookmarked == 1) {
            viewHolder.bookmarkButton.setImageResource(R.drawable.ic_bookmarked);
        } else {
            viewHolder.bookmarkButton.setImageResource(R.drawable.ic_bookmark);
        }

        // A new listener is built on every bind, so the menu acts on the article now in this
        // holder and not on one bound earlier.
        viewHolder.menuButton.setOnClickListener(new ArticleMenuListener(this, viewHolder, currentArticle));
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so any holder can be recycled for any position.
        return 0;
    }

    public class ArticleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView thumbnail;
        public ImageButton menuButton;
        public ImageButton bookmarkButton;

        public ArticleViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.imageView);
            titleView = itemView.findViewById(R.id.textViewTitle);
            menuButton = itemView.findViewById(R.id.buttonMenu);
            bookmarkButton = itemView.findViewById(R.id.favorite_button);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time. It is NO_POSITION while the item is being
                    // removed or laid out, and the tap is then ignored.
                    int position = getAdapterPosition();
                    if (listener != null && position != RecyclerView.NO_POSITION) {
                        Article clickedItem = (Article) ArticleAdapter.this.getCurrentList().get(position);
                        if (clickedItem != null) {
                            // Opens the article's url in WebViewActivity, passed under the extra
                            // key "ARTICLE_URL".
                            Intent intent = new Intent(context, WebViewActivity.class);
                            intent.putExtra("ARTICLE_URL", clickedItem.url);
                            context.startActivity(intent);
                        }
                    }
                }
            });

            bookmarkButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    if (listener != null && position != RecyclerView.NO_POSITION) {
                        Article currentItem = (Article) ArticleAdapter.this.getCurrentList().get(position);
                        ImageButton button = bookmarkButton;
                        if (currentItem != null) {
                            FavoritesViewModel viewModel = dataSource;
                            // Bookmark writes go through the view model's repository dao as
                            // background tasks keyed by the article url.
                            ArticleLiveRepository liveRepository = viewModel.repository;
                            // toggle the bookmark state of the article
                            if (currentItem.bookmarked == 1) {
                                // The icon changes at once, ahead of the task's write. currentItem
                                // itself is not modified, so the branch keeps following the flag
                                // in the current list until a new list with the stored flag is
                                // submitted.
                                button.setImageResource(R.drawable.ic_bookmark);
                                new ArticleStatusRepository.ResetStatusTask(liveRepository.dao).execute(currentItem.url);
                            } else {
                                button.setImageResource(R.drawable.ic_bookmarked);
                                new ArticleStatusRepository.SetStatusTask(liveRepository.dao).execute(currentItem.url);
                            }
                        }
                    }
                }
            });
        }
    }
}
