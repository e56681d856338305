// Stand-in for an obfuscated Google Mobile Ads SDK internal that app/overlay/TaskRunnable.java calls:
// only the members called there, doing nothing beyond what lets that code run.
package c5;

import com.google.android.gms.internal.ads.j2_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class hk0 {
    public Events l;
    public j2_2<zc0> o;
    public boolean b;

    public static final class Events {
        public boolean d;
        public List<Map<String, String>> b;
        public Sink f;

        public Map<String, String> e() {
            return new HashMap<>();
        }
    }

    public interface Sink {
        void a(Map<String, String> event);
    }
}
