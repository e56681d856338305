// Stand-in for an obfuscated Google Mobile Ads SDK internal that app/overlay/TaskRunnable.java calls:
// only the members called there, doing nothing beyond what lets that code run.
package c5;

import com.google.android.gms.internal.ads.p1_2;

public final class hz {
    public p1_2 B;
}
