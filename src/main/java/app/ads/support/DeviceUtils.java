/*
 * Converts dp to whole pixels for the current display and estimates remaining battery time from
 * the charge level.
 */
package app.ads.support;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.util.TypedValue;

/**
 * Display and battery helpers.
 */
public class DeviceUtils {
    /** Minutes a full battery is taken to last for the estimate. */
    static final int FULL_BATTERY_MINUTES = 24 * 60;

    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * Estimated time the battery still lasts, {hours, minutes}: the charge level's share of a
     * day.
     */
    public static int[] getBatteryTime(Context context) {
        int percent = -1;
        // Registering a null receiver for the sticky battery broadcast returns its last intent
        // without subscribing to updates.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery != null) {
            int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            if (level >= 0 && scale > 0) {
                percent = level * 100 / scale;
            }
        }
        // Falls back to the BatteryManager capacity property, clamped at 0, when the sticky intent
        // is missing or unusable.
        if (percent < 0) {
            BatteryManager manager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
            percent = Math.max(0, manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY));
        }
        // Example: 37% gives 1440*37/100 = 532 minutes, returned as {8, 52}; the min caps the
        // share at a full day.
        int minutes = FULL_BATTERY_MINUTES * Math.min(percent, 100) / 100;
        return new int[]{minutes / 60, minutes % 60};
    }
}
