/*
 * Gives a Bitmap for any drawable. A bitmap drawable's own bitmap is reused, and any other
 * drawable is drawn onto a new ARGB_8888 bitmap.
 */
package app.ads.support.common;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Bitmaps from drawables, for views that take only bitmaps (RemoteViews in notifications).
 */
public final class BitmapUtils {
    /** Size used for a drawable without an intrinsic size (a plain colour). */
    private static final int DEFAULT_ICON_SIZE = 48;

    private BitmapUtils() {
    }

    /** An app icon as a bitmap: a bitmap drawable's own bitmap, any other drawn at its size. */
    public static Bitmap toIconBitmap(Drawable drawable) {
        // The bitmap returned here is shared with the drawable and is not a copy.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Without an intrinsic size (a ColorDrawable reports -1), the size falls back to 48, so a
        // plain colour gives a 48 x 48 bitmap.
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : DEFAULT_ICON_SIZE;
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : DEFAULT_ICON_SIZE;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // setBounds changes the drawable's own bounds, and they stay set after this call.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
