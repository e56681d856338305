// Stand-in for an obfuscated Google Mobile Ads SDK internal that app/overlay/TaskRunnable.java and app/overlay/DrawBitmapTask.java calls:
// only the members called there, doing nothing beyond what lets that code run.
package f4;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import c5.v00;

import com.google.android.gms.ads.internal.util.f_2;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class m_2 {
    public static final m_2 B = new m_2();
    public final Clock j = new Clock();
    public final v00 z = new v00();
    public final Wrappers v = new Wrappers();
    public final Settings g = new Settings();
    public final Matcher m = new Matcher();
    public final Images u = new Images();
    public final Drawables e = new Drawables();

    public static final class Clock {
        public long b() {
            return SystemClock.elapsedRealtime();
        }
    }

    public static final class Wrappers {
        public void M(a5.a_2 wrapper) {
        }
    }

    public static final class Settings {
        private final f_2 settings = new f_2();

        public Object f() {
            return settings;
        }
    }

    public static final class Matcher {
        public boolean b(Object context, String stored, Object expected) {
            return Objects.equals(stored, expected);
        }
    }

    public static final class Images {
        public final Map<String, Bitmap> m = new HashMap<>();
    }

    public static final class Drawables {
        public Drawable d(Context context, Bitmap bitmap, boolean first, boolean second) {
            return new BitmapDrawable(context.getResources(), bitmap);
        }
    }
}
