/*
 * Reads the shared progress indicator style attributes from the theme and XML into public fields.
 * The constructor resolves track thickness, corner radius, show and hide animation modes,
 * indicator colors and track color from one TypedArray, then recycles it. loadTrackColor must run
 * after loadIndicatorColors because its fallback reads indicatorColors[0]. Subclasses supply
 * prepareDrawing.
 */
package app.ads.support;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;
import androidx.annotation.StyleRes;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.ralrobex.app.security.tool.R;

public abstract class ProgressIndicatorBase {
  @Px
  public int trackThickness;
  @Px
  public int trackCornerRadius;
  @NonNull
  public int[] indicatorColors = new int[]{};
  @ColorInt
  public int trackColor;
  public int showAnimationBehavior;
  public int hideAnimationBehavior;

  protected ProgressIndicatorBase(
      @NonNull Context context,
      @Nullable AttributeSet attrs,
      @AttrRes int defStyleAttr,
      @StyleRes int styleRes) {
    // Fallback thickness when the style sets no trackThickness.
    int defaultTrackThickness =
        context.getResources().getDimensionPixelSize(R.dimen.mtrl_progress_track_thickness);

    TypedArray a =
        ThemeEnforcement.obtainStyledAttributes(
            context,
            attrs,
            R.styleable.BaseProgressIndicator,
            defStyleAttr,
            styleRes);

    trackThickness =
        MaterialResources.getDimensionPixelSize(context, a, R.styleable.BaseProgressIndicator_trackThickness, defaultTrackThickness);
    // The corner radius is capped at half the thickness so rounded ends never exceed a semicircle:
    // thickness 4 with radius 10 gives 2.
    trackCornerRadius =
        Math.min(MaterialResources.getDimensionPixelSize(context, a,
                R.styleable.BaseProgressIndicator_trackCornerRadius, 0),
                trackThickness / 2);

    // A behavior of 0 means no animation, which hasShowAnimation and hasHideAnimation test
    // against.
    showAnimationBehavior = a.getInt(R.styleable.BaseProgressIndicator_showAnimationBehavior,
        0);
    hideAnimationBehavior = a.getInt(R.styleable.BaseProgressIndicator_hideAnimationBehavior,
        0);

    loadIndicatorColors(context, a);

    loadTrackColor(context, a);

    // Both loaders read from this TypedArray, so they must run before it is recycled.
    a.recycle();
  }

  private void loadIndicatorColors(@NonNull Context context, @NonNull TypedArray a) {
    if (!a.hasValue(R.styleable.BaseProgressIndicator_indicatorColor)) {
      // If indicatorColor is not specified, then use colorPrimary.
      indicatorColors = new int[] {MaterialColors.getColor(context, R.attr.colorPrimary, -1)};
      return;
    }

    // A reference type is loaded as an int array resource; any other type is read as a single
    // color.
    TypedValue value =
        a.peekValue(R.styleable.BaseProgressIndicator_indicatorColor);
    // It can be a color or a color array.
    if (value.type != TypedValue.TYPE_REFERENCE) {
      // It's just a color.
      indicatorColors = new int[] {a.getColor(R.styleable.BaseProgressIndicator_indicatorColor, -1)};
    } else {
      // If indicatorColors is a reference, then load from resources.
      indicatorColors =
          context.getResources().getIntArray(a.getResourceId(R.styleable.BaseProgressIndicator_indicatorColor, -1));
    }

    // Only the array path can give an empty array; the single-color paths always yield one entry.
    if (indicatorColors.length == 0) {
      throw new IllegalArgumentException("indicatorColors cannot be empty when indicatorColor "
              + "is not used.");
    }
  }

  private void loadTrackColor(@NonNull Context context, @NonNull TypedArray a) {
    if (a.hasValue(R.styleable.BaseProgressIndicator_trackColor)) {
      trackColor = a.getColor(R.styleable.BaseProgressIndicator_trackColor, -1);
    } else {
      // Without a trackColor the track uses the first indicator color faded by the theme's
      // disabledAlpha, defaulting to 0.2, which gives alpha 0.2 * 255 = 51 after truncation.
      trackColor = indicatorColors[0];
      TypedArray disabledAlpha =
          context.getTheme().obtainStyledAttributes(new int[] {android.R.attr.disabledAlpha});
      float inactiveIndicatorAlpha = disabledAlpha.getFloat(0, 0.2f);
      disabledAlpha.recycle();
      trackColor = MaterialColors.compositeARGBWithAlpha(trackColor, (int) (inactiveIndicatorAlpha * 255));
    }
  }

  abstract void prepareDrawing();

  public boolean hasHideAnimation() {
    return hideAnimationBehavior != 0;
  }

  public boolean hasShowAnimation() {
    return showAnimationBehavior != 0;
  }
}
