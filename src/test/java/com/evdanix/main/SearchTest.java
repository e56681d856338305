/*
 * Opens the search screen from the main toolbar menu in openSearch. Queries go through the
 * SearchView in the anim_toolbar menu. listed waits until the result list is visible, holds
 * exactly the given row count, and the error view is hidden. Tests also set search.searchUrl
 * directly and read the fragment's repository DAO to check what was stored. The recreation test
 * checks that searchUrl survives an activity rebuild.
 */
package com.evdanix.main;

import static com.evdanix.main.Screens.*;
import static com.evdanix.testing.TestSites.inBackground;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.view.*;
import android.widget.*;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import app.article.NetworkUtil;
import app.feed.*;
import com.evdanix.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
  private static final String KARMA = SITE + "/2024/02/what-is-karma.html";
  private ActivityController<MainActivity> screen;
  private SearchFragment search;

  @Before
  public void openSearch() throws Exception {
    screen = mainScreen(new Intent());
    shadowOf(screen.get()).clickMenuItem(R.id.search);
    idle(() -> shown(screen.get(), R.id.fragment_container) instanceof SearchFragment);
    search = (SearchFragment) shown(screen.get(), R.id.fragment_container);
  }

  private MenuItem field() {
    // The search field lives in the activity toolbar's menu, not in the fragment's view.
    return ((Toolbar) screen.get().findViewById(R.id.anim_toolbar)).getMenu().findItem(R.id.search_bar);
  }

  private void submit(String query) {
    field().expandActionView();
    ((SearchView) field().getActionView()).setQuery(query, true);
  }

  private View view(int id) {
    return search.getView().findViewById(id);
  }

  private RecyclerView listed(int rows) throws Exception {
    RecyclerView list = (RecyclerView) view(R.id.rv_search_results);
    idle(() -> list.isShown() && list.getChildCount() == rows && !view(R.id.error_search).isShown());
    return list;
  }

  private void pick(View row, int item) {
    row.findViewById(R.id.buttonMenu).performClick();
    // The latest popup is the one just opened by the row's menu button. Calling its listener
    // directly stands in for tapping the item.
    PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
    shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
  }

  @Test
  public void resultsAreStoredAndListedARowOpensTheReaderAndItsMenuSharesCopiesSendsAndKeeps() throws Exception {
    // "the" must list two rows, the second titled "The Four Yugas". "karma" must list one row,
    // whose URL is KARMA.
    submit("the");
    View row = listed(2).getChildAt(1);
    assertEquals("The Four Yugas", ((TextView) row.findViewById(R.id.textViewTitle)).getText().toString());
    submit("karma");
    row = listed(1).getChildAt(0);
    // Searching also stores the result, so the DAO finds a row for KARMA.
    assertNotNull(inBackground(() -> search.viewModel.repository.dao.findById(KARMA)));
    row.performClick();
    Intent reader = nextStarted();
    assertEquals(WebViewActivity.class.getName(), reader.getComponent().getClassName());
    assertEquals(KARMA, reader.getStringExtra("ARTICLE_URL"));
    pick(row, R.id.share_item);
    assertEquals(Intent.ACTION_CHOOSER, nextStarted().getAction());
    pick(row, R.id.copy_item);
    ClipboardManager clipboard = (ClipboardManager) row.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals(KARMA, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    pick(row, R.id.whatsapp_item);
    assertEquals("com.whatsapp", nextStarted().getPackage());
    pick(row, R.id.read_later_item);
    // The read-later flag is written off the main thread, so the check is polled until it reads 1.
    idle(() -> inBackground(() -> search.viewModel.repository.dao.findById(KARMA).readLater == 1));
  }

  @Test
  public void noResultShowsTheEmptyView() throws Exception {
    submit("karma");
    RecyclerView list = listed(1);
    submit("zzz");
    idle(() -> view(R.id.empty_search).isShown() && !list.isShown());
  }

  @Test
  public void failedFetchShowsTheErrorViewAndRetryRunsTheStoredSearch() throws Exception {
    // Retry reruns whatever searchUrl holds. A missing path makes the error view show; the built
    // "karma" URL then brings back one row.
    search.searchUrl = "https://www.site.example/no-such-search";
    view(R.id.btn_retry_search).performClick();
    idle(() -> view(R.id.error_search).isShown());
    search.searchUrl = NetworkUtil.buildUrl("karma");
    view(R.id.btn_retry_search).performClick();
    listed(1);
  }

  @Test
  public void searchUrlSurvivesRecreationAndCollapsingTheFieldGoesBack() throws Exception {
    submit("karma");
    listed(1);
    // recreate rebuilds the activity. searchUrl must return from saved state, and the fragment has
    // to be looked up again.
    screen.recreate();
    idle(() -> true);
    search = (SearchFragment) shown(screen.get(), R.id.fragment_container);
    assertEquals(NetworkUtil.buildUrl("karma"), search.searchUrl);
    view(R.id.btn_retry_search).performClick();
    listed(1);
    field().expandActionView();
    // Expanding and then collapsing the field navigates back to the post list.
    field().collapseActionView();
    idle(() -> shown(screen.get(), R.id.fragment_container) instanceof PostListFragment);
  }
}
