/*
 * Opens the menu tab of MainActivity in openMenuTab and keeps that fragment's view in menu. Each
 * test clicks menu buttons and checks where the result lands: info pages and the topic list go
 * into home_content above the tabs, and outside pages become started intents. The topic-list test
 * reaches through the fragment's view model to the quiz repository to add a row. It records
 * snackbars with a hierarchy listener on the parent of the video button.
 */
package com.evdanix.main;

import static com.evdanix.main.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.view.*;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.info.InfoFragment;
import app.repository.QuizRepository;
import app.screens.ItemListFragment;
import com.evdanix.*;
import com.evdanix.setting.SettingsActivity;
import java.util.*;
import java.util.concurrent.TimeUnit;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
  private MainActivity activity;
  private View menu;

  @Before
  public void openMenuTab() throws Exception {
    activity = main();
    click(activity.findViewById(R.id.nav_bottom), R.id.menu_item);
    menu = shown(activity, R.id.fragment_container).getView();
  }

  @Test
  public void infoPagesShowInHomeContent() throws Exception {
    // Buttons and titles are paired by index, so both arrays must keep the same order and length.
    int[] buttons = {R.id.menu_about_button, R.id.menu_disc_button, R.id.menu_help_button,
        R.id.menu_terms_button, R.id.menu_feedback_button, R.id.menu_cp_button};
    String[] titles = {"About", "Disclaimer", "Help", "Terms", "Feedback", "Copyright"};
    for (int i = 0; i < buttons.length; i++) {
      click(menu, buttons[i]);
      Fragment page = shown(activity, R.id.home_content);
      assertTrue(page instanceof InfoFragment && showsText(page.getView(), titles[i]));
      activity.onBackPressed();
      // Back must pop the info page and empty home_content before the next button is tried.
      idle(() -> shown(activity, R.id.home_content) == null);
    }
  }

  @Test
  public void topicListShowsBookmarkedQuestionsAndClearsThem() throws Exception {
    View screen = activity.getWindow().getDecorView();
    click(menu, R.id.menu_item_list_button);
    ItemListFragment topics = (ItemListFragment) shown(activity, R.id.home_content);
    View activityToolbar = activity.findViewById(R.id.toolbar);
    // The topic list hides the activity toolbar while it is shown. The back press at the end must
    // bring the toolbar back.
    assertEquals(View.GONE, activityToolbar.getVisibility());
    idle(() -> showsText(screen, "No bookmarked questions yet"));
    QuizRepository quiz = topics.viewModel.repository;
    // Running the task with 1 is expected to make exactly one row appear in the list.
    new QuizRepository.RecordAnswerTask(quiz.dao).execute(1);
    RecyclerView list = topics.getView().findViewById(R.id.list);
    idle(() -> list.getChildCount() == 1);
    ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS); // the empty message's snackbar times out
    List<CharSequence> snackbars = new ArrayList<>(); // the emptied list's message soon replaces the next one
    ((ViewGroup) activity.findViewById(R.id.fab_video).getParent()).setOnHierarchyChangeListener(
        new ViewGroup.OnHierarchyChangeListener() {
          @Override public void onChildViewAdded(View parent, View child) {
            // Every view added to this parent is assumed to carry a snackbar_text child.
            snackbars.add(((TextView) child.findViewById(R.id.snackbar_text)).getText());
          }
          @Override public void onChildViewRemoved(View parent, View child) {}
        });
    click(topics.getView(), R.id.button_clear);
    idle(() -> list.getAdapter().getItemCount() == 0 && showsText(screen, "No bookmarked questions yet"));
    assertEquals("All bookmarks cleared", snackbars.get(0).toString());
    activity.onBackPressed();
    idle(() -> activityToolbar.getVisibility() == View.VISIBLE);
  }

  @Test
  public void pagesOpenInChromeOrElseAnyBrowserAndSettingsOpens() throws Exception {
    click(menu, R.id.menu_priv_button);
    Intent privacy = nextStarted();
    // By default the page intent is aimed at a fixed browser package.
    assertEquals("com.android.chrome", privacy.getPackage());
    assertEquals("https://www.blog.example/p/privacy-policy.html", privacy.getDataString());

    // With activity checking on, an intent that no registered activity resolves fails to start.
    // This pushes the code to a package-less view intent, which the https filter below resolves.
    shadowOf(activity.getApplication()).checkActivities(true); // no Chrome here, one other browser
    ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
    shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
    IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
    web.addCategory(Intent.CATEGORY_DEFAULT);
    web.addDataScheme("https");
    shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, web);
    click(menu, R.id.menu_contact_button);
    Intent contact = nextStarted();
    assertNull(contact.getPackage());
    assertEquals("https://www.blog.example/p/contact.html", contact.getDataString());

    // Turned off again so the settings activity starts without needing a registered resolver.
    shadowOf(activity.getApplication()).checkActivities(false);
    click(menu, R.id.menu_settings_button);
    assertEquals(SettingsActivity.class.getName(), nextStarted().getComponent().getClassName());
  }
}
