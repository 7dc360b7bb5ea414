/*
 * Answers, for this app's own package, whether the user has granted usage access (read through the
 * app-ops service) and notification listener access (read from the list of enabled listener
 * packages).
 */
package app.ads.support;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;

import androidx.core.app.NotificationManagerCompat;

/**
 * Checks of the two special accesses the tools need: usage access (app lock, app sizes) and
 * notification listener access (notification cleaner).
 */
public final class AccessChecks {

    private AccessChecks() {
    }

    public static boolean hasUsageAccess(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (appOps == null) {
            return false;
        }
        // Only MODE_ALLOWED counts: MODE_DEFAULT, MODE_IGNORED and MODE_ERRORED all read as no
        // access, as does a missing app-ops service above.
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                context.getPackageName());
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    public static boolean hasNotificationAccess(Context context) {
        return NotificationManagerCompat.getEnabledListenerPackages(context)
                .contains(context.getPackageName());
    }
}
