/*
 * Adds the WrappedDrawable and TintAwareDrawable markers to AppCompat's wrapper without any new
 * behaviour; the drawable test shows DrawableCompat.unwrap returning the drawable passed to this
 * constructor.
 */
package compat.drawable;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.TintAwareDrawable;
import androidx.core.graphics.drawable.WrappedDrawable;

/**
 * AppCompat's drawable wrapper, marked as the wrapped and tint-aware drawable that DrawableCompat
 * unwraps and leaves unwrapped.
 */
public class DrawableWrapper extends androidx.appcompat.graphics.drawable.DrawableWrapper implements WrappedDrawable, TintAwareDrawable {
    public DrawableWrapper(Drawable drawable) {
        super(drawable);
    }
}
