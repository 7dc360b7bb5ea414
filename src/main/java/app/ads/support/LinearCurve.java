/*
 * Samples a piecewise curve given as parallel arrays: times[i] is the time of control point i and
 * values[i] holds its values, one per dimension j. Every getter first finds the segment with
 * segmentOf and then interpolates, holds or clamps. Subclasses only decide, through holds, which
 * segments keep their start values.
 */
package app.ads.support;

/**
 * Curve through control points, straight from one point to the next. Before the first time point
 * it keeps the first values and after the last one the last values, with slope 0 there.
 * Subclasses may hold a segment at its start values instead (see {@link #holds}).
 */
class LinearCurve extends CurveFunction {
    /**
     * Must be ascending, because segmentOf returns the first segment whose end lies after t;
     * values needs one row per entry.
     */
    private final double[] times;
    private final double[][] values;

    LinearCurve(double[] times, double[][] values) {
        this.times = times;
        this.values = values;
    }

    /** True when segment i (times[i] to times[i + 1]) keeps the values of its start point. */
    boolean holds(int segment) {
        return false;
    }

    /** The segment holding t, or -1 before the first point and the last index after the last. */
    private int segmentOf(double t) {
        if (t < times[0]) {
            return -1;
        }
        // A t equal to a time point falls in the segment that starts there, so with times {0, 1,
        // 2}, t = 1 gives segment 1.
        for (int i = 0; i < times.length - 1; i++) {
            if (t < times[i + 1]) {
                return i;
            }
        }
        return times.length - 1;
    }

    @Override
    public double getValue(double t, int j) {
        int i = segmentOf(t);
        if (i < 0) {
            return values[0][j];
        }
        // At or past the last time point there is no next point, so the last values are returned.
        if (i == times.length - 1 || holds(i)) {
            return values[i][j];
        }
        // Example: times {0, 1, 2}, values {0}, {10}, {30}, t = 1.5 gives segment 1, fraction 0.5
        // and value 10 + 0.5 * 20 = 20.
        double fraction = (t - times[i]) / (times[i + 1] - times[i]);
        return values[i][j] + fraction * (values[i + 1][j] - values[i][j]);
    }

    @Override
    public void getValues(double t, double[] v) {
        // v must have room for values[0].length entries, and every row is taken to have that many.
        for (int j = 0; j < values[0].length; j++) {
            v[j] = getValue(t, j);
        }
    }

    @Override
    public void getFloatValues(double t, float[] v) {
        for (int j = 0; j < values[0].length; j++) {
            v[j] = (float) getValue(t, j);
        }
    }

    @Override
    public double getSlope(double t, int j) {
        int i = segmentOf(t);
        if (i < 0 || i == times.length - 1 || holds(i)) {
            return 0;
        }
        return (values[i + 1][j] - values[i][j]) / (times[i + 1] - times[i]);
    }

    @Override
    public void getSlopes(double t, double[] v) {
        for (int j = 0; j < values[0].length; j++) {
            v[j] = getSlope(t, j);
        }
    }

    @Override
    public double[] getTimePoints() {
        // This is the curve's own array, so writing to it changes later samples.
        return times;
    }
}
