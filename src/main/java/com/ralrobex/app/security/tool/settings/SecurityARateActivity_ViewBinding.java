/*
 * Wires three views of SecurityARateActivity (close, stars and advice) to its click methods
 * through debouncing listeners that filter rapid repeat clicks. Each view is kept in a field so
 * unbind can detach its listener, after which the base activity bindings are released.
 */
package com.ralrobex.app.security.tool.settings;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrobex.app.security.tool.R;
import com.security.base.BaseActivity_ViewBinding;

public class SecurityARateActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SecurityARateActivity target;

    private View viewAdvice;
    private View viewStars;
    private View viewClose;

    /**
     * Without an explicit source view, lookups run on the decor view, which needs the activity's
     * content view to be set already.
     */
    @UiThread public SecurityARateActivity_ViewBinding(SecurityARateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread public SecurityARateActivity_ViewBinding(final SecurityARateActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks the id, naming the target method in the
        // message. A missing view is therefore reported at bind time.
        view = Utils.findRequiredView(source, R.id.close_view, "method 'clickClose'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target is the final constructor parameter, not the field, so the listener still
                // reaches the activity after unbind clears this.target.
                target.clickClose();
            }
        });
        view = Utils.findRequiredView(source, R.id.stars_view, "method 'clickStars'");
        viewStars = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickStars();
            }
        });
        view = Utils.findRequiredView(source, R.id.advice_view, "method 'clickAdvice'");
        viewAdvice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickAdvice();
            }
        });
    }

    @Override public void unbind() {
        // A repeat unbind finds target null and throws rather than calling setOnClickListener on
        // already-cleared view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewClose.setOnClickListener(null);
        viewClose = null;
        viewStars.setOnClickListener(null);
        viewStars = null;
        viewAdvice.setOnClickListener(null);
        viewAdvice = null;

        super.unbind();
    }
}
