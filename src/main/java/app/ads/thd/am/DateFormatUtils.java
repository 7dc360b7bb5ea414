/*
 * SimpleDateFormat is not thread-safe, so a new instance per call lets any thread use formatDate.
 */
package app.ads.thd.am;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the file detail dialog shows them.
 */
public class DateFormatUtils {

    /** A time in milliseconds as "yyyy-MM-dd HH:mm" in the device's time zone. */
    public static String formatDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
    }
}
