/*
 * Keeps every setting in PreferenceHelper and redraws the relock part after each change through
 * showRelockSettings, which rebuilds the lock-time label, the screen-off state and the tip. A pick
 * in AutoTimeDialog comes back as a broadcast to timeReceiver, which passes it to onTimeSelected;
 * each click method flips or sets one preference. A new pattern is made by SecurityACGActivity,
 * and only its OK result shows a toast. The receiver registered in initViews is unregistered in
 * onDestroy, which also dismisses an open dialog.
 */
package com.ralrobex.applock.setting;

import app.ads.support.PreferenceHelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.ralrobex.app.security.tool.R;
import com.ralrobex.applock.SecurityAALService;
import com.ralrobex.applock.base.AppLockBaseActivity;
import com.ralrobex.applock.lock.SecurityACGActivity;
import com.ralrobex.applock.lock.SecurityAULActivity;
import com.ralrobex.applock.select_time.AutoTimeDialog;
import com.ralrobex.applock.select_time.LockAutoTime;

/**
 * App-lock settings: lock on/off (app_lock_state, starts or stops the service), when a locked app
 * locks again (AutoTimeDialog: lock_apart_milliseconds and lock_auto_screen_time; its last entry
 * means at once), relock at screen off (lock_auto_screen), the pattern path, and a new pattern.
 */
public class SecurityALSActivity extends AppLockBaseActivity {
    /** AutoTimeDialog's broadcast when an entry is picked. */
    public static final String ON_ITEM_CLICK_ACTION = "on_item_click_action";
    /**
     * Label of the last picked entry; it is shown only while lock_auto_screen_time is true.
     */
    private static final String KEY_APART_TITLE = "lock_apart_title";
    /**
     * Matches the pattern screen's result in onActivityResult.
     */
    private static final int REQUEST_RESET_PATTERN = 3;

    /**
     * Not assigned in this class; they must be set by the time initViews runs.
     */
    Switch switchVisiblePatternLine;
    TextView mLockTime;
    TextView mLockTip;
    TextView mLockScreenSwitch;
    CheckBox mLockSwitch;
    RelativeLayout mLockWhen;
    RelativeLayout mLockScreen;

    /**
     * The dialog opened last, kept so a pick or onDestroy can close it; null until clickLockWhen
     * runs.
     */
    private AutoTimeDialog dialog;

    private final BroadcastReceiver timeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The entry comes as extra "info"; without an "isLast" extra it counts as the last
            // entry, so it relocks at once.
            LockAutoTime time = intent.getParcelableExtra("info");
            if (time != null) {
                onTimeSelected(time, intent.getBooleanExtra("isLast", true));
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lock_setting;
    }

    @Override
    protected boolean enableToolbar() {
        return true;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitle(R.string.applock_settings);
        IntentFilter filter = new IntentFilter(ON_ITEM_CLICK_ACTION);
        // From API 33 the flag keeps the receiver to this app's own broadcasts; older versions
        // take no flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(timeReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(timeReceiver, filter);
        }
        mLockSwitch.setChecked(PreferenceHelper.getInstance().getBoolean("app_lock_state", false));
        // The switch shows the inverse of KEY_HIDE_LINE: checked means the path is visible.
        switchVisiblePatternLine.setChecked(!PreferenceHelper.getInstance().getBoolean(SecurityAULActivity.KEY_HIDE_LINE, false));
        showRelockSettings();
    }

    /** The box has already changed when this runs. */
    public void clickSwitch(View view) {
        // The preference is written before the service is started or stopped, whichever way the
        // box now stands.
        boolean on = ((CheckBox) view).isChecked();
        PreferenceHelper.getInstance().putBoolean("app_lock_state", on);
        Intent service = new Intent(this, SecurityAALService.class);
        if (on) {
            // ContextCompat starts a foreground service where the platform requires it and a plain
            // service on older versions.
            ContextCompat.startForegroundService(this, service);
        } else {
            stopService(service);
        }
    }

    public void clickLockWhen() {
        // The dialog gets the label now shown.
        dialog = new AutoTimeDialog(this, mLockTime.getText().toString());
        dialog.show();
    }

    public void clickLockScreen() {
        // Flips lock_auto_screen; example: false becomes true and the screen-off label reads on.
        boolean screenOff = PreferenceHelper.getInstance().getBoolean("lock_auto_screen", false);
        PreferenceHelper.getInstance().putBoolean("lock_auto_screen", !screenOff);
        showRelockSettings();
    }

    public void clickScreenSwitch() {
        clickLockScreen();
    }

    public void clickVisiblePatternLine() {
        // The switch is flipped here, then the inverse is stored; example: visible path (checked)
        // becomes unchecked, KEY_HIDE_LINE becomes true, and the lock screen draws without a line.
        boolean show = !switchVisiblePatternLine.isChecked();
        switchVisiblePatternLine.setChecked(show);
        PreferenceHelper.getInstance().putBoolean(SecurityAULActivity.KEY_HIDE_LINE, !show);
    }

    /** A new pattern replaces the old one only once it is confirmed. */
    public void clickResetPassword() {
        Intent intent = new Intent(this, SecurityACGActivity.class);
        intent.putExtra(SecurityACGActivity.EXTRA_TYPE, SecurityACGActivity.TYPE_RESULT_FINISH);
        startActivityForResult(intent, REQUEST_RESET_PATTERN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for this request shows the toast; a cancelled change shows nothing.
        if (requestCode == REQUEST_RESET_PATTERN && resultCode == RESULT_OK) {
            Toast.makeText(this, R.string.applock_pattern_changed, Toast.LENGTH_SHORT).show();
        }
    }

    /** The last entry (isLast) locks again at once; the others after their time away. */
    private void onTimeSelected(LockAutoTime time, boolean isLast) {
        // The label is stored even for the last entry, but then showRelockSettings shows the
        // array's last label instead. Example: an entry of 60000 ms stores 60000 and timed true;
        // the last entry stores 0 and false.
        PreferenceHelper.getInstance().putString(KEY_APART_TITLE, time.getLabel());
        PreferenceHelper.getInstance().putLong("lock_apart_milliseconds", isLast ? 0L : time.getDurationMillis());
        PreferenceHelper.getInstance().putBoolean("lock_auto_screen_time", !isLast);
        // null when the broadcast came without a dialog opened from this screen.
        if (dialog != null) {
            dialog.dismiss();
        }
        showRelockSettings();
    }

    private void showRelockSettings() {
        // The array's last label is the immediate choice, so the array must not be empty.
        String[] labels = getResources().getStringArray(R.array.lock_time_array);
        boolean timed = PreferenceHelper.getInstance().getBoolean("lock_auto_screen_time", false);
        // Example: timed with a stored label "1 minute" shows that label; not timed shows the
        // array's last label.
        String title = timed ? PreferenceHelper.getInstance().getString(KEY_APART_TITLE, "") : labels[labels.length - 1];
        boolean screenOff = PreferenceHelper.getInstance().getBoolean("lock_auto_screen", false);
        mLockTime.setText(title);
        mLockScreenSwitch.setText(screenOff ? R.string.applock_on : R.string.applock_off);
        String tip = timed ? getString(R.string.applock_tip_timed, title)
                : getString(R.string.applock_tip_immediately);
        // The screen-off sentence is appended to either tip.
        if (screenOff) {
            tip += " " + getString(R.string.applock_tip_screen_off);
        }
        mLockTip.setText(tip);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(timeReceiver);
        // Closes a dialog still open so it does not outlive the screen.
        if (dialog != null) {
            dialog.dismissDialog();
        }
        super.onDestroy();
    }
}
