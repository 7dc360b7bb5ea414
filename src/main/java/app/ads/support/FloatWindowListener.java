/*
 * Callbacks a float window makes over one show cycle. beforeShow runs before the view is added and
 * createShowAnimator before its first draw. Then comes onShown or onShowError, and finally
 * onDismiss once the window is removed.
 */
package app.ads.support;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.WindowManager;

/** Hooks of a FloatWindow's life: before it is added, its show animation, shown, error, removed. */
public interface FloatWindowListener {

    /** May change the layout params before the view is added. */
    void beforeShow(WindowManager.LayoutParams layoutParams);

    /** The animator to play before the first draw, or null to show at once. */
    ObjectAnimator createShowAnimator(View view);

    void onShown();

    void onShowError(String message);

    void onDismiss();
}
