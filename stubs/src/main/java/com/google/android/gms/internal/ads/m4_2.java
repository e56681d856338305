// Stand-in for an obfuscated Google Mobile Ads SDK internal that app/overlay/TaskRunnable.java calls:
// only the members called there, doing nothing beyond what lets that code run.
package com.google.android.gms.internal.ads;

import c5.kq0;

public final class m4_2 {
    public kq0 d;
}
