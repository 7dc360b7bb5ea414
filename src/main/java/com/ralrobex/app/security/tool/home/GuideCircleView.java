/*
 * Draws a single anti-aliased filled circle centred horizontally above the view, so only its lower
 * arc shows across the view's area. The paint is created on the first draw and reused on later
 * draws.
 */
package com.ralrobex.app.security.tool.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class GuideCircleView extends View {
    private Paint paint;

    public GuideCircleView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The paint is built once, on the first draw, rather than on every onDraw call; the colour
        // is fully opaque (alpha ff).
        if (paint == null) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(0xff3d5afe);
        }

        int width = getWidth();
        int height = getHeight();
        // Centre (width/2, -height) with radius 2*height puts the lowest point of the circle
        // exactly on the bottom edge. For example, with height 100 the centre is at y -100 and the
        // radius is 200, so the arc reaches y 100.
        canvas.drawCircle((float) width / 2, -height, height * 2, paint);
    }

    public GuideCircleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GuideCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(android.os.Build.VERSION_CODES.LOLLIPOP)
    public GuideCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
