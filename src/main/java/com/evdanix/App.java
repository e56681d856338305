/*
 * Application start-up: applies the saved theme, starts the mobile ads SDK through its settings
 * manager, registers two notification channels, and schedules the article notification worker. The
 * ads step runs under the manager's lock and takes one of three branches according to the
 * manager's flags. Only the last branch runs the setup calls, and a RemoteException there is
 * logged without stopping onCreate. The notification channels and the WorkManager schedule follow
 * the ads step regardless of its outcome.
 */
package com.evdanix;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.work.Configuration;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkManagerImpl;

import app.theme.ThemeHelper;

import c5.fh;
import c5.iy;
import c5.mk;
import c5.nj;
import c5.u60;
import c5.ur;
import c5.z70;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.internal.ads.g0_2;
import com.evdanix.workers.ArticleNotificationWorker;

import e2.f_2;

import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import p4.g_2;

public class App extends Application implements Configuration.Provider {
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Uses the same file name as the default shared preferences (package name plus
        // "_preferences"); themePref falls back to "default" when unset.
        SharedPreferences preferences = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);
        String theme = preferences.getString("themePref", "default");
        // Applied in the Application's onCreate, so the theme is in force before any activity
        // starts.
        ThemeHelper.applyTheme(theme);

        // The callback body is empty; nothing in onCreate waits for ads initialization to finish.
        OnInitializationCompleteListener initListener = new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        };

        g0_2 mobileAdsSettingsManager = g0_2.a();

        // The branch choice and the setting of d both happen under the lock on b, so only one
        // caller can take the last branch; later callers see d set and only append their listener
        // to a.
        synchronized (mobileAdsSettingsManager.b) {
            if (mobileAdsSettingsManager.d) {
                g0_2.a().a.add(initListener);
            } else if (mobileAdsSettingsManager.e) {
                mobileAdsSettingsManager.c();
            } else {
                mobileAdsSettingsManager.d = true;
                g0_2.a().a.add(initListener);
                try {
                    if (u60.o == null) {
                        u60.o = new u60(5, null);
                    }
                    u60.o.c(this, null);
                    mobileAdsSettingsManager.d(this);
                    mobileAdsSettingsManager.c.T0(new nj(mobileAdsSettingsManager));
                    mobileAdsSettingsManager.c.c1(new ur());
                    mobileAdsSettingsManager.c.b();
                    mobileAdsSettingsManager.c.S1(null, new a5.b_2<>(null));
                    Objects.requireNonNull(mobileAdsSettingsManager.f);
                    Objects.requireNonNull(mobileAdsSettingsManager.f);
                    mk.a(this);
                    // Only when the mk.c3 flag reads false and b() does not end in "0" is the
                    // notice logged, g set and initListener posted through iy.b.
                    if (!fh.d.c.a(mk.c3).booleanValue() && !mobileAdsSettingsManager.b().endsWith("0")) {
                        f_2.r("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        mobileAdsSettingsManager.g = new z70(mobileAdsSettingsManager);
                        iy.b.post(new g_2(mobileAdsSettingsManager, initListener));
                    }
                } catch (RemoteException e) {
                    f_2.v("MobileAdsSettingManager initialization failed", e);
                }
            }
        }

        // The channel API exists only from API 26, so older versions skip this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel articleChannel = new NotificationChannel("Article_Notification"
                    , "Article Notification",
                    NotificationManager.IMPORTANCE_HIGH);
            articleChannel.setDescription("Article Notification");
            articleChannel.enableVibration(true);
            articleChannel.enableLights(true);

            NotificationChannel videoChannel;
            videoChannel = new NotificationChannel("Video_Notification",
                    "Video Notification",
                    NotificationManager.IMPORTANCE_HIGH);
            videoChannel.setDescription("Video Notification");
            videoChannel.enableVibration(true);
            videoChannel.enableLights(true);


            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            // Creating a channel whose ID already exists does not reset its importance or the
            // user's settings, so repeating this on every start leaves them as they are.
            notificationManager.createNotificationChannel(articleChannel);
            notificationManager.createNotificationChannel(videoChannel);
        }

        WorkManager workManager = WorkManager.getInstance(getBaseContext());

        Constraints.Builder builder = new Constraints.Builder();
        builder.setRequiredNetworkType(NetworkType.CONNECTED);
        Constraints constraints = builder.build();

        // Runs at most once per 60-minute period, and only while a network connection is
        // available.
        WorkRequest.Builder notificationBuilder =
                new PeriodicWorkRequest.Builder(ArticleNotificationWorker.class, 60, TimeUnit.MINUTES);
        notificationBuilder.setConstraints(constraints);
        // The cast is needed because the builder is held as a raw WorkRequest.Builder, whose build
        // returns a WorkRequest.
        PeriodicWorkRequest dailyCheckNotification = (PeriodicWorkRequest) notificationBuilder.build();

        Objects.requireNonNull(workManager);
        // REPLACE cancels any enqueued work named Article_Notification and enqueues this request,
        // so each start of the app restarts the period.
        workManager.enqueueUniquePeriodicWork("Article_Notification", ExistingPeriodicWorkPolicy.REPLACE, dailyCheckNotification);

    }

    // WorkManager starts with this configuration on first use where its start-up provider has
    // not run (Robolectric runs no content providers).
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }


}
