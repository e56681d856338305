/*
 * Drives MainActivity under Robolectric using the Screens helpers. Each test gets a freshly built
 * main screen from open(). It then acts through tab clicks, back presses and toolbar menu items,
 * and waits with idle until the expected fragment, view state or started intent appears. The tests
 * share only the activity and its bottom navigation view. The article-list test seeds history rows
 * through inBackground before opening the list, then checks the list's length, order and row
 * click.
 */
package com.evdanix.main;

import static com.evdanix.main.Screens.*;
import static com.evdanix.testing.TestSites.inBackground;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import app.article.data.ArticleDao;
import app.feed.*;
import app.model.Article;
import app.model.HistoryItem;
import com.evdanix.*;
import com.evdanix.database.article.ArticlesRoomDatabase;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  private MainActivity activity;
  private BottomNavigationView nav;

  @Before
  public void open() throws Exception {
    activity = main();
    nav = activity.findViewById(R.id.nav_bottom);
  }

  /**
   * Item 0 means "press back" rather than a tab id. Either way, the fragment in fragment_container
   * must afterwards be exactly the given class. idle(() -> true) lets the pending fragment
   * transaction land before the check.
   */
  private void tab(int item, Class<?> fragment) throws Exception {
    if (item == 0) {
      activity.onBackPressed();
      idle(() -> true);
    } else {
      click(nav, item);
    }
    assertEquals(fragment, shown(activity, R.id.fragment_container).getClass());
  }

  @Test
  public void fourTabsShowTheirFragmentsBackReturnsAlongThemAndFabSaysComingSoon() throws Exception {
    assertNotNull(((Toolbar) activity.findViewById(R.id.toolbar_main)).getMenu().findItem(R.id.article_list));
    tab(R.id.search_item, FeedFragment.class);
    tab(R.id.articles_item, FavoritesFragment.class);
    tab(R.id.menu_item, MenuFragment.class);
    // Back presses retrace the tabs in reverse: menu to favorites to feed to the post list. The
    // bottom navigation selection follows each step.
    tab(0, FavoritesFragment.class);
    assertEquals(R.id.articles_item, nav.getSelectedItemId());
    tab(0, FeedFragment.class);
    tab(0, PostListFragment.class);
    assertEquals(R.id.home_item, nav.getSelectedItemId());
    View screen = activity.getWindow().getDecorView();
    // The video button sits in the decor view, outside the fragment, so the whole window is
    // searched for it and for the message.
    click(screen, R.id.fab_video);
    idle(() -> showsText(screen, "Coming Soon"));
    // With the post list shown and no tab left to go back to, one more back finishes the activity.
    activity.onBackPressed();
    assertTrue(activity.isFinishing());
  }

  @Test
  public void reselectingTheShownTabExpandsTheAppBar() throws Exception {
    AppBarLayout bar = activity.findViewById(R.id.app_bar_layout);
    // A one-element array lets the listener lambda store the latest offset. Below zero means the
    // bar is collapsed; zero means fully expanded.
    int[] offset = {0};
    bar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (b, o) -> offset[0] = o);
    bar.setExpanded(false, false);
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    assertTrue(offset[0] < 0);
    // Home is already the selected tab, so this click is a reselect rather than a switch.
    click(nav, R.id.home_item);
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    assertEquals(0, offset[0]);
  }

  @Test
  public void storedArticlesListedAndTrimmedToThirtyWithoutTheMainToolbar() throws Exception {
    ArticleDao dao = ArticlesRoomDatabase.getDatabase(activity).articleDao();
    String[] newestUrl = new String[1];
    // Polls every 20 ms until at least 31 seeded articles exist, then records one history row for
    // each of the first 31. Row 30 is expected at the top, so the list is newest first. Showing 30
    // rows out of 31 proves the trim.
    String newest = inBackground(() -> { // 31 articles read, one too many
      List<Article> seeded = dao.getAll();
      for (; seeded.size() < 31; seeded = dao.getAll()) Thread.sleep(20);
      for (int i = 0; i < 31; i++) dao.insertHistory(new HistoryItem(seeded.get(i).url));
      newestUrl[0] = seeded.get(30).url;
      return seeded.get(30).title;
    });
    shadowOf(activity).clickMenuItem(R.id.article_list);
    idle(() -> true);
    View mainToolbar = activity.findViewById(R.id.toolbar_main);
    assertEquals(View.GONE, mainToolbar.getVisibility());
    RecyclerView list = activity.findViewById(R.id.rv_article);
    // Waits for both the adapter count and at least one laid-out row, because child 0 is read
    // next.
    idle(() -> list.getAdapter().getItemCount() == 30 && list.getChildCount() > 0);
    assertEquals(newest, ((TextView) list.getChildAt(0).findViewById(R.id.textViewTitle)).getText().toString());
    list.getChildAt(0).performClick(); // a row opens the reader
    Intent reader = nextStarted();
    assertEquals(WebViewActivity.class.getName(), reader.getComponent().getClassName());
    assertEquals(newestUrl[0], reader.getStringExtra("ARTICLE_URL"));
    activity.onBackPressed();
    idle(() -> mainToolbar.getVisibility() == View.VISIBLE);
  }

  @Test
  public void articleUrlOpensTheReader() throws Exception {
    // The extra is read when the activity is created, so a new screen is built with it rather than
    // reusing the one from open().
    mainScreen(new Intent().putExtra("ARTICLE_URL", SITE + "/x.html"));
    Intent reader = nextStarted();
    assertEquals(WebViewActivity.class.getName(), reader.getComponent().getClassName());
    assertEquals(SITE + "/x.html", reader.getStringExtra("ARTICLE_URL"));
  }

  @Test
  public void interstitialShowsAtATabSwitchButNotForTheMenuTab() throws Exception {
    // Waits for the first ad to load. Switching to the menu tab must leave the attempt count at
    // its starting 2 and keep the loaded ad.
    idle(() -> activity.interstitialAd != null);
    click(nav, R.id.menu_item);
    assertEquals(2, activity.adAttemptsLeft);
    assertNotNull(activity.interstitialAd);
    click(nav, R.id.search_item); // shown, then dismissed: one attempt used, the next ad loaded
    idle(() -> activity.adAttemptsLeft == 1 && activity.interstitialAd != null);
  }
}
