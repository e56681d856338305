/*
 * Opens the overflow menu of a bookmark row and runs the picked action on the article the row was
 * bound with. BookmarkAdapter creates one on every bind, passing itself for the context and data
 * source, and the holder whose menu button anchors the popup. Sharing goes through UiUtils, and
 * copy and read-later end with a snackbar on the tapped view. Read-later uses the archive task,
 * fed with the dao of the adapter's PostRepository sync repository.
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
import app.repository.ArticleSyncRepository;

public class BookmarkMenuListener implements View.OnClickListener{
    public final Article article;
    public final BookmarkAdapter.BookmarkViewHolder holder;
    public final BookmarkAdapter adapter;

    public BookmarkMenuListener(BookmarkAdapter adapter, BookmarkAdapter.BookmarkViewHolder holder, Article item) {
        this.adapter = adapter;
        this.holder = holder;
        this.article = item;
    }

    @Override
    public void onClick(final View anchor) {
        // The popup is aligned to the end of the holder's menu button. anchor, the view that
        // received the click, only anchors the snackbars.
        PopupMenu popup = new PopupMenu(anchor.getContext(), holder.menuButton, Gravity.END);
        popup.inflate(R.menu.overflow_menu);
        PopupMenu.OnMenuItemClickListener mItemClickListener = new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                Context context;
                View anchorView;
                String snackbarMsg;
                // Each path returns false, so the click is never reported as handled. Share and
                // WhatsApp return at once, while copy and read-later return after their snackbar,
                // and any other id does nothing.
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
                        // The archive task is given the dao of the adapter's ArticleSyncRepository
                        // and runs in the background, keyed by the article url.
                        ArticleSyncRepository syncRepository = adapter.dataSource.repository;
                        new ArticleLiveRepository.ArchiveArticleTask(syncRepository.dao).execute(article.url);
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
