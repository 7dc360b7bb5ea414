package com.ralrobex.applock;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.security.base.utils.packages.AppInfo;

import java.util.List;

/**
 * Binds one AppInfo per row. The checkbox is registered as a child click, so the activity's
 * item-child listener receives every toggle and saves it.
 */
public class AppLockAppListAdapter extends BaseQuickAdapter<AppInfo,BaseViewHolder> {

    public AppLockAppListAdapter(int layoutResId, @Nullable List<AppInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppInfo item) {
        helper.setText(AppLockResources.IdRes.text_item_title,item.getAppName())
                .setChecked(AppLockResources.IdRes.check_item_selected,item.isChecked())
                .addOnClickListener(AppLockResources.IdRes.check_item_selected)
                .setImageDrawable(AppLockResources.IdRes.image_item_icon,item.getIcon());

    }
}
