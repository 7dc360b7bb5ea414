/*
 * Binds SecurityAULActivity's pattern view, icon and logo images, text, and two background views
 * to their layout IDs. The lookups are required, so a missing ID fails at bind time. unbind sets
 * every field back to null and throws if the bindings were already cleared.
 */
package com.ralrobex.applock.lock;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.ralrobex.app.security.tool.R;
import com.ralrobex.applock.base.AppLockBaseActivity_ViewBinding;

public class SecurityAULActivity_ViewBinding extends AppLockBaseActivity_ViewBinding{
    private SecurityAULActivity target;


    @UiThread
    public SecurityAULActivity_ViewBinding(SecurityAULActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SecurityAULActivity_ViewBinding(SecurityAULActivity target, View source) {
        super(target, source);

        this.target = target;

        target.lockPatternView = Utils.findRequiredViewAsType(source, R.id.unlock_lock_view, "field 'lockPatternView'", LockPatternView.class);
        target.mUnLockIcon = Utils.findRequiredViewAsType(source, R.id.unlock_icon, "field 'mUnLockIcon'", ImageView.class);
        // mBgLayout is looked up as an ImageView, not as a layout class.
        target.mBgLayout = Utils.findRequiredViewAsType(source, R.id.bg_layout, "field 'mBgLayout'", ImageView.class);
        target.mAppLogo = Utils.findRequiredViewAsType(source, R.id.app_logo, "field 'mAppLogo'", ImageView.class);
        target.mUnLockText = Utils.findRequiredViewAsType(source, R.id.unlock_text, "field 'mUnLockText'", TextView.class);
        // viewBackground is bound to the unlock_layout container as a RelativeLayout.
        target.viewBackground =Utils.findRequiredViewAsType(source,R.id.unlock_layout,"field 'viewBackground'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SecurityAULActivity target = this.target;
        // target is set to null on the first unbind, so any later call fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.lockPatternView = null;
        target.mUnLockIcon = null;
        target.mBgLayout = null;
        target.mAppLogo = null;
        target.mUnLockText = null;
        target.viewBackground = null;

        // Fields are cleared here first, then the base class clears its own bindings.
        super.unbind();
    }
}
