// Stand-in for an obfuscated Google Mobile Ads SDK internal that app/overlay/TaskRunnable.java calls:
// only the members called there, doing nothing beyond what lets that code run.
package c5;

public final class dh {
    public static final dh f = new dh();
    public final iy a = new iy();
}
