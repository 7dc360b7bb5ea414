/*
 * Reports a screen event as a category plus action, label and an optional value. Each call writes
 * one slash-separated logcat line, then builds a fresh params map and hands it to the event SDK's
 * tracker with the category as event name. The overloads differ only in which parts are filled;
 * missing parts travel as null.
 */
package app.ads.support;

import android.util.Log;

import java.util.HashMap;

import xyz.brivodor.event.EventTracker;

/**
 * Analytics events of the screens (category, action, label and an optional value), written to the
 * log under the tag "EventLogger" and tracked through the event SDK as an event named by the category
 * with the rest as params.
 */
public final class EventLogger {

    private static final String TAG = "EventLogger";

    /**
     * These strings, not the constant names, are what reach logcat and the tracker; any constant
     * may be passed in any position, since the methods take plain strings.
     */
    public static final String ACTION_BACK = "action_back";
    public static final String ACTION_BLURRY = "action_blurry";
    public static final String ACTION_CLICK = "action_click";
    public static final String ACTION_COOL_DOWN = "action_cool_down";
    public static final String ACTION_DELETE_CANCEL = "action_delete_cancel";
    public static final String ACTION_DELETE_CLICK = "action_delete_click";
    public static final String ACTION_DELETE_CONFIRM = "action_delete_confirm";
    public static final String ACTION_PHOTO = "action_photo";
    public static final String ACTION_SCREENSHOT = "action_screenshot";
    public static final String BIG_FILES = "big_files";
    public static final String CATEGORY_GAME = "category_game";
    public static final String CATEGORY_GAME_BOOST = "category_game_boost";
    public static final String CATEGORY_MAIN = "category_main";
    public static final String CATEGORY_PERMISSION = "category_permission";
    public static final String CATEGORY_PHOTO = "category_photo";
    public static final String CATEGORY_SCREENSHOT = "category_screenshot";
    public static final String CATEGORY_STORAGE = "category_storage";
    public static final String CLEAR_BUTTON = "clear_button";
    public static final String CLEAR_NOTIFICATIONS = "clear_notifications";
    public static final String CLICK = "click";
    public static final String DUPLICATE_PHOTOS = "duplicate_photos";
    public static final String DUPLICATE_PHOTOS_FIRST = "duplicate_photos_first";
    public static final String FEATURE = "feature";
    public static final String FIRST_USE = "first_use";
    public static final String KEY_DURATION = "key_duration";
    public static final String LABEL_APP_LOCK = "label_app_lock";
    public static final String LABEL_BACK_PRESSED = "label_back_pressed";
    public static final String LABEL_BATTERY_SAVER = "label_battery_saver";
    public static final String LABEL_BOOST = "label_boost";
    public static final String LABEL_CACHE_CLICK = "label_cache_click";
    public static final String LABEL_CPU_COOLER = "label_cpu_cooler";
    public static final String LABEL_DELETE_CANCEL = "label_delete_cancel";
    public static final String LABEL_DELETE_CLICK = "label_delete_click";
    public static final String LABEL_DELETE_CONFIRM = "label_delete_confirm";
    public static final String LABEL_DUPLICATE_PERMISSION = "label_duplicate_permission";
    public static final String LABEL_DUPLICATE_PHOTOS = "label_duplicate_photos";
    public static final String LABEL_FEEDBACK = "label_feedback";
    public static final String LABEL_GAME_BOOSTER = "label_game_booster";
    public static final String LABEL_MAIN_RESUME = "label_main_resume";
    public static final String LABEL_MANAGE_APPS = "label_manage_apps";
    public static final String LABEL_NOTIFICATION = "label_notification";
    public static final String LABEL_QUICK_CLEAN = "label_quick_clean";
    public static final String LABEL_SCREENSHOTS_CLICK = "label_screenshots_click";
    public static final String LABEL_SIMILAR_CLICK = "label_similar_click";
    public static final String LABEL_STORAGE_PERMISSION = "label_storage_permission";
    public static final String MANAGE_APPS = "manage_apps";
    public static final String NOTIFICATION_CLEANER = "notification_cleaner";
    public static final String PAGE_APP_CACHE = "page_app_cache";
    public static final String SCREEN_CPU_COOLER = "screen_cpu_cooler";
    public static final String SCREEN_HOT_TOOLS = "screen_hot_tools";
    public static final String SCREEN_TIME = "screen_time";
    public static final String STORAGE_SCREEN = "storage_screen";

    private EventLogger() {
    }

    /**
     * Two-part form: action is sent as null, so the log line reads like
     * "category_main/null/label_boost".
     */
    public static void logEvent(String category, String label) {
        write(category, null, label, null);
    }

    public static void logEvent(String category, String action, String label) {
        write(category, action, label, null);
    }

    /**
     * The long is boxed to a Long, so the log shows it as a number, e.g. "=12".
     */
    public static void logEvent(String category, String action, String label, long value) {
        write(category, action, label, value);
    }

    /**
     * A String value travels the same path as the long one; a null String is treated as no value,
     * so the log line omits the "=" part.
     */
    public static void logEvent(String category, String action, String label, String value) {
        write(category, action, label, value);
    }

    private static void write(String category, String action, String label, Object value) {
        // String concatenation prints null parts as "null"; only the value part is dropped when
        // absent.
        Log.i(TAG, category + "/" + action + "/" + label + (value != null ? "=" + value : ""));
        // A new map per call, so events never share params; all three keys are always present,
        // even with null values, which HashMap allows.
        HashMap<String, Object> params = new HashMap<>();
        params.put("action", action);
        params.put("label", label);
        params.put("value", value);
        // The category becomes the event name, so events from different screens with the same
        // action and label stay apart.
        EventTracker.getInstance().trackEventWithMap(category, params);
    }
}
