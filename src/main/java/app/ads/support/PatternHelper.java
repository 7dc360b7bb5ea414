package app.ads.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.ralrobex.applock.lock.LockPatternView;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.List;

/**
 * Saves and checks the app-lock pattern. Only a salted SHA-256 of the pattern is stored, never the
 * pattern itself.
 */
public class PatternHelper {
    private static final String PREFS = "app_lock_pattern";
    private static final String KEY_SALT = "pattern_salt";
    private static final String KEY_HASH = "pattern_hash";

    private final SharedPreferences preferences;

    public PatternHelper(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Replaces the saved pattern; an empty or null pattern is refused. */
    public void savePattern(List<LockPatternView.Cell> pattern) {
        if (pattern == null || pattern.isEmpty()) {
            throw new IllegalArgumentException("empty pattern");
        }
        byte[] saltBytes = new byte[16];
        new SecureRandom().nextBytes(saltBytes);
        String salt = Base64.encodeToString(saltBytes, Base64.NO_WRAP);
        preferences.edit()
                .putString(KEY_SALT, salt)
                .putString(KEY_HASH, hash(salt, pattern))
                .apply();
    }

    /** True when a pattern is saved and the given one is the same. */
    public boolean checkPattern(List<LockPatternView.Cell> pattern) {
        String salt = preferences.getString(KEY_SALT, null);
        String saved = preferences.getString(KEY_HASH, null);
        if (salt == null || saved == null || pattern == null || pattern.isEmpty()) {
            return false;
        }
        return MessageDigest.isEqual(saved.getBytes(StandardCharsets.US_ASCII),
                hash(salt, pattern).getBytes(StandardCharsets.US_ASCII));
    }

    private static String hash(String salt, List<LockPatternView.Cell> pattern) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(salt.getBytes(StandardCharsets.US_ASCII));
            for (LockPatternView.Cell cell : pattern) {
                digest.update((byte) cell.getIndex());
            }
            return Base64.encodeToString(digest.digest(), Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
