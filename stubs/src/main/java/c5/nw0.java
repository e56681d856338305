// Stand-in for an obfuscated Google Mobile Ads SDK internal that app/overlay/TaskRunnable.java calls:
// only the members called there, doing nothing beyond what lets that code run.
package c5;

import android.content.Context;
import android.os.ConditionVariable;

public final class nw0 {
    public static final ConditionVariable c = new ConditionVariable();
    public static u01 d;
    public Boolean b;
    public Holder a;

    public static final class Holder {
        public Context a;
    }
}
