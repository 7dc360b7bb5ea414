package app.ads.support;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

/** The interface where all the indicator methods are declared. */
public interface IndicatorDelegate {
  void setDrawable(@Nullable Drawable drawable);

  /**
   * Arguments follow the left, top, right, bottom order of Drawable.setBounds.
   */
  void setBounds(int left, int top, int right, int bottom);

  boolean isAnimating();

  float getProgress();
}
