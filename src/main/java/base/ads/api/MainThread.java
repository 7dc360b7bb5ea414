/*
 * Each call creates a fresh Handler on the main Looper. post uses a zero delay, so even a caller
 * already on the main thread has its runnable run later, never inline.
 */
package base.ads.api;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs ad work on the main thread, after the current call has returned.
 */
public class MainThread {

    public static void post(Runnable runnable) {
        postDelayed(runnable, 0);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }
}
