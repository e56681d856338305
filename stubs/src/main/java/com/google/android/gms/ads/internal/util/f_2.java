// Stand-in for an obfuscated Google Mobile Ads SDK internal that app/overlay/TaskRunnable.java calls:
// only the members called there, doing nothing beyond what lets that code run.
package com.google.android.gms.ads.internal.util;

public final class f_2 {
    public final Object a = new Object();
    public boolean w;
    public String x;

    public void o() {
    }

    public void i() {
    }

    public void g(boolean value) {
        synchronized (a) {
            w = value;
        }
    }

    public void h(String value) {
        synchronized (a) {
            x = value;
        }
    }
}
