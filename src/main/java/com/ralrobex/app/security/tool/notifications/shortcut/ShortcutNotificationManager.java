/*
 * Builds and shows the shortcut notification under id 868. The notification is a RemoteViews
 * layout with a ring image showing a percentage. It has tap targets that open the boost, cooler,
 * cleaner and battery screens. A flashlight target broadcasts a toggle to SutReceiver, and a close
 * target opens CloseSecurityAShortcutActivity. One shared instance comes from getInstance. It
 * holds no state, and each call creates its own NotificationHelper. showProgressNotification draws
 * the ring into a new bitmap on every call. SutReceiver calls it again after a flash toggle so the
 * icon and percentage are redrawn. cancelNotification removes the notification by the same id.
 */
package com.ralrobex.app.security.tool.notifications.shortcut;

import app.ads.support.DeviceUtils;
import app.lib.thd.am.NotificationHelper;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.RemoteViews;

import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.SecurityAApplication;
import com.ralrobex.app.security.tool.boost.SecurityABoosJunktActivity;
import com.ralrobex.app.security.tool.clean.adapter.expandable.SecurityAQuickCEActivity;
import com.ralrobex.app.security.tool.hot_tools.battery.BatsSecurityAcanActivity;
import com.ralrobex.app.security.tool.hot_tools.cooler.CSecurityAPUCActivity;

public class ShortcutNotificationManager {

    private static final ShortcutNotificationManager INSTANCE = new ShortcutNotificationManager();

    private ShortcutNotificationManager() {

    }

    public static ShortcutNotificationManager getInstance() {
        return INSTANCE;
    }

    public void cancelNotification(Context context) {
        NotificationHelper notificationHelper = new NotificationHelper(context);
        // 868 must match the id passed to showNotification below, or the notification stays up.
        notificationHelper.cancel(868);
    }

    /**
     * percent is from 0 to 100, drawn both as a ring and as text.
     */
    public void showProgressNotification(Context context, int percent) {
        NotificationHelper notificationHelper = new NotificationHelper(context);

        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.layout_notification_shortcut);
        // draw the progress ring
        int sweepAngle = (int) (percent * 360 / 100f);
        // The ring is a square bitmap 26 dp on a side, converted to pixels for this device.
        int size = DeviceUtils.dpToPx(context, 26);
        Bitmap ring = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);

        Canvas canvas = new Canvas(ring);

        // Inset by 2 px, half the 4 px stroke, so the stroke stays inside the bitmap. At 3×
        // density the size is 78 and the rect runs from 2 to 76.
        RectF rect = new RectF(2, 2, size - 2, size - 2);
        paint.setColor(0xffeaeff5);
        // The pale background ring is a full 360° circle starting at -90, the top. Later arcs
        // start at the same point and run clockwise.
        canvas.drawArc(rect, -90, 360, false, paint);

        // draw arc
        paint.setColor(0x60b0dbfb);
        paint.setStyle(Paint.Style.FILL);
        // sweepAngle is in degrees; percent = 37 gives 133.2, cast to 133. A filled translucent wedge
        // is drawn first, with the stroked arc over it.
        canvas.drawArc(rect, -90, sweepAngle, true, paint);

        // The solid outline of the progress arc, drawn over the translucent wedge.
        paint.setColor(0xff1898fb);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawArc(rect, -90, sweepAngle, false, paint);

        paint.setColor(0xff222222);
        paint.setTextSize(DeviceUtils.dpToPx(context, 8));
        paint.setStrokeWidth(0);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // top is negative and bottom positive, so this baseline centers the text box vertically.
        // With top -10 and bottom 3, y = centerY + 5 - 1.5 = centerY + 3.5, truncated to an int.
        int y = (int) (rect.centerY() - fontMetrics.top / 2 - fontMetrics.bottom / 2);
        canvas.drawText(percent + "%", rect.centerX(), y, paint);

        // boost
        views.setOnClickPendingIntent(R.id.viewBoost, PendingIntent.getActivity(context, 0, new Intent(context, SecurityABoosJunktActivity.class), PendingIntent.FLAG_IMMUTABLE));
        // The four activity PendingIntents all use request code 0. They stay distinct because
        // their intents name different activity classes.
        views.setImageViewBitmap(R.id.imageViewProgress, ring);
        // cooler
        views.setOnClickPendingIntent(R.id.viewCooler, PendingIntent.getActivity(context, 0, new Intent(context, CSecurityAPUCActivity.class), PendingIntent.FLAG_IMMUTABLE));
        // cleaner
        views.setOnClickPendingIntent(R.id.viewCleaner, PendingIntent.getActivity(context, 0, new Intent(context, SecurityAQuickCEActivity.class), PendingIntent.FLAG_IMMUTABLE));
        // battery
        views.setOnClickPendingIntent(R.id.viewBattery, PendingIntent.getActivity(context, 0, new Intent(context, BatsSecurityAcanActivity.class), PendingIntent.FLAG_IMMUTABLE));

        // flashlight
        if (SecurityAApplication.isFlashlightOn()) {
            // The icon follows the application's stored flashlight flag, not the hardware state.
            views.setImageViewResource(R.id.imageViewFlashlight, R.drawable.flashlight_on_2);
        } else {
            views.setImageViewResource(R.id.imageViewFlashlight, R.drawable.flashlight_off_2);
        }

        // The flashlight tap goes to SutReceiver as a broadcast with TYPE_TOGGLE_FLASH. The
        // request code 2222 and FLAG_UPDATE_CURRENT keep one PendingIntent whose extras are
        // refreshed on each call.
        Intent intent = new Intent(context.getApplicationContext(), SutReceiver.class);
        intent.setAction(SutReceiver.ACTION_SHORTCUT_RECEIVER);
        intent.putExtra(SutReceiver.EXTRA_SHORTCUT_TYPE, SutReceiver.TYPE_TOGGLE_FLASH);
        views.setOnClickPendingIntent(R.id.viewFlashlight,
                PendingIntent.getBroadcast(context.getApplicationContext(), 2222, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        // close
        views.setOnClickPendingIntent(R.id.viewClose, PendingIntent.getActivity(context, 0, new Intent(context, CloseSecurityAShortcutActivity.class), PendingIntent.FLAG_IMMUTABLE));

        // Shown under 868, the same id that cancelNotification removes.
        notificationHelper.showNotification(868, R.drawable.ic_notification_small, views, null, true);
    }
}
