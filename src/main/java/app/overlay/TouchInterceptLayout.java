/*
 * Relative layout that passes each touch travelling through it to an h4.p_2 handler, configured
 * with three region strings, without ever taking the touch away from its children.
 */
package app.overlay;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public final class TouchInterceptLayout extends RelativeLayout {

    public final h4.p_2 gestureHandler;
    public boolean touchBlocked;

    public TouchInterceptLayout(Context context, String blockedClickingRegion, String blockedVerticalMovingRegion, String blockedHorizontalMovingRegion) {
        super(context);
        this.gestureHandler = new h4.p_2(context);
        this.gestureHandler.c = blockedClickingRegion;
        this.gestureHandler.e = blockedVerticalMovingRegion;
        this.gestureHandler.d = blockedHorizontalMovingRegion;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // While touchBlocked is true the handler sees nothing; returning false in both cases
        // leaves every event to the children.
        if (!this.touchBlocked) {
            this.gestureHandler.a(motionEvent);
        }
        return false;
    }
}
