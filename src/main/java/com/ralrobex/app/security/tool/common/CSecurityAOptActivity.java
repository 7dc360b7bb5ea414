/*
 * Shows a scrolling list of tool shortcuts and sends each tap to the matching screen.
 * initComponents creates the PermissionHelper and then builds the list, whose content and order
 * come from the TYPE intent extra; a banner container is handed to the adapter together with the
 * items. Taps are dispatched by each item's icon resource. App lock needs usage access first:
 * without it, a dialog opens the system settings with request code 2222, and onActivityResult
 * checks access again. App management first asks for storage permission through an Rx stream whose
 * subscription is kept in disposables.
 */
package com.ralrobex.app.security.tool.common;

import app.ads.support.AccessChecks;
import app.ads.support.AppUsageTracker;
import app.ads.support.DialogHelper;
import app.ads.support.PermissionHelper;
import app.ads.support.PreferenceHelper;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.base.ToolbarBaseActivity;
import com.ralrobex.app.security.tool.boost.SecurityABoosJunktActivity;
import com.ralrobex.app.security.tool.clean.adapter.expandable.SecurityAQuickCEActivity;
import com.ralrobex.app.security.tool.clear_notify.activity.CSecurityANPActivity;
import com.ralrobex.app.security.tool.clear_notify.activity.ClearSecurityANotActivity;
import com.ralrobex.app.security.tool.home.GuideItem;
import com.ralrobex.app.security.tool.home.HomeGuideAdapter;
import com.ralrobex.app.security.tool.hot_tools.battery.BatsSecurityAcanActivity;
import com.ralrobex.app.security.tool.hot_tools.cooler.CSecurityAPUCActivity;
import com.ralrobex.app.security.tool.hot_tools.game.SecurityAGBActivity;
import com.ralrobex.app.security.tool.storages.big_files.BSecurityAFActivity;
import com.ralrobex.app.security.tool.storages.duplicate_photo.DSecurityAPActivity;
import com.ralrobex.app.security.tool.storages.packages.ManSecurityAAppsrActivity;
import com.ralrobex.applock.SecurityAALService;
import com.ralrobex.applock.lock.SecurityACGActivity;
import com.ralrobex.applock.lock.SecurityAUSActivity;

import java.util.ArrayList;
import java.util.List;

