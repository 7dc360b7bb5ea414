package net.qiujuer.genius.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for genius-ui's Loading view (net.qiujuer.genius:ui, not served): a ring whose arc
 * shows a progress from 0 to 1.
 */
public class Loading extends View {
    private final Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint foreground = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;

    public Loading(Context context) {
        this(context, null);
    }

    public Loading(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke width and colours are fixed here; the XML attributes that genius-ui's Loading
        // reads for them are ignored.
        float stroke = 6 * getResources().getDisplayMetrics().density;
        background.setStyle(Paint.Style.STROKE);
        background.setStrokeWidth(stroke);
        background.setColor(Color.parseColor("#D0D7E2"));
        foreground.setStyle(Paint.Style.STROKE);
        foreground.setStrokeWidth(stroke);
        foreground.setStrokeCap(Paint.Cap.ROUND);
        foreground.setColor(Color.parseColor("#1565C0"));
    }

    public float getProgress() {
        return progress;
    }

    /** Progress from 0 to 1; values outside are clamped. */
    public void setProgress(float progress) {
        this.progress = Float.isNaN(progress) ? 0 : Math.max(0, Math.min(1, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = background.getStrokeWidth() / 2;
        oval.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        canvas.drawArc(oval, 0, 360, false, background);
        canvas.drawArc(oval, -90, 360 * progress, false, foreground);
    }
}
