/*
 * Runs a group of ViewPropertyAnimatorCompat animators together and reports one start and one end
 * for the whole group. The setters only take effect before play(). play() pushes the shared
 * duration and interpolator into each animator, attaches the counting adapter when an outer
 * listener is set, and starts them all. The adapter forwards the first start it sees. Once the
 * number of end callbacks equals the animator count, it forwards the end and clears its counters
 * and the started flag, so the set can be played again.
 */
package app.ads.support;

import android.view.View;
import android.view.animation.Interpolator;

import androidx.annotation.RestrictTo;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

import java.util.ArrayList;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class AnimatorSet2 {

    private boolean started;
    /**
     * -1 means no shared duration: play() only overrides an animator's duration when this is 0 or
     * more.
     */
    private long duration = -1;
    private Interpolator interpolator;
    ViewPropertyAnimatorListener listener;

    private final ViewPropertyAnimatorListenerAdapter animatorListener = new ViewPropertyAnimatorListenerAdapter() {

        // Every animator reports its own start; this flag lets only the first one reach the outer
        // listener.
        private boolean isStarted = false;
        private int endCount = 0;

        @Override
        public void onAnimationStart(View view) {
            if (isStarted) return;
            isStarted = true;
            final ViewPropertyAnimatorListener listener = AnimatorSet2.this.listener;
            if (listener != null) {
                // The outer listener gets null as the view, since one call covers the whole set.
                listener.onAnimationStart(null);
            }

        }

        @Override
        public void onAnimationEnd(View view) {
            // Example: with three animators the end is forwarded on the third end callback only,
            // after which reset() puts the count back to 0.
            if (++endCount == animators.size()) {
                final ViewPropertyAnimatorListener listener = AnimatorSet2.this.listener;
                if (listener != null) {
                    listener.onAnimationEnd(null);
                }
                reset();
            }
        }

        void reset() {
            this.endCount = 0;
            this.isStarted = false;
            AnimatorSet2.this.reset();
        }
    };

    final ArrayList<ViewPropertyAnimatorCompat> animators = new ArrayList<>();

    public void cancel() {
        if (!started) return;
        for (ViewPropertyAnimatorCompat animator : animators) {
            animator.cancel();
        }
        started = false;
    }

    void reset() {
        started = false;
    }

    public AnimatorSet2 append(ViewPropertyAnimatorCompat animator) {
        if (!started) {
            animators.add(animator);
        }
        return this;
    }

    public AnimatorSet2 playSequentially(ViewPropertyAnimatorCompat animator, ViewPropertyAnimatorCompat animator2) {
        animators.add(animator);
        // The second animator waits for the first one's duration, so with a 300 ms first animator
        // the second starts at 300 ms.
        animator2.setStartDelay(animator.getDuration());
        animators.add(animator2);
        return this;
    }

    public AnimatorSet2 setDuration(long duration) {
        if (!started) {
            this.duration = duration;
        }
        return this;
    }

    public AnimatorSet2 setInterpolator(Interpolator interpolator) {
        if (!started) {
            this.interpolator = interpolator;
        }
        return this;
    }

    public AnimatorSet2 setListener(ViewPropertyAnimatorListener listener) {
        if (!started) {
            this.listener = listener;
        }
        return this;
    }

    public void play() {
        if (started) return;
        for (ViewPropertyAnimatorCompat animator : animators) {
            if (duration >= 0) {
                animator.setDuration(duration);
            }
            if (interpolator != null) {
                animator.setInterpolator(interpolator);
            }
            if (listener != null) {
                animator.setListener(animatorListener);
            }
            animator.start();
        }
        started = true;
    }
}
