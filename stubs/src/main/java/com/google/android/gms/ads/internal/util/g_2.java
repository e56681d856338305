// Stand-in for an obfuscated Google Mobile Ads SDK internal that app/overlay/DrawBitmapTask.java calls:
// only the members called there, doing nothing beyond what lets that code run.
package com.google.android.gms.ads.internal.util;

import android.os.Handler;
import android.os.Looper;

public final class g_2 {
    public static final Handler i = new Handler(Looper.getMainLooper());
}
