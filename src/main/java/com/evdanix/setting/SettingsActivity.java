/*
 * Shows the settings screen. The activity puts a preference fragment built from R.xml.preferences
 * into its container, and that fragment attaches a listener to the theme preference so that a new
 * choice takes effect at once. The static flag returnToMainOnBack can redirect back navigation to
 * MainActivity.
 */
package com.evdanix.setting;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.PreferenceFragmentCompat;

import com.evdanix.MainActivity;
import com.evdanix.R;

public class SettingsActivity extends AppCompatActivity {

    /**
     * Shared by every instance of the activity. While it is true, the next back press opens
     * MainActivity, and it is then cleared so it affects that one press only.
     */
    public static boolean returnToMainOnBack;

    @Override
    public void onBackPressed() {
        if (returnToMainOnBack) {
            Intent intent_home = new Intent(this, MainActivity.class);
            // CLEAR_TOP finishes the activities above an existing MainActivity in the task instead
            // of stacking a new copy on top.
            intent_home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent_home);
            finish();

            returnToMainOnBack = false;
        }

        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        FragmentManager fragmentManager = getSupportFragmentManager();

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // replace rather than add, so the container holds a single settings fragment even when the
        // activity is recreated.
        fragmentTransaction.replace(R.id.f_settings, new SettingsFragment());
        fragmentTransaction.commit();

        ActionBar ab = getSupportActionBar();

        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    public static class SettingsFragment extends PreferenceFragmentCompat {

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.preferences, rootKey);
            // preferences.xml must contain a preference keyed themePref, because the result of
            // findPreference is used without a null check.
            findPreference("themePref").setOnPreferenceChangeListener(new SettingsPreferenceListener(this));
        }
    }
}
