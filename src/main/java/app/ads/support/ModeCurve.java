/*
 * LinearCurve that decides per segment, from modes, whether the segment holds its start values.
 */
package app.ads.support;

/**
 * Curve whose segments each have their own mode: modes[i] is the CurveFunction type of the
 * segment from time point i to i + 1. TYPE_STEP and TYPE_CONSTANT keep the start point's values,
 * any other mode goes straight to the next point.
 */
class ModeCurve extends LinearCurve {
    /**
     * Needs at least times.length - 1 entries, because holds is only asked about segments before
     * the last time point.
     */
    private final int[] modes;

    ModeCurve(int[] modes, double[] times, double[][] values) {
        super(times, values);
        this.modes = modes;
    }

    @Override
    boolean holds(int segment) {
        return modes[segment] == TYPE_STEP || modes[segment] == TYPE_CONSTANT;
    }
}
