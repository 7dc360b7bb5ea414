/*
 * Binds each AppCacheInfo to a row showing its package name, its formatted size and a checkbox
 * mirroring its checked flag. It also sets the icon of the installed app that AppInfoHelper finds
 * for that package. Checkbox taps are routed to the activity's item child click listener.
 */
package com.ralrobex.app.security.tool.storages.duplicate_photo;

import app.ads.support.FileUtils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrobex.app.security.tool.R;
import com.security.base.utils.junk.AppCacheInfo;
import com.security.base.utils.packages.AppInfo;
import com.security.base.utils.packages.AppInfoHelper;

import java.util.List;

/**
 * Adapter of junk cache items.
 */
public class CachePhotoListAdapter extends BaseQuickAdapter<AppCacheInfo, BaseViewHolder> {
    private Context context;

    public CachePhotoListAdapter(Context context, int layoutResId, @NonNull List<AppCacheInfo> data) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * The title shows the package name, not an app label. When getAppInfo returns null, the icon
     * view is cleared.
     */
    @Override protected void convert(BaseViewHolder helper, AppCacheInfo item) {
        // The lookup runs on every bind, because the adapter keeps no cache of app info.
        AppInfo appInfo = AppInfoHelper.getAppInfo(context, item.getPackageName());
        // The checkbox is set from the model on each bind, so recycled rows match each entry's
        // flag. addOnClickListener makes checkbox taps reach the item child click listener.
        helper.setText(R.id.text_cache_name, item.getPackageName())
                .setText(R.id.text_cache_size, FileUtils.formatSize(context, item.getSize()))
                .setChecked(R.id.checkbox_item, item.isChecked())
                .addOnClickListener(R.id.checkbox_item);
        // Set app icon
        if (appInfo != null) {
            helper.setImageDrawable(R.id.image_icon, appInfo.getIcon());
        } else {
            helper.setImageDrawable(R.id.image_icon, null);
        }
    }
}
