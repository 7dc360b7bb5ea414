/*
 * Unlock screen that checks a drawn pattern against the stored one through PatternHelper. It reads
 * the locked package and the origin ("lock_from") from the intent. On a match, it maps the origin
 * to a state and acts on it: unlock the app, open settings, open the main app-lock screen, or
 * unlock and broadcast a close. On a miss, the screen shakes and counts failures of full-length
 * patterns. From the third counted failure, the lockout is triggered and shown again.
 */
package com.ralrobex.applock.lock;

import app.ads.support.PatternHelper;
import app.ads.support.PreferenceHelper;
import app.ads.support.SecurityLockout;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.ralrobex.app.security.tool.R;
import com.ralrobex.applock.SecurityAALActivity;
import com.ralrobex.applock.base.AppLockBaseActivity;
import com.ralrobex.applock.base.LockPresenter;
import com.ralrobex.applock.LockedPackageManager;
import com.ralrobex.applock.setting.SecurityALSActivity;

import java.util.List;

//解锁界面
public class SecurityAUSActivity extends AppLockBaseActivity {
    /**
     * Internal states that the lock_from strings map to in onPatternEntered. The value -1 stands
     * for an unknown origin.
     */
    private static final int STATE_UNLOCK_APP = 0;   //解锁当前应用
    private static final int STATE_UNLOCK_SETTING = 1; //进入设置界面
    private static final int STATE_UNLOCK_AND_CLOSE = 2;  //解锁应用并通知关闭解锁界面
    private static final int STATE_UNLOCK_HOME = 3;    //进入应用锁主界面
    @BindView(R.id.text_create_pattern_title)
    TextView textViewTitle;
    @BindView(R.id.text_create_pattern_tip)
    TextView textViewTip;
    @BindView(R.id.lock_pattern_view)
    LockPatternView mLockPatternView;       //解锁密码view

    private PatternHelper lockHelper;
    private LockPatternListener patternListener;
    /**
     * Counts only failed patterns with at least MIN_PATTERN_SIZE cells, for as long as this
     * activity instance lives.
     */
    private int wrongAttempts = 0;
    private String lockPackageName;
    private String lockFrom;
    private LockedPackageManager appLockManager;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_gesture;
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
        textViewTitle.setText(R.string.unlock_pattern);
        textViewTip.setText(R.string.unlock_pattern_tip);
        appLockManager = LockedPackageManager.getInstance(getApplication());
        // Either extra is null when the launching intent did not provide it.
        lockPackageName = getIntent().getStringExtra("lock_package_name");
        lockFrom = getIntent().getStringExtra("lock_from");
        setupPatternListener();
        // Stealth mode follows the stored KEY_HIDE_LINE preference and is off when that preference
        // is unset.
        mLockPatternView.setInStealthMode(PreferenceHelper.getInstance().getBoolean(SecurityAULActivity.KEY_HIDE_LINE, false));
        // Applies the base-class lockout display to the pattern view and tip, handing over
        // showUnlockTip as its callback.
        showLockout(mLockPatternView, textViewTip, this::showUnlockTip);
    }

    private void showUnlockTip() {
        textViewTip.setText(R.string.unlock_pattern_tip);
    }

    //初始化图案监听
    private void setupPatternListener() {
        lockHelper = new PatternHelper(this);
        patternListener = new LockPatternListener(mLockPatternView);
        patternListener.setListener(pattern -> onPatternEntered(pattern));
        mLockPatternView.setOnPatternListener(patternListener);
        mLockPatternView.setTactileFeedbackEnabled(true);
    }

    private void onPatternEntered(List<LockPatternView.Cell> pattern) {
        if (lockHelper.checkPattern(pattern)) {
            mLockPatternView.setDisplayMode(LockPatternView.DisplayMode.Correct);
            // The origin is mapped to a state in two steps. For example, "lock_from_unlock"
            // becomes STATE_UNLOCK_AND_CLOSE, which marks the package unlocked, unlocks it,
            // broadcasts, and finishes. An unrecognised origin gives -1, and nothing happens
            // beyond the Correct display.
            int unlockState;
            switch (lockFrom) {
                case "lock_from_setting":
                    unlockState = STATE_UNLOCK_SETTING;
                    break;
                case "lock_from_unlock":
                    unlockState = STATE_UNLOCK_AND_CLOSE;
                    break;
                case "lock_from_finish":
                    unlockState = STATE_UNLOCK_APP;
                    break;
                case "lock_from_lock_main_activity":
                    unlockState = STATE_UNLOCK_HOME;
                    break;
                default:
                    unlockState = -1;
                    break;
            }
            switch (unlockState) {
                case STATE_UNLOCK_SETTING:
                    startActivity(new Intent(SecurityAUSActivity.this, SecurityALSActivity.class));
                    // Fade animations replace the default transition to settings.
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    finish();
                    break;
                case STATE_UNLOCK_APP:
                    // Coming from "lock_from_finish", only the package is unlocked before the
                    // screen closes.
                    appLockManager.unlockPackage(lockPackageName);
                    finish();
                    break;
                case STATE_UNLOCK_AND_CLOSE:
                    // The package's unlocked flag is set before unlockPackage, and then the
                    // broadcast asks the listening screens to close.
                    appLockManager.setPackageUnlocked(lockPackageName, true);
                    appLockManager.unlockPackage(lockPackageName);
                    sendBroadcast(new Intent(SecurityAULActivity.ACTION_FINISH_UNLOCK));
                    finish();
                    break;
                case STATE_UNLOCK_HOME:
                    startActivity(new Intent(SecurityAUSActivity.this, SecurityAALActivity.class));
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    finish();
                    break;
                default:
                    break;
            }
        } else {
            // Any mismatch shakes the text and marks the drawing Wrong, including a pattern too
            // short to count.
            shake(textViewTitle);
            shake(textViewTip);
            mLockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
            // Example: a pattern shorter than MIN_PATTERN_SIZE shows as Wrong but leaves
            // wrongAttempts unchanged, so only full-length guesses move toward the lockout.
            if(pattern.size() >= LockPresenter.MIN_PATTERN_SIZE){
                wrongAttempts++;
            }

            // From the third counted failure onward, every further counted failure calls
            // onTooManyAttempts() again; the lockout holds the input until it ends.
            if(wrongAttempts >= 3){
                SecurityLockout.onTooManyAttempts();
                showLockout(mLockPatternView, textViewTip, this::showUnlockTip);
            }
            // On the third and fourth counted failures the lockout runs and the drawing still
            // clears after 500 ms. From the fifth failure on, no clear is posted, so the wrong
            // drawing stays on screen.
            if(wrongAttempts < 5){
                mLockPatternView.postDelayed(clearPatternRunnable, 500);
            }
        }
    }


    /**
     * Posted after a wrong pattern. The null check guards against the view field having been
     * cleared by unbinding before the delay ends.
     */
    private Runnable clearPatternRunnable = new Runnable() {
        @Override
        public void run() {
            if (mLockPatternView != null) {
                mLockPatternView.clearPattern();
            }
        }
    };
}
