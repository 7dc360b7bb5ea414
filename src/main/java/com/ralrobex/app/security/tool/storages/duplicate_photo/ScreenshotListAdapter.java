/*
 * Binds PhotoItem entries into grid cells, each with a checkbox and a thumbnail.
 */
package com.ralrobex.app.security.tool.storages.duplicate_photo;

import android.content.Context;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrobex.app.security.tool.R;

import java.util.List;

public class ScreenshotListAdapter extends BaseQuickAdapter<PhotoItem, BaseViewHolder> {

    private Context context;

    public ScreenshotListAdapter(Context context, int layoutResId, @Nullable List<PhotoItem> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PhotoItem item) {
        // The box mirrors the item's flag, and its clicks go to the adapter's item-child-click
        // listener, which is where the owner toggles the flag.
        helper.setChecked(R.id.cb, item.isChecked()).addOnClickListener(R.id.cb);
        // The cast means the R.id.image view in the item layout must be a WidthImageView, or
        // binding throws ClassCastException.
        Glide.with(context).load(item.getPath()).centerCrop().into((WidthImageView) helper.getView(R.id.image));
    }
}
