/*
 * Turns a 0..1 fraction animated by ObjectAnimator into a point on the path and writes that point
 * to the wrapped PointF property.
 */
package app.ads.support;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.util.Property;

/**
 * A float property from 0 to 1 that moves a PointF property along a path: 0 is the path's start,
 * 1 its end, by length. Used where ObjectAnimator cannot animate a PointF along a path itself.
 */
class PathFloatProperty<T> extends Property<T, Float> {
    private final Property<T, PointF> property;
    private final PathMeasure pathMeasure;
    /**
     * Measured once, when the property is built.
     */
    private final float pathLength;
    private final float[] position = new float[2];
    private final PointF pointF = new PointF();
    private float currentFraction;

    PathFloatProperty(Property<T, PointF> property, Path path) {
        super(Float.class, property.getName());
        this.property = property;
        this.pathMeasure = new PathMeasure(path, false);
        this.pathLength = pathMeasure.getLength();
    }

    @Override
    public Float get(T object) {
        // The last fraction set, or 0 before any call to set.
        return currentFraction;
    }

    @Override
    public void set(T target, Float fraction) {
        currentFraction = fraction;
        // The fraction becomes a distance along the path: a path of length 200 at fraction 0.25
        // gives the point 50 along it.
        pathMeasure.getPosTan(pathLength * fraction, position, null);
        pointF.x = position[0];
        pointF.y = position[1];
        // The same PointF instance is passed on every call, so the wrapped property should read
        // its x and y rather than keep the object.
        property.set(target, pointF);
    }
}
