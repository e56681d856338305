// Stand-in for an obfuscated Google Mobile Ads SDK internal that app/overlay/TaskRunnable.java calls:
// only the members called there, doing nothing beyond what lets that code run.
package com.google.android.gms.internal.ads;

import android.view.View;
import android.view.ViewGroup;

public final class t2_2 {
    public View r;
    public ViewGroup o;
}
