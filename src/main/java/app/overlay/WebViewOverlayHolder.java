/*
 * Records a t1_2 view's layout params, its context from O(), its parent and its slot in that
 * parent, then removes B() from the parent and calls E0(true).
 */
package app.overlay;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.google.android.gms.internal.ads.t1_2;

import app.overlay.f_2;

public final class WebViewOverlayHolder {

    public final ViewGroup.LayoutParams layoutParams;
    public final ViewGroup parentView;
    public final int childIndex;
    public final Context context;

    public WebViewOverlayHolder(t1_2 webView) throws f_2 {
        this.layoutParams = webView.getLayoutParams();
        ViewParent parent = webView.getParent();
        this.context = webView.O();

        // Without a ViewGroup parent nothing is removed and f_2 is thrown, so a holder that was
        // built always has a parent and an index.
        if (parent != null && (parent instanceof ViewGroup)) {
            this.parentView = (ViewGroup) parent;
            // Read before removeView, because afterwards B() is no longer a child and indexOfChild
            // would return -1.
            this.childIndex = this.parentView.indexOfChild(webView.B());

            this.parentView.removeView(webView.B());
            webView.E0(true);
        } else {
            throw new f_2("Could not get the parent of the WebView for an overlay.");
        }
    }
}
