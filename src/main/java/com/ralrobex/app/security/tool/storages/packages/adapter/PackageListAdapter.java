/*
 * Binds each installed-app row: name, icon, a checkbox and an optional size label. showSize is
 * read at each bind to either fill and show the size text or hide it. A caller that changes
 * showSize must refresh the adapter for existing rows to follow.
 */
package com.ralrobex.app.security.tool.storages.packages.adapter;

import app.ads.support.FileUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrobex.app.security.tool.R;
import com.security.base.utils.packages.AppInfo;

import java.util.List;

public class PackageListAdapter extends BaseQuickAdapter<AppInfo, BaseViewHolder> {
    /**
     * Starts hidden; InstalledFragment turns it on depending on platform version and usage access.
     */
    private boolean showSize = false;


    public PackageListAdapter(int layoutResId, @Nullable List<AppInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppInfo item) {
        // Registering the checkbox as a clickable child sends its taps to the adapter's
        // child-click listener rather than the row click listener.
        helper.setText(R.id.app_name_text, item.getAppName())
                .addOnClickListener(R.id.checkbox_app)
                .setChecked(R.id.checkbox_app, item.isChecked())
                .setImageDrawable(R.id.app_icon_image, item.getIcon());

        if (showSize) {
            // The size is formatted by FileUtils.formatSize from getAppSize, using the row's
            // context.
            helper.setText(R.id.text_size, FileUtils.formatSize(helper.itemView.getContext(), item.getAppSize()))
                    .setGone(R.id.text_size, true);
        } else {
            helper.setGone(R.id.text_size, false);
        }
    }

    public boolean getShowSize() {
        return showSize;
    }

    public void setShowSize(boolean showSize) {
        this.showSize = showSize;
    }
}
