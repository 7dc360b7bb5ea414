/*
 * Shows the hot-tools menu, where each button logs an event (except clipboard and boost) and opens
 * a tool screen. App lock needs usage access. When access is missing, a dialog sends the user to
 * the system usage-access settings under request code 2222, and onActivityResult checks access
 * again before opening the lock screen or showing a reminder toast. openAppLock reads two
 * preferences to decide whether to start the lock service and which lock screen to open.
 */
package com.ralrobex.app.security.tool.hot_tools;

import app.ads.support.AppUsageTracker;
import app.ads.support.DialogHelper;
import app.ads.support.PreferenceHelper;
import app.ads.support.AccessChecks;
import app.ads.support.EventLogger;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.OnClick;

import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.base.ToolbarBaseActivity;
import com.ralrobex.app.security.tool.hot_tools.battery.BatsSecurityAcanActivity;
import com.ralrobex.app.security.tool.hot_tools.booster.BSecurityAScanActivity;
import com.ralrobex.app.security.tool.hot_tools.clipboard.ClipbSecurityAoardActivity;
import com.ralrobex.app.security.tool.hot_tools.cooler.CSecurityAPUCActivity;
import com.ralrobex.app.security.tool.hot_tools.game.SecurityAGBActivity;
import com.ralrobex.applock.SecurityAALService;
import com.ralrobex.applock.lock.SecurityACGActivity;
import com.ralrobex.applock.lock.SecurityAUSActivity;

public class HSecurityATsActivity extends ToolbarBaseActivity {

    @Override
    protected void initComponents() {
        super.initComponents();
    }

    @OnClick(R.id.button_app_lock)
    public void clickAppLock() {
        EventLogger.logEvent(
                EventLogger.SCREEN_HOT_TOOLS,
                EventLogger.ACTION_CLICK,
                EventLogger.LABEL_APP_LOCK
        );

        // Access is checked at the time of each click, so a grant made since the last check opens
        // the lock right away.
        if (AccessChecks.hasUsageAccess(this)) {
            openAppLock();
        } else {
            DialogHelper.showDialog(this, getString(R.string.app_lock_access_required)
                    , null
                    , (dialog, which) -> requestUsageAccess(dialog, which));
        }
    }

    /**
     * The request code 2222 must match the value tested in onActivityResult; otherwise the return
     * from settings is never handled. The dialog and button arguments are unused.
     */
    private void requestUsageAccess(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
        startActivityForResult(intent, 2222);
        AppUsageTracker.watchUsageAccess(getApplicationContext());
    }


    @OnClick(R.id.buttonGameBooster)
    public void clickGameBooster() {
        EventLogger.logEvent(
                EventLogger.SCREEN_HOT_TOOLS,
                EventLogger.ACTION_CLICK,
                EventLogger.LABEL_GAME_BOOSTER
        );
        startActivity(new Intent(this, SecurityAGBActivity.class));
    }

    @OnClick(R.id.buttonBatterySaver)
    public void clickBatterySaver() {
        EventLogger.logEvent(
                EventLogger.SCREEN_HOT_TOOLS,
                EventLogger.ACTION_CLICK,
                EventLogger.LABEL_BATTERY_SAVER
        );
        openActivity(BatsSecurityAcanActivity.class);
    }

    @OnClick(R.id.buttonClipboard)
    public void clickClipboard() {
        openActivity(ClipbSecurityAoardActivity.class);
    }

    @OnClick(R.id.buttonBoost)
    public void clickBoost() {
        openActivity(BSecurityAScanActivity.class);
    }

    @OnClick(R.id.buttonCPUCooler)
    public void clickCPUCooler() {
        EventLogger.logEvent(
                EventLogger.SCREEN_HOT_TOOLS,
                EventLogger.ACTION_CLICK,
                EventLogger.LABEL_CPU_COOLER
        );
        openActivity(CSecurityAPUCActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_level_up_s;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected boolean isHomeAsUpEnabled() {
        return true;
    }


    @Override
    public void onBackKeyPressed(long pressedTimeInMillis) {
        // The base handling runs first, then the back press is logged with the time passed in.
        super.onBackKeyPressed(pressedTimeInMillis);

        // log
        EventLogger.logEvent(
                EventLogger.SCREEN_HOT_TOOLS,
                EventLogger.ACTION_BACK,
                EventLogger.LABEL_BACK_PRESSED,
                pressedTimeInMillis
        );
    }

    // callbacks

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the usage-access settings round trip is handled here. If access is still not
        // granted, the user gets a toast and stays on this screen.
        if (requestCode == 2222) {
            if (AccessChecks.hasUsageAccess(this)) {
                openAppLock();
            } else {
                Toast.makeText(this, getString(R.string.remind_access), Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * The service starts only when "app_lock_state" is true (false when unset). "is_lock" defaults
     * to true, which picks SecurityACGActivity with TYPE 0. Otherwise SecurityAUSActivity opens
     * for this app's own package with the lock_from marker.
     */
    private void openAppLock() {
        if (PreferenceHelper.getInstance().getBoolean("app_lock_state", false)) {
            ContextCompat.startForegroundService(this, new Intent(this, SecurityAALService.class));
        }

        if (PreferenceHelper.getInstance().getBoolean("is_lock", true)) {
            Intent lockIntent = new Intent(HSecurityATsActivity.this, SecurityACGActivity.class);
            lockIntent.putExtra("TYPE", 0);
            startActivity(lockIntent);
            // A fade in and out replaces the default activity transition, in both branches.
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else {
            Intent lockIntent = new Intent(HSecurityATsActivity.this, SecurityAUSActivity.class);
            lockIntent.putExtra("lock_package_name", "com.ralrobex.app.security.tool");
            lockIntent.putExtra("lock_from", "lock_from_lock_main_activity");
            startActivity(lockIntent);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }
}
