/*
 * Common setup of the app-lock screens. Subclasses answer the hooks isLockActivity, isFullScreen,
 * enableToolbar and enableBackNavigation, and initLayout applies the answers to the window and the
 * action bar. Helpers give screens a background runner, a shake for wrong input and a lockout
 * countdown over the pattern view.
 */
package com.ralrobex.applock.base;

import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import app.ads.support.SecurityLockout;

import com.ralrobex.app.security.tool.R;
import com.ralrobex.applock.lock.LockPatternView;
import com.security.base.BaseActivity;

import io.reactivex.schedulers.Schedulers;

/**
 * Base of the app-lock screens (BaseActivity sets the layout, binds the views, runs
 * initViews()). Pattern screens (isLockActivity) are kept out of screenshots and recents
 * previews.
 */
public abstract class AppLockBaseActivity extends BaseActivity {

    /**
     * True on screens that show the pattern; initLayout then adds FLAG_SECURE.
     */
    protected boolean isLockActivity() {
        return false;
    }

    /** No action bar and no status bar. */
    protected boolean isFullScreen() {
        return false;
    }

    /** Shows the action bar with the screen's title. */
    protected boolean enableToolbar() {
        return false;
    }

    /** An up arrow on the action bar that goes back; by default with the action bar. */
    protected boolean enableBackNavigation() {
        return enableToolbar();
    }

    @Override
    protected void initLayout() {
        // Window features and flags go before super.initLayout, because the title feature cannot
        // be requested after the content view is set.
        if (isFullScreen()) {
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (isLockActivity()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        super.initLayout();
        // Read after super.initLayout; when a screen asks for no toolbar, the bar is hidden
        // entirely rather than left empty.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            if (enableToolbar()) {
                actionBar.setDisplayHomeAsUpEnabled(enableBackNavigation());
            } else {
                actionBar.hide();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item acts as back only when the screen shows the up arrow.
        if (item.getItemId() == android.R.id.home && enableBackNavigation()) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void runInBackground(Runnable task) {
        // Fire and forget on RxJava's io scheduler; the task must not touch views.
        Schedulers.io().scheduleDirect(task);
    }

    /** A short sideways shake, to say "wrong". */
    protected void shake(View view) {
        // CycleInterpolator(4) swings the 12-pixel offset both ways four times in 400 ms, about
        // 100 ms per swing.
        TranslateAnimation animation = new TranslateAnimation(0, 12, 0, 0);
        animation.setInterpolator(new CycleInterpolator(4));
        animation.setDuration(400);
        view.startAnimation(animation);
    }

    /**
     * While SecurityLockout holds, the pattern takes no input and the tip counts the seconds down;
     * afterwards input comes back and onLockoutEnd runs. False when there is no lockout.
     */
    protected boolean showLockout(LockPatternView patternView, TextView tipView, Runnable onLockoutEnd) {
        long left = SecurityLockout.getRemainingMillis();
        if (left <= 0) {
            return false;
        }
        patternView.disableInput();
        // The seconds are rounded up: 1500 ms left shows 2, and 1000 ms shows 1.
        tipView.setText(getString(R.string.applock_locked_out, (left + 999) / 1000));
        // Each tick calls showLockout again, which reschedules itself while time is left; the
        // first tick past the end re-enables input and runs onLockoutEnd once.
        patternView.postDelayed(() -> {
            if (!showLockout(patternView, tipView, onLockoutEnd)) {
                patternView.clearPattern();
                patternView.enableInput();
                onLockoutEnd.run();
            }
        }, Math.min(left, 1000));
        return true;
    }
}
