/*
 * Child row holder for the empty folders group: it shows how many locations the OtherJunk item
 * lists and an icon, and copies the checkbox state to the item on each click. Its size text is not
 * touched here.
 */
package com.ralrobex.app.security.tool.clean.adapter.expandable;

import app.ads.support.ExpandableChildViewHolder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrobex.app.security.tool.R;
import com.security.base.BaseApplication;
import com.security.base.utils.junk.OtherJunk;

public class OtherJunkViewHolder extends ExpandableChildViewHolder {

    private TextView titleText;
    private TextView hiddenText;
    private View dividerView;
    private CheckBox checkBox;
    private TextView sizeText;
    private ImageView iconView;

    public OtherJunkViewHolder(View view) {
        super(view);
        titleText = view.findViewById(R.id.tv_junk_pkg_name);
        hiddenText = view.findViewById(R.id.tv_junk_des);
        dividerView = view.findViewById(R.id.viewBottomLine);
        checkBox = view.findViewById(R.id.cb_junk_check);
        sizeText = view.findViewById(R.id.tv_junk_size);
        iconView = view.findViewById(R.id.im_logo_bottom);
    }

    private void syncChecked(OtherJunk otherJunk, View view) {
        otherJunk.setChecked(checkBox.isChecked());
    }

    public void bind(OtherJunk otherJunk) {
        titleText.setText(BaseApplication.getContext().getString(R.string.app_junk_history_zhu,
                otherJunk.getLocation().size()));
        hiddenText.setVisibility(View.GONE);
        dividerView.setVisibility(View.GONE);

        checkBox.setChecked(otherJunk.isChecked());
        iconView.setImageResource(R.drawable.junk_category_other_56);

        // Fires on click only and is set on each bind, so the setChecked call above does not write
        // back to the item.
        checkBox.setOnClickListener(view -> syncChecked(otherJunk, view));
    }

}
