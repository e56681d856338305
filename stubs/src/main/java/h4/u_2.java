// Stand-in for an obfuscated Google Mobile Ads SDK internal that app/overlay/DrawBitmapTask.java calls:
// only the members called there, doing nothing beyond what lets that code run.
package h4;

public abstract class u_2 {
    public abstract void a();
}
