package app.ads.support;

import android.graphics.RectF;
import android.os.Build;

import androidx.annotation.RequiresApi;

/**
 * Callers must be on API level 21 or higher.
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class FitModeHelper {

  /**
   * Chooses a fit strategy for the given fit mode; mode 0 picks one by comparing the two
   * rectangles.
   *
   * @param fitMode the fit mode of the view
   */
  static FitStrategy chooseStrategy(
      int fitMode,
      boolean widthPrecedenceOverHeight,
      RectF viewportRect,
      RectF childRect) {
    // Mode 1 always fits height and mode 2 always fits width. Any other value besides 0 throws.
    switch (fitMode) {
      case 0:
        if (fitsHeight(
            widthPrecedenceOverHeight,
            viewportRect,
            childRect)
            ) {
          return HEIGHT_STRATEGY;
        }
        return WIDTH_STRATEGY;
      case 1:
        return HEIGHT_STRATEGY;
      case 2:
        return WIDTH_STRATEGY;
      default:
        throw new IllegalArgumentException("Invalid fit mode: " + fitMode);
    }
  }

  /** Hide utility class constructor. */
  private FitModeHelper() {}

  /**
   * Compares aspect ratios. With width precedence, the source is scaled to the viewport width: a
   * 100x50 source in a 200x80 viewport becomes 100 high, and 100 >= 80 is true. Otherwise the same
   * pair gives 100 * 80 / 200 = 40 >= 50, which is false. A zero width divides to infinity or NaN
   * instead of throwing, and NaN compares false, which selects the width strategy.
   */
  private static boolean fitsHeight(
      boolean widthPrecedenceOverHeight,
      RectF viewportRect,
      RectF sourceRect) {
    float viewportWidth = viewportRect.width();
    float viewportHeight = viewportRect.height();
    float sourceWidth = sourceRect.width();
    float sourceHeight = sourceRect.height();
    if (widthPrecedenceOverHeight) {
      float scaledSourceHeight = sourceHeight * viewportWidth / sourceWidth;
      return scaledSourceHeight >= viewportHeight;
    } else {
      float scaledViewportHeight = sourceWidth * viewportHeight / viewportWidth;
      return scaledViewportHeight >= sourceHeight;
    }
  }

  /** Interpolates the size from the first pair of dimensions and scales the second pair to it. */
  private static final FitStrategy HEIGHT_STRATEGY =
      new FitStrategy() {

        @Override
        public FitResult evaluate(
            float parentWidth,
            float parentPaddingVertical,
            float parentHeight,
            float dstLeft,
            float dstWidth,
            float dstTop,
            float dstHeight) {
          // Both axes divide the same interpolated size, so the two scales differ unless dstLeft
          // equals dstTop. For example, scale 50 with dstLeft 100 and dstTop 25 gives 0.5 and 2. A
          // zero divisor yields infinity or NaN.
          float scale = LerpUtils.lerp(dstLeft, dstTop, parentPaddingVertical, parentHeight, parentWidth, true);
          float scaleWidth = scale / dstLeft;
          float scaleHeight = scale / dstTop;
          float mappedLeft = dstWidth * scaleWidth;
          float mappedTop = dstHeight * scaleHeight;
          return new FitResult(scaleWidth, scaleHeight, scale, mappedLeft, scale, mappedTop);
        }

        @Override
        public boolean shouldMaskStartBounds(FitResult fitResult) {
          // Masks the start bounds only when the start is taller than the end.
          return fitResult.startHeight > fitResult.endHeight;
        }

        @Override
        public void applyMask(RectF nearDstRect, float fraction, FitResult fitResult) {
          // Trims only from the bottom and mutates the rect in place. For example, a delta of 40
          // at fraction 0.5 raises the bottom by 20.
          float deltaHeight = Math.abs(fitResult.endHeight - fitResult.startHeight);
          nearDstRect.bottom -= (deltaHeight * fraction);
        }
      };

  /** Interpolates the size from the second pair of dimensions and scales the first pair to it. */
  private static final FitStrategy WIDTH_STRATEGY =
      new FitStrategy() {

        @Override
        public FitResult evaluate(
            float parentWidth,
            float parentPaddingVertical,
            float parentHeight,
            float dstLeft,
            float dstWidth,
            float dstTop,
            float dstHeight) {
          // Mirrors the height strategy, but takes the size from dstWidth and dstHeight and scales
          // the left and top values to it.
          float scale = LerpUtils.lerp(dstWidth, dstHeight, parentPaddingVertical, parentHeight, parentWidth, true);
          float scaleWidth = scale / dstWidth;
          float scaleHeight = scale / dstHeight;
          float mappedLeft = dstLeft * scaleWidth;
          float mappedTop = dstTop * scaleHeight;
          return new FitResult(scaleWidth, scaleHeight, mappedLeft, scale, mappedTop, scale);
        }

        @Override
        public boolean shouldMaskStartBounds(FitResult fitResult) {
          // Masks the start bounds only when the start is wider than the end.
          return fitResult.startWidth > fitResult.endWidth;
        }

        @Override
        public void applyMask(RectF nearDstRect, float fraction, FitResult fitResult) {
          float deltaWidth = Math.abs(fitResult.endWidth - fitResult.startWidth);
          // Trims both sides equally. For example, a delta of 40 at fraction 0.5 moves each side
          // inward by 10.
          nearDstRect.left += deltaWidth / 2 * fraction;
          nearDstRect.right -= deltaWidth / 2 * fraction;
        }
      };
}
