// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback: the events of a shown
// full-screen ad. The stand-in's ads report shown, then dismissed.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdShowedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
