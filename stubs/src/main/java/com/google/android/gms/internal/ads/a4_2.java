// Stand-in for an obfuscated Google Mobile Ads SDK internal that app/overlay/TaskRunnable.java calls:
// only the members called there, doing nothing beyond what lets that code run.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public abstract class a4_2 {
    public Executors m;

    public abstract void I3(int errorCode);

    public interface Executors {
        Executor f();
    }
}
