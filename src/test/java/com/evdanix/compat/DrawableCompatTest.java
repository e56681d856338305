/*
 * Robolectric tests for compat.drawable.DrawableCompat. Tint calls must reach the drawable's own
 * setters, and wrap returns the same drawable while unwrap strips one DrawableWrapper. Clearing
 * the color filter removes it, and the layout direction reads back as it was set.
 */
package com.evdanix.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import compat.drawable.DrawableCompat;
import compat.drawable.DrawableWrapper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawableCompatTest {
  /** Records the tint that reaches it. */
  static class TintRecorder extends ColorDrawable {
    /**
     * The tint list and mode are captured instead of applied, so each assertion reads exactly what
     * arrived.
     */
    ColorStateList tint;
    PorterDuff.Mode mode;

    @Override public void setTintList(ColorStateList tint) { this.tint = tint; }

    @Override public void setTintMode(PorterDuff.Mode mode) { this.mode = mode; }
  }

  @Test
  public void tintReachesTheDrawable() {
    TintRecorder drawable = new TintRecorder();
    // setTint reaches setTintList as a single-colour list, so the list's default colour is the one
    // given.
    DrawableCompat.setTint(drawable, Color.RED);
    assertEquals(Color.RED, drawable.tint.getDefaultColor());
    DrawableCompat.setTintList(drawable, ColorStateList.valueOf(Color.BLUE));
    assertEquals(Color.BLUE, drawable.tint.getDefaultColor());
    DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_IN);
    assertEquals(PorterDuff.Mode.SRC_IN, drawable.mode);
  }

  @Test
  public void wrapKeepsTheDrawableAndUnwrapTakesOffOneLayer() {
    Drawable drawable = new ColorDrawable(Color.GREEN);
    // wrap adds no layer, so the very same object comes back.
    assertSame(drawable, DrawableCompat.wrap(drawable));
    assertSame(drawable, DrawableCompat.unwrap(new DrawableWrapper(drawable)));
    // A drawable that is not a wrapper is returned as it is.
    assertSame(drawable, DrawableCompat.unwrap(drawable));
  }

  @Test
  public void clearColorFilterRecursiveClearsTheFilter() {
    Drawable drawable = new ColorDrawable(Color.GREEN);
    drawable.setColorFilter(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_IN));
    assertNotNull(drawable.getColorFilter());
    DrawableCompat.clearColorFilterRecursive(drawable);
    assertNull(drawable.getColorFilter());
  }

  @Test
  public void layoutDirectionIsSetAndRead() {
    Drawable drawable = new ColorDrawable(Color.GREEN);
    // A new ColorDrawable starts left-to-right before any direction is set.
    assertEquals(View.LAYOUT_DIRECTION_LTR, DrawableCompat.getLayoutDirection(drawable));
    DrawableCompat.setLayoutDirection(drawable, View.LAYOUT_DIRECTION_RTL);
    assertEquals(View.LAYOUT_DIRECTION_RTL, DrawableCompat.getLayoutDirection(drawable));
  }
}
