/*
 * Lists installed apps for the battery saver, with all of them checked at first, under a header
 * showing the estimated battery time. On confirmation with at least one app selected, it opens the
 * completion screen with the count, asks the system to kill each selected app's background
 * processes, records the time and closes. The list machinery, caching and select-all checkbox come
 * from the common list base class.
 */
package com.ralrobex.app.security.tool.hot_tools.battery;

import app.ads.support.PreferenceHelper;
import app.ads.support.DeviceUtils;
import app.ads.support.ActionLogger;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.common.CommonListBaseActivity;
import com.security.base.db.BaseDao;
import com.security.base.utils.packages.AppInfo;
import com.security.base.utils.packages.AppInfoHelper;

import java.util.List;

public class BatSecurityAterstActivity extends CommonListBaseActivity<AppInfo, BaseDao> {

    @Override
    protected void initComponents() {
        super.initComponents();

        // The header is inflated without attaching it, then added once to the app bar, so its two
        // text views can be filled first.
        LinearLayout appBar = getAppBar();
        appBar.setBackgroundResource(R.drawable.bg_linear_battery);
        View headerView = getLayoutInflater().inflate(R.layout.item_lg_battery_total_header, appBar, false);
        TextView textViewHour = headerView.findViewById(R.id.textViewHour);
        TextView textViewMinute = headerView.findViewById(R.id.textViewMinute);
        appBar.addView(headerView);

        setTopText(R.string.lgs_power_plus);
        setBottomText(R.string.lgs_select_the_apps_drained_battery_the_most_and_tap_power_plus_to_save_more_battery);

        // Index 0 is used as hours and index 1 as minutes.
        int[] time = DeviceUtils.getBatteryTime(this);
        textViewHour.setText(time[0] + "h ");
        textViewMinute.setText(time[1] + "m");
        // Select-all starts checked, matching the loadItems step that marks every app checked.
        selectAllCheckBox.setChecked(true);
    }

    @Override
    protected void onSelectedItemsConfirmed(List<AppInfo> selectedItems) {
        ActionLogger.log(ActionLogger.BATTERY_SAVER);

        // With nothing selected, nothing is logged beyond the action entry, and the screen stays
        // open.
        if (selectedItems.size() > 0) {
            Intent intent = new Intent(this, BSecurityAmpleteActivity.class);
            intent.putExtra(BSecurityAmpleteActivity.EXTRA_APP_COUNT, selectedItems.size());
            startActivity(intent);

            // killBackgroundProcesses acts only on processes the system considers background, and
            // it needs the KILL_BACKGROUND_PROCESSES permission.
            ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);

            for (AppInfo info : selectedItems) {
                activityManager.killBackgroundProcesses(info.getPackageName());
            }

            // save time
            PreferenceHelper.getInstance().putLong("LAST_BATTERY_SAVER_TIME", System.currentTimeMillis());

            // This screen closes so that back from the completion screen does not return to the
            // list.
            finish();
        }
    }

    @Override
    protected boolean useCachedItems() {
        return true; // use cache
    }

    @Override
    protected void bindItem(BaseViewHolder holder, AppInfo item) {
        holder.setText(R.id.textViewApp, item.getAppName())
                .setGone(R.id.linearLayoutInfo, false)
                .setChecked(R.id.checkBox, item.isChecked())
                .setImageDrawable(R.id.imageViewIcon, item.getIcon());
    }

    /**
     * Every loaded app is marked checked before it is returned, so the list opens fully selected.
     */
    @Override
    protected List<AppInfo> loadItems() {
        List<AppInfo> appInfoList = AppInfoHelper.getInstalledApps(this, false);
        for (AppInfo info : appInfoList) {
            info.setChecked(true);
        }
        return appInfoList;
    }

    @Override
    protected void onSelectionChanged() {

    }

}
