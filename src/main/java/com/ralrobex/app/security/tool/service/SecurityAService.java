/*
 * Runs as a sticky foreground service. It fills a static list of installed apps on a worker thread
 * and may start the app-lock service depending on two stored flags. While the shortcut setting is
 * on, it also refreshes a memory-usage notification every second on the main thread. ShortcutState
 * events from the settings screen, delivered through EventBus between onCreate and onDestroy,
 * start or stop that refresh.
 */
package com.ralrobex.app.security.tool.service;

import app.ads.support.IGuardService;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.ads.support.MemoryUtils;
import app.ads.support.PreferenceHelper;
import app.ads.support.RotationHelper;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;
import android.os.Process;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.SecurityAApplication;
import com.ralrobex.app.security.tool.clear_notify.SecurityANotiListenerService;
import com.ralrobex.app.security.tool.notifications.shortcut.ShortcutNotificationManager;
import com.ralrobex.app.security.tool.notifications.shortcut.ShortcutState;
import com.ralrobex.applock.SecurityAALService;
import com.security.base.utils.packages.AppInfo;
import com.security.base.utils.packages.AppInfoHelper;
import com.tencent.mmkv.MMKV;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SecurityAService extends Service {

    private void ensureNotiListenerRunning() {
        final ComponentName cn = new ComponentName(this, SecurityANotiListenerService.class);
        boolean running = false;
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);

        if (services == null) {
            return;
        }

        for (ActivityManager.RunningServiceInfo service : services) {
            if (service.service.equals(cn) && service.pid == Process.myPid()) {
                running = true;
                break;
            }
        }

        if (!running) {
            toggleNotiListener();
        }
    }

    /**
     * Static so other screens can read it through getAppList without binding. It is null until the
     * first background load in onStartCommand finishes, and each later start command replaces it
     * with a fresh list.
     */
    private static List<AppInfo> appList;

    /**
     * Used as the id for startForeground in both SDK branches of onStartCommand.
     */
    private static final int NOTIFY_ID = 868;

    public static List<AppInfo> getAppList() {
        return appList;
    }

    private void loadAppList() {
        appList = AppInfoHelper.getInstalledApps(this, false);
    }

    ServiceBinder binder;

    @Override
    public void onCreate() {
        super.onCreate();
        // Built once per service instance and handed out unchanged by onBind to every client.
        if (binder == null) {
            binder = new ServiceBinder();
        }
        connection = new EmptyServiceConnection();
        // Runs before EventBus registration, so the refresh reflects the stored setting even if no
        // ShortcutState event ever arrives.
        startShortcutUpdates();
        // Registration is required for onMessageEvent to receive ShortcutState. onDestroy
        // unregisters so the bus keeps no reference to a destroyed service.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // The isDisposed check covers both the case where updates never started (setting off) and
        // a refresh already stopped by onMessageEvent.
        if (shortcutDisposable != null && !shortcutDisposable.isDisposed()) {
            shortcutDisposable.dispose();
        }
        if (rotateDisposable != null && !rotateDisposable.isDisposed()) {
            rotateDisposable.dispose();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    @Nullable public IBinder onBind(Intent intent) {
        // Returns the IGuardService stub. This class adds no methods to it.
        return binder;
    }

    private void startRotation() {
        rotateDisposable = Observable.interval(10L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<Long>() {
                @Override public void accept(Long tick) throws Exception {
                    int step;
                    switch (rotateIndex % 7) {
                        case 1:
                            step = 1;
                            break;
                        case 2:
                            step = 2;
                            break;
                        case 3:
                            step = 3;
                            break;
                        case 4:
                            step = 4;
                            break;
                        case 5:
                            step = 5;
                            break;
                        case 6:
                            step = 6;
                            break;
                        case 0:
                        default:
                            step = 0;
                            break;
                    }
                    RotationHelper.getInstance().update(SecurityAApplication.getContext(), step);
                    rotateIndex++;
                }
            }, new Consumer<Throwable>() {
                @Override public void accept(Throwable throwable) throws Exception {
                }
            });
    }

    private void startShortcutUpdates() {
        // Defaults to true, so a fresh install shows the memory notification until the user turns
        // it off in settings.
        if (MMKV.defaultMMKV().decodeBool("SHORTCUT_ENABLE", true)) {
            // The interval ticks on RxJava's computation scheduler. observeOn moves each tick to
            // the main thread before the notification is updated. The first update arrives one
            // second after subscribing, not immediately.
            shortcutDisposable = Observable.interval(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> updateShortcut(tick), new Consumer<Throwable>() {
                    @Override public void accept(Throwable throwable) throws Exception {
                    }
                });
        }
    }

    /**
     * Refreshes the shortcut notification with the current used-memory percent on every tick.
     */
    private void updateShortcut(Long tick) throws Exception {
        // The tick value is ignored. Each call reads the current used-memory percent afresh.
        ShortcutNotificationManager.getInstance()
            .showProgressNotification(SecurityAApplication.getContext(), MemoryUtils.getUsedMemoryPercent(this));
    }

    // Disabling and re-enabling the component makes the system rebind the listener.
    private void toggleNotiListener() {
        final ComponentName cn = new ComponentName(this, SecurityANotiListenerService.class);
        final PackageManager pm = getPackageManager();
        pm.setComponentEnabledSetting(cn, PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP);
        pm.setComponentEnabledSetting(cn, PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // From API 26 a foreground notification needs a channel. Creating a channel that already
        // exists with the same id does not change its importance, so repeating this on every start
        // command is harmless.
        if (Build.VERSION.SDK_INT >= 26) {
            String channelId = "channel_guard";
            String channelName = "channel_guard_1";

            NotificationChannel channel =
                new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
            channel.enableLights(false);
            channel.enableVibration(false);
            channel.setVibrationPattern(new long[]{0});
            channel.setSound(null, null);

            ((NotificationManager) getSystemService(
                Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);

            Notification notification = new NotificationCompat.Builder(getApplicationContext(), channelId)
                .setSmallIcon(R.drawable.ic_notification_small).setSound(null).build();
            // Must run soon after each start, since SecurityAReceiver launches this service
            // through startForegroundService. Otherwise the system treats the service as failing
            // to enter the foreground.
            startForeground(NOTIFY_ID, notification);
        } else {
            startForeground(NOTIFY_ID, new Notification());
        }

        // The app-lock service starts only when is_lock is false and app_lock_state is true. With
        // the defaults (true, false) it does not start.
        boolean quickLock = PreferenceHelper.getInstance().getBoolean("is_lock", true);
        boolean appLock = PreferenceHelper.getInstance().getBoolean("app_lock_state", false);

        if (!quickLock && appLock) {
            ContextCompat.startForegroundService(this, new Intent(this, SecurityAALService.class));
        }

        // A new worker thread is started on every start command, so loads can overlap. The last
        // one to finish sets appList.
        new Thread(() -> loadAppList()).start();

        // START_STICKY makes the system recreate the service after it is killed and call this
        // again with a null intent. The intent is never read here.
        return START_STICKY;
    }

    /**
     * Runs on the main thread, the same thread as the refresh ticks. Enabling goes back through
     * startShortcutUpdates, which re-reads SHORTCUT_ENABLE. SettingsActivity writes that key
     * before posting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void onMessageEvent(ShortcutState state) {
        if (state.isEnabled()) {
            startShortcutUpdates();
        } else {
            if (shortcutDisposable != null && !shortcutDisposable.isDisposed()) {
                shortcutDisposable.dispose();
            }
            // The shortcut is posted under NOTIFY_ID, the foreground notification's id, which the
            // system does not let an app cancel while the service is in the foreground.
            stopForeground(true);
            ShortcutNotificationManager.getInstance()
                .cancelNotification(SecurityAApplication.getContext());
        }
    }

    class EmptyServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        }
    }

    EmptyServiceConnection connection;

    private Disposable shortcutDisposable;
    private Disposable rotateDisposable;
    private int rotateIndex = 0;

    private class ServiceBinder extends IGuardService.Stub {
    }
}
