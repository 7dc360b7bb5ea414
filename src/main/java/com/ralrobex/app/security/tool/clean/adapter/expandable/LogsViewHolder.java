/*
 * Child row holder for the log files group: it shows how many log files the item holds, their
 * total formatted size and a logs icon. It writes the checkbox state back to the bound LogsInfo
 * when the user clicks the box.
 */
package com.ralrobex.app.security.tool.clean.adapter.expandable;

import app.ads.support.ExpandableChildViewHolder;
import app.ads.support.FileUtils;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrobex.app.security.tool.R;
import com.security.base.BaseApplication;
import com.security.base.utils.junk.LogsInfo;

public class LogsViewHolder extends ExpandableChildViewHolder {

    private TextView titleText;
    private TextView hiddenText;
    private View dividerView;
    private CheckBox checkBox;
    private TextView sizeText;
    private ImageView iconView;

    public LogsViewHolder(View view) {
        super(view);
        titleText = view.findViewById(R.id.tv_junk_pkg_name);
        hiddenText = view.findViewById(R.id.tv_junk_des);
        dividerView = view.findViewById(R.id.viewBottomLine);
        checkBox = view.findViewById(R.id.cb_junk_check);
        sizeText = view.findViewById(R.id.tv_junk_size);
        iconView = view.findViewById(R.id.im_logo_bottom);
    }

    private void syncChecked(LogsInfo logsInfo, View view) {
        // The view argument is unused; the box's own state after the click is copied.
        logsInfo.setChecked(checkBox.isChecked());
    }

    public void bind(LogsInfo logsInfo) {
        // The count is the size of the item's log file list, passed as the string's format
        // argument.
        titleText.setText(BaseApplication.getContext().getString(R.string.app_junk_history_zhu, logsInfo.getLogFileList().size()));
        hiddenText.setVisibility(View.GONE);
        dividerView.setVisibility(View.GONE);

        checkBox.setChecked(logsInfo.isChecked());

        // Made visible on each bind, rather than relying on the layout's default.
        sizeText.setVisibility(View.VISIBLE);
        sizeText.setText(FileUtils.formatSize(itemView.getContext(), logsInfo.getSize()));

        iconView.setImageResource(R.drawable.junk_category_logs_56);

        // A click listener, not a checked-change listener, so the setChecked call above does not
        // write back. It is replaced on each bind, so it updates the item now shown.
        checkBox.setOnClickListener(view -> syncChecked(logsInfo, view));
    }

}
