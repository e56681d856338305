// Stand-in for an obfuscated Google Mobile Ads SDK internal that app/overlay/TaskRunnable.java and app/overlay/DrawBitmapTask.java calls:
// only the members called there, doing nothing beyond what lets that code run.
package app.overlay;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class k_2 {
    public ViewGroup x;
    public View r;
    public Context n;
    public Info o;

    public abstract void H3();

    public abstract void J3(boolean closing);

    public static final class Info {
        public Params A;
    }

    public static final class Params {
        public String r;
        public boolean p;
        public boolean q;
    }
}
