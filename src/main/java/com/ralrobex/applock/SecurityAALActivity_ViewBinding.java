/*
 * ButterKnife-style view binding for SecurityAALActivity. The constructor lets the base binding
 * wire its own views, then finds the RecyclerView by id under the given root view, which defaults
 * to the window's decor view. unbind clears this field and then the base bindings; calling it a
 * second time throws IllegalStateException.
 */
package com.ralrobex.applock;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ralrobex.app.security.tool.R;
import com.ralrobex.applock.base.AppLockBaseActivity_ViewBinding;

public class SecurityAALActivity_ViewBinding extends AppLockBaseActivity_ViewBinding {
    private SecurityAALActivity target;

    @UiThread
    public SecurityAALActivity_ViewBinding(SecurityAALActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @Override
    public void unbind() {

        SecurityAALActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;

        super.unbind();
    }

    @UiThread
    public SecurityAALActivity_ViewBinding(SecurityAALActivity target, View source) {
        super(target, source);

        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_package_list, "field 'recyclerView'", RecyclerView.class);
    }
}
