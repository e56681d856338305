package com.evdanix.setting;

import androidx.preference.Preference;

/**
 * Holds the fragment passed in and keeps no other state.
 */
public class SettingsPreferenceListener implements Preference.c_2 {

    @SuppressWarnings("unused")
    public final SettingsActivity.SettingsFragment fragment;

    public SettingsPreferenceListener(SettingsActivity.SettingsFragment fragment) {
        this.fragment = fragment;
    }

}
