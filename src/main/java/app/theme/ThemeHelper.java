/*
 * Turns a stored theme name into AppCompat's default night mode, which AppCompat then applies to
 * its activities.
 */
package app.theme;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * Applies the theme stored under "themePref": "light", "dark", or "default" (follow the system).
 */
public class ThemeHelper {
    public static final String LIGHT_MODE = "light";
    public static final String DARK_MODE = "dark";
    public static final String DEFAULT_MODE = "default";

    public static void applyTheme(String themePref) {
        // Any string other than "light" and "dark", including "default" and unknown values,
        // follows the system; a null themePref throws NullPointerException from the string switch.
        switch (themePref) {
            case LIGHT_MODE: {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            }
            case DARK_MODE: {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            }
            default: {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                break;
            }
        }
    }
}
