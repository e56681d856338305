/*
 * Static helpers for Drawable tinting, clearing color filters, wrapping and layout direction, each
 * choosing its path by SDK level. The tint setters call the platform directly.
 * clearColorFilterRecursive and wrap do extra work only below API 23. Below M, the
 * layout-direction pair falls back to reflection and caches the Method it looks up in static
 * fields after the first attempt.
 */
package compat.drawable;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;

import androidx.core.graphics.drawable.TintAwareDrawable;
import androidx.core.graphics.drawable.WrappedDrawable;

import java.lang.reflect.Method;

public final class DrawableCompat {

    public static void setTint(Drawable drawable, int tint) {
        drawable.setTint(tint);
    }

    public static void setTintList(Drawable drawable, ColorStateList tint) {
        drawable.setTintList(tint);
    }

    public static void setTintMode(Drawable drawable, PorterDuff.Mode tintMode) {
        drawable.setTintMode(tintMode);
    }

    /**
     * Workaround implementation of clearing colorFilter in {@link DrawableContainer} subclasses
     */
    public static void clearColorFilterRecursive(Drawable drawable) {
        final int sdk = Build.VERSION.SDK_INT;
        drawable.clearColorFilter();

        // Only below API 23 does this descend into inner drawables. An inset or wrapped drawable
        // has one inner drawable, cleared by the recursive call after the chain; a container
        // clears each non-null child itself and returns.
        if (sdk < 23) {
            final Drawable next;
            if (drawable instanceof InsetDrawable) {
                next = ((InsetDrawable) drawable).getDrawable();
            } else if (drawable instanceof WrappedDrawable) {
                next = ((WrappedDrawable) drawable).getWrappedDrawable();
            } else if (drawable instanceof DrawableContainer) {
                // Children come from the constant state; if the state is null there is nothing to
                // descend into.
                final DrawableContainer.DrawableContainerState state = (DrawableContainer.DrawableContainerState) ((DrawableContainer) drawable).getConstantState();
                if (state != null) {
                    for (int i = 0, count = state.getChildCount(); i < count; ++i) {
                        final Drawable cd = state.getChild(i);
                        if (cd != null) {
                            clearColorFilterRecursive(cd);
                        }
                    }
                }
                return;
            } else {
                // Any other type is a leaf, so only its own filter was cleared.
                return;
            }
            clearColorFilterRecursive(next);
        }
    }

    /**
     * The cast to T is unchecked, so a wrong T fails with ClassCastException at the caller's
     * assignment. Only one layer of WrappedDrawable is removed.
     */
    public static <T extends Drawable> T unwrap(Drawable dr) {
        return (T)(dr instanceof WrappedDrawable ? ((WrappedDrawable)dr).getWrappedDrawable() : dr);
    }

    /**
     * From API 23 on, and for drawables that are already TintAwareDrawable, the same object is
     * returned; otherwise the result is a new DrawableWrapper around it.
     */
    public static Drawable wrap(Drawable drawable) {
        if (Build.VERSION.SDK_INT >= 23) {
            return drawable;
        } else {
            if (drawable instanceof TintAwareDrawable) {
                return drawable;
            } else {
                return new DrawableWrapper(drawable);
            }
        }
    }

    /**
     * Reflection cache. The Checked flags make each lookup run once per process. A null Method
     * after the check, or after a failed invoke, sends calls to the fallback result.
     */
    public static Method setLayoutDirectionMethod;
    public static boolean setLayoutDirectionChecked;
    public static Method getLayoutDirectionMethod;
    public static boolean getLayoutDirectionChecked;
    public static int getLayoutDirection(Drawable drawable) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            return drawable.getLayoutDirection();
        }

        if (!getLayoutDirectionChecked) {
            try {
                getLayoutDirectionMethod = Drawable.class.getDeclaredMethod("getLayoutDirection");
                getLayoutDirectionMethod.setAccessible(true);
            } catch (NoSuchMethodException e) {
                // Ignore...
            }
            getLayoutDirectionChecked = true;
        }

        if (getLayoutDirectionMethod != null) {

            try {
                // If invoke fails, the Method is set to null, so later calls return the LTR
                // default without trying again.
                return (int) getLayoutDirectionMethod.invoke(drawable);
            } catch (Exception e) {

                getLayoutDirectionMethod = null;

            }
        }

        return 0;   // View.LAYOUT_DIRECTION_LTR
    }

    public static boolean setLayoutDirection(Drawable drawable, int layoutDirection) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return drawable.setLayoutDirection(layoutDirection);
        }

        if (!setLayoutDirectionChecked) {
            try {
                setLayoutDirectionMethod = Drawable.class.getDeclaredMethod("setLayoutDirection", int.class);
                setLayoutDirectionMethod.setAccessible(true);
            }
            catch (NoSuchMethodException e) {
                // Ignore...
            }
            setLayoutDirectionChecked = true;
        }

        if (setLayoutDirectionMethod != null) {
            try {
                // Returns true after any invoke that does not throw; on the M path the platform's
                // own result is returned instead.
                setLayoutDirectionMethod.invoke(drawable, layoutDirection);
                return true;
            }
            catch (Exception e) {
                setLayoutDirectionMethod = null;
            }
        }

        // false means neither path applied the direction.
        return false;
    }

}
