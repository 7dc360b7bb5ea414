/*
 * Reports a user action by name to two places at once: the logcat info stream and the event SDK's
 * tracker, which receives the same string as its event name. Callers pass one of the constants
 * below, so each tool's action lands under one fixed event name.
 */
package app.ads.support;

import android.util.Log;

import xyz.brivodor.event.EventTracker;

/**
 * User actions on the tools (one name each), written to the log under the tag "ActionLogger" and
 * tracked as events of that name through the event SDK.
 */
public final class ActionLogger {

    private static final String TAG = "ActionLogger";

    /**
     * The string values, not the constant names, are what logcat and the tracker receive, so
     * changing a value starts a new event name in the collected data while earlier data keeps the
     * old one.
     */
    public static final String ACTION_APP_LOCK = "action_app_lock";
    public static final String ACTION_BATTERY = "action_battery";
    public static final String ACTION_BOOST = "action_boost";
    public static final String ACTION_CPU_COOLER = "action_cpu_cooler";
    public static final String ACTION_FEEDBACK = "action_feedback";
    public static final String ACTION_NOTIFICATION = "action_notification";
    public static final String ACTION_QUICK_CLEAN = "action_quick_clean";
    public static final String ACTION_SETTINGS = "action_settings";
    public static final String APK_DELETE = "apk_delete";
    public static final String AUDIO = "audio";
    public static final String BATTERY_SAVER = "battery_saver";
    public static final String BLURRY_DELETE = "blurry_delete";
    public static final String BOOST = "boost";
    public static final String CLEAN_BOTTOM = "clean_bottom";
    public static final String CLICK_BOOST = "click_boost";
    public static final String CPU_COOLER_CLICK = "cpu_cooler_click";
    public static final String DELETE_APK = "delete_apk";
    public static final String DELETE_AUDIO = "delete_audio";
    public static final String DELETE_CACHE = "delete_cache";
    public static final String DELETE_DOCUMENT = "delete_document";
    public static final String DELETE_PICTURE = "delete_picture";
    public static final String DELETE_VIDEO = "delete_video";
    public static final String DELETE_ZIP = "delete_zip";
    public static final String DOCUMENTS = "documents";
    public static final String GAME_BOOST = "game_boost";
    public static final String HEAVY_APPS = "heavy_apps";
    public static final String NOTIFICATION_CLEAR = "notification_clear";
    public static final String NOTIFICATION_ENABLE = "notification_enable";
    public static final String NOTIFICATION_IGNORE_SETTINGS = "notification_ignore_settings";
    public static final String PICTURES = "pictures";
    public static final String SCREENSHOT_DELETE = "screenshot_delete";
    public static final String VIDEOS = "videos";

    private ActionLogger() {
    }

    /**
     * Any string is accepted, not only the constants; the log line is written first, so the action
     * still shows in logcat if the tracker call throws.
     */
    public static void log(String action) {
        Log.i(TAG, action);
        EventTracker.getInstance().trackEvent(action);
    }
}
