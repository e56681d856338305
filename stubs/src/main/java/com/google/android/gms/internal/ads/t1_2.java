// Stand-in for an obfuscated Google Mobile Ads SDK internal that app/overlay/TaskRunnable.java and app/overlay/WebViewOverlayHolder.java calls:
// only the members called there, doing nothing beyond what lets that code run.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import app.overlay.k_2;

public interface t1_2 {
    ViewGroup.LayoutParams getLayoutParams();

    ViewParent getParent();

    Context O();

    View B();

    void E0(boolean detached);

    void I();

    void m0();

    k_2 F();
}
