/*
 * Builds and posts the status notification that sums up hidden notifications, from one shared
 * instance. Given a list, it shows a count and the icons of up to six distinct apps, taken in list
 * order. With an empty or null list it shows a prompt instead, with the app icon row hidden. The
 * tap target depends on whether notification access is granted at the time of each call.
 */
package com.ralrobex.app.security.tool.clear_notify;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import app.ads.support.AccessChecks;
import app.ads.support.common.BitmapUtils;
import app.lib.thd.am.NotificationHelper;

import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.clear_notify.activity.CSecurityANPActivity;
import com.ralrobex.app.security.tool.clear_notify.activity.ClearSecurityANotActivity;
import com.security.base.db.hidden_notifications.HiddenNotification;
import com.security.base.utils.packages.AppInfoHelper;

import java.util.ArrayList;
import java.util.List;

public class ClearNotifyHelper {
    /**
     * Built eagerly as a singleton; the helper holds no state, so sharing it carries nothing from
     * one call to the next.
     */
    private static final ClearNotifyHelper INSTANCE = new ClearNotifyHelper();
    private ClearNotifyHelper(){}
    public static ClearNotifyHelper getInstance() {
        return INSTANCE;
    }

    public void showNotification(Context context, List<HiddenNotification> notifications) {
        NotificationHelper notificationHelper = new NotificationHelper(context);
        // A new RemoteViews is made on each call, so icon slots not set in this call show the
        // layout's default.
        RemoteViews view = new RemoteViews(context.getPackageName(), R.layout.custom_notification);
        Intent intent;
        // Tapping opens the list screen when AccessChecks.hasNotificationAccess passes, and the other activity
        // otherwise.
        if (AccessChecks.hasNotificationAccess(context)) {
            intent = new Intent(context, ClearSecurityANotActivity.class);
        } else {
            intent = new Intent(context, CSecurityANPActivity.class);
        }
        // With request code 0, repeated calls for the same activity refer to one PendingIntent.
        // Android 12+ asks for a mutability flag; nothing fills this intent in, so immutable.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);

        if (notifications != null && notifications.size() > 0) {
            int iconCount = 0;
            List<String> packageNames = new ArrayList<>();
            // Collects the first six distinct package names in list order. Example: packages A, A,
            // B, C, A give [A, B, C] and iconCount 3. A seventh distinct package is never reached,
            // because the loop stops at six.
            for (HiddenNotification notification : notifications) {
                // contains on a list is a linear scan, bounded here by the six names kept at most.
                if (packageNames.contains(notification.getPackageName())) {
                    continue;
                }
                packageNames.add(notification.getPackageName());
                iconCount++;
                if (iconCount >= 6) {
                    break;
                }
            }

            view.setTextViewText(R.id.tv_hidden_notic_title, context.getString(R.string.hide_notice_hidden));
            // The count covers every notification passed, duplicates included, not the number of
            // apps.
            view.setTextViewText(R.id.tv_desc, context.getString(R.string.hidden_notification_num, notifications.size()));

            // A non-empty list always yields at least one name, so this check holds whenever this
            // branch runs.
            if (iconCount > 0) {
                view.setViewVisibility(R.id.ll_hidden_app, View.VISIBLE);
                // Slot n is filled only when at least n distinct apps were found. A failure in any
                // lookup or conversion skips the remaining slots, and the notification is still
                // posted with the text already set.
                try {
                    view.setImageViewBitmap(R.id.iv_icon1, BitmapUtils.toIconBitmap(AppInfoHelper.getAppInfo(context, packageNames.get(0)).getIcon()));
                    if (iconCount > 1) {
                        view.setImageViewBitmap(R.id.iv_icon2, BitmapUtils.toIconBitmap(AppInfoHelper.getAppInfo(context, packageNames.get(1)).getIcon()));
                        if (iconCount > 2) {
                            view.setImageViewBitmap(R.id.iv_icon3, BitmapUtils.toIconBitmap(AppInfoHelper.getAppInfo(context, packageNames.get(2)).getIcon()));
                            if (iconCount > 3) {
                                view.setImageViewBitmap(R.id.iv_icon4, BitmapUtils.toIconBitmap(AppInfoHelper.getAppInfo(context, packageNames.get(3)).getIcon()));
                                if (iconCount > 4) {
                                    view.setImageViewBitmap(R.id.iv_icon5, BitmapUtils.toIconBitmap(AppInfoHelper.getAppInfo(context, packageNames.get(4)).getIcon()));
                                    if (iconCount > 5) {
                                        view.setImageViewBitmap(R.id.iv_icon6, BitmapUtils.toIconBitmap(AppInfoHelper.getAppInfo(context, packageNames.get(5)).getIcon()));
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            view.setViewVisibility(R.id.ll_hidden_app, View.GONE);
            view.setTextViewText(R.id.tv_desc, context.getString(R.string.notice_hide_desc));
            view.setTextViewText(R.id.tv_hidden_notic_title, context.getString(R.string.hide_notice_shield_app));
        }

        // Every call posts under the same id, with the small icon from resources and the tap
        // intent built above.
        notificationHelper.showNotification(565, R.drawable.ic_notification_logo, view, contentIntent, false);
    }
}
