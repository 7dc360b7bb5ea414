/*
 * Stores a lockout deadline through PreferenceHelper and works out the time left from it on every
 * read.
 */
package app.ads.support;

/**
 * Pattern lockout. The unlock screens call onTooManyAttempts from the third wrong pattern on; each
 * call refuses pattern input for LOCKOUT_MILLIS from now. The deadline is kept in the app's
 * preferences, so closing and reopening a screen does not lift it.
 */
public final class SecurityLockout {
    public static final long LOCKOUT_MILLIS = 30_000L;
    private static final String KEY_DEADLINE = "lock_lockout_deadline";

    private SecurityLockout() {
    }

    public static void onTooManyAttempts() {
        // A later call moves the deadline forward rather than adding to it: two calls 5 s apart
        // end the lockout 30 s after the second call.
        PreferenceHelper.getInstance().putLong(KEY_DEADLINE, System.currentTimeMillis() + LOCKOUT_MILLIS);
    }

    /** Time left of the lockout, 0 when none; never more than LOCKOUT_MILLIS (clock changes). */
    public static long getRemainingMillis() {
        long left = PreferenceHelper.getInstance().getLong(KEY_DEADLINE, 0) - System.currentTimeMillis();
        // With no deadline stored, 0 - now is clamped to 0. A clock set back an hour would leave
        // 3,630,000 ms, which is capped at 30,000.
        return Math.max(0, Math.min(left, LOCKOUT_MILLIS));
    }

    public static boolean isLockedOut() {
        return getRemainingMillis() > 0;
    }
}
