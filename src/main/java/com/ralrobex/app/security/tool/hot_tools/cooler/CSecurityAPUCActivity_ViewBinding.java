/*
 * Connects the cool-down activity to its layout. It looks up the required RecyclerView and wires
 * the cool-down button to clickCooler, then undoes both in unbind. The target and the button are
 * kept so that unbind can clear them later.
 */
package com.ralrobex.app.security.tool.hot_tools.cooler;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.base.ToolbarBaseActivity_ViewBinding;

public class CSecurityAPUCActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
    private CSecurityAPUCActivity target;

    private View clickCoolerView;

    @UiThread
    public CSecurityAPUCActivity_ViewBinding(CSecurityAPUCActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CSecurityAPUCActivity_ViewBinding(CSecurityAPUCActivity target, View source) {
        super(target, source);

        this.target = target;

        // A missing view or wrong type fails at once, and the message names the field.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.bt_cooler, "method 'clickCooler'");
        clickCoolerView = view;
        // Butter Knife's debouncing listener ignores extra clicks that come right after the first,
        // so clickCooler does not run twice from one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCooler();
            }
        });
    }

    @Override
    public void unbind() {
        CSecurityAPUCActivity target = this.target;
        // A second unbind throws, so each binding can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        // The listener is removed so the button no longer holds the activity.
        clickCoolerView.setOnClickListener(null);
        clickCoolerView = null;

        super.unbind();
    }
}
