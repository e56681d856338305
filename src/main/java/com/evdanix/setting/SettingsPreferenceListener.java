package com.evdanix.setting;

import androidx.preference.Preference;

import app.theme.ThemeHelper;

/**
 * Holds the fragment passed in and keeps no other state.
 */
public class SettingsPreferenceListener implements Preference.OnPreferenceChangeListener {

    @SuppressWarnings("unused")
    public final SettingsActivity.SettingsFragment fragment;

    public SettingsPreferenceListener(SettingsActivity.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Applies the chosen theme at once; returning true lets the preference store it.
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        ThemeHelper.applyTheme((String) newValue);
        return true;
    }

}
