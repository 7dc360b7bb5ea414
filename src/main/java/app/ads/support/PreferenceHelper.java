/*
 * Wraps the app_preferences file with typed getters and setters; every put is saved with apply.
 */
package app.ads.support;

import android.content.Context;
import android.content.SharedPreferences;

import com.security.base.BaseApplication;

/**
 * The app's plain settings (app lock state, last run times, ...) in the SharedPreferences file
 * "app_preferences".
 */
public final class PreferenceHelper {

    private final SharedPreferences prefs;

    private PreferenceHelper(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * Reads the file of the running Application each time, so a new Application sees its own.
     */
    public static PreferenceHelper getInstance() {
        // No instance is cached; each call looks the file up again from BaseApplication's context.
        return new PreferenceHelper(BaseApplication.getContext()
                .getSharedPreferences("app_preferences", Context.MODE_PRIVATE));
    }

    public boolean getBoolean(String key) {
        // A missing key reads as false.
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the new value even before it is saved.
        prefs.edit().putBoolean(key, value).apply();
    }

    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
