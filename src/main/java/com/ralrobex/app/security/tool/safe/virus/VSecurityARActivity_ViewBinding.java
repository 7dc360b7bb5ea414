/*
 * Connects VSecurityARActivity to its layout by looking up the count text view and storing it in
 * the activity's field, after the toolbar base binding has bound its own views. unbind clears that
 * field and then releases the base bindings. Once unbound, a second unbind throws.
 */
package com.ralrobex.app.security.tool.safe.virus;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.base.ToolbarBaseActivity_ViewBinding;

public class VSecurityARActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
    private VSecurityARActivity target;

    @UiThread public VSecurityARActivity_ViewBinding(VSecurityARActivity target) {
        // With no view given, lookups run against the window's decor view, so the activity's
        // content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread public VSecurityARActivity_ViewBinding(VSecurityARActivity target, View source) {
        super(target, source);

        this.target = target;

        // The lookup throws if the id is absent or the view is not a TextView, so a layout change
        // fails at bind time rather than later.
        target.textViewAppCount = Utils.findRequiredViewAsType(source, R.id.text_view_app_count, "field 'textViewAppCount'", TextView.class);
    }

    @Override public void unbind() {
        VSecurityARActivity target = this.target;
        // The local copy plus nulling this.target makes unbind single-use: a repeat call sees null
        // and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewAppCount = null;

        super.unbind();
    }
}
