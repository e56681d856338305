// Stand-in for an obfuscated Google Mobile Ads SDK internal that App.java and app/overlay/TaskRunnable.java calls:
// only the members called there, doing nothing beyond what lets that code run.
package c5;

import android.content.Context;

public final class mk {
    // c3 on: the SDK's initialization is available, so App takes no "unavailable" branch.
    public static final Flag c3 = new Flag(true);
    public static final Flag h1 = new Flag(false);
    public static final Flag i5 = new Flag(false);
    public static final Flag r1 = new Flag(false);

    public static void a(Context context) {
    }

    public static final class Flag {
        private final Object value;

        Flag(Object value) {
            this.value = value;
        }

        public Object m() {
            return value;
        }
    }
}
