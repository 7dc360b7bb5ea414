/*
 * Binds CSecurityANPActivity's animation view and enable view, and routes taps on R.id.enableShow
 * to clickEnable. unbind undoes all of this and then calls the parent's unbind.
 */
package com.ralrobex.app.security.tool.clear_notify.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.base.ToolbarBaseActivity_ViewBinding;

public class CSecurityANPActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
    private CSecurityANPActivity target;

    /**
     * Keeps the clicked view, so unbind can remove its listener.
     */
    private View enableView;

    @UiThread
    public CSecurityANPActivity_ViewBinding(CSecurityANPActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CSecurityANPActivity_ViewBinding(final CSecurityANPActivity target, View source) {
        super(target, source);

        this.target = target;

        target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie, "field 'lottieAnimationView'", LottieAnimationView.class);
        // viewEnable is taken as a plain View, so no type check is made for it.
        target.viewEnable = Utils.findRequiredView(source, R.id.enable, "field 'viewEnable'");

        View view;
        view = Utils.findRequiredView(source, R.id.enableShow, "method 'clickEnable'");
        enableView = view;
        // DebouncingOnClickListener drops a tap that comes right after another, so a double tap
        // does not call clickEnable twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEnable();
            }

        });
    }

    @Override
    public void unbind() {
        CSecurityANPActivity target = this.target;
        // A second unbind throws, because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lottieAnimationView = null;
        target.viewEnable = null;

        // Removing the listener stops later taps from reaching the unbound activity.
        enableView.setOnClickListener(null);
        enableView = null;

        super.unbind();
    }
}
