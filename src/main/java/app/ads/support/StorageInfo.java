/*
 * Reads the data partition's sizes from File and formats them with Android's Formatter for the
 * app's locale.
 */
package app.ads.support;

import android.os.Environment;
import android.text.format.Formatter;

import com.security.base.BaseApplication;

import java.io.File;

/**
 * Size of the internal storage (the data partition) in bytes, and the same sizes as text such as
 * "12.5 GB" for the home screen.
 */
public final class StorageInfo {

    private StorageInfo() {
    }

    private static File partition() {
        return Environment.getDataDirectory();
    }

    public static long getTotalSize() {
        return partition().getTotalSpace();
    }

    public static long getFreeSize() {
        // Usable space is what this app may write to, which can be less than the partition's free
        // space.
        return partition().getUsableSpace();
    }

    public static long getUsedSize() {
        // Used size here therefore also counts space the system keeps back, not only space taken
        // by files.
        return getTotalSize() - getFreeSize();
    }

    public static String getTotalSizeText() {
        return format(getTotalSize());
    }

    public static String getUsedSizeText() {
        return format(getUsedSize());
    }

    private static String format(long bytes) {
        // Formats with the application context, so the units follow that context's locale.
        return Formatter.formatFileSize(BaseApplication.getContext(), bytes);
    }
}
