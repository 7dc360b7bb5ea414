/*
 * Checks the hub screen's click wiring under Robolectric. Each test clicks a button through the
 * shared click helper and reads back which activity the hub asked to start, so no target screen
 * ever runs. The usage-access test sets the app-op mode on the shadow AppOpsManager before and
 * after the settings round trip. It then replays the settings result by calling onActivityResult
 * directly.
 */
package com.ralrobex.app.security.tool.hot_tools;

import static com.ralrobex.app.security.tool.hot_tools.HotToolsTesting.click;
import static com.ralrobex.app.security.tool.hot_tools.HotToolsTesting.nextStartedClass;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;

import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.hot_tools.battery.BatsSecurityAcanActivity;
import com.ralrobex.app.security.tool.hot_tools.booster.BSecurityAScanActivity;
import com.ralrobex.app.security.tool.hot_tools.clipboard.ClipbSecurityAoardActivity;
import com.ralrobex.app.security.tool.hot_tools.cooler.CSecurityAPUCActivity;
import com.ralrobex.app.security.tool.hot_tools.game.SecurityAGBActivity;
import com.ralrobex.applock.lock.SecurityACGActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HSecurityATsActivityTest {

    private final HSecurityATsActivity hub = Robolectric.buildActivity(HSecurityATsActivity.class,
            new Intent().setClassName("com.ralrobex.app.security.tool", HSecurityATsActivity.class.getName()))
            .setup().get();

    /**
     * Returns the class name the click started, or null if it started nothing.
     * getNextStartedActivity consumes the intent, so each call sees only its own click.
     */
    private String open(int buttonId) {
        click(hub.findViewById(buttonId));
        return nextStartedClass(hub);
    }

    private void setUsageAccess(int mode) {
        shadowOf(hub.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), hub.getPackageName(), mode);
    }

    @Test
    public void eachToolButtonOpensItsTool() {
        // All five opens share one hub but each pops its own intent, so the checks stay
        // independent. A button that starts nothing makes open return null, and the assertion
        // fails.
        assertEquals(CSecurityAPUCActivity.class.getName(), open(R.id.buttonCPUCooler));
        assertEquals(BSecurityAScanActivity.class.getName(), open(R.id.buttonBoost));
        assertEquals(BatsSecurityAcanActivity.class.getName(), open(R.id.buttonBatterySaver));
        assertEquals(SecurityAGBActivity.class.getName(), open(R.id.buttonGameBooster));
        assertEquals(ClipbSecurityAoardActivity.class.getName(), open(R.id.buttonClipboard));
    }

    @Test
    public void appLockAsksForUsageAccessAndOpensTheLockOnceGranted() {
        setUsageAccess(AppOpsManager.MODE_IGNORED);
        click(hub.findViewById(R.id.button_app_lock));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(hub.getString(R.string.app_lock_access_required), shadowOf(dialog).getMessage().toString());

        // The positive button has to use startActivityForResult, so the test reads the for-result
        // queue and expects request code 2222.
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        ShadowActivity.IntentForResult settings = shadowOf(hub).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, settings.intent.getAction());
        assertEquals(2222, settings.requestCode);

        // Access is granted before the result is replayed with code 0 and null data. So the lock
        // screen opens because of the app-op mode, not because of the result code.
        setUsageAccess(AppOpsManager.MODE_ALLOWED);
        hub.onActivityResult(2222, 0, null);
        Intent lock = shadowOf(hub).getNextStartedActivity();
        assertEquals(SecurityACGActivity.class.getName(), lock.getComponent().getClassName());
        // The default of -1 makes a missing TYPE extra fail this check.
        assertEquals(0, lock.getIntExtra("TYPE", -1));
    }
}
