/*
 * Replays an app start outside the normal test run. It builds SplashActivity from a launcher or
 * deep-link intent chosen by system properties. For a fixed run time it keeps building whichever
 * activity was last started, so the newest one ends up on top. When time runs out it prints the
 * visible texts, page text and menu titles of the top activity's view tree, then draws the decor
 * view into a PNG. Native graphics mode is what lets draw() produce real pixels.
 */
package com.evdanix.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.evdanix.SplashActivity;
import com.evdanix.testing.TestSites;
import com.google.android.material.navigation.NavigationBarView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.jsoup.Jsoup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host's part of a start: launches SplashActivity as the launcher does (with -Dstart.url=URL as its
 * ARTICLE_URL extra, or -Dstart.link=URL as a deep link), starts each activity that is started in turn,
 * serves the site stand-in meanwhile, lets the pages load, then prints the texts on screen and writes a PNG.
 * A WebView prints the text of the page it was given (Robolectric draws no web content).
 * Not a *Test: `mvn test` skips it; run it with `mvn -q test -Dtest=StartApp` (-Dstart.png=FILE, -Dstart.runMs=MILLIS).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
  @Test public void start() throws Exception {
    TestSites.start();
    Intent launch = new Intent(Intent.ACTION_MAIN);
    // start.link replaces the MAIN intent with ACTION_VIEW; start.url is then added as an extra to
    // whichever intent results, so both can be combined.
    if (System.getProperty("start.link") != null) {
      launch = new Intent(Intent.ACTION_VIEW, Uri.parse(System.getProperty("start.link")));
    }
    if (System.getProperty("start.url") != null) launch.putExtra("ARTICLE_URL", System.getProperty("start.url"));
    Activity top = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
    // The run time defaults to 4000 ms; the do-while runs at least one round even if the property
    // is zero or negative.
    long end = System.currentTimeMillis() + Long.getLong("start.runMs", 4000);
    do {
      // Each call consumes one started intent, so at most one activity is built per round. Intents
      // without a component, such as implicit ones, are skipped.
      Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      if (next != null && next.getComponent() != null) {
        // The new activity is built and becomes top; earlier ones are neither finished nor
        // destroyed.
        top = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
            .setup().get();
      }
      // The condition never holds, so this only idles and serves requests for 50 ms per round.
      TestSites.idleUntil(() -> false, 50);
    } while (System.currentTimeMillis() < end);
    View decor = top.getWindow().getDecorView();
    System.out.println("== " + top.getClass().getSimpleName() + " " + decor.getWidth() + "x" + decor.getHeight());
    printTexts(decor, "");
    File png = new File(System.getProperty("start.png", "target/start.png"));
    // createBitmap rejects a zero width or height, so the decor view must have been laid out by
    // now.
    Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
    decor.draw(new Canvas(bitmap));
    try (OutputStream out = new FileOutputStream(png)) {
      // PNG is lossless, so the quality argument has no effect.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("== screenshot: " + png.getAbsolutePath());
  }

  /** Visible TextViews (buttons, toolbar titles, nav labels too) and menu item titles, in tree order. */
  static void printTexts(View v, String indent) {
    // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
    // skipped whole.
    if (!v.isShown()) return;
    if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
      System.out.println(indent + "text: " + ((TextView) v).getText());
    }
    if (v instanceof WebView && shadowOf((WebView) v).getLastLoadDataWithBaseURL() != null) {   // the page it was given
      System.out.println(indent + "page: " + Jsoup.parse(shadowOf((WebView) v).getLastLoadDataWithBaseURL().data).text());
    }
    // Toolbar and NavigationBarView keep items in a Menu rather than in child TextViews, so their
    // visible item titles are printed separately.
    Menu menu = v instanceof Toolbar ? ((Toolbar) v).getMenu()
        : v instanceof NavigationBarView ? ((NavigationBarView) v).getMenu() : null;
    for (int i = 0; menu != null && i < menu.size(); i++) {
      if (menu.getItem(i).isVisible()) System.out.println(indent + "menu: " + menu.getItem(i).getTitle());
    }
    if (v instanceof ViewGroup) {
      // Children print one indent level deeper, so the output mirrors the tree's nesting.
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) printTexts(((ViewGroup) v).getChildAt(i), indent + "  ");
    }
  }
}
