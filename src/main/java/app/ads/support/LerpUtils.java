/*
 * Maps a transition's progress to a value that changes only within a chosen window of that
 * progress.
 */
package app.ads.support;

/** Linear interpolation over a sub-range of a transition's progress. */
final class LerpUtils {
    private LerpUtils() {
    }

    /**
     * Gives startValue until fraction reaches startFraction, endValue after endFraction, and the
     * linear value in between. With allowOvershoot, a fraction outside 0..1 (an overshooting
     * interpolator) is carried linearly past both ends instead of being held.
     */
    static float lerp(float startValue, float endValue, float startFraction, float endFraction,
                      float fraction, boolean allowOvershoot) {
        // Overshoot uses the raw fraction over the whole 0..1 range and ignores the window: 0 to
        // 100 at fraction 1.2 gives 120.
        if (allowOvershoot && (fraction < 0 || fraction > 1)) {
            return lerp(startValue, endValue, fraction);
        }
        if (fraction < startFraction) {
            return startValue;
        }
        if (fraction > endFraction) {
            return endValue;
        }
        // Example: 0 to 100 over 0.2..0.6 at fraction 0.4 rescales to (0.4 - 0.2) / 0.4 = 0.5 and
        // gives 50.
        return lerp(startValue, endValue, (fraction - startFraction) / (endFraction - startFraction));
    }

    private static float lerp(float startValue, float endValue, float fraction) {
        return startValue + fraction * (endValue - startValue);
    }
}
