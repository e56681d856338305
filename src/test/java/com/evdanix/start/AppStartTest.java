/*
 * Checks what App.onCreate sets up by calling it a second time on the Robolectric application
 * after saving a dark theme preference. It then reads back the night mode, the two notification
 * channels and the unique periodic work from the platform and WorkManager. Teardown restores
 * follow-system night mode, because AppCompatDelegate keeps it in static state that would leak
 * into later tests.
 */
package com.evdanix.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.NotificationManager;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceManager;
import androidx.work.NetworkType;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;
import com.evdanix.App;
import com.evdanix.workers.ArticleNotificationWorker;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
  @After
  public void followSystemTheme() {
    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
  }

  @Test
  public void startAppliesSavedThemeMakesChannelsAndQueuesHourlyCheck() throws Exception {
    App app = (App) RuntimeEnvironment.getApplication();
    // commit() rather than apply() writes the preference synchronously, before onCreate reads it.
    PreferenceManager.getDefaultSharedPreferences(app).edit().putString("themePref", "dark").commit();
    app.onCreate(); // a second start, now with the dark theme saved

    assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    NotificationManager manager = app.getSystemService(NotificationManager.class);
    assertNotNull(manager.getNotificationChannel("Article_Notification"));
    assertNotNull(manager.getNotificationChannel("Video_Notification"));
    // the second start's work replaced the first one's
    List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("Article_Notification").get();
    // A single entry shows the unique work was replaced rather than added alongside.
    assertEquals(1, work.size());
    String id = work.get(0).getId().toString();
    // The WorkSpec is read from WorkManager's database on another thread and awaited; it holds the
    // worker class, interval and constraints that WorkInfo does not expose.
    WorkSpec spec = CompletableFuture.supplyAsync(() ->
        WorkManagerImpl.getInstance(app).getWorkDatabase().workSpecDao().getWorkSpec(id)).get();
    assertEquals(ArticleNotificationWorker.class.getName(), spec.workerClassName);
    // Sixty minutes, that is 3,600,000 ms.
    assertEquals(TimeUnit.MINUTES.toMillis(60), spec.intervalDuration);
    assertEquals(NetworkType.CONNECTED, spec.constraints.getRequiredNetworkType());
  }
}
