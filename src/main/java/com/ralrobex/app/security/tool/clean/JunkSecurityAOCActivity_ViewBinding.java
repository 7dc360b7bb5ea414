/*
 * Binds the junk-clean result screen. It finds the result text, the close button and the animation
 * view, hooks the close button to clickClose, and loads the tip string from resources. unbind
 * clears each view field and the click listener, and throws if it is called a second time.
 */
package com.ralrobex.app.security.tool.clean;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrobex.app.security.tool.R;
import com.security.base.BaseActivity_ViewBinding;

public class JunkSecurityAOCActivity_ViewBinding extends BaseActivity_ViewBinding {
    private JunkSecurityAOCActivity target;

    private View closeView;

    @UiThread
    public JunkSecurityAOCActivity_ViewBinding(JunkSecurityAOCActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public JunkSecurityAOCActivity_ViewBinding(final JunkSecurityAOCActivity activity, View source) {
        super(activity, source);

        this.target = activity;

        activity.junkCleanResult = Utils.findRequiredViewAsType(source, R.id.junk_clean_result, "field 'junkCleanResult'",
                TextView.class);

        // A single lookup serves both the close field and the click handler, so the view is found
        // once, then cast for the field and reused for the listener.
        View view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'clickClose'");
        // castView throws if the view with this id is not an ImageButton.
        activity.close = Utils.castView(view, R.id.close, "field 'close'", ImageButton.class);

        // Kept so unbind can remove the listener even after the activity's close field has been
        // set to null.
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.clickClose();
            }
        });

        activity.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'",
                LottieAnimationView.class);

        // Read once at bind time from the view's resources. Being a plain string, not a view, it
        // is left in place on unbind.
        activity.resultTips = source.getContext().getResources().getString(R.string.junk_clean_safe);
    }

    @Override
    public void unbind() {
        JunkSecurityAOCActivity target = this.target;
        // A null target means the bindings were already cleared, so this call throws instead of
        // clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.junkCleanResult = null;
        target.close = null;
        target.animationView = null;
        closeView.setOnClickListener(null);
        closeView = null;

        super.unbind();
    }
}
