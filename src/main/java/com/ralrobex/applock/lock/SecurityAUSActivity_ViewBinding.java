/*
 * Binds SecurityAUSActivity's pattern view, title and tip to required layout views, and clears
 * them in unbind. A second unbind throws.
 */
package com.ralrobex.applock.lock;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.ralrobex.app.security.tool.R;
import com.ralrobex.applock.base.AppLockBaseActivity_ViewBinding;

public class SecurityAUSActivity_ViewBinding extends AppLockBaseActivity_ViewBinding {
    private SecurityAUSActivity target;

    @UiThread
    public SecurityAUSActivity_ViewBinding(SecurityAUSActivity target) {
        // When no root is given, the window's decor view is used as the root for lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SecurityAUSActivity_ViewBinding(SecurityAUSActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup is required, so a missing or wrongly typed view fails at bind time instead
        // of leaving the field null.
        target.mLockPatternView = Utils.findRequiredViewAsType(source, R.id.lock_pattern_view, "field 'mLockPatternView'", LockPatternView.class);
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.text_create_pattern_title, "field 'textViewTitle'", TextView.class);
        target.textViewTip = Utils.findRequiredViewAsType(source, R.id.text_create_pattern_tip, "field 'textViewTip'", TextView.class);
    }

    @Override
    public void unbind() {
        SecurityAUSActivity target = this.target;
        // A cleared target means the bindings were already released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLockPatternView = null;
        target.textViewTitle = null;
        target.textViewTip = null;

        super.unbind();
    }
}
