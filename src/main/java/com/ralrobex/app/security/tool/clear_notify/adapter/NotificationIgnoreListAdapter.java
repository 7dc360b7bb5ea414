/*
 * Binds each AppInfo to a list row that shows the app's name, its icon and whether it is checked.
 */
package com.ralrobex.app.security.tool.clear_notify.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrobex.app.security.tool.R;
import com.security.base.utils.packages.AppInfo;

import java.util.List;

public class NotificationIgnoreListAdapter
        extends BaseQuickAdapter<AppInfo, BaseViewHolder> {

    private Context context;

    public NotificationIgnoreListAdapter(Context context, int layoutResId, @Nullable List<AppInfo> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AppInfo item) {
        // The checkbox is registered as a clickable child, so a tap on it reaches whatever item
        // child click listener the owner sets; the adapter itself never changes the item's checked
        // flag.
        helper.setText(R.id.textViewAppName, item.getAppName())
                .setImageDrawable(R.id.imageViewAppIcon, item.getIcon())
                .setChecked(R.id.checkBoxApp, item.isChecked())
                .addOnClickListener(R.id.checkBoxApp);
    }

}
