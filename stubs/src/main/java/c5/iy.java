// Stand-in for an obfuscated Google Mobile Ads SDK internal that App.java and app/overlay/TaskRunnable.java calls:
// only the members called there, doing nothing beyond what lets that code run.
package c5;

import android.os.Handler;
import android.os.Looper;

public final class iy {
    public static final Handler b = new Handler(Looper.getMainLooper());

    public static boolean h() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
