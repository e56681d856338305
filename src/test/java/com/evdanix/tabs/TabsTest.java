/*
 * Exercises the three list screens, PostListFragment, FeedFragment and FavoritesFragment, each
 * added to a bare AppCompatActivity while TestSites serves the pages. show() builds and themes the
 * host, then commits the fragment synchronously, so its view exists on return. The host is kept in
 * a field for snackbar, intent and clipboard checks. row() forces a measure and layout of a fixed
 * 480 by 800 window so a view holder exists for a position, and pull() fires a refresh through the
 * layout's private listener. Assertions then poll the adapters' lists and selection state, visible
 * views, toasts, started intents and the clipboard.
 */
package com.evdanix.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.feed.FavoritesFragment;
import app.feed.FeedFragment;
import app.feed.PostListFragment;
import app.model.Article;
import app.repository.ArticleLiveRepository;
import com.evdanix.R;
import com.evdanix.WebViewActivity;
import com.evdanix.standin.StandInServer;
import com.evdanix.testing.TestSites;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import ui.ArticleAdapter;
import ui.PostAdapter;
import ui.PostAdapter2;

/** The home, popular and latest tabs, each hosted in a plain activity, against the site stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {
    /**
     * The link of the "What is Karma" post, compared against opened intents and selected links.
     */
    static final String KARMA = "https://www.reader-site.example/2024/02/what-is-karma.html";
    ActivityController<AppCompatActivity> host;

    @Before
    public void startSites() throws Exception {
        TestSites.start();
    }

    <F extends Fragment> F show(F fragment) throws Exception {
        // Cleared for each new screen so snackbar checks see only what this screen shows.
        TestSites.forgetSnackbars();
        host = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup() creates the window, so AppCompat views inflate against
        // it.
        host.get().setTheme(R.style.AppTheme);
        host.setup();
        // commitNow runs the transaction at once rather than posting it, so the fragment's view is
        // created before show returns.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Scrolling, then measuring and laying out at 480 by 800, binds the rows around the
        // position; findViewHolderForAdapterPosition returns null for a position that is still not
        // bound.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position);
    }

    static void pull(SwipeRefreshLayout layout) throws Exception {
        // mListener is private to SwipeRefreshLayout; calling it directly runs the fragment's
        // refresh as a pull would, without touch events.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    static List<String> titles(List<Article> posts) {
        List<String> titles = new ArrayList<>();
        for (Article post : posts) titles.add(post.title);
        return titles;
    }

    static boolean shows(View view, String text) {
        // Depth-first search for a TextView whose text equals the given text exactly; partial
        // matches do not count.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    boolean snackbar(String text) throws Exception {
        // Searches the whole decor view, so a snackbar attached anywhere in the window is found,
        // polling for up to ten seconds.
        return TestSites.idleUntil(() -> shows(host.get().getWindow().getDecorView(), text), 10000);
    }

    PostListFragment loadedPosts() throws Exception {
        PostListFragment f = show(new PostListFragment());
        // firstLoad turning false and a known title appearing together mark the end of the first
        // fetch.
        assertTrue(TestSites.idleUntil(() -> !f.firstLoad && titles(f.adapter.posts).contains("What is Karma"), 15000));
        return f;
    }

    @Test
    public void homePostsAreListedAndOpenInTheApp() throws Exception {
        PostListFragment f = loadedPosts();
        assertTrue(titles(f.adapter.posts).containsAll(List.of("Birth of Krishna", "Power of the Name", "Age of Brahma")));
        assertEquals(View.VISIBLE, f.recyclerView.getVisibility());
        assertEquals(View.GONE, f.loadingView.getVisibility());
        // A tap on a home row opens the post as ACTION_VIEW with its URL as data, not as an
        // explicit reader intent.
        row(f.recyclerView, titles(f.adapter.posts).indexOf("What is Karma")).itemView.performClick();
        Intent open = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(KARMA, open.getDataString());
    }

    @Test
    public void selectedPostsAreDeletedAndARefreshFetchesThemAgain() throws Exception {
        PostListFragment f = loadedPosts();
        int karma = titles(f.adapter.posts).indexOf("What is Karma");
        // A long click enters selection mode with this row selected. Afterwards plain clicks
        // toggle selection, so the next row goes in and then out again.
        row(f.recyclerView, karma).itemView.performLongClick();
        row(f.recyclerView, karma + 1).itemView.performClick();
        assertEquals(2, f.adapter.selectedLinks.size());
        row(f.recyclerView, karma + 1).itemView.performClick();
        assertEquals(Set.of(KARMA), f.adapter.selectedLinks);
        ((PostAdapter.PostViewHolder) row(f.recyclerView, karma)).deleteButton.performClick();
        // The row's delete button removes the selected posts and shows a toast; the list then
        // drops the post and selection mode ends with an empty set.
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        assertTrue(TestSites.idleUntil(() -> !titles(f.adapter.posts).contains("What is Karma"), 5000));
        assertTrue(!f.adapter.selectionMode && f.adapter.selectedLinks.isEmpty());
        // Deleted posts come back on refresh, fetched again from the site.
        pull(f.refreshLayout);
        assertTrue(TestSites.idleUntil(() -> titles(f.adapter.posts).contains("What is Karma"), 15000));
    }

    @Test
    public void selectedLinksAreRestoredWhenTheScreenIsCreatedAgain() throws Exception {
        PostListFragment f = loadedPosts();
        row(f.recyclerView, titles(f.adapter.posts).indexOf("What is Karma")).itemView.performLongClick();
        // Recreation destroys the host and fragment; a new fragment is restored in the same
        // container, and selection mode and links must come back from saved state.
        host.recreate();
        PostListFragment again = (PostListFragment) host.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertNotSame(f, again);
        assertTrue(again.adapter.selectionMode);
        assertEquals(Set.of(KARMA), again.adapter.selectedLinks);
    }

    @Test
    public void popularPostsAreRankedInPageOrder() throws Exception {
        FeedFragment f = show(new FeedFragment());
        RecyclerView list = f.getView().findViewById(R.id.post_list);
        PostAdapter2 adapter = (PostAdapter2) list.getAdapter();
        // The expected ranking follows the popular list's order on the page.
        List<String> ranked = List.of("What is Karma", "The Four Yugas", "Birth of Krishna");
        assertTrue(TestSites.idleUntil(() -> titles(adapter.posts).equals(ranked) && list.getVisibility() == View.VISIBLE, 15000));
        View loading = f.getView().findViewById(R.id.loading_animation);
        pull(f.getView().findViewById(R.id.refresh));
        // The loading view is visible right after the pull, before the refetch completes, and
        // hidden once the same ranking returns.
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertTrue(TestSites.idleUntil(() -> loading.getVisibility() == View.GONE && titles(adapter.posts).equals(ranked), 15000));
    }

    @Test
    public void latestFeedOpensBookmarksAndSharesItsRows() throws Exception {
        FavoritesFragment f = show(new FavoritesFragment());
        List<String> page = List.of("Birth of Krishna", "Power of the Name", "What is Karma", "Age of Brahma");
        assertTrue(TestSites.idleUntil(() -> titles(f.adapter.getCurrentList()).equals(page), 15000));
        ArticleAdapter.ArticleViewHolder first = (ArticleAdapter.ArticleViewHolder) row(f.recyclerView, 0);
        // The first row's URL is what the open, copy and read-later checks compare against.
        String url = ((Article) f.adapter.getCurrentList().get(0)).url;
        // Unlike the home list, a tap here opens WebViewActivity explicitly with the ARTICLE_URL
        // extra.
        first.itemView.performClick();
        Intent open = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(url, open.getStringExtra("ARTICLE_URL"));

        first.bookmarkButton.performClick();
        // The icon changes on the click itself, while the stored flag follows asynchronously.
        assertEquals(R.drawable.ic_bookmarked, shadowOf(first.bookmarkButton.getDrawable()).getCreatedFromResId());
        assertTrue(TestSites.idleUntil(() -> ((Article) f.adapter.getCurrentList().get(0)).bookmarked == 1, 5000));
        // The row is looked up again after the update rather than reusing the first holder.
        row(f.recyclerView, 0).itemView.findViewById(R.id.favorite_button).performClick();
        assertTrue(TestSites.idleUntil(() -> ((Article) f.adapter.getCurrentList().get(0)).bookmarked == 0, 5000));

        for (int item : new int[]{R.id.share_item, R.id.whatsapp_item, R.id.copy_item, R.id.read_later_item}) {
            // Each item is picked from a freshly opened popup, one choice per popup.
            row(f.recyclerView, 0).itemView.findViewById(R.id.buttonMenu).performClick();
            PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
            shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
            // The copy snackbar is checked while shown; snackbars are then cleared so each item
            // starts fresh.
            if (item == R.id.copy_item) assertTrue(snackbar("Link Copied"));
            TestSites.forgetSnackbars();
        }
        // getNextStartedActivity consumes the most recent intent first, so the messaging share is
        // read before the chooser started earlier.
        assertEquals("com.whatsapp", shadowOf(host.get()).getNextStartedActivity().getPackage());
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(host.get()).getNextStartedActivity().getAction());
        ClipboardManager clipboard = (ClipboardManager) host.get().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(snackbar("Add to read later"));
        // The read-later flag is read straight from the repository's DAO through FindArticleTask.
        assertEquals(1, new ArticleLiveRepository.FindArticleTask(f.viewModel.repository.dao).execute(url).get().readLater);
    }

    @Test
    public void offlineTheListsGiveWayToTheErrorViewAndASnackbar() throws Exception {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info the screens report the device as offline.
        shadowOf(network).setActiveNetworkInfo(null);
        PostListFragment posts = show(new PostListFragment());
        // The home list gives way to its error view and hides the list, with a no-connection
        // snackbar.
        assertTrue(TestSites.idleUntil(() -> posts.errorView.getVisibility() == View.VISIBLE, 5000));
        assertEquals(View.GONE, posts.recyclerView.getVisibility());
        assertTrue(snackbar("No internet connection"));
        FeedFragment feed = show(new FeedFragment());
        // The popular feed shows its empty animation instead, with the same snackbar.
        assertTrue(TestSites.idleUntil(() -> feed.getView().findViewById(R.id.empty_animation).getVisibility() == View.VISIBLE, 5000));
        assertTrue(snackbar("No internet connection"));
    }

    @Test
    public void aFailedFetchShowsTheErrorState() throws Exception {
        // The served pages are files on the test classpath; moving them aside makes their requests
        // fail, and the finally block moves them back for other tests.
        Path blog = Paths.get(StandInServer.class.getResource("/site/www.blog.example/index.html").toURI());
        Path contact = Paths.get(StandInServer.class.getResource("/site/www.site.example/p/contact.html").toURI());
        Files.move(blog, blog.resolveSibling("off"));
        Files.move(contact, contact.resolveSibling("off"));
        try {
            PostListFragment posts = show(new PostListFragment());
            assertTrue(TestSites.idleUntil(() -> posts.errorView.getVisibility() == View.VISIBLE, 15000));
            assertEquals(View.GONE, posts.loadingView.getVisibility());
            assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
            // firstLoad stays true after a failed first load.
            assertTrue(posts.firstLoad);
            FeedFragment feed = show(new FeedFragment());
            assertTrue(TestSites.idleUntil(() -> feed.getView().findViewById(R.id.empty_animation).getVisibility() == View.VISIBLE, 15000));
            // popularPending stays set when the popular fetch fails.
            assertTrue(feed.popularPending);
        } finally {
            Files.move(blog.resolveSibling("off"), blog);
            Files.move(contact.resolveSibling("off"), contact);
        }
    }
}
