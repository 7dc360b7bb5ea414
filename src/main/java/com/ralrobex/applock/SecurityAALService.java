/*
 * A foreground service that watches which app is in front and shows the lock screen for apps
 * marked locked. onCreate reads whether locking is enabled, registers a receiver for screen-off
 * and unlock broadcasts, and starts ForegroundMonitor. Every 500 ms the monitor reads the
 * foreground package, relocks the package stored under last_load_package_name when a launcher
 * comes to the front, following the relock preferences, and opens SecurityAULActivity when the
 * front app is locked. The receiver and the monitor thread share the unlock fields and
 * screenUnlocked. onDestroy stops the loop and unregisters the receiver.
 */
package com.ralrobex.applock;

import app.ads.support.PreferenceHelper;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.ralrobex.app.security.tool.R;
import com.ralrobex.applock.lock.SecurityAULActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class SecurityAALService extends Service {
    private ActivityManager activityManager;
    /**
     * Read once in onCreate, so a change to the preference takes effect only when the service is
     * created again.
     */
    private boolean lockEnabled;
    private LockedPackageManager lockManager;
    //监听解锁锁屏时间
    private ServiceReceiver screenReceiver;
    private LockBinder binder;
    /**
     * Set by onDestroy and checked by the monitor loop, which ends at its next check.
     */
    private AtomicBoolean stopped = new AtomicBoolean(false);
    //上次解锁时间
    private long lastUnlockTime = 0;
    //上次解锁包名
    private String unlockedPackage = "";
    //解锁成功
    public static final String ACTION_UNLOCK = "UNLOCK_ACTION";
    //上次解锁时间
    public static final String EXTRA_LAST_TIME = "LOCK_SERVICE_LASTTIME";
    //上次解锁包名
    public static final String EXTRA_LAST_APP = "LOCK_SERVICE_LASTAPP";
    //判断上次应用和当前应用是否一致
    public String lastLockedPackage;
    //判断解锁不自动加锁
    // Written by the monitor thread and read by the screen-off receiver on the main thread.
    public static volatile boolean screenUnlocked = false;

    //获取所有的桌面应用（launcher 应用）
    private List<String> getLauncherPackages() {
        // Collects every activity that handles the home intent, so each installed launcher is
        // included; a package with several home activities appears more than once.
        List<String> launcherPackages = new ArrayList<>();
        final PackageManager pm = this.getPackageManager();
        Intent mainIntent = new Intent(Intent.ACTION_MAIN);
        mainIntent.addCategory(Intent.CATEGORY_HOME);
        List<ResolveInfo> applist = pm.queryIntentActivities(mainIntent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo info : applist) {
            launcherPackages.add(info.activityInfo.packageName);
        }
        return launcherPackages;
    }

    //匹配要过滤的应用
    private boolean isExcludedPackage(String packageName) {
        // These two packages are never checked against the lock list, so the lock screen never
        // opens over them.
        if (packageName.equals("com.ralrobex.app.security.tool") || packageName.equals("com.android.settings")) {
            return true;
        }
        return false;
    }

    //显示加锁页面
    private void showLockScreen(String packageName) {
        // A service context needs FLAG_ACTIVITY_NEW_TASK to start an activity. The extras tell the
        // lock screen which package to guard and how it was opened.
        Intent intent = new Intent(this, SecurityAULActivity.class);
        intent.putExtra("lock_package_name", packageName);
        intent.putExtra("lock_from", "lock_from_finish");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 获得前台运行的应用包名
     */
    public String getForegroundPackage(Context context, ActivityManager activityManager) {
        String currentApp = "";
        // Before Lollipop the running-task list gives the top activity directly. From Lollipop on,
        // usage events are read instead, which needs the usage-access permission.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
            if (null != tasks && !tasks.isEmpty()) {
                return tasks.get(0).topActivity.getPackageName();
            }
        } else {
            UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
            long time = System.currentTimeMillis();
            UsageEvents.Event event = new UsageEvents.Event();
            // Looks back 10 seconds (10 * 1000 ms) and keeps the last MOVE_TO_FOREGROUND event. If
            // the front app changed before that window, the result is empty and the monitor does
            // nothing that pass except sleep.
            UsageEvents usageEvents = usageStatsManager.queryEvents(time - 1000 * 10, time);
            while (usageEvents.hasNextEvent()) {
                usageEvents.getNextEvent(event);
                if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                    currentApp = event.getPackageName();
                }
            }
            //当前应用不为null则返回
            if (!TextUtils.isEmpty(currentApp)) {
                return currentApp;
            }
        }
        // Returns an empty string, never null, whenever no package was found.
        return "";
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The binder adds no methods to the base Binder ones, so a bound client can only hold the
        // connection.
        return this.binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (this.binder == null) {
            this.binder = new LockBinder();
        }
        lockEnabled = PreferenceHelper.getInstance().getBoolean("app_lock_state");
        // The same LockedPackageManager instance as the list screen, so a refresh made there
        // updates the list this service checks.
        lockManager = LockedPackageManager.getInstance(getApplication());
        activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        //注冊手机锁屏解锁广播
        screenReceiver = new ServiceReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(SecurityAALService.ACTION_UNLOCK);
        // The flagged overload exists from Android 13. With RECEIVER_NOT_EXPORTED, ACTION_UNLOCK
        // is accepted only from this app, while system broadcasts such as screen-off still arrive.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(screenReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(screenReceiver, filter);
        }
        //开启线程监听运行应用
        // A thread of its own: the loop runs until onDestroy and would hold AsyncTask's shared
        // serial executor from every other task.
        new Thread(new ForegroundMonitor()).start();
    }

    @Override
    public void onDestroy() {
        // The lock table stays open: the process-wide LockedPackageManager still serves the list
        // and the lock screen, and this service when it starts again.
        stopped.set(true);
        unregisterReceiver(screenReceiver);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // From Android O a channel is required for the foreground notification. This one is low
        // importance with lights, vibration and sound off. The notification has id 863 and a
        // small icon, which startForeground requires.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("channel_guard",
                    "channel_guard_1", NotificationManager.IMPORTANCE_LOW);
            channel.enableLights(false);
            channel.enableVibration(false);
            channel.setVibrationPattern(new long[]{0});
            channel.setSound(null, null);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
        }
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext(), "channel_guard")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.applock_title))
                .setContentText(getString(R.string.applock_service_running))
                .setOngoing(true);
        startForeground(863, mBuilder.build());
        // START_STICKY asks the system to recreate the service after its process is killed; the
        // intent may then be null, and it is not read here.
        return START_STICKY;
    }

    //解锁成功标记
    public class ServiceReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            final String action = intent.getAction();
            //是否开启锁屏间隔
            boolean lockScreen = PreferenceHelper.getInstance().getBoolean("lock_auto_screen", false);
            //锁屏间隔时间
            boolean lockTime = PreferenceHelper.getInstance().getBoolean("lock_auto_screen_time", false);
            switch (action) {
                case SecurityAALService.ACTION_UNLOCK: {
                    // If the time extra is missing, the previous time is kept.
                    unlockedPackage = intent.getStringExtra(EXTRA_LAST_APP);
                    lastUnlockTime = intent.getLongExtra(EXTRA_LAST_TIME, lastUnlockTime);
                    break;
                }
                case Intent.ACTION_SCREEN_OFF: {
                    //记录锁屏时间
                    PreferenceHelper.getInstance().putLong("lock_curr_milliseconds", System.currentTimeMillis());
                    // Relocks on screen-off only when relock-on-launcher is on, interval relock is
                    // off and a last-opened package is stored. screenUnlocked must also be true,
                    // meaning the monitor last saw that package still in front.
                    if (!lockTime && lockScreen && !TextUtils.isEmpty(PreferenceHelper.getInstance().getString("last_load_package_name", ""))) {
                        if (screenUnlocked) {
                            // Relocks the package named in the last unlock broadcast, which may
                            // differ from the stored last-opened package.
                            lockManager.lockPackage(unlockedPackage);
                        }
                    }
                    break;
                }
            }
        }
    }

    //监听解锁应用的开锁间隔
    private class ForegroundMonitor implements Runnable {
        @Override
        public void run() {
            // Preferences are read again on each pass, so changes to the relock options apply
            // within one pass.
            while (!stopped.get()) {
                //获取运行应用
                final String foregroundPackage = getForegroundPackage(SecurityAALService.this, activityManager);
                //锁屏开启 && 不是过滤的应用 && 运行应用不为空
                if (lockEnabled && !isExcludedPackage(foregroundPackage) && !TextUtils.isEmpty(foregroundPackage)) {
                    //判断是否开启间隔加锁
                    boolean lockTime = PreferenceHelper.getInstance().getBoolean("lock_auto_screen_time", false);
                    //判断是否开启回到桌面加锁
                    boolean lockScreen = PreferenceHelper.getInstance().getBoolean("lock_auto_screen", false);
                    //加锁存储的之前的应用
                    lastLockedPackage = PreferenceHelper.getInstance().getString("last_load_package_name", "");
                    //如果锁屏幕开启，则重锁屏时间计算加锁
                    if (lockTime && !lockScreen) {
                        // Interval relock: the last app is locked again only after a launcher
                        // comes to the front and more than lock_apart_milliseconds have passed
                        // since the stored screen-off time. For example, with screen-off at t and
                        // an interval of 60000, a launcher at t+30000 leaves the app open and one
                        // at t+61000 locks it.
                        long currLockMilliseconds = PreferenceHelper.getInstance().getLong("lock_curr_milliseconds", 0);
                        long lockApartMilliseconds = PreferenceHelper.getInstance().getLong("lock_apart_milliseconds", 0);
                        //取得应用存在桌面则加锁
                        if (!TextUtils.isEmpty(lastLockedPackage) && !TextUtils.isEmpty(foregroundPackage) && !lastLockedPackage.equals(foregroundPackage)){
                            // A package counts as a launcher when it handles the home intent or
                            // its name contains launcher.
                            if(getLauncherPackages().contains(foregroundPackage) || foregroundPackage.contains("launcher")){
                                // A package whose setUnLock flag is set is never relocked here.
                                if (!lockManager.isPackageUnlocked(lastLockedPackage) && System.currentTimeMillis() - currLockMilliseconds > lockApartMilliseconds) {
                                    lockManager.lockPackage(lastLockedPackage);
                                }
                            }
                        }
                    }
                    //如果锁屏幕开启，则重锁屏时间计算加锁
                    if (lockTime && lockScreen) {
                        // The same interval rule applies when relock-on-launcher is also on.
                        long currLockMilliseconds = PreferenceHelper.getInstance().getLong("lock_curr_milliseconds", 0);
                        long lockApartMilliseconds = PreferenceHelper.getInstance().getLong("lock_apart_milliseconds", 0);
                        //取得应用存在桌面则加锁
                        if (!TextUtils.isEmpty(lastLockedPackage) && !TextUtils.isEmpty(foregroundPackage) && !lastLockedPackage.equals(foregroundPackage)){
                            if(getLauncherPackages().contains(foregroundPackage) || foregroundPackage.contains("launcher")){
                                if (!lockManager.isPackageUnlocked(lastLockedPackage) && System.currentTimeMillis() - currLockMilliseconds > lockApartMilliseconds) {
                                    lockManager.lockPackage(lastLockedPackage);
                                }
                            }
                        }
                    }

                    //判断回到桌面加锁
                    if (!lockTime && lockScreen && !TextUtils.isEmpty(lastLockedPackage)) {
                        //回到桌面程序和当前应用是相同应用 则开启自动锁屏加锁
                        if (!TextUtils.isEmpty(foregroundPackage)) {
                        // screenUnlocked stays true only while the last opened app is still in
                        // front; the screen-off receiver reads it.
                        if (!lastLockedPackage.equals(foregroundPackage)) {
                            screenUnlocked = false;
                            if(getLauncherPackages().contains(foregroundPackage) || foregroundPackage.contains("launcher")){
                                if (!lockManager.isPackageUnlocked(lastLockedPackage)) {
                                    lockManager.lockPackage(lastLockedPackage);
                                }
                            }
                        }else {
                            screenUnlocked = true;
                        }
                        }
                    }

                    //都没开启时，回到桌面加锁
                    if(!lockTime && !lockScreen && !TextUtils.isEmpty(lastLockedPackage)){
                        // With both options off, the last app is relocked as soon as a launcher
                        // comes to the front.
                        if (!TextUtils.isEmpty(foregroundPackage)) {
                            if (!lastLockedPackage.equals(foregroundPackage)) {
                                if(getLauncherPackages().contains(foregroundPackage) || foregroundPackage.contains("launcher")){
                                    if (!lockManager.isPackageUnlocked(lastLockedPackage)) {
                                        lockManager.lockPackage(lastLockedPackage);
                                    }
                                }
                            }
                        }
                    }


                    // continue skips the 500 ms pause, so the next check follows at once while the
                    // locked app is still in front.
                    if (lockManager.isLockedPackageName(foregroundPackage)) {
                        //显示加锁页面
                        showLockScreen(foregroundPackage);
                        continue;
                    }
                }
                // Half-second poll interval. An interrupt is printed and the loop continues, so
                // only the stopped flag ends it.
                try {
                    Thread.sleep(500L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Exposes the service through ILockConnection and adds no methods of its own.
     */
    private class LockBinder extends ILockConnection.Stub {
        private LockBinder() {
        }
    }
}
