/*
 * Binds ClearSecurityANotActivity's recyclerView and routes taps on R.id.button_clear to
 * clickClear. unbind clears the field and the listener, then calls the parent's unbind.
 */
package com.ralrobex.app.security.tool.clear_notify.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.base.ToolbarBaseActivity_ViewBinding;

public class ClearSecurityANotActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
    private ClearSecurityANotActivity target;

    /**
     * Kept so unbind can detach the clear button's listener.
     */
    private View clearView;

    @UiThread
    public ClearSecurityANotActivity_ViewBinding(ClearSecurityANotActivity target) {
        // With no view given, the decor view of the activity's window is the root for lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClearSecurityANotActivity_ViewBinding(final ClearSecurityANotActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws if R.id.recycler_notifications is missing or is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_notifications, "field 'recyclerView'", RecyclerView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.button_clear, "method 'clickClear'");
        clearView = view;
        // The debouncing listener ignores a tap that comes right after another, so a fast double
        // tap does not run clickClear twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickClear();
            }

        });
    }

    @Override
    public void unbind() {
        ClearSecurityANotActivity target = this.target;
        // A second unbind throws, because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        // Detaching the listener stops taps from reaching the activity after unbind.
        clearView.setOnClickListener(null);
        clearView = null;

        super.unbind();
    }
}
