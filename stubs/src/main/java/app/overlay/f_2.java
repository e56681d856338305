// Stand-in for an obfuscated Google Mobile Ads SDK internal that app/overlay/WebViewOverlayHolder.java calls:
// only the members called there, doing nothing beyond what lets that code run.
package app.overlay;

public final class f_2 extends Exception {
    public f_2(String message) {
        super(message);
    }
}
