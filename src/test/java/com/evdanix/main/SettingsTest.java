/*
 * Builds a SettingsActivity for each test. The theme test opens the themePref list dialog and
 * checks both the stored value and AppCompat's default night mode. systemTheme resets that mode
 * afterwards. The back test flips the static returnToMainOnBack flag and checks whether
 * MainActivity is started.
 */
package com.evdanix.main;

import static org.junit.Assert.*;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceManager;
import com.evdanix.*;
import com.evdanix.setting.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
  private final SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();

  @After
  public void systemTheme() {
    // The default night mode is process-wide, so without this reset one test's choice would carry
    // into the next.
    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
  }

  @Test
  public void chosenThemeIsStoredAndAppliedAtOnce() throws Exception {
    Screens.idle(() -> true);
    ListPreference theme = ((SettingsActivity.SettingsFragment) Screens.shown(activity, R.id.f_settings)).findPreference("themePref");
    assertTrue(theme.getOnPreferenceChangeListener() instanceof SettingsPreferenceListener);
    theme.performClick();
    Screens.idle(() -> ShadowDialog.getLatestDialog() != null);
    ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2); // Dark
    Screens.idle(() -> true);
    assertEquals("dark", PreferenceManager.getDefaultSharedPreferences(activity).getString("themePref", null));
    assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    // callChangeListener runs the listener without storing anything. It checks that "light" and
    // "default" map to no and follow-system.
    theme.callChangeListener("light");
    assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    theme.callChangeListener("default");
    assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
  }

  @Test
  public void backReturnsToTheMainScreenWhenAsked() {
    SettingsActivity plain = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    // The flag is static and read at back time, so it is set just before each press.
    SettingsActivity.returnToMainOnBack = false;
    plain.onBackPressed(); // not asked: the screen just closes
    assertTrue(plain.isFinishing());
    assertNull(Screens.nextStarted());
    SettingsActivity.returnToMainOnBack = true;
    activity.onBackPressed();
    assertEquals(MainActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    assertTrue(activity.isFinishing());
    // A back press that returns to main also resets the flag to false.
    assertFalse(SettingsActivity.returnToMainOnBack);
  }
}
