/*
 * Reacts to full-screen events of an interstitial ad by reaching the activity and context held by
 * the load listener it was built with. A dismissal spends one attempt and requests a new ad, a
 * failed show retries only while online, and a shown ad is cleared from the activity.
 */
package com.evdanix;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.article.NetworkUtil;

public class MainAdCallback extends FullScreenContentCallback {
    public final MainActivity.MainAdLoadListener mainListener;

    public MainAdCallback(MainActivity.MainAdLoadListener listener) {
        mainListener = listener;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        mainListener.activity.adAttemptsLeft--;
        mainListener.activity.loadInterstitialAd(mainListener.context);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        if (NetworkUtil.isOnline(mainListener.context)) {
            mainListener.activity.loadInterstitialAd(mainListener.context);
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        mainListener.activity.interstitialAd = null;
    }

}
