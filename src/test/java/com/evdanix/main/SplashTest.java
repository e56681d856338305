/*
 * Launches SplashActivity with the given intent, checks that it finishes and starts MainActivity,
 * and reads the ARTICLE_URL extra it passes on. A link with the m=1 query passes the URL without
 * that query. The home page, with or without m=1, passes nothing. An explicit ARTICLE_URL extra
 * wins over the link.
 */
package com.evdanix.main;

import static com.evdanix.main.Screens.SITE;
import static org.junit.Assert.*;

import android.content.Intent;
import android.net.Uri;
import com.evdanix.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
  private static String articleUrlPassedOn(Intent launch) {
    assertTrue(Robolectric.buildActivity(SplashActivity.class, launch).setup().get().isFinishing());
    // nextStarted consumes the intent, so each call reads only its own launch.
    Intent next = Screens.nextStarted();
    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    return next.getStringExtra("ARTICLE_URL");
  }

  private static Intent link(String url) {
    return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
  }

  @Test
  public void deepLinkPassesTheArticleWithoutM1() {
    assertEquals(SITE + "/a.html", articleUrlPassedOn(link(SITE + "/a.html?m=1")));
  }

  @Test
  public void homePageAddsNothing() {
    assertNull(articleUrlPassedOn(link(SITE + "/")));
    assertNull(articleUrlPassedOn(link(SITE + "/?m=1")));
  }

  @Test
  public void articleUrlExtraWinsOverTheLink() {
    assertEquals(SITE + "/b.html", articleUrlPassedOn(link(SITE + "/a.html").putExtra("ARTICLE_URL", SITE + "/b.html")));
  }
}
