/*
 * Callback for one contiguous block of rows to redraw.
 */
package app.ads.support.common;

/**
 * Rows startPos .. startPos + itemCount - 1 need redrawing.
 */
public interface RangeChangeListener {

    void onRangeChanged(int startPos, int itemCount);
}
