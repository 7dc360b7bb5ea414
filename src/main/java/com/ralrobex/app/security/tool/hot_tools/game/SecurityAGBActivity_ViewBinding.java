/*
 * Butter Knife binding for SecurityAGBActivity. The constructor looks up the four required views
 * in source and assigns them to the activity's fields. It also routes clicks on imageViewBoost to
 * clickBoost through a debouncing listener. unbind nulls those fields, removes the listener and
 * then calls the parent unbind. It may run only once: a second call throws.
 */
package com.ralrobex.app.security.tool.hot_tools.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.base.ToolbarBaseActivity_ViewBinding;

public class SecurityAGBActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
    private SecurityAGBActivity target;

    private View viewClickBoost;

    @UiThread
    public SecurityAGBActivity_ViewBinding(SecurityAGBActivity target) {
        // Without an explicit source, lookups search the window's decor view, which covers the
        // whole activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SecurityAGBActivity_ViewBinding(final SecurityAGBActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.imageViewBoost, "field 'imageViewBoost' and method 'clickBoost'");
        target.imageViewBoost = Utils.castView(view, R.id.imageViewBoost, "field 'imageViewBoost'", ImageView.class);
        // Kept so unbind can detach the click listener from the same view.
        viewClickBoost = view;
        // The debouncing listener drops clicks that arrive in quick succession, so one tap starts
        // one clickBoost.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBoost();
            }
        });
        target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottieAnimationView, "field 'lottieAnimationView'", LottieAnimationView.class);
        target.textViewBoostStatus = Utils.findRequiredViewAsType(source, R.id.textViewBoostStatus, "field 'textViewBoostStatus'", TextView.class);
    }

    @Override
    public void unbind() {
        SecurityAGBActivity target = this.target;
        // Clearing target first makes a second unbind fail fast instead of touching cleared
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.imageViewBoost = null;
        target.lottieAnimationView = null;
        target.textViewBoostStatus = null;

        viewClickBoost.setOnClickListener(null);
        viewClickBoost = null;

        // The parent unbind runs last, after this class has cleared its own bindings.
        super.unbind();
    }
}
