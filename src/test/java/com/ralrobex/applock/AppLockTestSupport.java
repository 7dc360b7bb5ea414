/*
 * Helpers that the lock tests share: turning dot indexes into LockPatternView cells, drawing a
 * pattern with synthetic touch events, and waiting for an activity that another thread starts.
 * Dots are numbered 0..8 row by row, so index i lies in row i / 3, column i % 3.
 */
package com.ralrobex.applock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.ralrobex.applock.lock.LockPatternView;

import java.util.ArrayList;
import java.util.List;

/** Draws patterns on a laid-out LockPatternView with touch events, as a finger would. */
final class AppLockTestSupport {
    private AppLockTestSupport() {
    }

    static List<LockPatternView.Cell> cells(int... indexes) {
        List<LockPatternView.Cell> cells = new ArrayList<>();
        for (int i : indexes) {
            // Index 7, for example, gives Cell.of(2, 1).
            cells.add(LockPatternView.Cell.of(i / 3, i % 3));
        }
        return cells;
    }

    /** Touches down on the first dot (0..8, row by row), moves over the others, lifts. */
    static void draw(LockPatternView view, int... indexes) {
        // The view must already be laid out, or width and height are 0 and every touch lands at
        // the origin. Each dot is hit at the centre of its third: on a 300×300 view, dot 7 is at x
        // = (1 + 0.5) × 100 = 150, y = (2 + 0.5) × 100 = 250.
        float w = view.getWidth() / 3f;
        float h = view.getHeight() / 3f;
        long t = SystemClock.uptimeMillis();
        float x = 0;
        float y = 0;
        for (int i = 0; i < indexes.length; i++) {
            x = (indexes[i] % 3 + 0.5f) * w;
            y = (indexes[i] / 3 + 0.5f) * h;
            // All events share the down time t, and their event times step by 1 ms.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, x, y, 0));
        }
        // The finger lifts at the last dot, and idling lets whatever the view posts on completion
        // run.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + indexes.length, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next started activity of that class, waiting up to 10 s for another thread to start it. */
    static Intent awaitStarted(Application app, Class<?> activity) throws InterruptedException {
        // 200 rounds of 50 ms give 10 s. Intents of other classes are taken off the queue and
        // dropped while searching.
        for (int i = 0; i < 200; i++) {
            Intent intent;
            while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(activity.getName())) {
                    return intent;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError(activity.getSimpleName() + " was not started");
    }
}
