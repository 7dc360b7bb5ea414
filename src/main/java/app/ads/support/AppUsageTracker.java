/*
 * Keeps at most one app-ops watcher on this package's usage-stats op; each change re-checks
 * access, and once access is granted the watcher removes itself, so a later watch can start again.
 */
package app.ads.support;

import android.app.AppOpsManager;
import android.content.Context;
import android.util.Log;

/**
 * Watches usage access after the usage-access settings screen was opened (request 2222): once the
 * user grants it, the watch ends and the grant is logged. The screen that opened the settings
 * re-checks access itself in onActivityResult.
 */
public final class AppUsageTracker {

    private static final String TAG = "AppUsageTracker";

    private static AppOpsManager.OnOpChangedListener listener;

    private AppUsageTracker() {
    }

    public static synchronized void watchUsageAccess(Context context) {
        // The listener holds the application context, so the watch does not keep the calling
        // screen alive.
        final Context app = context.getApplicationContext();
        final AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        if (appOps == null || listener != null) {
            return;
        }
        listener = new AppOpsManager.OnOpChangedListener() {
            @Override
            public void onOpChanged(String op, String packageName) {
                // onOpChanged can fire for changes that leave access denied; the watch then simply
                // continues.
                if (AccessChecks.hasUsageAccess(app)) {
                    stop(appOps);
                    Log.i(TAG, "usage access granted");
                }
            }
        };
        appOps.startWatchingMode(AppOpsManager.OPSTR_GET_USAGE_STATS, app.getPackageName(), listener);
    }

    private static synchronized void stop(AppOpsManager appOps) {
        if (listener != null) {
            appOps.stopWatchingMode(listener);
            listener = null;
        }
    }
}
