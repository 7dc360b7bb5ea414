/*
 * Binds GuideItem rows into a recycled list layout with two modes. Card rows fill the background
 * colour, image, title, subtitle and footer, and show the circle view. Custom rows hide the circle
 * and place one caller-supplied view inside the row's container. Every bind first empties that
 * container, so rebinding a recycled holder never stacks children.
 */
package com.ralrobex.app.security.tool.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrobex.app.security.tool.R;

import java.util.List;

public class HomeGuideAdapter extends BaseQuickAdapter<GuideItem, BaseViewHolder> {
    /**
     * This is a single view instance shared by all custom rows, and a view can have only one
     * parent, so it appears in just one row at a time.
     */
    private View extraView;

    public HomeGuideAdapter(int layoutResId, @Nullable List<GuideItem> data, View view) {
        super(layoutResId, data);
        extraView = view;
    }

    @Override
    protected void convert(BaseViewHolder holder, GuideItem item) {
        RelativeLayout container = holder.getView(R.id.viewContainer);
        // The container is cleared on every bind because a holder recycled from a custom row may
        // still hold the extra view.
        container.removeAllViews();

        switch (item.getType()) {
            case GuideItem.TYPE_ITEM:
                // Each branch sets the visibility of both the container and the circle, so a
                // recycled holder shows only the parts of its new type.
                holder.setGone(R.id.viewContainer, false);
                holder
                        .setBackgroundColor(R.id.linearLayout, item.getBackgroundColor())
                        .setImageResource(R.id.imageView, item.getImageResId())
                        .setText(R.id.textViewTitle, item.getTitle())
                        .setText(R.id.textViewSubtitle, item.getSubtitle())
                        .setText(R.id.tv_footer, item.getFooter())
                        .setVisible(R.id.viewCircle, true);
                break;
            case GuideItem.TYPE_CUSTOM_VIEW:
                holder.setGone(R.id.viewCircle, false);
                holder.setVisible(R.id.viewContainer, true);

                if (extraView != null) {
                    // A recycled holder may still hold extraView: it moves to this row's container.
                    if (extraView.getParent() != null) {
                        ((ViewGroup) extraView.getParent()).removeView(extraView);
                    }
                    // If adding the view throws, the exception is ignored and the row stays with
                    // an empty container.
                    try {
                        container.addView(extraView);
                    } catch (Exception ignored) {
                    }
                }

                break;
        }

    }
}
