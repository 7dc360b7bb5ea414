/*
 * Butter Knife binding for CloseSecurityAShortcutActivity. The constructor finds btnTurnOff and
 * btnNotNow in source and gives each a debouncing listener that calls clickTurnOff or clickNotNow.
 * No view fields are assigned on the activity; only the two button views are kept here. unbind
 * removes both listeners, clears the references and then calls the parent unbind. A second call
 * throws.
 */
package com.ralrobex.app.security.tool.notifications.shortcut;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrobex.app.security.tool.R;
import com.security.base.BaseActivity_ViewBinding;

public class CloseSecurityAShortcutActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CloseSecurityAShortcutActivity target;

    private View viewNotNow;
    private View viewTurnOff;

    @UiThread
    public CloseSecurityAShortcutActivity_ViewBinding(CloseSecurityAShortcutActivity target) {
        // Without an explicit source, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CloseSecurityAShortcutActivity_ViewBinding(final CloseSecurityAShortcutActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the layout has no view with this id, so both buttons must be
        // in the layout.
        view = Utils.findRequiredView(source, R.id.btnTurnOff, "method 'clickTurnOff'");
        viewTurnOff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickTurnOff();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnNotNow, "method 'clickNotNow'");
        viewNotNow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickNotNow();
            }
        });
    }

    @Override
    public void unbind() {
        CloseSecurityAShortcutActivity target = this.target;
        // target is cleared first, so any later unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Detaching the listeners drops their references to the activity.
        viewTurnOff.setOnClickListener(null);
        viewTurnOff = null;
        viewNotNow.setOnClickListener(null);
        viewNotNow = null;

        super.unbind();
    }
}
