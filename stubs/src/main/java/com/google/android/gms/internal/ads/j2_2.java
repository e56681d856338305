// Stand-in for an obfuscated Google Mobile Ads SDK internal that app/overlay/TaskRunnable.java calls:
// only the members called there, doing nothing beyond what lets that code run.
package com.google.android.gms.internal.ads;

import c5.lc0;

public interface j2_2<T> {
    void C0(lc0<T> action);
}
