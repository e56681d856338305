// Stand-in for an obfuscated Google Mobile Ads SDK internal that app/overlay/TaskRunnable.java calls:
// only the members called there, doing nothing beyond what lets that code run.
package c5;

import java.util.ArrayList;
import java.util.Collection;

public final class v00 {
    public final Collection<u00> m = new ArrayList<>();
}
