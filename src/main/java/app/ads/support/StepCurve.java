/*
 * LinearCurve in which every segment holds its start values, giving a staircase whose slope is 0
 * everywhere.
 */
package app.ads.support;

/** Curve that keeps each control point's values until the next time point. */
class StepCurve extends LinearCurve {
    StepCurve(double[] times, double[][] values) {
        super(times, values);
    }

    @Override
    boolean holds(int segment) {
        return true;
    }
}
