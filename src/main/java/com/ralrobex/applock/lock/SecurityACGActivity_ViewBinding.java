/*
 * Binds SecurityACGActivity's title, tip, pattern view and reset text to their layout views, and
 * sends clicks on the reset view to clickReset. unbind reverses all of it, and calling unbind a
 * second time throws.
 */
package com.ralrobex.applock.lock;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrobex.app.security.tool.R;
import com.ralrobex.applock.base.AppLockBaseActivity_ViewBinding;

public class SecurityACGActivity_ViewBinding extends AppLockBaseActivity_ViewBinding {
    private SecurityACGActivity target;

    private View resetView;

    @UiThread
    public SecurityACGActivity_ViewBinding(SecurityACGActivity target) {
        // When no root is given, the window's decor view is used as the root for lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SecurityACGActivity_ViewBinding(SecurityACGActivity target, View source) {
        super(target, source);

        this.target = target;

        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.text_create_pattern_title, "field 'textViewTitle'", TextView.class);
        target.textViewTip = Utils.findRequiredViewAsType(source, R.id.text_create_pattern_tip, "field 'textViewTip'", TextView.class);
        target.mLockPatternView = Utils.findRequiredViewAsType(source, R.id.lock_pattern_view, "field 'mLockPatternView'", LockPatternView.class);
        // The reset view is looked up once, used for both the field and the click handler, and
        // then kept in resetView so unbind can detach the listener.
        View view = Utils.findRequiredView(source, R.id.text_reset, "field 'textViewReset' and method 'clickReset'");
        target.textViewReset = Utils.castView(view, R.id.text_reset, "field 'textViewReset'", TextView.class);
        resetView = view;
        resetView.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.clickReset();
                    }
                });
    }

    @Override
    public void unbind() {
        SecurityACGActivity target = this.target;
        // A null target means unbind has already run, so a second call fails.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.textViewTitle = null;
        target.textViewTip = null;
        target.mLockPatternView = null;
        target.textViewReset = null;

        // The click listener is removed before the reference is dropped, so the view keeps no
        // handler pointing at the activity.
        resetView.setOnClickListener(null);
        resetView = null;

        super.unbind();
    }
}
