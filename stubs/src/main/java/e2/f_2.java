// Stand-in for an obfuscated Google Mobile Ads SDK internal that App.java and app/overlay/TaskRunnable.java calls:
// only the members called there, doing nothing beyond what lets that code run.
package e2;

import android.util.Log;

public final class f_2 {
    private static final String TAG = "Ads";

    public static void r(String message) {
        Log.i(TAG, message);
    }

    public static void u(String message) {
        Log.w(TAG, message);
    }

    public static void v(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void x(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static boolean n() {
        return Log.isLoggable(TAG, Log.VERBOSE);
    }
}
