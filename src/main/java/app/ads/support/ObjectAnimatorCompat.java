/*
 * Builds an ObjectAnimator that moves a PointF property along a Path. On Lollipop and later the
 * path is passed in directly. On earlier versions a float running from 0 to 1 drives a
 * PathFloatProperty built from the property and the path.
 */
package app.ads.support;

import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.Build;
import android.util.Property;

class ObjectAnimatorCompat {
    private ObjectAnimatorCompat() {
    }

    static <T> ObjectAnimator createPointFAnimator(T target, Property<T, PointF> property, Path path) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return ObjectAnimator.ofObject(target, property, null, path);
        } else {
            return ObjectAnimator.ofFloat(target, new PathFloatProperty<T>(property, path), new float[]{0, 1});
        }
    }
}
