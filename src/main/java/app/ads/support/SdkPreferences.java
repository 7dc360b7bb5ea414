/*
 * Static typed access to the event_sdk preferences file; writes use commit, so each put is on disk
 * before it returns.
 */
package app.ads.support;

import android.content.Context;
import android.content.SharedPreferences;

import xyz.brivodor.event.EventSdk;

/**
 * The event SDK's own preferences (file "event_sdk" of the context EventSdk was started with).
 */
public final class SdkPreferences {

    private static final String NAME = "event_sdk";

    private SdkPreferences() {
    }

    private static SharedPreferences prefs() {
        // Looked up on each call from EventSdk's context, so EventSdk must hold a context before
        // any of these methods run.
        return EventSdk.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        // commit blocks the caller until the data is written, and its success result is dropped.
        prefs().edit().putBoolean(key, value).commit();
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).commit();
    }
}
