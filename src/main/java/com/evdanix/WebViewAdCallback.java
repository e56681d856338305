/*
 * Handles interstitial full-screen events for the article screen through the load listener it was
 * built with. A dismissal spends one attempt and reloads, a failed show reloads while online, and
 * a shown ad is cleared.
 */
package com.evdanix;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.article.NetworkUtil;

public class WebViewAdCallback extends FullScreenContentCallback {
    public final WebViewActivity.WebViewAdLoadListener webListener;

    public WebViewAdCallback(WebViewActivity.WebViewAdLoadListener listener) {
        webListener = listener;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Decrementing before the reload lets loadInterstitialAd's check (adRetryCount > 0) stop
        // loading: from the starting 2, the second dismissal leaves 0 and no further ad is
        // requested.
        webListener.activity.adRetryCount--;
        webListener.activity.loadInterstitialAd(webListener.context);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        if (NetworkUtil.isOnline(webListener.context)) {
            webListener.activity.loadInterstitialAd(webListener.context);
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        webListener.activity.interstitialAd = null;
    }

}
