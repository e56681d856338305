// Stand-in for an obfuscated Google Mobile Ads SDK internal that app/overlay/TaskRunnable.java calls:
// only the members called there, doing nothing beyond what lets that code run.
package com.google.android.gms.internal.ads;

import android.graphics.Bitmap;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

public abstract class q1_2 implements p1_2 {
    public boolean t;
    public boolean D;
    public boolean w;
    public View C;
    public ViewGroup n;
    public Bitmap B;
    public TextureView s;
    public int r;
    public m0_2 p;

    public abstract void g();

    public abstract void i();
}
