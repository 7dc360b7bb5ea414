/*
 * Wraps Canvas.saveLayerAlpha so callers make one call on any API level: up to Lollipop the
 * overloads with an explicit ALL_SAVE_FLAG are used, and newer levels use the flagless form.
 */
package app.ads.support;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

/**
 * Utilities for {@link Canvas}.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class CanvasUtils {
  private CanvasUtils() {}

  public static int saveLayerAlphaCompat(
      @NonNull Canvas canvas, float left, float top, float right, float bottom, int alpha) {
    // Both overloads return the save count from saveLayerAlpha, which a caller passes to
    // restoreToCount to pop the layer.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
      return canvas.saveLayerAlpha(left, top, right, bottom, alpha);
    }
    return canvas.saveLayerAlpha(left, top, right, bottom, alpha, Canvas.ALL_SAVE_FLAG);
  }

  public static int saveLayerAlphaCompat(
      @NonNull Canvas canvas, @Nullable RectF bounds, int alpha) {
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
      return canvas.saveLayerAlpha(bounds, alpha);
    }
    return canvas.saveLayerAlpha(bounds, alpha, Canvas.ALL_SAVE_FLAG);
  }
}
