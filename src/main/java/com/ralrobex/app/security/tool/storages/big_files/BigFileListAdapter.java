/*
 * Binds each BigFileItem to a list row: its name, its formatted size, a checkbox that mirrors its
 * checked flag, and an icon chosen by fileType. The codes match those in BSecurityAFDActivity. The
 * checkbox is registered as a child-click view, so taps on it reach the activity's item child
 * click listener.
 */
package com.ralrobex.app.security.tool.storages.big_files;

import app.ads.support.BigFileItem;
import app.ads.support.FileUtils;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrobex.app.security.tool.R;

import java.util.List;

public class BigFileListAdapter extends BaseQuickAdapter<BigFileItem, BaseViewHolder> {
    private Context context;
    /**
     * Fixed at construction, so every row in one adapter uses the same icon rule.
     */
    private int fileType;

    public BigFileListAdapter(Context context, int layoutResId, @NonNull List<BigFileItem> data, int fileType) {
        super(layoutResId, data);
        this.context = context;
        this.fileType = fileType;
    }

    /**
     * isVideo only chooses the placeholder. Both types load the file path itself.
     */
    private void loadThumbnail(BaseViewHolder helper, BigFileItem item, boolean isVideo) {
        Glide.with(context)
                .load(item.getPath())
                .placeholder(isVideo ? R.mipmap.ic_file_video : R.mipmap.ic_file_picture)
                .centerCrop().into((ImageView) helper.getView(R.id.image_icon));
    }

    /**
     * Runs on every bind, including recycled rows. The checkbox state is therefore reset from the
     * model each time, and addOnClickListener routes checkbox taps to the listener set with
     * setOnItemChildClickListener.
     */
    @Override protected void convert(BaseViewHolder helper, BigFileItem item) {
        helper.setText(R.id.text_item_name, item.getName())
                .setText(R.id.text_item_size, FileUtils.formatSize(context, item.getSize()))
                .setChecked(R.id.checkbox_item, item.isChecked())
                .addOnClickListener(R.id.checkbox_item);
        // Types 1 and 2 load a thumbnail from the file path and types 3 and 4 set a static icon.
        // Any other value sets no icon in this method.
        switch (fileType) {
            case 1:
                loadThumbnail(helper, item, true);
                break;
            case 2:
                loadThumbnail(helper, item, false);
                break;
            case 3:
                helper.setImageResource(R.id.image_icon, R.mipmap.ic_file_audio);
                break;
            case 4:
                helper.setImageResource(R.id.image_icon, R.mipmap.ic_file_document);
                break;
            default:
                break;
        }
    }
}
