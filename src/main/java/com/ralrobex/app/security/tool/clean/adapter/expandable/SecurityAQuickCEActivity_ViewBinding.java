/*
 * Binds the junk scan screen. It sets the list and total-size fields, routes the bottom button's
 * taps to clickBottom, and reads the item-count string from resources. The toolbar base binding
 * runs first. unbind clears these fields and the listener before delegating back to the base, and
 * throws if it is called twice.
 */
package com.ralrobex.app.security.tool.clean.adapter.expandable;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.base.ToolbarBaseActivity_ViewBinding;

public class SecurityAQuickCEActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
    private SecurityAQuickCEActivity target;

    private View bottomButtonView;

    @UiThread
    public SecurityAQuickCEActivity_ViewBinding(SecurityAQuickCEActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public SecurityAQuickCEActivity_ViewBinding(final SecurityAQuickCEActivity activity, View source) {
        super(activity, source);

        this.target = activity;

        activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_junk, "field 'recyclerView'",
                RecyclerView.class);
        activity.textViewTotalSize = Utils.findRequiredViewAsType(source, R.id.text_view_total_size, "field 'textViewTotalSize'",
                TextView.class);

        // Only the click is bound and no activity field keeps this view, so the binding holds it
        // in order to detach the listener on unbind.
        bottomButtonView = Utils.findRequiredView(source, R.id.cb_select_all, "method 'clickBottom'");
        bottomButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.clickBottom();
            }
        });

        // Read once at bind time; being plain text, not a view, it is left in place on unbind.
        activity.stringItems = source.getContext().getResources().getString(R.string.junk_items);
    }

    @Override
    public void unbind() {
        SecurityAQuickCEActivity target = this.target;
        // A null target means the bindings were already cleared, so a second unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.recyclerView = null;
        target.textViewTotalSize = null;
        bottomButtonView.setOnClickListener(null);
        bottomButtonView = null;

        // The base toolbar binding is cleared last, after this screen's own fields and listener.
        super.unbind();
    }
}
