// Stand-in for an obfuscated Google Mobile Ads SDK internal that app/overlay/TouchInterceptLayout.java calls:
// only the members called there, doing nothing beyond what lets that code run.
package h4;

import android.content.Context;
import android.view.MotionEvent;

public final class p_2 {
    public String c;
    public String d;
    public String e;

    public p_2(Context context) {
    }

    public void a(MotionEvent event) {
    }
}
