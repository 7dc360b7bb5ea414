/*
 * Binds each AppInfo to a list row through BaseQuickAdapter. The row shows the app's name and
 * icon, and its checkbox mirrors the item's checked flag. The checkbox is registered as a child
 * click, so the hosting screen's item-child-click listener receives the tap and decides what to
 * lock.
 */
package com.ralrobex.applock;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrobex.app.security.tool.R;
import com.security.base.utils.packages.AppInfo;

import java.util.List;

public class AppLockAppListAdapter extends BaseQuickAdapter<AppInfo,BaseViewHolder> {

    public AppLockAppListAdapter(int layoutResId, @Nullable List<AppInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppInfo item) {
        helper.setText(R.id.text_item_title,item.getAppName())
                .setChecked(R.id.check_item_selected,item.isChecked())
                .addOnClickListener(R.id.check_item_selected)
                .setImageDrawable(R.id.image_item_icon,item.getIcon());

    }
}
