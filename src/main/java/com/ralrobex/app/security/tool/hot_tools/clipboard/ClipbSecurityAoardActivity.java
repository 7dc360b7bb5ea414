/*
 * Lists the current clipboard contents as a single screen of rows and, when the user confirms,
 * empties the clipboard. loadItems reads every item of the primary clip into ClipBean rows, and
 * bindItem shows each one's text with its copy time. The list, its adapter and the bottom button
 * come from CommonListBaseActivity. Once the clip is replaced and the rows are cleared,
 * onSelectionChanged hides the bottom bar.
 */
package com.ralrobex.app.security.tool.hot_tools.clipboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.text.format.DateUtils;

import butterknife.BindColor;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.common.CommonListBaseActivity;
import com.security.base.db.BaseDao;

import java.util.ArrayList;
import java.util.List;

public class ClipbSecurityAoardActivity extends CommonListBaseActivity<ClipBean, BaseDao> {

    @BindColor(R.color.colorPeach)
    int colorPeach;

    @Override
    protected void onSelectedItemsConfirmed(List<ClipBean> items) {

        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        // Swapping in a plain-text clip with an empty label and null text is how the clipboard
        // gets emptied, because no separate clear call is used here.
        clipboardManager.setPrimaryClip(ClipData.newPlainText("", null));

        // The rows are cleared by hand rather than reloaded, so the list stays empty even though
        // the new clip still exists.
        this.items.clear();
        itemAdapter.notifyDataSetChanged();
        onSelectionChanged();
    }

    @Override
    protected List<ClipBean> loadItems() {

        List<ClipBean> data = new ArrayList<>();

        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        ClipData clipData = clipboardManager.getPrimaryClip();
        if (clipData == null) {
            return data;
        }

        // Clip timestamps exist only on Android O and above. On older systems time stays 0, which
        // bindItem shows as "now".
        long time = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            time = clipData.getDescription().getTimestamp();
        }

        int count = clipData.getItemCount();
        for (int i = 0; i < count; i++) {
            // Any exception while reading one item, such as text that is null, drops only that
            // item. The other items are still read.
            try {
                ClipData.Item item = clipData.getItemAt(i);
                String content = item.getText().toString();
                // Every item of one clip shares the same timestamp, because the timestamp belongs
                // to the clip description.
                data.add(new ClipBean(content, time));
            }
            catch (Exception e) {
            }
        }

        return data;
    }

    @Override
    protected void onSelectionChanged() {
        // The bottom clean button shows only while there are rows, so with an empty clipboard it
        // stays hidden.
        setBottomVisible(items != null && items.size() > 0);
    }

    @Override
    protected void bindItem(BaseViewHolder helper, ClipBean item) {
        String time;
        if (item.getTime() == 0) {
            time = "now";
        }
        else {
            time = DateUtils.formatDateTime(this, item.getTime(),
                    DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_TIME);
        }

        // Rows are not picked one by one, so the checkbox is hidden. The clean action always works
        // on the whole clipboard.
        helper.setGone(R.id.checkbox, false)
                .setText(R.id.text2, time)
                .setText(R.id.text1, item.getContent());
    }

    @Override
    protected void initComponents() {
        super.initComponents();
        setTopText(getString(R.string.common_list_base_tips));
        setBottomText(getString(R.string.cleaner_btn_read_clean));
        // Select-all is hidden for the same reason.
        setSelectAllVisible(false);
    }

    @Override
    protected boolean useCachedItems() {
        return true;
    }

    @Override
    protected int getHeaderLayoutId() {
        return R.layout.activity_clipboard_header;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.cleaner_item2;
    }
}
