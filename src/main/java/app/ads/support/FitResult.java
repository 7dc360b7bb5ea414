/*
 * Holds one FitStrategy.evaluate result: the scale applied to each rectangle and the sizes both
 * have at that moment of the transition. The fields are final and set once, in the constructor.
 */
package app.ads.support;

/** Scales and current sizes of the start and end rectangles that a FitStrategy computed. */
final class FitResult {
    final float startScale;
    final float endScale;
    final float startWidth;
    final float startHeight;
    final float endWidth;
    final float endHeight;

    FitResult(float startScale, float endScale, float startWidth, float startHeight,
              float endWidth, float endHeight) {
        this.startScale = startScale;
        this.endScale = endScale;
        this.startWidth = startWidth;
        this.startHeight = startHeight;
        this.endWidth = endWidth;
        this.endHeight = endHeight;
    }
}
