/*
 * View holder for one app cache entry in the expandable junk list. bind copies the entry's check
 * state, size, name and icon into the row. It also installs a checkbox listener that writes the
 * box's new state back into the entry. The entry, not the view, therefore holds the selection that
 * the clean step later reads through isChecked. getCheckable gives the base holder the same
 * checkbox.
 */
package com.ralrobex.app.security.tool.clean.adapter.expandable;

import app.ads.support.CheckableViewHolder;
import app.ads.support.FileUtils;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrobex.app.security.tool.R;
import com.security.base.BaseApplication;
import com.security.base.utils.junk.AppCacheInfo;
import com.security.base.utils.packages.AppInfo;
import com.security.base.utils.packages.AppInfoHelper;

public class AppCacheHolder extends CheckableViewHolder {

    private TextView titleView;
    private TextView extraView;
    private View dividerView;
    private CheckBox checkBox;
    private TextView sizeView;
    private ImageView iconView;

    public AppCacheHolder(View itemView) {
        super(itemView);

        titleView = itemView.findViewById(R.id.main_text);
        extraView = itemView.findViewById(R.id.extra_desc_text);
        dividerView = itemView.findViewById(R.id.img_divider);
        checkBox = itemView.findViewById(R.id.checkBox);
        sizeView = itemView.findViewById(R.id.text_view_size);
        iconView = itemView.findViewById(R.id.app_icon);
    }

    /**
     * Reads the box after the click has toggled it, so the entry gets the state the user now sees;
     * the clicked view is unused.
     */
    private void onCheckChanged(AppCacheInfo child, View v) {
        child.setChecked(checkBox.isChecked());
    }

    /**
     * The base holder reaches the check state through this checkbox.
     */
    @Override
    public Checkable getCheckable() {
        return checkBox;
    }

    /**
     * Runs again each time the row is recycled, so every view is reset and the listener is
     * replaced; nothing is carried over from the previous entry.
     */
    public void bind(final AppCacheInfo child) {
        // This is null when the package cannot be resolved. The row then shows the name the scan
        // found and no icon.
        final AppInfo appInfo = AppInfoHelper.getAppInfo(BaseApplication.getContext(), child.getPackageName());
        extraView.setVisibility(View.GONE);
        dividerView.setVisibility(View.GONE);
        checkBox.setChecked(child.isChecked());
        sizeView.setVisibility(View.VISIBLE);
        sizeView.setText(FileUtils.formatSize(itemView.getContext(), child.getSize()));
        if (appInfo != null) {
            titleView.setText(appInfo.getAppName());
            iconView.setImageDrawable(appInfo.getIcon());
        } else {
            titleView.setText(child.getAppName());
            iconView.setImageDrawable(null);
        }
        // A new lambda captures this entry, so a recycled holder writes only into the entry it
        // currently shows.
        checkBox.setOnClickListener(view -> onCheckChanged(child, view));
    }
}
