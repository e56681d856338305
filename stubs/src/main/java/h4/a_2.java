// Stand-in for an obfuscated Google Mobile Ads SDK internal that app/overlay/TaskRunnable.java calls:
// only the members called there, doing nothing beyond what lets that code run.
package h4;

import com.google.android.gms.internal.ads.a4_2;

public final class a_2 implements Runnable {
    private final a4_2 adLoader;

    public a_2(a4_2 adLoader) {
        this.adLoader = adLoader;
    }

    // The work TaskRunnable hands to the loader's executor: I3(5), as on the main thread.
    @Override
    public void run() {
        adLoader.I3(5);
    }
}
