package com.evdanix;

import a4.i_2;

import app.article.NetworkUtil;

public class WebViewAdCallback extends i_2 {
    public final WebViewActivity.WebViewAdLoadListener webListener;

    public WebViewAdCallback(WebViewActivity.WebViewAdLoadListener listener) {
        webListener = listener;
    }

    /**
     * Lowers adRetryCount first. Starting from 2, two calls leave 0, and loadInterstitialAd then
     * stops requesting.
     */
    @Override
    public void a() {
        webListener.activity.adRetryCount--;
        webListener.activity.loadInterstitialAd(webListener.context);
    }

    @Override
    public void b(a4.a_2 error) {
        if (NetworkUtil.isOnline(webListener.context)) {
            webListener.activity.loadInterstitialAd(webListener.context);
        }
    }

    @Override
    public void c() {
        webListener.activity.interstitialAd = null;
    }

}
