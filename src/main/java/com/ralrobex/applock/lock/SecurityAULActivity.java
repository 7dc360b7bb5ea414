/*
 * Shows one locked package at a time and checks the drawn pattern for it. initViews wires
 * LockPatternView through LockPatternListener to onPatternEntered, loads the package named in the
 * intent and registers a receiver that closes the screen. A correct pattern stores the time and
 * package in PreferenceHelper, broadcasts them to the service within this app only, unlocks the
 * package in LockedPackageManager and finishes. Wrong patterns of enough dots are counted toward a
 * lockout; below it the drawing is cleared after half a second. onNewIntent reuses the screen for
 * another package, and onDestroy unregisters the receiver that initViews registered.
 */
package com.ralrobex.applock.lock;

import app.ads.support.PatternHelper;
import app.ads.support.PreferenceHelper;
import app.ads.support.SecurityLockout;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrobex.app.security.tool.R;
import com.ralrobex.applock.LockedPackageManager;
import com.ralrobex.applock.SecurityAALService;
import com.ralrobex.applock.base.AppLockBaseActivity;
import com.ralrobex.applock.base.LockPresenter;

import java.util.List;

/**
 * The lock screen SecurityAALService opens over a locked app (extra lock_package_name). The right
 * pattern unlocks the app, records it as last_load_package_name with the time and tells the
 * service (UNLOCK_ACTION); back leaves for the home screen. From the third wrong pattern
 * SecurityLockout holds the input.
 */
public class SecurityAULActivity extends AppLockBaseActivity {
    /** Sent by SecurityAUSActivity when it unlocked the app for good: this screen closes. */
    public static final String ACTION_FINISH_UNLOCK = "finish_unlock_this_app";
    /** Set by the settings screen: hide the path while the pattern is drawn. */
    public static final String KEY_HIDE_LINE = "lock_is_hide_line";

    /**
     * None of these views is assigned in this class; initViews and showApp use them, so they must
     * already be set when initViews runs.
     */
    LockPatternView lockPatternView;
    ImageView mUnLockIcon;
    ImageView mBgLayout;
    ImageView mAppLogo;
    TextView mUnLockText;
    RelativeLayout viewBackground;

    /**
     * Looked up by id in initViews; it shows the unlock tip, the wrong-pattern text, or whatever
     * showLockout puts there.
     */
    private TextView tipView;
    /**
     * The package currently shown, replaced on every onNewIntent; it is the one recorded and
     * unlocked on success and may be null if the intent has no lock_package_name.
     */
    private String packageName;
    private CharSequence appLabel;
    private LockedPackageManager lockManager;
    private PatternHelper patternHelper;
    /**
     * Counts only drawings of at least MIN_PATTERN_SIZE dots; at 3 the lockout starts.
     */
    private int wrongAttempts = 0;

    /**
     * Any ACTION_FINISH_UNLOCK broadcast that reaches it closes this screen, whatever its extras.
     */
    private final BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    /**
     * Kept as one instance so removeCallbacks can cancel a clear that is still pending before a
     * new one is posted; the null check covers a run after the view is gone.
     */
    private final Runnable clearPatternRunnable = () -> {
        if (lockPatternView != null) {
            lockPatternView.clearPattern();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unlock_app;
    }

    @Override
    protected boolean isLockActivity() {
        return true;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected void initViews() {
        super.initViews();
        lockManager = LockedPackageManager.getInstance(getApplication());
        patternHelper = new PatternHelper(this);
        tipView = findViewById(R.id.unlock_tip);
        // The listener hands each finished drawing to onPatternEntered.
        LockPatternListener patternListener = new LockPatternListener(lockPatternView);
        patternListener.setListener(this::onPatternEntered);
        lockPatternView.setOnPatternListener(patternListener);
        lockPatternView.setTactileFeedbackEnabled(true);
        // With the default false the path is drawn; once the settings screen stores true, the
        // pattern is drawn without a visible line.
        lockPatternView.setInStealthMode(PreferenceHelper.getInstance().getBoolean(KEY_HIDE_LINE, false));
        // Runs before showLockout so the label is known when the tip is written.
        showApp(getIntent().getStringExtra("lock_package_name"));
        IntentFilter filter = new IntentFilter(ACTION_FINISH_UNLOCK);
        // From API 33 a receiver must say whether other apps may reach it; RECEIVER_NOT_EXPORTED
        // limits it to broadcasts from this app. Older versions take no flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(finishReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(finishReceiver, filter);
        }
        // Called at start-up so a lockout still in force when the screen opens applies at once;
        // showUnlockTip is handed over to restore the normal tip.
        showLockout(lockPatternView, tipView, this::showUnlockTip);
    }

    /** singleTask: the service may bring this screen back for another app. */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes later getIntent calls return the new intent instead of the one that first opened
        // the screen.
        setIntent(intent);
        // Drops any half-drawn or wrong pattern left from the previous package.
        lockPatternView.clearPattern();
        showApp(intent.getStringExtra("lock_package_name"));
    }

