/*
 * Drives WebViewActivity through Robolectric the way a link or an in-app tap opens it, with
 * TestSites serving the pages. Every test builds a fresh activity from an Intent and polls until
 * the asynchronous fetch settles. It then reads back the HTML handed to the WebView, the title
 * view, the bookmark icon, the stored article rows and the history table. Each test first starts
 * the sites and clears remembered snackbars. Afterwards the shared Room database is closed and its
 * static handle cleared, so every test begins with a fresh one.
 */
package com.evdanix.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;
import com.evdanix.R;
import com.evdanix.WebViewActivity;
import com.evdanix.database.article.ArticlesRoomDatabase;
import com.evdanix.testing.TestSites;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowWebView;

/** The article reader, opened as a user opens it, against the site stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReaderTest {
  /**
   * YUGAS and BRAHMA are built by appending to SITE, so it must keep its trailing slash.
   */
  static final String SITE = "https://www.reader-site.example/2024/";
  static final String YUGAS = SITE + "01/four-yugas.html", BRAHMA = SITE + "01/age-of-brahma.html";
  final Application app = RuntimeEnvironment.getApplication();

  @Before
  public void startSites() throws Exception {
    TestSites.start();
    TestSites.forgetSnackbars();
  }

  @After
  public void closeDatabase() {
    // INSTANCE is a static field that outlives each test, so it is closed and set to null here
    // rather than left for the next test to pick up.
    if (ArticlesRoomDatabase.INSTANCE != null) ArticlesRoomDatabase.INSTANCE.close();
    ArticlesRoomDatabase.INSTANCE = null;
  }

  static Intent article(String url) {
    // The URL travels as the ARTICLE_URL extra, the in-app way of opening; the first test uses an
    // ACTION_VIEW data URI instead.
    return new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("ARTICLE_URL", url);
  }

  static WebViewActivity open(Intent intent) {
    // setup() runs create, start, resume and visible, so the activity has already begun loading
    // when it is returned.
    return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
  }

  static String page(WebViewActivity a) {
    // Robolectric draws no web content, so the HTML passed to loadDataWithBaseURL is the only view
    // of the page. Before any load this is null and an empty string is returned, which contains no
    // text.
    ShadowWebView.LoadDataWithBaseURL last = shadowOf(a.webView).getLastLoadDataWithBaseURL();
    return last == null ? "" : last.data;
  }

  static boolean shows(WebViewActivity a, String text) throws Exception {
    // Polls with TestSites.idleUntil for up to ten seconds until the text appears in the loaded
    // HTML; the boolean result is what callers assert.
    return TestSites.idleUntil(() -> page(a).contains(text), 10000);
  }

  static String title(WebViewActivity a) {
    return ((TextView) a.findViewById(R.id.titleText)).getText().toString();
  }

  static int icon(WebViewActivity a) {
    // Compares the resource id Robolectric records for the drawable, so icon checks need no pixel
    // comparison.
    return shadowOf(a.bookmarkButton.getDrawable()).getCreatedFromResId();
  }

  boolean inHistory(String url) {
    // Reads history_table directly through the open helper; exactly one row for the URL counts as
    // recorded, so a duplicate row would also fail the check.
    try (Cursor c = ArticlesRoomDatabase.getDatabase(app).getOpenHelper().getReadableDatabase()
        .query("SELECT * FROM history_table WHERE articleUrl = ?", new Object[] {url})) {
      return c.getCount() == 1;
    }
  }

  @Test
  public void viewLinkShowsRestyledPostBody() throws Exception {
    // ACTION_VIEW with the URL as data, as a link tapped outside the app arrives.
    WebViewActivity a = open(new Intent(Intent.ACTION_VIEW, Uri.parse(YUGAS)));
    assertTrue(shows(a, "Satya, Treta, Dvapara and Kali make one cycle."));
    String html = page(a);
    // The post body must be wrapped in the reader's own style: font, text colour and white
    // background.
    assertTrue(html.contains("font:normal normal 16.5px eczar;color:#212121;background:#ffffff}"));
    assertTrue(html.contains("<a href=\"" + BRAHMA + "\">"));
    // Separators, ad blocks and scripts from the fetched page must all be stripped.
    assertFalse(html.contains("class=\"separator\"") || html.contains("adsbygoogle") || html.contains("<script"));
    assertEquals(View.GONE, a.loadingView.getVisibility());
    assertEquals(View.VISIBLE, a.webView.getVisibility());
    // After a single load the activity's history holds only this URL.
    assertEquals(Arrays.asList(YUGAS), a.history);
  }

  @Test
  public void unknownArticleIsFetchedAndStoredKnownOneBoundAndRecorded() throws Exception {
    WebViewActivity a = open(article(YUGAS));
    // The title view changes only after the article is fetched and parsed, so waiting on it waits
    // for the first load.
    assertTrue(TestSites.idleUntil(() -> title(a).equals("The Four Yugas"), 10000));
    assertEquals("https://www.blog.example/img/red.png", a.viewModel.getArticle(YUGAS).imageUrl);
    // the linked article is fetched and stored as well, so it opens bound at once
    assertTrue(TestSites.idleUntil(() -> a.viewModel.getArticle(BRAHMA) != null, 10000));
    // BRAHMA is already stored, so its title is asserted at once without polling.
    WebViewActivity b = open(article(BRAHMA));
    assertEquals("Age of Brahma", title(b));
    assertTrue(shows(b, "A day of Brahma"));
    // Opening records the URL in history and marks the stored article read; both are written
    // asynchronously, hence the poll.
    assertTrue(TestSites.idleUntil(() -> inHistory(BRAHMA) && b.viewModel.getArticle(BRAHMA).read == 1, 10000));
  }

  @Test
  public void bookmarkButtonTogglesStoredStateAndIcon() throws Exception {
    WebViewActivity a = open(article(YUGAS));
    // The bookmark button acts on the loaded article, so the test waits for a.article first.
    assertTrue(TestSites.idleUntil(() -> a.article != null, 10000));
    assertEquals(R.drawable.ic_bookmark_border, icon(a));
    a.bookmarkButton.performClick();
    // The icon flips on the click itself, while the stored flag is written later, so only the
    // stored value is polled.
    assertEquals(R.drawable.ic_bookmark_filled, icon(a));
    assertTrue(TestSites.idleUntil(() -> a.viewModel.getArticle(YUGAS).bookmarked == 1, 5000));
    a.bookmarkButton.performClick();
    assertEquals(R.drawable.ic_bookmark_border, icon(a));
    assertTrue(TestSites.idleUntil(() -> a.viewModel.getArticle(YUGAS).bookmarked == 0, 5000));
  }

  static void pick(WebViewActivity a, int item) {
    // The shadow captures the popup, and its listener is called with the chosen item as a tap
    // would call it. The main looper is then idled so posted work, such as a snackbar, has run
    // before the caller looks.
    a.findViewById(R.id.menu_options_button).performClick();
    PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
    shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
    shadowOf(android.os.Looper.getMainLooper()).idle();
  }

  static String snackbar(WebViewActivity a) {
    TextView text = a.findViewById(com.google.android.material.R.id.snackbar_text);
    // Null when no snackbar is on screen.
    return text == null ? null : text.getText().toString();
  }

  @Test
  public void popupMenuActsOnTheArticle() throws Exception {
    WebViewActivity a = open(article(YUGAS));
    assertTrue(TestSites.idleUntil(() -> a.article != null, 10000));
    pick(a, R.id.hide_article);
    assertEquals("Add to read later", snackbar(a));
    assertTrue(TestSites.idleUntil(() -> a.viewModel.getArticle(YUGAS).readLater == 1, 5000));
    pick(a, R.id.copy_link_button);
    assertEquals(YUGAS, ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());
    pick(a, R.id.share_app_button);
    // Sharing goes through a chooser whose wrapped intent carries the article URL in EXTRA_TEXT.
    Intent chooser = shadowOf(a).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains(YUGAS));
    pick(a, R.id.share_whatsapp_button);
    assertEquals("com.whatsapp", shadowOf(a).getNextStartedActivity().getPackage());
    pick(a, R.id.back);
    assertTrue(a.isFinishing());
  }

  @Test
  public void siteLinkLoadsInPlaceUrlSurvivesRecreationAndBackGoesTwoSteps() throws Exception {
    ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class, article(YUGAS)).setup();
    WebViewActivity a = controller.get();
    assertTrue(shows(a, "Satya"));
    // True means the WebView must not load the URL itself; the activity fetches and restyles it
    // and appends it to history instead.
    assertTrue(shadowOf(a.webView).getWebViewClient().shouldOverrideUrlLoading(a.webView, BRAHMA)); // not loaded raw
    assertTrue(shows(a, "A day of Brahma"));
    assertEquals(Arrays.asList(YUGAS, BRAHMA), a.history);
    // Recreation rebuilds the activity, and the current URL must survive through saved state for
    // the same page to load again.
    WebViewActivity r = controller.recreate().get();
    assertEquals(BRAHMA, r.articleUrl);
    assertTrue(shows(r, "A day of Brahma"));
    // A second in-place navigation after recreation leaves history as BRAHMA then YUGAS.
    shadowOf(r.webView).getWebViewClient().shouldOverrideUrlLoading(r.webView, YUGAS);
    assertTrue(shows(r, "Satya"));
    // the host's WebView keeps no history for loaded data: it is told it can go back
    shadowOf(r.webView).setCanGoBack(true);
    // One back press calls goBack twice and drops YUGAS. That leaves BRAHMA as both the current
    // URL and the only history entry, with its title restored.
    r.onBackPressed();
    assertEquals(2, shadowOf(r.webView).getGoBackInvocations());
    assertEquals(BRAHMA, r.articleUrl);
    assertEquals("Age of Brahma", title(r));
    assertEquals(Arrays.asList(BRAHMA), r.history);
  }

  @Test
  public void errorsShowErrorViewOrPageAndOnlyBackWorksWithoutArticle() throws Exception {
    // An unknown path on the site: the fetch fails and the error view appears once it does.
    WebViewActivity missing = open(article(SITE + "09/missing.html"));
    assertTrue(TestSites.idleUntil(() -> missing.errorView.getVisibility() == View.VISIBLE, 10000));
    WebViewActivity home = open(article("https://www.reader-site.example/")); // a page with no post body
    assertTrue(TestSites.idleUntil(() -> home.errorView.getVisibility() == View.VISIBLE, 10000));
    // For a host outside the site the error view is visible at once, with no wait, and no article
    // is set.
    WebViewActivity other = open(article("https://www.blog.example/"));
    assertEquals(View.VISIBLE, other.errorView.getVisibility());
    assertNull(other.article);
    // Without an article the copy item only shows the error snackbar, while back still finishes
    // the activity.
    pick(other, R.id.copy_link_button);
    assertEquals("Oops!", snackbar(other));
    pick(other, R.id.back);
    assertTrue(other.isFinishing());
    // A load error reported by the WebView sends it to the bundled 404 asset page.
    shadowOf(other.webView).getWebViewClient().onReceivedError(other.webView, -2, "failed", "https://www.reader-site.example/x");
    assertEquals("file:///android_asset/error_404.html", shadowOf(other.webView).getLastLoadedUrl());
  }

  @Test
  public void interstitialShownOnEachPageUntilRetriesRunOut() throws Exception {
    WebViewActivity a = open(article(YUGAS));
    assertTrue(shows(a, "Satya"));
    // shown with the article, dismissed, and one more loaded
    assertTrue(TestSites.idleUntil(() -> a.adRetryCount == 1 && a.interstitialAd != null, 5000));
    // A second finished page shows the held ad again and uses the last retry. At zero no further
    // ad is loaded, so once idle the field is null.
    shadowOf(a.webView).getWebViewClient().onPageFinished(a.webView, BRAHMA);
    assertTrue(TestSites.idleUntil(() -> a.adRetryCount == 0, 5000));
    shadowOf(android.os.Looper.getMainLooper()).idle();
    assertNull(a.interstitialAd);
  }
}
