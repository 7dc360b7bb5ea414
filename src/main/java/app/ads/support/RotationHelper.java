/*
 * Process-wide holder of one integer step; update overwrites it and ignores the context it is
 * given.
 */
package app.ads.support;

import android.content.Context;

/**
 * Keeps the step (0 to 6) of SecurityAService's rotation timer, which the service advances every
 * ten seconds while that timer runs.
 */
public class RotationHelper {

    /**
     * Created eagerly, so getInstance never returns null.
     */
    private static final RotationHelper INSTANCE = new RotationHelper();

    private int step;

    public static RotationHelper getInstance() {
        return INSTANCE;
    }

    public void update(Context context, int step) {
        this.step = step;
    }
}
