/*
 * Runs ArticleNotificationWorker once through WorkManager against the sites TestSites serves. It
 * checks the notification the worker posts, or that none is posted when the HTTPS fetch fails.
 * runWorker enqueues a one-time request and polls until WorkManager reports it SUCCEEDED, and
 * notifications are then read from Robolectric's shadow of the NotificationManager. A failed fetch
 * still ends in SUCCEEDED, so only the notification count tells the two cases apart.
 */
package com.evdanix.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import com.android.volley.NetworkDispatcher;
import com.evdanix.SplashActivity;
import com.evdanix.testing.TestSites;
import com.evdanix.workers.ArticleNotificationWorker;
import java.security.KeyStore;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class ArticleNotificationTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final ShadowNotificationManager notifications =
      shadowOf(app.getSystemService(NotificationManager.class));

  private OneTimeWorkRequest runWorker() throws Exception {
    TestSites.start();
    OneTimeWorkRequest request = OneTimeWorkRequest.from(ArticleNotificationWorker.class);
    WorkManager workManager = WorkManager.getInstance(app);
    workManager.enqueue(request);
    assertTrue(TestSites.idleUntil(() -> {
      try {
        // get() throws checked exceptions that cannot leave the lambda, so they are rethrown as an
        // AssertionError that fails the test.
        return workManager.getWorkInfoById(request.getId()).get().getState() == WorkInfo.State.SUCCEEDED;
      } catch (Exception e) {
        throw new AssertionError(e);
      }
    }, 10000));
    return request;
  }

  private static long volleyThreads() {
    // Counts live Volley NetworkDispatcher threads; comparing before and after shows whether the
    // worker's request queue was stopped.
    return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
  }

  @Test
  public void workShowsNewestArticleWithPictureAndTapOpensIt() throws Exception {
    long threadsBefore = volleyThreads();
    runWorker();
    // The notification is polled separately, up to twenty seconds, after the work has already
    // reported success.
    assertTrue(TestSites.idleUntil(() -> notifications.size() == 1, 20000));
    // the run's request queue stops once its request is done: no dispatcher threads stay behind
    assertTrue(TestSites.idleUntil(() -> volleyThreads() <= threadsBefore, 5000));

    Notification notification = notifications.getAllNotifications().get(0);
    String url = "https://www.reader-site.example/2024/03/birth-of-krishna.html";
    assertEquals("Article_Notification", notification.getChannelId());
    assertEquals("Birth of Krishna", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    // The newest article gives the title, and its URL is the notification text.
    assertEquals(url, notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    Bitmap picture = notification.extras.getParcelable(Notification.EXTRA_PICTURE);
    assertEquals(40, picture.getWidth()); // the post's picture, 40 x 30
    // The content PendingIntent's saved intent shows a tap opens SplashActivity with the URL as
    // ARTICLE_URL.
    Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
    assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
    assertEquals(url, tap.getStringExtra("ARTICLE_URL"));
  }

  @Test
  public void failedFetchEndsQuietlyWithoutNotification() throws Exception {
    // TLS that trusts no certificate: the fetch of the site fails
    TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
    KeyStore none = KeyStore.getInstance(KeyStore.getDefaultType());
    // Loading a KeyStore from null leaves it empty, so the trust managers built from it accept no
    // certificate and every HTTPS handshake through the default factory fails.
    none.load(null, null);
    trust.init(none);
    SSLContext tls = SSLContext.getInstance("TLS");
    tls.init(null, trust.getTrustManagers(), null);
    SSLSocketFactory original = HttpsURLConnection.getDefaultSSLSocketFactory();
    // The default factory is static JVM state; the finally block puts the previous one back so
    // later tests still connect.
    HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
    try {
      runWorker();
      // A condition that never holds just idles for two seconds, giving a late notification time
      // to appear before the count is checked.
      TestSites.idleUntil(() -> false, 2000);
      assertEquals(0, notifications.size());
    } finally {
      HttpsURLConnection.setDefaultSSLSocketFactory(original);
    }
  }
}
