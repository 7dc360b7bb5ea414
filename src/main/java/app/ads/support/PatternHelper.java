/*
 * Turns a pattern into the digits of its cells' indexes, stores that string, and compares later
 * patterns as strings.
 */
package app.ads.support;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralrobex.applock.lock.LockPatternView;

import java.util.List;

/**
 * Saves and checks the app-lock pattern: its cells' indexes, in order, as one string in the
 * preferences.
 */
public class PatternHelper {
    private static final String PREFS = "app_lock_pattern";
    private static final String KEY_PATTERN = "pattern";

    private final SharedPreferences preferences;

    public PatternHelper(Context context) {
        // Uses the application context, so the helper holds no activity.
        preferences = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Replaces the saved pattern. */
    public void savePattern(List<LockPatternView.Cell> pattern) {
        // apply writes to disk in the background, but the in-memory value changes at once, so a
        // checkPattern right after already sees it.
        preferences.edit().putString(KEY_PATTERN, indexes(pattern)).apply();
    }

    /** True when a pattern is saved and the given one is the same. */
    public boolean checkPattern(List<LockPatternView.Cell> pattern) {
        // With nothing saved, getString gives null and equals returns false, so no pattern passes,
        // not even an empty one.
        return indexes(pattern).equals(preferences.getString(KEY_PATTERN, null));
    }

    private static String indexes(List<LockPatternView.Cell> pattern) {
        StringBuilder builder = new StringBuilder();
        for (LockPatternView.Cell cell : pattern) {
            builder.append(cell.getIndex());
        }
        return builder.toString();
    }
}
