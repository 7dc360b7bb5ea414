/*
 * Binds the activity's views after inflation: it sets the recyclerView field and routes clicks on
 * the cleanup button to clickDelete. unbind undoes both and may run only once.
 */
package com.ralrobex.app.security.tool.storages.duplicate_photo.blurry;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.base.ToolbarBaseActivity_ViewBinding;

public class BluctSecurityAuristActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
    private BluctSecurityAuristActivity target;

    private View deleteView;

    @UiThread
    public BluctSecurityAuristActivity_ViewBinding(BluctSecurityAuristActivity target) {
        // Looks up views under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        BluctSecurityAuristActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.recyclerView = null;
            deleteView.setOnClickListener(null);
            deleteView = null;
            super.unbind();
        }
    }

    @UiThread
    public BluctSecurityAuristActivity_ViewBinding(BluctSecurityAuristActivity target, View source) {
        super(target, source);
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

        View view = Utils.findRequiredView(source, R.id.cleanup, "method 'clickDelete'");
        deleteView = view;
        // The debouncing listener drops rapid repeat taps, so one burst of taps cannot open
        // several delete dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickDelete();
            }
        });
    }
}
