/*
 * Contract to compute y for an x at a precision, and to test points.
 */
package app.ads.support;

interface PointInterpolatorSpec {
    float computeYForX(float x, float precision);
    boolean containsPoint(float x, float y);
}
