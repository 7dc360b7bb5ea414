/*
 * Connects SettingsActivity to its layout. It looks up and type-checks the container row and three
 * switches into the activity's fields, then routes the notification switch through a debounced
 * click listener and the other two switches through checked-change listeners. Each view that
 * carries a listener is held so unbind can remove it. unbind clears the activity's fields first,
 * then the listeners, then the base bindings, and a repeat call throws.
 */
package com.ralrobex.app.security.tool.settings;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.base.ToolbarBaseWithPermissionActivity_ViewBinding;

public class SettingsActivity_ViewBinding extends ToolbarBaseWithPermissionActivity_ViewBinding {
    private SettingsActivity target;

    private View viewSwitchSmartCharge;
    private View viewSwitchNoti;
    private View viewSwitchQuickSwipe;

    @UiThread public SettingsActivity_ViewBinding(SettingsActivity target) {
        // Without a source view, lookups run on the decor view, so the activity's content must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.switchNoti, "field 'switchNoti' and method 'clickNotiToggle'");
        // castView throws if the view is not a Switch, naming the field in the message.
        target.switchNoti = Utils.castView(view, R.id.switchNoti, "field 'switchNoti'", Switch.class);
        viewSwitchNoti = view;
        // A click, not a checked change, drives clickNotiToggle. Its own setChecked call therefore
        // does not re-enter it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickNotiToggle();
            }
        });
        target.quickSwipeSetting = Utils.findRequiredViewAsType(source, R.id.quick_swipe_setting, "field 'quickSwipeSetting'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.switchQuickSwipe, "field 'switchQuickSwipe' and method 'checkQuickSwipe'");
        target.switchQuickSwipe = Utils.castView(view, R.id.switchQuickSwipe, "field 'switchQuickSwipe'", Switch.class);
        viewSwitchQuickSwipe = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                // Uses the final parameter target, which stays valid in the listener even after
                // unbind nulls the field.
                target.checkQuickSwipe(checked);
            }
        });
        view = Utils.findRequiredView(source, R.id.switchSmartCharge, "field 'switchSmartCharge' and method 'clickCharge'");
        target.switchSmartCharge = Utils.castView(view, R.id.switchSmartCharge, "field 'switchSmartCharge'", Switch.class);
        viewSwitchSmartCharge = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                target.clickCharge(checked);
            }
        });
    }

    @Override public void unbind() {
        SettingsActivity target = this.target;
        // The local copy is needed because the field is nulled before the activity's view fields
        // are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.switchNoti = null;
        target.quickSwipeSetting = null;
        target.switchQuickSwipe = null;
        target.switchSmartCharge = null;

        viewSwitchNoti.setOnClickListener(null);
        viewSwitchNoti = null;
        ((CompoundButton) viewSwitchQuickSwipe).setOnCheckedChangeListener(null);
        viewSwitchQuickSwipe = null;
        ((CompoundButton) viewSwitchSmartCharge).setOnCheckedChangeListener(null);
        viewSwitchSmartCharge = null;

        super.unbind();
    }
}
