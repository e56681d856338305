// Stand-in for an obfuscated Google Mobile Ads SDK internal that app/overlay/TaskRunnable.java calls:
// only the members called there, doing nothing beyond what lets that code run.
package com.google.android.gms.internal.ads;

public final class x3_2 {
    public Holder d;

    public static final class Holder {
        public Object o;
    }
}