public class CSecurityAOptActivity
        extends ToolbarBaseActivity {

    /**
     * The four list variants that can be selected through the EXTRA_TYPE intent extra.
     */
    public static final int TYPE_DEFAULT = 0;

    public static final int TYPE_WITHOUT_COOLER = 1;

    public static final int TYPE_ALL = 2;

    public static final int TYPE_WITHOUT_BATTERY = 3;

    /**
     * Read with getIntExtra in initGuideItems, so a missing extra falls back to TYPE_DEFAULT; an
     * int that matches none of the four cases adds no items and the list shows empty.
     */
    public static final String EXTRA_TYPE = "TYPE";

    @BindView(R.id.recyclerViewGuide)
    RecyclerView recyclerView;

    HomeGuideAdapter guideAdapter;

    /**
     * Kept as a field because the click listener looks up the tapped item by its position in this
     * same list.
     */
    List<GuideItem> guideItems;
    /**
     * Created in initComponents and used by clickManageApps for the storage permission request.
     */
    PermissionHelper permissionHelper;

    /**
     * Opens the app lock flow directly when usage access is already granted; otherwise it shows a
     * dialog whose confirm action opens the usage access settings, and onActivityResult repeats
     * the check when the user returns.
     */
    public void clickAppLock() {
        if (AccessChecks.hasUsageAccess(this)) {
            openAppLockScreen();
        } else {
            DialogHelper.showDialog(this, getString(R.string.text_grant_permission_description),
                    null, this::openUsageAccessSettings);
        }
    }

    /**
     * Reads two preference flags in order: the first decides whether the lock service is started,
     * the second picks which screen opens.
     */
    private void openAppLockScreen() {
        // When app_lock_state is stored as true, the lock service is started as a foreground
        // service; an absent value counts as false, so the service is not started.
        if (PreferenceHelper.getInstance().getBoolean("app_lock_state", false)) {
            ContextCompat.startForegroundService(this, new Intent(this, SecurityAALService.class));
        }
        // is_lock defaults to true, so with no stored value the SecurityACGActivity branch runs
        // with TYPE 0.
        if (PreferenceHelper.getInstance().getBoolean("is_lock", true)) {
            Intent intent = new Intent(this, SecurityACGActivity.class);
            intent.putExtra("TYPE", 0);
            startActivity(intent);
            overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
        } else {
            // Otherwise the unlock screen is opened with this app's own package name and a
            // lock_from value as extras.
            Intent unlockIntent = new Intent(this, SecurityAUSActivity.class);
            unlockIntent.putExtra("lock_package_name", "com.ralrobex.app.security.tool");
            unlockIntent.putExtra("lock_from", "lock_from_lock_main_activity");
            startActivity(unlockIntent);
            overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
        }
    }

    /**
     * Requests storage permission before opening the apps manager; the returned subscription is
     * added to disposables, and the Boolean result is handled by onStoragePermissionResult.
     */
    public void clickManageApps() {
        disposables.add(permissionHelper.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(this::onStoragePermissionResult));
    }

    private void openAppsManager() {
        openActivity(ManSecurityAAppsrActivity.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2222 is the request code that openUsageAccessSettings uses. resultCode is ignored here;
        // usage access is checked again directly instead.
        if (requestCode == 2222) {
            if (AccessChecks.hasUsageAccess(this)) {
                openAppLockScreen();
            } else {
                Toast.makeText(this, getString(R.string.text_usage_access_granted_message), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The signature matches a dialog click listener, which lets it be passed as a method reference
     * to DialogHelper.showDialog.
     */
    private void openUsageAccessSettings(DialogInterface dialog, int which) {
        startActivityForResult(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), 2222);
        // Receives the application context rather than the activity, which lives on while the user
        // is in the settings screen.
        AppUsageTracker.watchUsageAccess(getApplicationContext());
    }

    /**
     * A true result opens the apps manager; false shows a toast and leaves the user on this
     * screen.
     */
    private void onStoragePermissionResult(Boolean granted) throws Exception {
        if (granted) {
            openAppsManager();
        } else {
            Toast.makeText(this, getString(R.string.text_storage_permission_description), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.security_a_activity_optimization;
    }

    @Override
    protected boolean isHomeAsUpEnabled() {
        return true;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected void initComponents() {
        super.initComponents();
        // permissionHelper must be set before any guide click can reach clickManageApps.
        permissionHelper = new PermissionHelper(this);
        initGuideItems();
    }

    /**
     * Builds ten GuideItems, each with a color, an icon, a title and left and right strings, then
     * adds a selection of them in an order set by the TYPE extra.
     */
    private void initGuideItems() {
        guideItems = new ArrayList<>();
        GuideItem junkCleanItem = new GuideItem(0xFFEC6237, R.drawable.security_a_ic_icon_junck_boost,
                getString(R.string.text_guide_junk_boost_title),
                getString(R.string.text_guide_junk_boost_left),
                getString(R.string.text_guide_junk_boost_right));
        GuideItem batteryGuideItem = new GuideItem(0xFF419488, R.drawable.security_a_ic_icon_acan,
                getString(R.string.text_guide_battery_saver_title),
                getString(R.string.text_guide_battery_saver_left),
                getString(R.string.text_guide_battery_saver_right));
        GuideItem cpuCoolerGuideItem = new GuideItem(0xFFF19C38, R.drawable.security_a_ic_icon_puc,
                getString(R.string.text_guide_cpu_cooler_title),
                getString(R.string.text_guide_cpu_cooler_left),
                getString(R.string.text_guide_cpu_cooler_right));
        GuideItem quickCleanGuideItem = new GuideItem(0xFF3D5AFE, R.drawable.security_a_ic_icon_quick_clean,
                getString(R.string.text_guide_quick_clean_title),
                getString(R.string.text_guide_quick_clean_left),
                getString(R.string.text_guide_quick_clean_right));
        GuideItem notificationCleanerGuideItem = new GuideItem(0xFF4053AF, R.drawable.security_a_ic_icon_notifiaction_clean,
                getString(R.string.notification_clean_title),
                getString(R.string.notification_clean_subtitle),
                getString(R.string.notification_clean_description));
        GuideItem bigFilesGuideItem = new GuideItem(0xFF6041B0, R.drawable.security_a_ic_icon_big_files,
                getString(R.string.text_guide_big_file_title),
                getString(R.string.text_guide_big_file_left),
                getString(R.string.text_guide_big_file_right));
        GuideItem appLockGuideItem = new GuideItem(0xFF8F36AA, R.drawable.security_a_ic_icon_app_lock,
                getString(R.string.text_guide_app_locker_title),
                getString(R.string.text_guide_app_locker_left),
                getString(R.string.text_guide_app_locker_right));
        GuideItem manageAppsGuideItem = new GuideItem(0xFF67AC5B, R.drawable.security_a_ic_icon_app_manager,
                getString(R.string.text_guide_app_management_title),
                getString(R.string.text_guide_app_management_left),
                getString(R.string.text_guide_app_management_right));
        GuideItem gameBoosterGuideItem = new GuideItem(0xFF394045, R.drawable.security_a_ic_icon_game_booster,
                getString(R.string.text_guide_game_booster_title),
                getString(R.string.text_guide_game_booster_left),
                getString(R.string.text_guide_game_booster_right));
        GuideItem featuredCleanerGuideItem = new GuideItem(0xFFF34436, R.drawable.security_a_ic_icon_duplicate_photo_cleaner,
                getString(R.string.text_guide_featured_title),
                getString(R.string.text_guide_featured_left),
                getString(R.string.text_guide_featured_right));

        // TYPE_DEFAULT leaves out junk clean, TYPE_WITHOUT_COOLER leaves out the CPU cooler and
        // TYPE_WITHOUT_BATTERY leaves out the battery saver. TYPE_ALL shows all ten. Each order puts
        // a no-argument GuideItem second.
        int type = getIntent().getIntExtra(EXTRA_TYPE, TYPE_DEFAULT);
        // TYPE_ALL adds eleven entries: the ten features plus the argumentless item. Each of the
        // other three cases adds ten.
        switch (type) {
            case TYPE_DEFAULT:
                guideItems.add(quickCleanGuideItem);
                guideItems.add(new GuideItem());
                guideItems.add(appLockGuideItem);
                guideItems.add(notificationCleanerGuideItem);
                guideItems.add(manageAppsGuideItem);
                guideItems.add(cpuCoolerGuideItem);
                guideItems.add(batteryGuideItem);
                guideItems.add(bigFilesGuideItem);
                guideItems.add(gameBoosterGuideItem);
                guideItems.add(featuredCleanerGuideItem);
                break;
            case TYPE_WITHOUT_COOLER:
                guideItems.add(junkCleanItem);
                guideItems.add(new GuideItem());
                guideItems.add(quickCleanGuideItem);
                guideItems.add(appLockGuideItem);
                guideItems.add(notificationCleanerGuideItem);
                guideItems.add(manageAppsGuideItem);
                guideItems.add(batteryGuideItem);
                guideItems.add(bigFilesGuideItem);
                guideItems.add(gameBoosterGuideItem);
                guideItems.add(featuredCleanerGuideItem);
                break;
            case TYPE_ALL:
                guideItems.add(junkCleanItem);
                guideItems.add(new GuideItem());
                guideItems.add(quickCleanGuideItem);
                guideItems.add(notificationCleanerGuideItem);
                guideItems.add(bigFilesGuideItem);
                guideItems.add(appLockGuideItem);
                guideItems.add(manageAppsGuideItem);
                guideItems.add(cpuCoolerGuideItem);
                guideItems.add(batteryGuideItem);
                guideItems.add(gameBoosterGuideItem);
                guideItems.add(featuredCleanerGuideItem);
                break;
            case TYPE_WITHOUT_BATTERY:
                guideItems.add(junkCleanItem);
                guideItems.add(new GuideItem());
                guideItems.add(cpuCoolerGuideItem);
                guideItems.add(quickCleanGuideItem);
                guideItems.add(notificationCleanerGuideItem);
                guideItems.add(bigFilesGuideItem);
                guideItems.add(appLockGuideItem);
                guideItems.add(manageAppsGuideItem);
                guideItems.add(gameBoosterGuideItem);
                guideItems.add(featuredCleanerGuideItem);
                break;
        }
        // The item without arguments holds the banner slot.
        adContainer = (ViewGroup) createAdSlotView();
        // The banner is loaded into this container before the adapter is built, and the adapter
        // receives the same ViewGroup.
        loadBannerAd(adContainer, "YOUR_BANNER_AD_UNIT_ID");
        guideAdapter = new HomeGuideAdapter(R.layout.security_a_item_opt, guideItems, adContainer);
        // Because the switch keys on the icon and not on the position, reordering the list in any
        // TYPE case needs no change here; a tap on an item whose icon matches no case does
        // nothing.
        guideAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            // Each guide item is identified by its icon resource
            switch (guideItems.get(position).getImageResId()) {
                case R.drawable.security_a_ic_icon_app_lock:
                    // Goes through the usage access check rather than opening a screen directly.
                    clickAppLock();
                    break;
                case R.drawable.security_a_ic_icon_acan:
                    openActivity(BatsSecurityAcanActivity.class);
                    break;
                case R.drawable.security_a_ic_icon_big_files:
                    openActivity(BSecurityAFActivity.class);
                    break;
                case R.drawable.security_a_ic_icon_junck_boost:
                    openActivity(SecurityABoosJunktActivity.class);
                    break;
                case R.drawable.security_a_ic_icon_puc:
                    openActivity(CSecurityAPUCActivity.class);
                    break;
                case R.drawable.security_a_ic_icon_game_booster:
                    openActivity(SecurityAGBActivity.class);
                    break;
                case R.drawable.security_a_ic_icon_app_manager:
                    // Goes through the storage permission request before the apps manager opens.
                    clickManageApps();
                    break;
                case R.drawable.security_a_ic_icon_notifiaction_clean:
                    // With notification access, ClearSecurityANotActivity opens; without it,
                    // CSecurityANPActivity opens instead.
                    if(AccessChecks.hasNotificationAccess(this)){
                        openActivity(ClearSecurityANotActivity.class);
                    }else {
                        openActivity(CSecurityANPActivity.class);
                    }
                    break;
                case R.drawable.security_a_ic_icon_duplicate_photo_cleaner:
                    openActivity(DSecurityAPActivity.class);
                    break;
                case R.drawable.security_a_ic_icon_quick_clean:
                    openActivity(SecurityAQuickCEActivity.class);
                    break;
            }
        });
        // Rows slide in from the bottom. isFirstOnly(true) animates each row only the first time
        // it appears, and setNotDoAnimationCount(0) lets the rows visible at start animate as
        // well.
        guideAdapter.openLoadAnimation();
        guideAdapter.setNotDoAnimationCount(0);
        guideAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        guideAdapter.isFirstOnly(true);
        // The layout manager and adapter are set after every item has been added, so the first
        // layout already shows the full list.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setAdapter(guideAdapter);
    }

}
