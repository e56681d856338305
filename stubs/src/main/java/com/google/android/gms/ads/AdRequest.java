// Stand-in for the Google Mobile Ads SDK's AdRequest (no ad network here): the request that
// InterstitialAd.load takes, built by its Builder.
package com.google.android.gms.ads;

public class AdRequest {

    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
