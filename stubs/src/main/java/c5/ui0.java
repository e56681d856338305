// Stand-in for an obfuscated Google Mobile Ads SDK internal that app/overlay/TaskRunnable.java calls:
// only the members called there, doing nothing beyond what lets that code run.
package c5;

public interface ui0 {
    void a();
}
