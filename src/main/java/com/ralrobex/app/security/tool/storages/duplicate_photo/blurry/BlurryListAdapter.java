package com.ralrobex.app.security.tool.storages.duplicate_photo.blurry;

import android.content.Context;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.storages.duplicate_photo.WidthImageView;

import java.util.List;

/**
 * Binds BitmapBO entries from the blurry list into grid cells, each with a tick box and a square
 * thumbnail.
 */
public class BlurryListAdapter extends BaseQuickAdapter<BitmapBO, BaseViewHolder> {

    private Context context;

    public BlurryListAdapter(Context context, int layoutResId, @Nullable List<BitmapBO> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BitmapBO item) {
        // The box shows the item's flag, and its clicks reach the activity's item-child-click
        // listener, which flips the flag.
        helper.setChecked(R.id.cb, item.isChecked()).addOnClickListener(R.id.cb);
        // The image view in the layout must be a WidthImageView for this cast to succeed. Glide
        // loads the file path and crops it to fill the square cell.
        Glide.with(context).load(item.getPath()).centerCrop().into((WidthImageView) helper.getView(R.id.image));
    }
}
