/*
 * Defines a fit mode in three steps. evaluate sizes both rectangles for the current progress.
 * shouldMaskStartBounds tells from that FitResult whether the start rectangle is the one to mask.
 * applyMask then trims the given bounds to their visible part.
 */
package app.ads.support;

import android.graphics.RectF;

/**
 * How FitModeHelper scales a start and an end rectangle to one common size during a transition,
 * and masks the part of the larger one that shows past the other.
 */
interface FitStrategy {

    /**
     * @param fraction      progress of the transition
     * @param startFraction progress at which the size starts to change
     * @param endFraction   progress at which the size is the end size
     */
    FitResult evaluate(float fraction, float startFraction, float endFraction,
                       float startWidth, float startHeight, float endWidth, float endHeight);

    boolean shouldMaskStartBounds(FitResult fitResult);

    void applyMask(RectF bounds, float fraction, FitResult fitResult);
}
