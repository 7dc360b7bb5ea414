/*
 * Gives out one lazily created ForegroundNotifier and puts a service into the foreground with an
 * ongoing, silent notification. On Android O and later, a channel whose id is the package name is
 * created before startForeground is called. The builder uses the same id, so the notification and
 * the channel agree.
 */
package app.ads.support;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.ralrobex.app.security.tool.R;

public interface ForegroundNotifier {

    /**
     * Provides an implementation of the foreground notifier.
     */
    class InstanceHolder {

        /**
         * Returns the stored instance when it is set. Otherwise it creates a
         * DefaultForegroundNotifier, stores it and returns it, with no locking around the null
         * check.
         */
        public static ForegroundNotifier getInstance() {
            if (instance != null)
                return instance;

            instance = new DefaultForegroundNotifier();

            return instance;
        }

        /**
         * Shows the foreground service notification.
         *
         * @param service      The service whose status is to be changed.
         * @param notificationId The ID of the notification to show.
         */
        public static void showForegroundNotification(final Service service, final int notificationId) {
            // The channel id given to the builder is the package name, which matches the channel
            // created below. Sound and vibration are nulled on the notification as well as on the
            // channel.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(service, service.getPackageName())
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setSmallIcon(R.drawable.ic_live_notify)
                    .setOngoing(true)
                    .setDefaults(8)
                    .setVibrate(null)
                    .setOnlyAlertOnce(true)
                    .setSound(null)
                    .setAutoCancel(false);

            NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String id = service.getPackageName();
                String name = "APP";
                NotificationChannel channel = new NotificationChannel(
                        id,
                        name,
                        NotificationManager.IMPORTANCE_LOW);

                channel.enableLights(false);
                channel.enableVibration(false);
                channel.setSound(null, null);
                manager.createNotificationChannel(channel);
            }
            // This call runs on every API level, and the notification ID is the caller's own.
            service.startForeground(notificationId, notificationBuilder.build());
        }

        public static volatile ForegroundNotifier instance;

    }
}
