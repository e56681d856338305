/*
 * Robolectric UI tests that host list fragments in a plain AppCompatActivity, wait for the adapter
 * to hold the expected rows, then click rows and popup menu items. Results are checked in the
 * started intents, the clipboard and the other lists, which follow the shared database. The
 * article database singleton is closed and dropped after each test, so each test starts from the
 * 89 seeded articles.
 */
package com.evdanix.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.data.BookmarkStore;
import app.fragments.ArticlesFragment;
import app.fragments.FavouritesFragment;
import app.fragments.ReadLaterFragment;
import app.model.Article;

import com.evdanix.R;
import com.evdanix.WebViewActivity;
import com.evdanix.database.article.ArticlesRoomDatabase;
import com.evdanix.testing.TestSites;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

/** The all-articles, favourites and read-later lists, each hosted in a plain activity. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own created, started and resumed
     * activity.
     */
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    @After
    public void closeDatabase() {
        // Assumes a fragment has opened the database; every test here shows ArticlesFragment
        // first.
        ArticlesRoomDatabase.INSTANCE.close();
        ArticlesRoomDatabase.INSTANCE = null;
    }

    RecyclerView show(Fragment fragment, int rows) throws Exception {
        // commitNow runs the transaction at once, so requireView works on the next line; later
        // fragments are added to the same container.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The cast assumes the fragment's root view is the list itself.
        RecyclerView list = (RecyclerView) fragment.requireView();
        // Rows load in the background, so this polls for up to 10000 ms for the expected count.
        assertTrue(TestSites.idleUntil(() -> list.getAdapter().getItemCount() == rows, 10000));
        return list;
    }

    static String url(RecyclerView list, int row) {
        // Reads the adapter's current list, so the adapter must be a ListAdapter of Article.
        return ((Article) ((ListAdapter) list.getAdapter()).getCurrentList().get(row)).url;
    }

    static View row(RecyclerView list, int row) {
        list.scrollToPosition(row);
        // Lets the main looper lay out the scrolled list; without this an off-screen row has no
        // view holder yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(row).itemView;
    }

    // Opens the row's menu and picks the item
    static void pick(RecyclerView list, int row, int item) {
        row(list, row).findViewById(R.id.article_item_menu).performClick();
        // The shadow hands back the popup that the row's menu button just showed.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Runs the item's handler as a tap would; flags 0 ask for nothing extra.
        popup.getMenu().performIdentifierAction(item, 0);
    }

    @Test
    public void allArticlesListsTheDatabaseAndARowOpensTheReader() throws Exception {
        RecyclerView list = show(new ArticlesFragment(), 89);
        // Clicking a row starts WebViewActivity with that row's url under ARTICLE_URL.
        row(list, 2).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(url(list, 2), intent.getStringExtra("ARTICLE_URL"));
    }

    @Test
    public void readLaterFromAllListThenRemovedFromReadLaterList() throws Exception {
        RecyclerView all = show(new ArticlesFragment(), 89);
        pick(all, 0, R.id.menu_action_later);
        // Marking row 0 for later makes that article the single row of the read-later list.
        RecyclerView later = show(new ReadLaterFragment(), 1);
        assertEquals(url(all, 0), url(later, 0));
        pick(later, 0, R.id.menu_action_delete_later);
        // Removing it from read later empties that list.
        assertTrue(TestSites.idleUntil(() -> later.getAdapter().getItemCount() == 0, 10000));
    }

    @Test
    public void favouriteFromReadLaterListThenRemovedFromFavouritesList() throws Exception {
        BookmarkStore store = new BookmarkStore(activity);
        RecyclerView all = show(new ArticlesFragment(), 89);
        // Added straight through BookmarkStore, so only the read-later list's menu is used here.
        store.addToReadLater(url(all, 5));
        RecyclerView later = show(new ReadLaterFragment(), 1);
        // Moving the article to favourites makes it the single favourite.
        pick(later, 0, R.id.menu_action_fav);
        RecyclerView favourites = show(new FavouritesFragment(), 1);
        assertEquals(url(all, 5), url(favourites, 0));
        pick(favourites, 0, R.id.menu_action_delete_fav);
        assertTrue(TestSites.idleUntil(() -> favourites.getAdapter().getItemCount() == 0, 10000));
    }

    @Test
    public void removeInAllListDropsTheFavourite() throws Exception {
        RecyclerView all = show(new ArticlesFragment(), 89);
        new BookmarkStore(activity).addToFavourites(url(all, 3));
        RecyclerView favourites = show(new FavouritesFragment(), 1);
        // Removing the favourite from the all list empties favourites but keeps all 89 rows.
        pick(all, 3, R.id.menu_action_delete_favourite);
        assertTrue(TestSites.idleUntil(() -> favourites.getAdapter().getItemCount() == 0, 10000));
        assertEquals(89, all.getAdapter().getItemCount());
    }

    @Test
    public void shareWhatsappAndCopyCarryTheRowUrl() throws Exception {
        RecyclerView all = show(new ArticlesFragment(), 89);
        String url = url(all, 1);
        // Text sharing goes through a chooser whose inner intent's text ends with the url, so
        // other text may come before it.
        pick(all, 1, R.id.menu_action_share_text);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith(url));
        // The second share item targets a fixed package and carries the bare url.
        pick(all, 1, R.id.menu_action_share_whatsapp);
        Intent whatsapp = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.whatsapp", whatsapp.getPackage());
        assertEquals(url, whatsapp.getStringExtra(Intent.EXTRA_TEXT));
        // Copying puts exactly the url on the clipboard.
        pick(all, 1, R.id.menu_action_copy);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
