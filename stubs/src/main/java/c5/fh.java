// Stand-in for an obfuscated Google Mobile Ads SDK internal that App.java and app/overlay/TaskRunnable.java calls:
// only the members called there, doing nothing beyond what lets that code run.
package c5;

public final class fh {
    public static final fh d = new fh();
    public final Reader c = new Reader();

    public static final class Reader {
        public Boolean a(mk.Flag flag) {
            return (Boolean) flag.m();
        }
    }
}
