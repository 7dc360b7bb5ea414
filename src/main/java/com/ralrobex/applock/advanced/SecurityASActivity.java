/*
 * Advanced app-lock screen that shows the usage-access state. It opens either the system
 * usage-access settings or the lock settings screen for this app's own pattern.
 */
package com.ralrobex.applock.advanced;

import app.ads.support.AccessChecks;

import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ralrobex.app.security.tool.R;
import com.ralrobex.applock.base.AppLockBaseActivity;
import com.ralrobex.applock.lock.SecurityAUSActivity;

/**
 * Advanced protection, opened from the app list: whether usage access (which the lock service
 * needs to see the app in front) is granted, with a way to grant it, and the lock settings behind
 * the pattern.
 */
public class SecurityASActivity extends AppLockBaseActivity {
    /**
     * Request code of the usage-access settings launch; the result is never read, because onResume
     * checks the state again.
     */
    private static final int REQUEST_USAGE_ACCESS = 2222;

    private TextView usageState;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lock_advanced;
    }

    @Override
    protected boolean enableToolbar() {
        return true;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitle(R.string.applock_advanced);
        usageState = findViewById(R.id.advanced_usage_state);
        // The settings page reports no grant back, so the state label is refreshed in onResume
        // when the user returns.
        findViewById(R.id.advanced_usage_grant).setOnClickListener(v ->
                startActivityForResult(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), REQUEST_USAGE_ACCESS));
        findViewById(R.id.advanced_lock_settings).setOnClickListener(v -> {
            Intent intent = new Intent(this, SecurityAUSActivity.class);
            // This app's own package is passed as the lock target, and lock_from tells
            // SecurityAUSActivity that it was opened from settings.
            intent.putExtra("lock_package_name", getPackageName());
            intent.putExtra("lock_from", "lock_from_setting");
            startActivity(intent);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, since usage access can be granted or revoked outside the app at
        // any time; usageState must already be set by initViews.
        boolean granted = AccessChecks.hasUsageAccess(this);
        usageState.setText(granted ? R.string.applock_usage_granted
                : R.string.applock_usage_missing);
        usageState.setTextColor(ContextCompat.getColor(this, granted ? R.color.applock_granted
                : R.color.applock_missing));
    }

}
