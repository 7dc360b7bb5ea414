/*
 * Connects CSecurityANIActivity's recyclerView field to the R.id.recycler_view view, and nulls
 * that field again on unbind.
 */
package com.ralrobex.app.security.tool.clear_notify.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.base.ToolbarBaseActivity_ViewBinding;

public class CSecurityANIActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
    private CSecurityANIActivity target;

    @UiThread
    public CSecurityANIActivity_ViewBinding(CSecurityANIActivity target) {
        // With no view given, the activity window's decor view is the root for lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CSecurityANIActivity_ViewBinding(CSecurityANIActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the view is missing or of another type, and the string
        // names the field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CSecurityANIActivity target = this.target;
        // A second unbind throws, because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        // The parent's bindings are released after this class's own.
        super.unbind();
    }
}
