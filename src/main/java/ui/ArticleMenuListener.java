/*
 * Opens the overflow menu of a feed row and carries out the chosen action on the article that the
 * row was bound with. ArticleAdapter creates one per bind. It passes itself for the context and
 * view model, and passes the holder whose menu button anchors the popup. Share and WhatsApp hand
 * the url to UiUtils, while copy and read-later also show a snackbar on the tapped view.
 */
package ui;

import android.content.Context;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import app.article.UiUtils;

import com.evdanix.R;

import app.model.Article;
import app.repository.ArticleLiveRepository;

public class ArticleMenuListener implements View.OnClickListener {
    public final Article article;
    public final ArticleAdapter.ArticleViewHolder holder;
    public final ArticleAdapter adapter;

    public ArticleMenuListener(ArticleAdapter adapter, ArticleAdapter.ArticleViewHolder holder, Article item) {
        this.adapter = adapter;
        this.holder = holder;
        this.article = item;
    }

    @Override
    public void onClick(final View anchor) {
        // The popup is aligned to the end of the holder's menu button. anchor is the view the
        // click arrived on and is kept only for the snackbars.
        PopupMenu popup = new PopupMenu(anchor.getContext(), holder.menuButton, Gravity.END);
        popup.inflate(R.menu.overflow_menu);
        PopupMenu.OnMenuItemClickListener mItemClickListener = new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                Context context;
                View anchorView;
                String snackbarMsg;
                // Every path returns false, so the menu click is never reported as consumed. Copy
                // and read-later reach the final return after showing their snackbar, and ids not
                // handled here do nothing.
                switch (item.getItemId()) {
                    case R.id.share_item:
                        UiUtils.shareText(article.url, article.title, adapter.context);
                        return false;
                    case R.id.copy_item:
                        UiUtils.copyToClipboard(article.url, adapter.context);
                        context = adapter.context;
                        anchorView = anchor;
                        snackbarMsg = "Link Copied";
                        UiUtils.showSnackbar(context, anchorView, snackbarMsg);
                        break;
                    case R.id.whatsapp_item:
                        UiUtils.shareToWhatsapp(article.url, adapter.context);
                        return false;
                    case R.id.read_later_item:
                        // Read-later archives the article by url through the dao of the adapter's
                        // view-model repository, on a background task, and then confirms with a
                        // snackbar.
                        ArticleLiveRepository liveRepository = adapter.dataSource.repository;
                        new ArticleLiveRepository.ArchiveArticleTask(liveRepository.dao).execute(article.url);
                        context = adapter.context;
                        anchorView = anchor;
                        snackbarMsg = "Add to read later";
                        UiUtils.showSnackbar(context, anchorView, snackbarMsg);
                        break;
                    default:
                        break;
                }
                return false;
            }
        };
        popup.setOnMenuItemClickListener(mItemClickListener);
        popup.show();
    }
}
