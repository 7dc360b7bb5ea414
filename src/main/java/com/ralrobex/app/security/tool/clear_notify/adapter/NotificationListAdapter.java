package com.ralrobex.app.security.tool.clear_notify.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrobex.app.security.tool.R;
import com.security.base.db.hidden_notifications.HiddenNotification;
import com.security.base.utils.packages.AppInfo;
import com.security.base.utils.packages.AppInfoHelper;

import java.util.List;

/**
 * Rows for hidden notifications, showing title, content, checkbox and the icon of the app that
 * posted each one.
 */
public class NotificationListAdapter
        extends BaseQuickAdapter<HiddenNotification, BaseViewHolder> {

    private Context context;

    public NotificationListAdapter(Context context, int layoutResId, @Nullable List<HiddenNotification> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HiddenNotification item) {
        helper.setText(R.id.textViewTitle, item.getTitle())
                .setText(R.id.textViewContent, item.getContent())
                .setChecked(R.id.checkBox, item.isChecked())
                .addOnClickListener(R.id.checkBox);
        // If no AppInfo is found for the package, the icon view is cleared, so a reused row does
        // not keep the icon of the app it showed before.
        AppInfo appInfo = AppInfoHelper.getAppInfo(context, item.getPackageName());
        helper.setImageDrawable(R.id.imageViewIcon, appInfo != null ? appInfo.getIcon() : null);
    }

}
