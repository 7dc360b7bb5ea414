/*
 * Header row holder for one junk genre: it shows the title, exposes the row's checkbox for the
 * adapter to wire, and rotates an arrow when the base class calls expand or collapse. Neither the
 * expanded nor the checked state is kept here; the adapter sets both on each bind.
 */
package com.ralrobex.app.security.tool.clean.adapter.expandable;

import app.ads.support.common.ExpandableGroupViewHolder;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrobex.app.security.tool.R;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

public class JunkGroupViewHolder extends ExpandableGroupViewHolder {

    private TextView titleText;
    private final CheckBox checkBox;
    private ImageView arrowView;

    public JunkGroupViewHolder(View itemView) {
        super(itemView);
        titleText = itemView.findViewById(R.id.tv_func_name);
        checkBox = itemView.findViewById(R.id.cb_remember_me);
        arrowView = itemView.findViewById(R.id.iv_group_arrow);
    }

    private void animateExpand() {
        // Rotates the arrow around its centre (0.5 of its own width and height) from 180 to 360
        // degrees over 300 ms. Fill-after holds the end angle.
        RotateAnimation rotate =
                new RotateAnimation(180, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(300);
        rotate.setFillAfter(true);
        arrowView.startAnimation(rotate);
    }

    private void animateCollapse() {
        // Mirror of animateExpand, turning the arrow back from 360 to 180 degrees. startAnimation
        // replaces any rotation that is still running.
        RotateAnimation rotate =
                new RotateAnimation(360, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(300);
        rotate.setFillAfter(true);
        arrowView.startAnimation(rotate);
    }

    @Override
    public void expand() {
        animateExpand();
    }

    @Override
    public void collapse() {
        animateCollapse();
    }

    @Override
    public CheckBox getCheckBox() {
        // The adapter attaches its own listener to this box on each bind.
        return checkBox;
    }

    public void bindGroup(ExpandableGroup group) {
        // Only the title is bound here; the adapter sets the expanded and checked state after this
        // call.
        titleText.setText(group.getTitle());
    }
}
