// Stand-in for an obfuscated Google Mobile Ads SDK internal that app/overlay/TaskRunnable.java calls:
// only the members called there, doing nothing beyond what lets that code run.
package com.google.android.gms.internal.ads;

public interface m0_2 {
    void c(String name, String value);
}
