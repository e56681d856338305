/*
 * Static helpers for this package's tests. mainScreen starts TestSites and clears its recorded
 * snackbars before building the activity, so every test begins from the same state. idle wraps
 * TestSites.idleUntil with a 15-second limit and fails the test on timeout. click performs a click
 * and then drains pending work with idle(() -> true).
 */
package com.evdanix.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.*;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.evdanix.MainActivity;
import com.evdanix.testing.TestSites;
import java.util.function.BooleanSupplier;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

/** Shared by this package's tests: the main screen on the site stand-in, and what it shows. */
final class Screens {
  static final String SITE = "https://www.reader-site.example";

  static ActivityController<MainActivity> mainScreen(Intent intent) throws Exception {
    // Both calls come before setup(), so the activity is created after they have run.
    TestSites.start();
    TestSites.forgetSnackbars();
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
    idle(() -> true);
    return controller;
  }

  static MainActivity main() throws Exception {
    return mainScreen(new Intent()).get();
  }

  static Fragment shown(FragmentActivity activity, int container) {
    return activity.getSupportFragmentManager().findFragmentById(container);
  }

  static void idle(BooleanSupplier condition) throws InterruptedException {
    // Fails the test with an assertion error if the condition is still false after 15000 ms.
    assertTrue(TestSites.idleUntil(condition, 15000));
  }

  static void click(View root, int id) throws InterruptedException {
    root.findViewById(id).performClick();
    idle(() -> true);
  }

  /** A shown TextView of the tree holds exactly this text. */
  static boolean showsText(View view, String text) {
    // contentEquals compares the whole text, so "Help" does not match a longer label. isShown also
    // requires every ancestor to be visible.
    if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return true;
    // Non-group views skip the loop. The search stops at the first match, depth first.
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      if (showsText(((ViewGroup) view).getChildAt(i), text)) return true;
    }
    return false;
  }

  static Intent nextStarted() {
    // Returns the oldest started intent not yet read, and null when there is none, which
    // SettingsTest relies on.
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }
}
