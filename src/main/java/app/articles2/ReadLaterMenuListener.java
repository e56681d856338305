/*
 * Shows the read-later popup when a row's menu button is tapped, applied to the article fixed when
 * the row was bound. Each choice hands the article URL to the adapter's BookmarkStore or to
 * UiUtils; adding to favourites or read later and copying confirm with a snackbar on the tapped
 * view.
 */
package app.articles2;

import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import app.article.UiUtils;
import app.articles2.ReadLaterAdapter.ReadLaterViewHolder;
import app.model.Article;

import com.evdanix.R;

public class ReadLaterMenuListener implements View.OnClickListener {

    /**
     * Only its menuButton is used, to anchor the popup.
     */
    public final ReadLaterViewHolder holder;
    public final Article article;
    public final ReadLaterAdapter adapter;

    public ReadLaterMenuListener(ReadLaterAdapter adapter, ReadLaterViewHolder holder, Article article) {
        this.adapter = adapter;
        this.holder = holder;
        this.article = article;
    }


    @Override
    public void onClick(View anchor) {
        // Gravity.END aligns the popup with the button's end edge.
        PopupMenu  popup = new PopupMenu(anchor.getContext(), holder.menuButton, Gravity.END);
        // menu_option_later supplies the ids handled below; any other id reaches the default
        // branch.
        popup.inflate(R.menu.menu_option_later);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
               switch (item.getItemId()){
                   case R.id.menu_action_fav:
                       adapter.callback.addToFavourites(article.url);
                       UiUtils.showSnackbar(adapter.context , anchor , "Add to favourites");
                       return false;

                   case R.id.menu_action_delete_later:
                       // Removing from read later shows no snackbar, unlike the adding and copy
                       // choices.
                       adapter.callback.removeFromReadLater(article.url);
                       return false;

                   case R.id.menu_action_later:
                       // Adding an item from the read-later list calls the same store method that
                       // made it appear there.
                       adapter.callback.addToReadLater(article.url);
                       UiUtils.showSnackbar(adapter.context , anchor , "Add to read later");
                       return false;

                   case R.id.menu_action_share_text:
                       // The URL comes first and the title second in the shared text.
                       UiUtils.shareText(article.url , article.title , adapter.context);
                       return false;

                   case R.id.menu_action_share_whatsapp:
                       UiUtils.shareToWhatsapp(article.url, adapter.context);
                       return false;

                   case R.id.menu_action_copy:
                       UiUtils.copyToClipboard(article.url, adapter.context);
                       UiUtils.showSnackbar(adapter.context , anchor , "Link Copied");
                       return false;

                   // Each branch returns false, including the default for ids not handled here.
                   default: return false;
               }
            }
        });
        popup.show();
    }
}
