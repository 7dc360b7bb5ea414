package app.ads.support;

import android.graphics.Path;
import android.os.Build;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

/**
 * Simple interpolator helper class.
 */
public final class InterpolatorCompat {

    /**
     * Static helpers only. No instances.
     */
    private InterpolatorCompat() {
    }

    /**
     * Creates a compat PathInterpolator. Each point in the interpolation is
     * specified by the coordinates of the quadratic Bezier control
     * points.
     *
     * @param controlX1 The x coordinate of the quadratic Bezier control point.
     * @param controlY1 The y coordinate of the quadratic Bezier control point.
     * @return A new PathInterpolator instance.
     */
    public static Interpolator create(float controlX1, float controlY1) {
        // The platform PathInterpolator exists only from API 21. Older versions get the compat
        // class built from the same arguments.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return new PathInterpolator(controlX1, controlY1);
        } else {
            return PathInterpolatorCompat.create(controlX1, controlY1);
        }
    }


    /**
     * Cubic Bezier curve from (0,0) to (1,1), shaped by two control points.
     */
    public static Interpolator createCubic(
            float controlX1, float controlY1, float controlX2, float controlY2) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return new PathInterpolator(controlX1, controlY1, controlX2, controlY2);
        } else {
            return PathInterpolatorCompat.create(controlX1, controlY1, controlX2, controlY2);
        }
    }

    /**
     * Creates a compat PathInterpolator from the given {@code Path}.
     *
     * @param path The path which represents a function mapping time to
     *             animation progress.
     * @return A new PathInterpolator instance.
     */
    public static Interpolator createFromPath(Path path) {
        // Same API 21 split as above, with the curve taken from the given path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return new PathInterpolator(path);
        } else {
            return PathInterpolatorCompat.create(path);
        }
    }

}
