/*
 * Shows Article items as rows with a thumbnail, a title and a menu button, and diffs list updates
 * by article URL. Binding loads the thumbnail with Glide, sets the title and attaches a new
 * ArticleMenuListener that holds the bound article. The menu listener reads context and callback
 * through this adapter. Tapping the row opens the article URL in WebViewActivity, but only after
 * openListener has been set to an ArticleListener, whose fragment starts the screen.
 */
package app.articles2;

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

import app.data.BookmarkStore;
import app.fragments.ArticlesFragment.ArticleListener;
import app.model.Article;

import com.evdanix.R;
import com.evdanix.WebViewActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import ui.ViewInflater;

public class ArticleAdapter extends ListAdapter<Article, RecyclerView.ViewHolder> {

    public ArticleAdapter(Context context , BookmarkStore callback) {
        super(diffCallback);
        this.context = context;
        this.callback = callback;
    }
    /**
     * While null, row taps do nothing; once set it must be an ArticleListener, because the click
     * handler casts it and uses its fragment.
     */
    public ArticleOpenListener openListener;
    public Context context;
    /**
     * The store the menu listener calls with the article URL to remove a bookmark or add to read
     * later.
     */
    public  BookmarkStore callback;

    /**
     * Shared by all instances; DiffUtil pairs old and new rows by URL first, then asks the content
     * check whether a paired row must be rebound.
     */
    public static final DiffUtil.ItemCallback<Article> diffCallback = new DiffUtil.ItemCallback<Article>() {
        // Same item when title and image match
        @Override
        public boolean areContentsTheSame(Article oldItem, Article newItem) {
            // Only title and imageUrl are compared, so an article with the same URL and a change
            // in another field is not rebound; both fields must be non-null or equals throws.
            return oldItem.title.equals(newItem.title) && oldItem.imageUrl.equals(newItem.imageUrl);
        }

        @Override
        public boolean areItemsTheSame(Article oldItem, Article newItem) {
            // URL is the row identity: old and new articles with equal URLs count as one row that
            // moved or changed.
            return oldItem.url.equals(newItem.url);
        }
    };

    @Override
    public ArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create view
        View view = ViewInflater.inflate(parent, R.layout.filter_item_view, parent, false);
        return new ArticleViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Assign data to the views present inside the viewholder
        ArticleViewHolder articleViewHolder = (ArticleViewHolder) holder;
        Article article = getCurrentList().get(position);
        String imageUrl = article.imageUrl;
        // Load the thumbnail into the image view
        Glide.with(context)
                .load(imageUrl)
                .placeholder(R.drawable.place_iv)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .into(articleViewHolder.thumbnail);

        articleViewHolder.title.setText(article.title);
        // Holders are recycled, so a new listener is made on each bind to keep the menu acting on
        // the article now shown.
        articleViewHolder.menuButton.setOnClickListener(new ArticleMenuListener(this, articleViewHolder, article));
    }


    public class ArticleViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail;
        public TextView title;

        public ImageButton menuButton;


        public ArticleViewHolder(View itemView) {
            super(itemView);
            this.thumbnail = (ImageView) itemView.findViewById(R.id.article_item_iv);
            this.title = (TextView) itemView.findViewById(R.id.article_item_title);
            this.menuButton = (ImageButton) itemView.findViewById(R.id.article_item_menu);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Read at click time because the holder is reused across rows; NO_POSITION
                    // occurs while a row is being removed or the list is updating.
                    int position = getAdapterPosition();
                    if (openListener != null && position != RecyclerView.NO_POSITION) {
                        Article article = ArticleAdapter.this.getCurrentList().get(position);
                        // The cast requires an ArticleListener; its fragment supplies both the
                        // Activity for the Intent and the startActivity call.
                        ArticleListener listener = (ArticleListener) openListener;
                        if (article != null) {
                            // Open the article in the web view screen
                            Intent intent = new Intent(listener.fragment.getActivity(), WebViewActivity.class);
                            intent.putExtra("ARTICLE_URL", article.url);
                            listener.fragment.startActivity(intent);
                        }
                    }
                }
            });

        }
    }

    /**
     * Has no methods; the adapter only tests it for null and casts it to reach the fragment.
     */
    public interface ArticleOpenListener {
    }
}
