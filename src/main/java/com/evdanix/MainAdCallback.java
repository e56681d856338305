package com.evdanix;

import a4.i_2;

import app.article.NetworkUtil;

public class MainAdCallback extends i_2 {
    public final MainActivity.MainAdLoadListener mainListener;

    public MainAdCallback(MainActivity.MainAdLoadListener listener) {
        mainListener = listener;
    }

    /**
     * Lowers adAttemptsLeft by one before requesting the next ad.
     */
    @Override
    public void a() {
        mainListener.activity.adAttemptsLeft--;
        mainListener.activity.loadInterstitialAd(mainListener.context);
    }

    @Override
    public void b(a4.a_2 error) {
        if (NetworkUtil.isOnline(mainListener.context)) {
            mainListener.activity.loadInterstitialAd(mainListener.context);
        }
    }

    @Override
    public void c() {
        mainListener.activity.interstitialAd = null;
    }

}
