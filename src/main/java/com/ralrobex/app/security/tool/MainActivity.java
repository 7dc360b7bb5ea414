/*
 * Home screen of the tool: it wires a navigation drawer and a set of feature tiles. Each click
 * logs analytics and then either opens a feature screen directly, or first asks for a permission
 * through PermissionHelper and opens the screen from the matching result callback. During
 * initComponents two background jobs start on the io scheduler: one adds installed apps to the
 * locked-package store (and, on first start, to the ignore table), the other loads hidden
 * notifications and shows their summary on the main thread. An MMKV "CAMPAIGN" flag gates the
 * quick swipe service and its guide dialog, and EventBus start and stop events turn that service
 * on and off through the "swipe_toogle" flag.
 */
package com.ralrobex.app.security.tool;

import app.ads.support.AccessChecks;
import app.ads.support.ActionLogger;
import app.ads.support.AppUsageTracker;
import app.ads.support.DialogHelper;
import app.ads.support.EventLogger;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.ads.support.PermissionHelper;
import app.ads.support.PreferenceHelper;
import app.ads.support.StorageInfo;
import app.ads.third.support.SwipeStartEvent;
import app.ads.third.support.SwipeStopEvent;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrobex.app.security.tool.about.AboutActivity;
import com.ralrobex.app.security.tool.base.ToolbarBaseWithPermissionActivity;
import com.ralrobex.app.security.tool.boost.SecurityABoosJunktActivity;
import com.ralrobex.app.security.tool.clean.adapter.expandable.SecurityAQuickCEActivity;
import com.ralrobex.app.security.tool.clear_notify.ClearNotifyHelper;
import com.ralrobex.app.security.tool.clear_notify.activity.CSecurityANPActivity;
import com.ralrobex.app.security.tool.clear_notify.activity.ClearSecurityANotActivity;
import com.ralrobex.app.security.tool.common.RateDialogHelper;
import com.ralrobex.app.security.tool.hot_tools.battery.BatsSecurityAcanActivity;
import com.ralrobex.app.security.tool.hot_tools.clipboard.ClipbSecurityAoardActivity;
import com.ralrobex.app.security.tool.hot_tools.cooler.CSecurityAPUCActivity;
import com.ralrobex.app.security.tool.hot_tools.game.SecurityAGBActivity;
import com.ralrobex.app.security.tool.settings.SecurityARateActivity;
import com.ralrobex.app.security.tool.settings.SettingsActivity;
import com.ralrobex.app.security.tool.storages.big_files.BSecurityAFActivity;
import com.ralrobex.app.security.tool.storages.duplicate_photo.DSecurityAPActivity;
import com.ralrobex.app.security.tool.storages.packages.ManSecurityAAppsrActivity;
import com.ralrobex.applock.LockedPackageManager;
import com.ralrobex.applock.SecurityAALService;
import com.ralrobex.applock.db.package_locked.LockedPackage;
import com.ralrobex.applock.lock.SecurityACGActivity;
import com.ralrobex.applock.lock.SecurityAUSActivity;
import com.google.android.material.navigation.NavigationView;
import com.quickswipe.activitys.QuickSwipeGuideBuilder;
import com.quickswipe.service.SecurityASwipeService;
import com.quickswipe.view.SwipeGuideDialog;
import com.security.base.db.hidden_notifications.HiddenNotification;
import com.security.base.db.hidden_notifications.HiddenNotificationDao;
import com.security.base.db.hidden_notifications.HiddenNotificationDatabaseManager;
import com.security.base.db.ignore_package.IgnorePackage;
import com.security.base.db.ignore_package.IgnorePackageDatabase;
import com.security.base.db.ignore_package.IgnorePackageDatabaseHolder;
import com.security.base.utils.packages.AppInfo;
import com.security.base.utils.packages.AppInfoHelper;
import com.tencent.mmkv.MMKV;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends ToolbarBaseWithPermissionActivity<HiddenNotificationDao> implements NavigationView.OnNavigationItemSelectedListener {

    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.navigationView)
    NavigationView navigationView;
    @BindView(R.id.ad_holder)
    ViewGroup adHolder;

    @BindView(R.id.lottieAnimationView)
    LottieAnimationView lottieAnimationView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mainLayout)
    LinearLayout mainLayout;
    @BindView(R.id.textViewStorageInfo) TextView textViewStorageInfo;
    @BindView(R.id.textViewStorageInfoAll) TextView textViewStorageInfoAll;

    /**
     * Created in initComponents; every permission request in this class goes through it.
     */
    private PermissionHelper permissionHelper;

    /**
     * Stays null until swipeServiceConnection reports a connection, which is why onPause checks it
     * before use.
     */
    private SecurityASwipeService swipeService;
    /**
     * Copied from the MMKV "CAMPAIGN" flag in initComponents; onStoragePermissionResult reads it
     * to decide whether to offer the swipe guide.
     */
    private boolean campaignActive = false;
    /**
     * Assigned only when the guide button is clicked without overlay permission; both of its click
     * handlers dismiss this same instance.
     */
    private QuickSwipeGuideBuilder quickSwipeGuide;

    /**
     * Written on an io thread by loadHiddenNotifications and read on the main thread by
     * onHiddenNotificationsLoaded, which runs only after the emitter's onNext, so the list is set
     * by then.
     */
    private List<HiddenNotification> hiddenNotifications;


    /**
     * A null intent counts as not requested, so the method can take getIntent() in initComponents
     * or the intent passed to onNewIntent.
     */
    private boolean isBluetoothPermissionRequested(Intent intent) {
        if (intent != null) {
            return intent.getBooleanExtra("REQUEST_BLUETOOTH_PERMISSION", false);
        } else {
            return false;
        }
    }

    private boolean isCameraPermissionRequested(Intent intent) {
        if (intent != null) {
            return intent.getBooleanExtra("REQUEST_CAMERA_PERMISSION", false);
        } else {
            return false;
        }
    }

    /**
     * Uses ACTION_SENDTO with a bare "mailto:" URI so that only mail apps match. No recipient is
     * set, only the subject "Feedback".
     */
    private void sendFeedbackEmail() {
        ActionLogger.log(ActionLogger.ACTION_FEEDBACK);
        EventLogger.logEvent(EventLogger.CATEGORY_MAIN, EventLogger.ACTION_CLICK, EventLogger.LABEL_FEEDBACK);

        Uri uri = Uri.parse("mailto:");

        // create the send intent
        Intent emailIntent = new Intent (Intent.ACTION_SENDTO, uri);

        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");


        // With no mail app installed, startActivity throws ActivityNotFoundException, and the user
        // gets a toast instead.
        try {
            startActivity(emailIntent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(MainActivity.this, getString(R.string.no_email_client), Toast.LENGTH_SHORT).show();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onStart() {
        super.onStart();

        // The storage permission is requested on every start. The empty error consumer swallows
        // any failure of the request stream, and a result goes to onStoragePermissionResult, which
        // may show the swipe guide.
        permissionHelper.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(this::onStoragePermissionResult, throwable -> {});
    }

    /**
     * Called after usage access is confirmed, from clickAppLock or from onActivityResult. If
     * "app_lock_state" is true, SecurityAALService is first started as a foreground service. Then
     * "is_lock", which defaults to true, chooses the screen: SecurityACGActivity with TYPE 0, or
     * otherwise SecurityAUSActivity given this app's package name and a lock_from marker.
     */
    private void openAppLockScreen(){
        if (PreferenceHelper.getInstance().getBoolean("app_lock_state", false)) {
            ContextCompat.startForegroundService(this, new Intent(this, SecurityAALService.class));
        }
        if (PreferenceHelper.getInstance().getBoolean("is_lock", true)) {
            Intent intent = new Intent(MainActivity.this, SecurityACGActivity.class);
            intent.putExtra("TYPE", 0);
            startActivity(intent);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else {
            Intent intent = new Intent(MainActivity.this, SecurityAUSActivity.class);
            intent.putExtra("lock_package_name", "com.ralrobex.app.security.tool");
            intent.putExtra("lock_from", "lock_from_lock_main_activity");
            startActivity(intent);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    /**
     * This opener and the two below it are reached only from a storage-permission callback that
     * reported a grant.
     */
    private void openManageAppsActivity() {
        startActivity(new Intent(MainActivity.this, ManSecurityAAppsrActivity.class));
    }

    private void openBigFilesActivity() {
        startActivity(new Intent(MainActivity.this, BSecurityAFActivity.class));
    }

    private void openDuplicatePhotosActivity() {
        startActivity(new Intent(MainActivity.this, DSecurityAPActivity.class));
    }

    @Override
    @SuppressLint("CheckResult")
    protected void onResume() {
        super.onResume();

        // Logged on every return to the foreground, under ACTION_CLICK with the resume label.
        EventLogger.logEvent(EventLogger.CATEGORY_MAIN, EventLogger.ACTION_CLICK, EventLogger.LABEL_MAIN_RESUME);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Moves the bound service to STATE_HANDLE when the screen leaves the foreground; nothing
        // happens when no service is bound.
        if (swipeService != null) {
            swipeService.updateState(SecurityASwipeService.STATE_HANDLE);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Registered in initComponents; a closed screen must not get the swipe events.
        EventBus.getDefault().unregister(this);
        // unbindSwipeService catches the exception thrown when nothing is bound, so this call
        // works even if the service never started.
        unbindSwipeService();
    }

    /**
     * ----------------------------
     * UI - Initialization
     * ----------------------------
     */

    @Override
    protected boolean isHomeAsUpEnabled() {
        // No up arrow; the drawer toggle set up in initComponents takes its place.
        return false;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main;
    }

    @Override
    protected void initComponents() {
        super.initComponents();
        // Subscribes startSwipe and stopSwipe to swipe events; onDestroy undoes it.
        EventBus.getDefault().register(this);
        setSupportActionBar(toolbar);

        // Set up the navigation drawer.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        // As a drawer listener the toggle animates its icon with the drawer; syncState then
        // matches the icon to the drawer's current open or closed state.
        drawer.addDrawerListener(toggle);
        toggle.getDrawerArrowDrawable().setColor(Color.WHITE);
        toggle.syncState();


        // A null tint list keeps each menu icon's own colours instead of tinting them.
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(this);

        // Must exist before any click handler, onStart or onNewIntent asks for a permission.
        permissionHelper = new PermissionHelper(this);

        loadBannerAd(adHolder, "YOUR_AD_UNIT_ID");

        // Synchronize list of installed packages
        scheduleInstalledPackagesSync();

        // Shows the summary notification of the notifications hidden so far.
        scheduleHiddenNotificationsLoad();

        // check if show quick swipe campaign
        campaignActive = MMKV.defaultMMKV().decodeBool("CAMPAIGN", false);
        // The service starts here only if overlay permission is already held; without it, the
        // guide shown after the storage result can lead the user to grant it.
        if (campaignActive) {
            if (hasOverlayPermission()) {
                startSwipeService();
            }
        }

        // The launching intent can ask for camera or Bluetooth access through boolean extras;
        // onNewIntent handles the same extras when this activity is reused.
        if (isCameraPermissionRequested(getIntent())) {
            requestCameraAccess();
        }

        if (isBluetoothPermissionRequested(getIntent())) {
            requestBluetoothAccess();
        }

        // The rate screen opens on top of the home screen whenever the helper says it is due.
        if (RateDialogHelper.shouldShowRateDialog()) {
            openActivity(SecurityARateActivity.class);
        }

        // The quick-clean animation loops while the home screen waits for a tap.
        lottieAnimationView.removeAllAnimatorListeners();
        lottieAnimationView.playAnimation();

        // Runs once here, so the storage text is not refreshed on later resumes.
        updateStorageInfo();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Same extras as in initComponents, read from the new intent instead of getIntent().
        if (isCameraPermissionRequested(intent)) {
            requestCameraAccess();
        }

        if (isBluetoothPermissionRequested(intent)) {
            requestBluetoothAccess();
        }
    }

    /**
     * The toast shows before the system prompt. Assigning to disposable replaces the earlier
     * request's reference, so it holds only the latest subscription.
     */
    public void requestCameraAccess() {
        Toast.makeText(this, getString(R.string.permission_request_camera), Toast.LENGTH_SHORT).show();
        disposable = permissionHelper.requestPermission(Manifest.permission.CAMERA)
                .subscribe(this::onCameraPermissionResult);
    }

    /**
     * Same pattern as requestCameraAccess; the result only reacts to a denial.
     */
    public void requestBluetoothAccess() {
        Toast.makeText(this, getString(R.string.permission_request_bluetooth), Toast.LENGTH_SHORT).show();
        disposable = permissionHelper.requestPermission(Manifest.permission.BLUETOOTH)
                .subscribe(this::onBluetoothPermissionResult);
    }

    /**
     * ---------------------------
     * Events handling
     * ---------------------------
     */

    @OnClick(R.id.lottieAnimationView)
    public void clickQuickClean() {

        ActionLogger.log(ActionLogger.ACTION_QUICK_CLEAN);
        EventLogger.logEvent(EventLogger.CATEGORY_MAIN, EventLogger.ACTION_CLICK, EventLogger.LABEL_QUICK_CLEAN);

        // Quick clean and the junk tile below both open SecurityAQuickCEActivity after a grant;
        // only this one logs the click.
        disposable = permissionHelper.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(this::onQuickCleanPermissionResult);
    }

    @OnClick(R.id.main_junk)
    public void clickJunk() {

        disposable = permissionHelper.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(this::onJunkPermissionResult);
    }

    @OnClick(R.id.ad_lock)
    public void clickAppLock() {

        ActionLogger.log(ActionLogger.ACTION_APP_LOCK);
        EventLogger.logEvent(EventLogger.CATEGORY_MAIN, EventLogger.ACTION_CLICK, EventLogger.LABEL_APP_LOCK);

        // The lock needs usage access. Without it, the dialog's confirm button opens the
        // usage-access settings for result, and onActivityResult checks again.
        if (AccessChecks.hasUsageAccess(this)) {
            openAppLockScreen();
        } else {
            DialogHelper.showDialog(this,
                    getString(R.string.app_lock_dialog_message),
                    null,
                    (di, i) -> onUsageAccessDialogConfirmed(di, i));
        }
    }

    @OnClick(R.id.main_boost)
    public void clickBoost() {

        ActionLogger.log(ActionLogger.ACTION_BOOST);
        EventLogger.logEvent(EventLogger.CATEGORY_MAIN, EventLogger.ACTION_CLICK, EventLogger.LABEL_BOOST);

        openActivity(SecurityABoosJunktActivity.class);
    }

    @OnClick(R.id.main_notification)
    public void clickNotification() {

        ActionLogger.log(ActionLogger.ACTION_NOTIFICATION);
        EventLogger.logEvent(EventLogger.CATEGORY_MAIN, EventLogger.ACTION_CLICK, EventLogger.LABEL_NOTIFICATION);

        // With notification access the user goes straight to the clearing screen; without it, to
        // CSecurityANPActivity.
        if (AccessChecks.hasNotificationAccess(this)) {
            openActivity(ClearSecurityANotActivity.class);
        } else {
            openActivity(CSecurityANPActivity.class);
        }
    }

    @OnClick(R.id.main_battery)
    public void clickBatterySaver() {

        ActionLogger.log(ActionLogger.ACTION_BATTERY);

        openActivity(BatsSecurityAcanActivity.class);
    }

    @OnClick(R.id.main_cpu)
    public void clickCpuCooler() {

        ActionLogger.log(ActionLogger.ACTION_CPU_COOLER);

        openActivity(CSecurityAPUCActivity.class);
    }

    @OnClick(R.id.main_game_booster)
    public void clickGameBooster() {

        // Logged under the game category, and started with startActivity rather than openActivity.
        EventLogger.logEvent(EventLogger.CATEGORY_GAME, EventLogger.ACTION_CLICK, EventLogger.LABEL_GAME_BOOSTER);

        startActivity(new Intent(MainActivity.this, SecurityAGBActivity.class));
    }

    @OnClick(R.id.main_clipboard)
    public void clickClipboard() {

        openActivity(ClipbSecurityAoardActivity.class);
    }

    @OnClick(R.id.main_dup_photos)
    public void clickDupPhotos() {

        // The permission event is logged only while firstActionPending is true. Clearing it means
        // only the first of the three storage clicks logs it.
        if (firstActionPending) {
            EventLogger.logEvent(EventLogger.CATEGORY_PERMISSION, EventLogger.LABEL_DUPLICATE_PERMISSION);
            firstActionPending = false;
        }
        EventLogger.logEvent(EventLogger.CATEGORY_STORAGE, EventLogger.ACTION_CLICK, EventLogger.LABEL_DUPLICATE_PHOTOS);

        disposable = permissionHelper.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(this::onDuplicatePhotosPermissionResult);
    }

    @OnClick(R.id.main_big_files)
    public void clickBigFiles() {

        // Shares firstActionPending with the other storage tiles but logs
        // LABEL_STORAGE_PERMISSION, where the duplicate-photo tile logs
        // LABEL_DUPLICATE_PERMISSION.
        if (firstActionPending) {
            EventLogger.logEvent(EventLogger.CATEGORY_PERMISSION, EventLogger.LABEL_STORAGE_PERMISSION);
            firstActionPending = false;
        }
        EventLogger.logEvent(EventLogger.CATEGORY_STORAGE, EventLogger.ACTION_CLICK, EventLogger.BIG_FILES);

        disposable = permissionHelper.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(this::onBigFilesPermissionResult);
    }

    @OnClick(R.id.main_manage_apps)
    public void clickManageApps() {
        // Same once-only permission log as the big-files tile, then the storage request routes to
        // onManageAppsPermissionResult.
        if (firstActionPending) {
            EventLogger.logEvent(EventLogger.CATEGORY_PERMISSION, EventLogger.LABEL_STORAGE_PERMISSION);
            firstActionPending = false;
        }
        EventLogger.logEvent(EventLogger.CATEGORY_STORAGE, EventLogger.ACTION_CLICK, EventLogger.LABEL_MANAGE_APPS);

        disposable = permissionHelper.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(this::onManageAppsPermissionResult);
    }

    /**
     * ---------------------------
     * navigation drawer item handling
     * ---------------------------
     */

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        // Ids not listed here do nothing but still close the drawer. Returning true tells
        // NavigationView to show the item as selected.
        switch (menuItem.getItemId()) {
            case R.id.action_feedback: {
                sendFeedbackEmail();
                break;
            }
            case R.id.action_share: {
                // A plain-text ACTION_SEND with the share message; the chooser lets the user pick
                // the target app each time.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT,
                        getString(R.string.main_social_share_message));
                sendIntent.setType("text/plain");

                startActivity(Intent.createChooser(sendIntent, getString(R.string.title_share)));
                break;
            }
            case R.id.action_about: {
                startActivity(new Intent(MainActivity.this, AboutActivity.class));
                break;
            }
            case R.id.action_more_settings: {
                ActionLogger.log(ActionLogger.ACTION_SETTINGS);
                openActivity(SettingsActivity.class);
                break;
            }
        }
        // Runs after every item, so the drawer is closed whichever action was taken.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first; the activity only handles back normally once the
        // drawer is shut.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * ----------------------------
     * AC-Results
     * -----------------------------
     */

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2222 is the request code passed by onUsageAccessDialogConfirmed. The result code is
        // ignored; usage access is queried again, so the user's choice in settings alone decides
        // between the lock screen and the toast.
        if (requestCode == 2222) {
            if (AccessChecks.hasUsageAccess(MainActivity.this)) {
                openAppLockScreen();
            } else {
                Toast.makeText(this, getString(R.string.app_lock_permission_not_granted), Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == REQUEST_OVERLAY_CODE) {
            // After returning from the overlay settings, the swipe service starts only if
            // permission is now held.
            if (hasOverlayPermission()) {
                startSwipeService();
            }
        }
    }

    /**
     * ----------------------------
     * Permission results
     * ------------------------------
     */

    private void onUsageAccessDialogConfirmed(DialogInterface dialogInterface, int i) {
        // Opens the usage-access settings for result with the code that onActivityResult expects,
        // and also hands the application context to AppUsageTracker.watchUsageAccess.
        startActivityForResult(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), 2222);
        AppUsageTracker.watchUsageAccess(getApplicationContext());
    }

    /**
     * The storage-gated callbacks here and below share one shape: a grant opens the screen, and a
     * denial shows the same toast.
     */
    private void onManageAppsPermissionResult(Boolean granted) throws Exception {
        if (granted) {
            openManageAppsActivity();
        } else {
            Toast.makeText(this, getString(R.string.permission_toast_message), Toast.LENGTH_SHORT).show();
        }
    }

    private void onBigFilesPermissionResult(Boolean granted) throws Exception {
        if (granted) {
            openBigFilesActivity();
        } else {
            Toast.makeText(this, getString(R.string.permission_toast_message), Toast.LENGTH_SHORT).show();
        }
    }

    private void onDuplicatePhotosPermissionResult(Boolean granted) throws Exception {
        if (granted) {
            openDuplicatePhotosActivity();
        } else {
            Toast.makeText(this, getString(R.string.permission_toast_message), Toast.LENGTH_SHORT).show();
        }
    }

    private void onJunkPermissionResult(Boolean granted) throws Exception {
        if (granted) {
            startActivity(new Intent(MainActivity.this, SecurityAQuickCEActivity.class));
        } else {
            Toast.makeText(this, getString(R.string.permission_toast_message), Toast.LENGTH_SHORT).show();
        }
    }

    private void onQuickCleanPermissionResult(Boolean granted) throws Exception {
        if (granted) {
            startActivity(new Intent(MainActivity.this, SecurityAQuickCEActivity.class));
        } else {
            Toast.makeText(this, getString(R.string.permission_toast_message), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The guide check does not depend on the grant: with campaignActive set, showQuickSwipeGuide
     * runs even when storage access was denied.
     */
    private void onStoragePermissionResult(Boolean granted) throws Exception {
        if (granted) {
            SecurityAApplication.getBlurredWallpaper();
        }
        if (campaignActive){
            showQuickSwipeGuide();
        }
    }

    /**
     * Only a denial is acted on; a grant needs no further step here.
     */
    private void onBluetoothPermissionResult(Boolean granted) throws Exception {
        if (!granted) {
            Toast.makeText(this, getString(R.string.permission_not_granted), Toast.LENGTH_SHORT).show();
        }
    }

    private void onCameraPermissionResult(Boolean granted) throws Exception {
        if (!granted) {
            Toast.makeText(this, getString(R.string.permission_not_granted), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * ----------------------------
     * Installed packages sync
     * ----------------------------
     */

    private void scheduleInstalledPackagesSync() {
        // Runs syncInstalledPackages on an io thread with an empty subscriber, since the work
        // emits nothing. Adding it to disposables lets it be disposed with the others.
        disposables.add(Observable.create(this::syncInstalledPackages)
                .subscribeOn(Schedulers.io())
                .subscribe());
    }

    /**
     * Brings the locked-package store up to date with the installed apps. An empty or null store
     * gets every installed app inserted, then a refresh whose failure is ignored. Otherwise each
     * app is checked against the existing rows and only the missing ones are inserted, each failed
     * insert being skipped.
     */
    private void syncInstalledPackages(ObservableEmitter<Object> emitter) throws Exception {
        List<AppInfo> installedApps = AppInfoHelper.getInstalledApps(this, false);
        List<LockedPackage> lockedPackages = LockedPackageManager.getInstance(getApplication()).getLockedPackages();
        if (lockedPackages == null || lockedPackages.size() == 0) {
            for (AppInfo app : installedApps) {
                LockedPackage lockedPackage = new LockedPackage(app.getPackageName());
                LockedPackageManager.getInstance(getApplication()).insertPackages(lockedPackage);
            }
            try {
                LockedPackageManager.getInstance(getApplication()).refreshLockedPackages();
            } catch (Exception e) {
            }
        } else {
            for (AppInfo app : installedApps) {
                // The flag is true when a matching row exists, and the app is
                // inserted only when it stays false. Example: installed {a, b, c} and locked {a,
                // c} insert only b.
                boolean exists = false;
                for (LockedPackage lockedPackage : lockedPackages) {
                    if (app.getPackageName().equals(lockedPackage.getPackageName())) {
                        exists = true;
                        break;
                    }
                    // Resets the flag for the next row compared; a match breaks out of the loop
                    // before this line.
                    exists = false;
                }
                if (!exists) {
                    LockedPackage lockedPackage = new LockedPackage(app.getPackageName());
                    try {
                        LockedPackageManager.getInstance(getApplication()).insertPackages(lockedPackage);
                    } catch (Exception e) {
                    }
                }
            }
        }

        // FIRST_START defaults to true, so the first run copies every installed app into the
        // ignore table, one row each, skipping failed inserts. Example: 40 apps on first launch
        // give 40 rows, and later launches add none because the flag is then false.
        if (MMKV.defaultMMKV().decodeBool("FIRST_START", true)) {
            IgnorePackageDatabase database = IgnorePackageDatabaseHolder.getInstance().getDatabase(getApplicationContext());
            if (database != null){
                for (AppInfo app : installedApps) {
                    IgnorePackage ignorePackage = new IgnorePackage(app.getPackageName());
                    try {
                        database.getIgnorePackageDao().insert(ignorePackage);
                    } catch (Exception e) {
                    }
                }
            }
            // The ignore database is closed once filled, but only if it is still open.
            if (database != null && database.isOpen()){
                database.close();
            }
            // Set even when the database was null, so the ignore seeding is tried on one start
            // only.
            MMKV.defaultMMKV().encode("FIRST_START", false);
        }

        // Completes without emitting; the empty subscriber in scheduleInstalledPackagesSync has
        // nothing to receive.
        emitter.onComplete();
    }

    /**
     * ---------------------------
     * Hidden notifications
     * ---------------------------
     */

    private void scheduleHiddenNotificationsLoad() {
        // The load runs on io and the result is handled on the main thread, where showing the
        // notification takes place.
        disposables.add(Observable.create(this::loadHiddenNotifications)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onHiddenNotificationsLoaded));
    }

    private void loadHiddenNotifications(ObservableEmitter<Object> emitter) throws Exception {
        // Stores the database in the database field before reading all hidden notifications from
        // its dao.
        database = HiddenNotificationDatabaseManager.getInstance().getDatabase(getApplicationContext());
        this.hiddenNotifications = database.getDao().getAll();
        // Reversed in place, so the helper gets the rows in the opposite order to getAll.
        Collections.reverse(this.hiddenNotifications);
        // The emitted 0 is only a signal; onHiddenNotificationsLoaded ignores it and reads the
        // field instead.
        emitter.onNext(0);
        emitter.onComplete();
    }

    private void onHiddenNotificationsLoaded(Object o) throws Exception {
        // Passes the full reversed list to the helper, which builds the summary notification from
        // it.
        ClearNotifyHelper.getInstance().showNotification(MainActivity.this, hiddenNotifications);
    }

    // Start the swipe service if it is enabled and not running yet
    private void startSwipeService() {
        // "swipe_toogle" defaults to true, so the service starts unless a stop event stored false;
        // a stop blocks every later start until a start event sets it back.
        if (MMKV.defaultMMKV().decodeBool("swipe_toogle", true)) {
            MMKV.defaultMMKV().encode("swipe_toogle", true);
            // If the service is already running, it is neither started nor bound here, so
            // swipeService stays null in that case.
            if (!SecurityAApplication.isServiceRunning(MainActivity.this, SecurityASwipeService.class.getName())) {
                startService(new Intent(getBaseContext(), SecurityASwipeService.class));
                // The Handler uses the calling thread's looper, and binding runs one second (1000
                // ms) after startService.
                new Handler().postDelayed(this::bindSwipeService, 1000);
            }
        }
    }

    public void bindSwipeService() {
        // BIND_AUTO_CREATE keeps the service created for as long as this binding lasts.
        bindService(new Intent(this, SecurityASwipeService.class), swipeServiceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * On connect, the binder is cast to SwipeBinder to reach the service; the disconnect callback
     * does nothing, so swipeService keeps its last reference.
     */
    private ServiceConnection swipeServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName cName, IBinder binder) {
            swipeService = ((SecurityASwipeService.SwipeBinder) binder).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName cName) {
        }
    };

    // Show Quick Swipe Guide Tool Dialog
    private void showQuickSwipeGuide() {
        // SHOW_QUICK_SWIPE_GUIDE is set only in the dialog's onClick, not in onDismiss. A dialog
        // closed without a click is therefore shown again after the next storage result.
        if (!MMKV.defaultMMKV().decodeBool("SHOW_QUICK_SWIPE_GUIDE", false)) {

            SwipeGuideDialog dialog = new SwipeGuideDialog();
            dialog.setListener(new SwipeGuideDialog.GuideListener() {
                @Override
                public void onClick() {
                    MMKV.defaultMMKV().encode("SHOW_QUICK_SWIPE_GUIDE", true);
                    // The second step appears only without overlay permission; its positive button
                    // dismisses it and calls requestOverlayPermission, and its negative button
                    // only dismisses.
                    if (!hasOverlayPermission()) {
                        quickSwipeGuide = new QuickSwipeGuideBuilder(dialog.getContext());
                        quickSwipeGuide.setTitle(getString(R.string.quick_swipe_guide_title))
                                .setDescription(getString(R.string.quick_swipe_guide_description))
                                .setPositiveText(getString(R.string.quick_swipe_guide_grand))
                                .setNegativeText(getString(R.string.quick_swipe_guide_cancel))
                                .setPositiveClickListener(view -> onPositiveClick(view))
                                .setNegativeClickListener(view -> onNegativeClick(view))
                                .show();
                    }
                }

                @Override
                public void onDismiss() {

                }

                private void onPositiveClick(View v) {
                    quickSwipeGuide.dismiss();
                    requestOverlayPermission();
                }

                private void onNegativeClick(View v) {
                    quickSwipeGuide.dismiss();
                }
            });
            // Shown as a fragment dialog through the support fragment manager under the tag "swipe
            // guide".
            dialog.show(getSupportFragmentManager(), "swipe guide");
        }
    }

    /**
     * ---------
     * EventBus!
     * ---------
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startSwipe(SwipeStartEvent event) {
        // Stores true first so the flag check in startSwipeService lets the start go ahead.
        MMKV.defaultMMKV().encode("swipe_toogle", true);
        startSwipeService();
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void stopSwipe(SwipeStopEvent event) {
        // Delivered on a background thread (ASYNC). It stores false so later start attempts are
        // skipped, then stops the service and drops the binding.
        MMKV.defaultMMKV().encode("swipe_toogle", false);
        stopService(new Intent(MainActivity.this, SecurityASwipeService.class));
        unbindSwipeService();
    }

    public void unbindSwipeService() {
        // unbindService throws when the connection is not bound; the exception is caught, so
        // onDestroy and stopSwipe can both call this.
        try {
            unbindService(swipeServiceConnection);
        } catch (Exception e) {

        }
    }

    private void updateStorageInfo() {
        String totalSize = StorageInfo.getTotalSizeText();
        String usedSize = StorageInfo.getUsedSizeText();

        // The used size fills the subtitle string and the total size fills the second line, each
        // through a format argument of its string resource.
        textViewStorageInfo.setText(getString(R.string.text_main_subtitel, usedSize));
        textViewStorageInfoAll.setText(getString(R.string.text_main_itle, totalSize));

    }
}
