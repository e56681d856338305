// Stand-in for an obfuscated Google Mobile Ads SDK internal that App.java calls:
// only the members called there, doing nothing beyond what lets that code run.
package c5;

import com.google.android.gms.internal.ads.g0_2;

public final class nj {
    public nj(g0_2 manager) {
    }
}
