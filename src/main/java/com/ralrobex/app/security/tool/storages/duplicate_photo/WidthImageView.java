/*
 * ImageView subclass used as the thumbnail cell in the photo grids. Its measuring ignores the
 * height it is offered, so the column width alone sets the cell size.
 */
package com.ralrobex.app.security.tool.storages.duplicate_photo;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class WidthImageView extends ImageView {
    /**
     * The constructors only forward to ImageView so the view can be built in code or inflated from
     * XML.
     */
    public WidthImageView(Context context) {
        super(context);
    }

    // Uses the width spec for both dimensions so the view is always square.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    public WidthImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WidthImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This four-argument form exists only on API 21 and later.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public WidthImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
