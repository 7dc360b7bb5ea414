/*
 * Looks up the four views the cooling screen needs and assigns them to its fields, then sets them
 * back to null in unbind. The base toolbar binding runs first, both when binding and when
 * unbinding.
 */
package com.ralrobex.app.security.tool.hot_tools.cooler;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.base.ToolbarBaseActivity_ViewBinding;

public class CSecurityAPUCCActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
    private CSecurityAPUCCActivity target;

    @UiThread
    public CSecurityAPUCCActivity_ViewBinding(CSecurityAPUCCActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CSecurityAPUCCActivity_ViewBinding(CSecurityAPUCCActivity target, View source) {
        super(target, source);

        this.target = target;

        // Every lookup is required. A view missing from the layout fails right away, and the error
        // names the field.
        target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'lottieAnimationView'", LottieAnimationView.class);
        target.viewComplete = Utils.findRequiredView(source, R.id.view_complete, "field 'viewComplete'");
        target.coolingDownTips = Utils.findRequiredViewAsType(source, R.id.tv_cooling_down_tips, "field 'coolingDownTips'", TextView.class);
        target.adHolder = Utils.findRequiredViewAsType(source, R.id.ad_holder, "field 'adHolder'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        CSecurityAPUCCActivity target = this.target;
        // The target is cleared before the fields are, so a second unbind throws instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // With these set to null, the animation-end callback skips the views it uses, because of
        // its null checks.
        target.lottieAnimationView = null;
        target.viewComplete = null;
        target.coolingDownTips = null;
        target.adHolder = null;

        super.unbind();
    }
}
