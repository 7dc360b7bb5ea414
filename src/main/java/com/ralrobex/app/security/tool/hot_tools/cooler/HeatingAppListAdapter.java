/*
 * Draws each installed app as a row with its name, icon and a checkbox that shows
 * AppInfo.isChecked. The adapter does not change the checked state itself. The row checkbox is
 * registered as a child click, so the activity's child-click handler updates the model.
 */
package com.ralrobex.app.security.tool.hot_tools.cooler;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrobex.app.security.tool.R;
import com.security.base.utils.packages.AppInfo;

import java.util.List;

public class HeatingAppListAdapter extends BaseQuickAdapter<AppInfo, BaseViewHolder> {


    private Context context;

    public HeatingAppListAdapter(Context context, int layoutResId, @NonNull List<AppInfo> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AppInfo item) {

        helper.setText(R.id.rv_item_heating_app_list_tv_title, item.getAppName())
                .setImageDrawable(R.id.rv_item_heating_app_list_iv_logo, item.getIcon())
                .setChecked(R.id.rv_item_heating_app_list_cb_select, item.isChecked())
                .addOnClickListener(R.id.rv_item_heating_app_list_cb_select)
        ;
    }

}
