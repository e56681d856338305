// Stand-in for an obfuscated Google Mobile Ads SDK internal that App.java calls:
// only the members called there, doing nothing beyond what lets that code run.
package c5;

import android.content.Context;

public final class u60 {
    public static u60 o;

    public u60(int version, Object options) {
    }

    public void c(Context context, Object options) {
    }
}
