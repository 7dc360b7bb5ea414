/*
 * Overlay-permission helpers for toolbar screens: a check, and a launch of the system settings
 * page where the user can grant the permission.
 */
package com.ralrobex.app.security.tool.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.security.base.db.BaseDao;

/**
 * Toolbar screens that need to draw over other apps (quick swipe): checks the overlay permission
 * and opens its settings screen; the answer comes back to onActivityResult with
 * REQUEST_OVERLAY_CODE.
 */
public abstract class ToolbarBaseWithPermissionActivity<T extends BaseDao> extends ToolbarBaseActivity<T> {

    /**
     * Request code of the settings launch; subclasses match it in onActivityResult and then call
     * hasOverlayPermission again to read the outcome.
     */
    public static final int REQUEST_OVERLAY_CODE = 1001;

    protected boolean hasOverlayPermission() {
        // Before Android 6.0 (API 23) the overlay permission comes with installation, so the check
        // is skipped and the answer is true.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this);
    }

    protected void requestOverlayPermission() {
        // The package URI points the settings page at this app instead of at a list of all apps.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, REQUEST_OVERLAY_CODE);
    }
}
