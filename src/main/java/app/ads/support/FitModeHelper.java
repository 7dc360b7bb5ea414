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
    // Mode 1 always fits width and mode 2 always fits height. Any other value besides 0 throws.
    switch (fitMode) {
      case 0:
        if (fitsWidth(
            widthPrecedenceOverHeight,
            viewportRect,
            childRect)
            ) {
          return WIDTH_STRATEGY;
        }
        return HEIGHT_STRATEGY;
      case 1:
        return WIDTH_STRATEGY;
      case 2:
        return HEIGHT_STRATEGY;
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
   * instead of throwing, and NaN compares false, which selects the height strategy.
   */
  private static boolean fitsWidth(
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
  private static final FitStrategy WIDTH_STRATEGY =
      new FitStrategy() {

        @Override
        public FitResult evaluate(
            float fraction,
            float startFraction,
            float endFraction,
            float startWidth,
            float startHeight,
            float endWidth,
            float endHeight) {
          // Both widths divide the same interpolated width, so the two scales differ unless
          // startWidth equals endWidth. For example, width 50 with startWidth 100 and endWidth 25
          // gives 0.5 and 2. A zero divisor yields infinity or NaN.
          float width = LerpUtils.lerp(startWidth, endWidth, startFraction, endFraction, fraction, true);
          float startScale = width / startWidth;
          float endScale = width / endWidth;
          float scaledStartHeight = startHeight * startScale;
          float scaledEndHeight = endHeight * endScale;
          return new FitResult(startScale, endScale, width, scaledStartHeight, width, scaledEndHeight);
        }

        @Override
        public boolean shouldMaskStartBounds(FitResult fitResult) {
          // Masks the start bounds only when the start is taller than the end.
          return fitResult.startHeight > fitResult.endHeight;
        }

        @Override
        public void applyMask(RectF bounds, float fraction, FitResult fitResult) {
          // Trims only from the bottom and mutates the rect in place. For example, a delta of 40
          // at fraction 0.5 raises the bottom by 20.
          float deltaHeight = Math.abs(fitResult.endHeight - fitResult.startHeight);
          bounds.bottom -= (deltaHeight * fraction);
        }
      };

  /** Interpolates the size from the second pair of dimensions and scales the first pair to it. */
  private static final FitStrategy HEIGHT_STRATEGY =
      new FitStrategy() {

        @Override
        public FitResult evaluate(
            float fraction,
            float startFraction,
            float endFraction,
            float startWidth,
            float startHeight,
            float endWidth,
            float endHeight) {
          // Mirrors the width strategy, but takes the size from startHeight and endHeight and
          // scales the widths to it.
          float height = LerpUtils.lerp(startHeight, endHeight, startFraction, endFraction, fraction, true);
          float startScale = height / startHeight;
          float endScale = height / endHeight;
          float scaledStartWidth = startWidth * startScale;
          float scaledEndWidth = endWidth * endScale;
          return new FitResult(startScale, endScale, scaledStartWidth, height, scaledEndWidth, height);
        }

        @Override
        public boolean shouldMaskStartBounds(FitResult fitResult) {
          // Masks the start bounds only when the start is wider than the end.
          return fitResult.startWidth > fitResult.endWidth;
        }

        @Override
        public void applyMask(RectF bounds, float fraction, FitResult fitResult) {
          float deltaWidth = Math.abs(fitResult.endWidth - fitResult.startWidth);
          // Trims both sides equally. For example, a delta of 40 at fraction 0.5 moves each side
          // inward by 10.
          bounds.left += deltaWidth / 2 * fraction;
          bounds.right -= deltaWidth / 2 * fraction;
        }
      };
}
