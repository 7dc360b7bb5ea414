/*
 * Fills one list row for each app cache entry in a BaseQuickAdapter. Each row gets the checkbox
 * state, the formatted size, and the app's installed name and icon when the package resolves.
 * Checkbox taps are passed on through the adapter's child click mechanism; this class never writes
 * the entry's checked state.
 */
package com.ralrobex.app.security.tool.clean.adapter;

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

public class AppCacheAdapter  extends BaseQuickAdapter<AppCacheInfo, BaseViewHolder> {

    private Context context;

    public AppCacheAdapter(Context context, int layoutResId, @NonNull List<AppCacheInfo> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AppCacheInfo item) {
        // This may be null when the package cannot be resolved. The row then shows the name the
        // scan found and no icon.
        final AppInfo appInfo = AppInfoHelper.getAppInfo(context, item.getPackageName());

        // In this chain setGone with true shows the view and false hides it, so the description
        // and divider are hidden and the size is shown.
        helper
                .setGone(R.id.extra_desc_text, false)
                .setGone(R.id.img_divider, false)
                .setChecked(R.id.checkBox, item.isChecked())
                .setGone(R.id.text_view_size, true)
                .setText(R.id.text_view_size, FileUtils.formatSize(helper.itemView.getContext(), item.getSize()))
                .addOnClickListener(R.id.checkBox);

        // Both branches set the title and the icon, so a recycled row never keeps the previous
        // entry's name or picture.
        if (appInfo != null) {
            helper.setText(R.id.main_text, appInfo.getAppName())
                    .setImageDrawable(R.id.app_icon, appInfo.getIcon());
        } else {
            helper.setText(R.id.main_text, item.getAppName())
                    .setImageDrawable(R.id.app_icon, null);
        }
    }
}
