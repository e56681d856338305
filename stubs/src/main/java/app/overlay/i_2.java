// Stand-in for an obfuscated Google Mobile Ads SDK internal that app/overlay/DrawBitmapTask.java calls:
// only the members called there, doing nothing beyond what lets that code run.
package app.overlay;

import android.graphics.drawable.Drawable;

public final class i_2 implements Runnable {
    public i_2(DrawBitmapTask task, Drawable drawable) {
    }

    @Override
    public void run() {
    }
}
