/*
 * Reads total and available RAM from ActivityManager into a MemoryInfo and derives the used share
 * from those two numbers.
 */
package app.ads.support;

import android.app.ActivityManager;
import android.content.Context;

import app.support.thd.am.MemoryInfo;

/**
 * The device's memory as ActivityManager reports it.
 */
public class MemoryUtils {

    public static MemoryInfo getMemoryInfo(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return new MemoryInfo(info.totalMem, info.availMem);
    }

    /** Used memory in percent of the total, 0 to 100; 0 when the total is unknown. */
    public static int getUsedMemoryPercent(Context context) {
        MemoryInfo info = getMemoryInfo(context);
        if (info.getTotalMemory() <= 0) {
            return 0;
        }
        // The value is computed as a long before the cast: total 8000 and available 2000 give 6000
        // * 100 / 8000 = 75, truncated toward zero.
        return (int) ((info.getTotalMemory() - info.getAvailableMemory()) * 100 / info.getTotalMemory());
    }

    public static String formatSize(Context context, long size) {
        // Gives the same text that FileUtils.formatSize gives.
        return FileUtils.formatSize(context, size);
    }
}
