/*
 * Creates the channel on first use, builds each notification from a RemoteViews layout, and posts
 * or cancels it through the system notification service by id.
 */
package app.lib.thd.am;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.ralrobex.app.security.tool.R;

/**
 * Posts the app's custom-layout notifications (the notification cleaner's summary, the shortcut
 * notification) on one channel, each under its own id so a repost replaces it.
 */
public class NotificationHelper {
    public static final String CHANNEL_ID = "security_tool";

    private final Context context;

    public NotificationHelper(Context context) {
        // The application context is kept, so the helper holds no Activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Shows view under id with the small icon; a tap sends contentIntent (none when null). An
     * ongoing notification can't be swiped away; the others go when tapped.
     */
    public void showNotification(int id, int smallIcon, RemoteViews view, PendingIntent contentIntent,
                                 boolean ongoing) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8.0; one is created only when missing, so an existing
        // channel keeps its settings, and IMPORTANCE_LOW makes no sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_LOW));
        }
        // setOnlyAlertOnce keeps a repost under the same id from alerting again; auto-cancel is
        // the opposite of ongoing.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(smallIcon)
                .setCustomContentView(view)
                .setContentIntent(contentIntent)
                .setOngoing(ongoing)
                .setAutoCancel(!ongoing)
                .setOnlyAlertOnce(true);
        manager.notify(id, builder.build());
    }

    public void cancel(int id) {
        NotificationManagerCompat.from(context).cancel(id);
    }
}