    /**
     * Starts with the package name as label and no icon, then replaces both if the package manager
     * knows the app. A null name becomes the text "null" through String.valueOf, which fails the
     * lookup, so the fallbacks stay.
     */
    private void showApp(String name) {
        packageName = name;
        appLabel = name;
        Drawable icon = null;
        PackageManager pm = getPackageManager();
        try {
            ApplicationInfo info = pm.getApplicationInfo(String.valueOf(name), 0);
            appLabel = pm.getApplicationLabel(info);
            icon = pm.getApplicationIcon(info);
        } catch (PackageManager.NameNotFoundException e) {
            // An app removed meanwhile still shows its package name.
        }
        // The same icon goes to the icon and the background; a null icon clears both.
        mUnLockIcon.setImageDrawable(icon);
        mBgLayout.setImageDrawable(icon);
        mUnLockText.setText(appLabel);
        // During a lockout the tip stays as showLockout set it.
        if (!SecurityLockout.isLockedOut()) {
            showUnlockTip();
        }
    }

    private void showUnlockTip() {
        tipView.setText(getString(R.string.applock_unlock_app, appLabel));
    }

    /**
     * Correct: record, notify, unlock and close. Wrong: shake the texts, show the wrong state,
     * count the attempt if long enough, then either start the lockout or clear the drawing later.
     */
    private void onPatternEntered(List<LockPatternView.Cell> pattern) {
        if (patternHelper.checkPattern(pattern)) {
            lockPatternView.setDisplayMode(LockPatternView.DisplayMode.Correct);
            // One timestamp feeds both the preference and the broadcast, so the two agree exactly.
            long now = System.currentTimeMillis();
            PreferenceHelper.getInstance().putLong("lock_curr_milliseconds", now);
            PreferenceHelper.getInstance().putString("last_load_package_name", packageName);
            Intent unlocked = new Intent(SecurityAALService.ACTION_UNLOCK);
            // setPackage restricts delivery to receivers in this app.
            unlocked.setPackage(getPackageName());
            unlocked.putExtra(SecurityAALService.EXTRA_LAST_APP, packageName);
            unlocked.putExtra(SecurityAALService.EXTRA_LAST_TIME, now);
            sendBroadcast(unlocked);
            // The broadcast and unlock happen before finish, so the service is told before the
            // screen goes.
            lockManager.unlockPackage(packageName);
            finish();
            return;
        }
        // Both the app label and the tip shake to mark the failure.
        shake(mUnLockText);
        shake(tipView);
        lockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
        // As in SecurityAUSActivity: drawings under four dots are not counted.
        if (pattern.size() >= LockPresenter.MIN_PATTERN_SIZE) {
            wrongAttempts++;
        }
        // Example: two counted wrong drawings show the wrong-pattern text; the third calls
        // onTooManyAttempts and hands the display to showLockout.
        if (wrongAttempts >= 3) {
            SecurityLockout.onTooManyAttempts();
            showLockout(lockPatternView, tipView, this::showUnlockTip);
        } else {
            tipView.setText(R.string.applock_wrong_pattern);
            // Cancelling first means quick repeated failures leave just one clear, 500 ms after
            // the latest failure.
            lockPatternView.removeCallbacks(clearPatternRunnable);
            lockPatternView.postDelayed(clearPatternRunnable, 500);
        }
    }

    /** Back must not reveal the locked app: go to the home screen instead. */
    @Override
    public void onBackPressed() {
        // Sends the user to the launcher; FLAG_ACTIVITY_NEW_TASK puts it in its own task, and
        // finish removes this screen so it is not left behind.
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(home);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in initViews; it must run once per created screen.
        unregisterReceiver(finishReceiver);
        super.onDestroy();
    }
}
