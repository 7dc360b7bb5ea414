/*
 * Binds one ApkInfo per row of a grouped list, where the item's type picks the row shape. Type 0
 * is an APK file row showing name, version, size and icon with layout_title hidden. Types 1 and 2
 * are group headers titled installed or uninstall that show layout_title and hide checkbox_father.
 * Every row's checkbox mirrors the item's checked flag.
 */
package com.ralrobex.app.security.tool.storages.packages.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrobex.app.security.tool.R;
import com.security.base.utils.packages.ApkInfo;

import java.util.List;

public class ApkListAdapter extends BaseQuickAdapter<ApkInfo, BaseViewHolder> {
    public ApkListAdapter(int layoutResId, @Nullable List<ApkInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApkInfo item) {
        switch (item.getType()) {
            case 0:
                // In this BaseViewHolder, setGone(id, true) makes the view visible and false hides
                // it; the size gets an MB suffix with no conversion here.
                helper.setText(R.id.text_file_name, item.getFileName())
                        .setText(R.id.text_version_name, item.getVersionName())
                        .setText(R.id.text_file_size, item.getFileSize() + "MB")
                        .setImageDrawable(R.id.apk_icon, item.getIcon())
                        .setGone(R.id.layout_title, false)
                        .setGone(R.id.checkbox_father, true);

                break;
            case 1:
                helper.setText(R.id.text_title, R.string.installed)
                        .setGone(R.id.layout_title, true)
                        .setGone(R.id.checkbox_father, false);

                break;
            case 2:
                helper.setText(R.id.text_title, R.string.uninstall)
                        .setGone(R.id.layout_title, true)
                        .setGone(R.id.checkbox_father, false);

                break;
        }

        // Runs for every type, including headers and any type without a case above, so the
        // checkbox always matches isChecked.
        helper.setChecked(R.id.checkbox, item.isChecked());

    }
}
