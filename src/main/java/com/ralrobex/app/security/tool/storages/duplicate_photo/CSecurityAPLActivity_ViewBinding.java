/*
 * Butter Knife binding for CSecurityAPLActivity. It stores the cache list view in the activity and
 * routes delete-button clicks to clickDelete through a debouncing listener. unbind clears the
 * field and the listener, then calls the base unbind.
 */
package com.ralrobex.app.security.tool.storages.duplicate_photo;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.base.ToolbarBaseActivity_ViewBinding;

public class CSecurityAPLActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
    private CSecurityAPLActivity target;

    private View deleteView;

    @UiThread
    public CSecurityAPLActivity_ViewBinding(CSecurityAPLActivity target) {
        // Uses the window's decor view, so the ids are searched across the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        CSecurityAPLActivity target = this.target;
        // The first unbind clears target, so calling unbind again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        deleteView.setOnClickListener(null);
        deleteView = null;

        super.unbind();
    }

    @UiThread
    public CSecurityAPLActivity_ViewBinding(final CSecurityAPLActivity target, View source) {
        super(target, source);
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_cache, "field 'recyclerView'", RecyclerView.class);
        // The button is bound only for its click method and is not stored in a field, so the
        // description names only clickDelete.
        View view = Utils.findRequiredView(source, R.id.button_delete, "method 'clickDelete'");
        deleteView = view;
        // Extra clicks in the same frame are dropped, so one tap starts clickDelete once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickDelete();
            }
        });
    }
}
