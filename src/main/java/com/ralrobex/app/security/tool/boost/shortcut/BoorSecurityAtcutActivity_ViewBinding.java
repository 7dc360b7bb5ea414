/*
 * Wires the boost result screen's ad container and memory text to the activity's fields and routes
 * taps on the close view to clickClose. unbind undoes all of it, and it may be called only once.
 */
package com.ralrobex.app.security.tool.boost.shortcut;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrobex.app.security.tool.R;
import com.security.base.BaseActivity_ViewBinding;

public class BoorSecurityAtcutActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BoorSecurityAtcutActivity target;

    private View closeView;

    @UiThread
    public BoorSecurityAtcutActivity_ViewBinding(BoorSecurityAtcutActivity activity) {
        // Searches the whole window content, so the activity's layout must already be set or the
        // required lookups below throw.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public BoorSecurityAtcutActivity_ViewBinding(final BoorSecurityAtcutActivity activity, View source) {
        super(activity, source);

        this.target = activity;

        // Each required lookup throws if the id is missing or the view has the wrong type; the
        // quoted text names the field in that error.
        activity.relativeLayoutAd = Utils.findRequiredViewAsType(source, R.id.relativeLayout_ad, "field 'relativeLayoutAd'",
                RelativeLayout.class);
        activity.textViewMemory = Utils.findRequiredViewAsType(source, R.id.text_view_memory, "field 'textViewMemory'",
                TextView.class);

        // Kept in a field because no activity field holds this view, and unbind needs it to detach
        // the listener.
        closeView = Utils.findRequiredView(source, R.id.close, "method 'clickClose'");
        // The debouncing listener drops a second tap that arrives before the first has been
        // handled.
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.clickClose();
            }
        });
    }

    @Override
    public void unbind() {
        BoorSecurityAtcutActivity target = this.target;
        // target doubles as the bound flag, so a second unbind finds it null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing every reference means the binding no longer holds any view or the activity once
        // unbound.
        this.target = null;
        target.relativeLayoutAd = null;
        target.textViewMemory = null;
        closeView.setOnClickListener(null);
        closeView = null;

        super.unbind();
    }
}
