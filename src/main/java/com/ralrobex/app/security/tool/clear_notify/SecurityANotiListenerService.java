/*
 * Hides notifications from apps in the user's ignore list and keeps a record of them. When a
 * listed app posts a notification with a title or text, it is cancelled. When such a notification
 * is removed, it is recorded in memory newest first, announced on EventBus, shown in the summary
 * notification, and written to the database on a background thread. The ignore list and the hidden
 * list live in memory: each is loaded once from its database on a background thread, then kept
 * current by EventBus events delivered on the main thread.
 */
package com.ralrobex.app.security.tool.clear_notify;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.security.base.db.hidden_notifications.HiddenNotification;
import com.security.base.db.hidden_notifications.HiddenNotificationDatabase;
import com.security.base.db.hidden_notifications.HiddenNotificationDatabaseManager;
import com.security.base.db.ignore_package.IgnorePackage;
import com.security.base.db.ignore_package.IgnorePackageDatabase;
import com.security.base.db.ignore_package.IgnorePackageDatabaseHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@RequiresApi(19)
public class SecurityANotiListenerService extends NotificationListenerService {
    IgnorePackageDatabase ignorePackageDatabase;
    HiddenNotificationDatabase hiddenNotificationDatabase;
    /**
     * In-memory copies that the callbacks scan; both are created in onCreate before anything can
     * add to them.
     */
    List<IgnorePackage> ignoredPackages;
    List<HiddenNotification> hiddenNotifications;

