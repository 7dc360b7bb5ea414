/*
 * Binds the cells of the boost grid. An item whose checked flag is set is drawn as the add cell,
 * with a plus icon and the add label. Any other item is looked up as an installed app by package
 * name and shown with that app's icon and name.
 */
package com.ralrobex.app.security.tool.hot_tools.game;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrobex.app.security.tool.R;
import com.security.base.utils.packages.AppInfo;
import com.security.base.utils.packages.AppInfoHelper;

import java.util.List;

public class GameBoostAdapter extends BaseQuickAdapter<GameBoostItem, BaseViewHolder> {

    private Context context;


    public GameBoostAdapter(Context context, int layoutResId, @NonNull List<GameBoostItem> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GameBoostItem item) {
        if (item.isChecked()) {
            helper.setImageResource(R.id.iconApp, R.drawable.ic_action_plus_white)
                .setText(R.id.appName, R.string.add);
        } else {
            // When no app info comes back, neither view is set, so the cell keeps whatever the
            // reused holder showed before.
            AppInfo appInfo = AppInfoHelper.getAppInfo(context, item.getPackageName());
            if (appInfo != null) {
                helper.setImageDrawable(R.id.iconApp, appInfo.getIcon())
                    .setText(R.id.appName, appInfo.getAppName());
            }
        }
    }
}
