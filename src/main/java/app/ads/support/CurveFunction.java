package app.ads.support;

public abstract class CurveFunction {

    public static final int TYPE_LINEAR = 1;
    public static final int TYPE_CONSTANT = 2;
    /**
     * STEP is 0, which the switch below maps to StepCurve.
     */
    public static final int TYPE_STEP = 0;

    /**
     * times and vals must be non-empty. A single time point forces a constant curve whatever type
     * says, and an unknown type falls back to linear.
     */
    public static CurveFunction create(int type, double[] times, double[][] vals) {

        if (times.length == 1) type = TYPE_CONSTANT;

        switch (type) {
            case TYPE_CONSTANT:
                return new ConstantCurve(times[0], vals[0]);
            case TYPE_LINEAR:
                return new LinearCurve(times, vals);
            case TYPE_STEP:
                return new StepCurve(times, vals);
        }
        return new LinearCurve(times, vals);
    }

    /**
     * Curve that has the same values at every time.
     *
     * @param time  the single time point
     * @param value the values for all times
     */
    static class ConstantCurve extends CurveFunction {
        /**
         * The single time point; only getTimePoints reads it.
         */
        double time;
        double[] values;

        ConstantCurve(double time, double[] value) {
            this.time = time;
            values = value;
        }

        @Override
        public double getValue(double t, int j) {
            // The same values are returned for every t, which is why both slope methods give 0.
            return values[j];
        }

        @Override
        public void getValues(double t, double[] v) {
            // v must have at least values.length slots; extra slots are left untouched.
            System.arraycopy(values, 0, v, 0, values.length);
        }

        @Override
        public void getFloatValues(double t, float[] v) {
            // Each double is narrowed to float, so precision beyond float is lost.
            for (int i = 0; i < values.length; i++) {
                v[i] = (float) values[i];
            }

        }

        @Override
        public double getSlope(double t, int j) {
            return 0;
        }

        @Override
        public void getSlopes(double t, double[] v) {
            for (int j = 0; j < values.length; j++) {
                v[j] = 0;
            }
        }

        @Override
        public double[] getTimePoints() {
            return new double[]{time};
        }
    }

    /**
     * Create a CurveFunction object based on control points
     *
     * @param modes the CurveFunction type of each segment
     * @param time the time points of the control points
     * @param y    the values for each time point
     * @return instance of a CurveFunction
     */
    public static CurveFunction createInt(int[] modes, double[] time, double[][] y) {
        return new ModeCurve(modes, time, y);
    }

    /**
     * Returns the interpolated value at time t.
     *
     * @param t the point in time
     * @param j The element of the value array required
     */
    public abstract double getValue(double t, int j);

    /**
     * Returns the interpolated values at time t.
     *
     * @param t the point in time
     * @param v the returned array of values
     */
    public abstract void getValues(double t, double[] v);

    public abstract void getFloatValues(double t, float[] v);

    /**
     * Returns the interpolated slope at time t.
     *
     * @param t the point in time
     * @param j The element of the slope array required
     * @return the slope
     */
    public abstract double getSlope(double t, int j);

    /**
     * Returns the interpolated slopes at time t.
     *
     * @param t the point in time
     * @param v the returned array of slopes
     */
    public abstract void getSlopes(double t, double[] v);

    /**
     * Get the time stamps as an array of double
     *
     * @return the time stamps
     */
    public abstract double[] getTimePoints();

}