    private void cancelPostedNotification(StatusBarNotification sbn) {
        // API 21 and later cancel by the notification's key; older versions need the package, tag
        // and id together.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cancelNotification(sbn.getKey());
        } else {
            cancelNotification(sbn.getPackageName(), sbn.getTag(), sbn.getId());
        }
    }

    private void loadHiddenNotificationsAsync() {
        // Starts a plain thread that nothing waits for, so early callbacks see only what has been
        // added so far.
        new Thread(() -> loadHiddenNotifications()).start();
    }

    private void loadIgnoredPackagesAsync() {
        new Thread(() -> loadIgnoredPackages()).start();
    }

    private void loadHiddenNotifications() {
        hiddenNotificationDatabase = HiddenNotificationDatabaseManager.getInstance().getDatabase(getApplicationContext());
        List<HiddenNotification> loaded = hiddenNotificationDatabase.getHiddenNotificationDao().getAll();
        // Added on the main thread, after the entries recorded meanwhile.
        new Handler(Looper.getMainLooper()).post(() -> hiddenNotifications.addAll(loaded));
    }

    private void loadIgnoredPackages() {
        ignorePackageDatabase = IgnorePackageDatabaseHolder.getInstance().getDatabase(getApplicationContext());
        List<IgnorePackage> loaded = ignorePackageDatabase.getIgnorePackageDao().getAll();
        // Added on the main thread, where the ignore events change the list.
        new Handler(Looper.getMainLooper()).post(() -> ignoredPackages.addAll(loaded));
    }

    private void insertHiddenNotification(HiddenNotification hiddenNotification) {
        // Locks on the service, so insert threads started by successive removals run one at a
        // time.
        synchronized (this) {
            hiddenNotificationDatabase = HiddenNotificationDatabaseManager.getInstance().getDatabase(getApplicationContext());
            // The first returned id is taken as the new row's uid.
            long[] uids = hiddenNotificationDatabase.getHiddenNotificationDao().insert(hiddenNotification);
            // The posted object gets its uid, so the cleaner can delete the row it shows.
            hiddenNotification.setUid((int) uids[0]);
        }
    }

    private void logIgnoredPackages() {
        String ignoredPackageSummary = "";
        for (IgnorePackage ignorePackage : ignoredPackages) {
            ignoredPackageSummary += "    " + ignorePackage.getPackageName() + ", ";
        }

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The lists start empty so callbacks that arrive before the background loads finish
        // iterate an empty list instead of null. Each load then adds its rows to its list.
        ignoredPackages = new ArrayList<>();
        loadIgnoredPackagesAsync();
        hiddenNotifications = new ArrayList<>();
        loadHiddenNotificationsAsync();
        // Registered only after both lists exist, so main-thread events never find them null.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Each database is closed only if a load or insert has set the field and the database is
        // still open.
        if (ignorePackageDatabase != null && ignorePackageDatabase.isOpen()) {
            ignorePackageDatabase.close();
        }
        if (hiddenNotificationDatabase != null && hiddenNotificationDatabase.isOpen()) {
            hiddenNotificationDatabase.close();
        }
        // Unregistering stops any further event deliveries to the destroyed service.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(List<HiddenNotification> hiddenNotifications) {
        // Replaces the whole in-memory list with the posted one. The elements are copied into this
        // list, so later adds and removes here do not change the sender's list.
        this.hiddenNotifications.clear();
        this.hiddenNotifications.addAll(hiddenNotifications);
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        String packageName = sbn.getPackageName();

        boolean inIgnoreList = false;

        for (IgnorePackage pkg : ignoredPackages) {
            if (pkg.getPackageName().equals(packageName)) {
                inIgnoreList = true;
                break;
            }
        }

        if (inIgnoreList) {
            Bundle extras = sbn.getNotification().extras;
            // These are the standard title and text extras keys. Bundle.getString returns null
            // when the stored value is not a String, so a styled title or text counts as empty
            // here.
            String notificationTitle = extras.getString("android.title");
            String notificationText = extras.getString("android.text");
            // True when at least one of the title and the text is non-empty.
            boolean notificationNotEmpty = !(TextUtils.isEmpty(notificationTitle) && TextUtils.isEmpty(notificationText));

            if (notificationNotEmpty) {
                // Cancelling removes the notification, and the system then calls
                // onNotificationRemoved, which records it.
                cancelPostedNotification(sbn);
            }
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        String packageName = sbn.getPackageName();
        boolean inIgnoreList = false;

        for (IgnorePackage pkg : ignoredPackages) {
            if (pkg.getPackageName().equals(packageName)) {
                inIgnoreList = true;
                break;
            }
        }

        if (inIgnoreList) {
            Bundle extras = sbn.getNotification().extras;
            String notificationTitle = extras.getString("android.title");
            String notificationText = extras.getString("android.text");
            boolean notificationNotEmpty = !(TextUtils.isEmpty(notificationTitle) && TextUtils.isEmpty(notificationText));
            if (notificationNotEmpty) {
                HiddenNotification hiddenNotification = new HiddenNotification();
                hiddenNotification.setTitle(notificationTitle);
                hiddenNotification.setPackageName(packageName);
                hiddenNotification.setContent(notificationText);
                hiddenNotification.setChecked(true);
                // Other subscribers receive this single record before it has a uid; the insert
                // thread later sets the uid on this same object.
                EventBus.getDefault().post(hiddenNotification);
                // Inserting at index 0 keeps the list newest first, so the summary's six icons
                // come from the most recent apps.
                hiddenNotifications.add(0, hiddenNotification);

                // The summary is rebuilt from the whole list on every call.
                ClearNotifyHelper.getInstance().showNotification(this, hiddenNotifications);

                // The database write happens off this thread, after the record has already been
                // shown and announced.
                new Thread(() -> insertHiddenNotification(hiddenNotification)).start();
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IgnorePackage ignorePackage) {
        // An added event stores the package once per name; a removed event drops every entry with
        // that name.
        if (ignorePackage.isAdded()) {
            boolean containsPackage = false;
            for (IgnorePackage pkg : ignoredPackages) {
                if (pkg.getPackageName().equals(ignorePackage.getPackageName())) {
                    containsPackage = true;
                    break;
                }
            }
            if (!containsPackage) {
                ignoredPackages.add(ignorePackage);
            }
            logIgnoredPackages();
        } else {
            // Iterator.remove lets entries be dropped during the scan without a
            // ConcurrentModificationException. The scan goes on past a match, so duplicate entries
            // are removed too.
            Iterator<IgnorePackage> iterator = ignoredPackages.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getPackageName().equals(ignorePackage.getPackageName())) {
                    iterator.remove();
                }
            }
            logIgnoredPackages();
        }
    }
}
