/*
 * Turns the pattern view's callbacks into a single completion callback. A finished, non-null
 * pattern goes to the PatternCompleteListener when one is set. Starting or clearing a drawing
 * removes this listener's own clear task from the view's message queue.
 */
package com.ralrobex.applock.lock;

import java.util.List;

public class LockPatternListener implements LockPatternView.OnPatternListener {
    private LockPatternView lockPatternView;

    private PatternCompleteListener listener;

    public LockPatternListener(LockPatternView view){
        lockPatternView = view;
    }
    @Override
    public void onPatternStart() {
        lockPatternView.removeCallbacks(clearPatternRunnable);
    }

    @Override
    public void onPatternDetected(List<LockPatternView.Cell> pattern) {
        // A null pattern is dropped, so the completion callback never receives null.
        if(pattern == null){
            return;
        }
        // If setListener was never called, finished patterns are ignored without error.
        if(listener != null){
            listener.onPatternComplete(pattern);
        }
    }

    @Override
    public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {}

    private Runnable clearPatternRunnable = new Runnable() {
        @Override
        public void run() {
            // The null check covers a view reference that is no longer present when the task runs.
            if(lockPatternView != null)
                lockPatternView.clearPattern();
        }
    };

    public void setListener(PatternCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPatternCleared() {
        // The pending clear task is removed first, and then the cancel hook runs.
        lockPatternView.removeCallbacks(clearPatternRunnable);
        onPatternCancelled();
    }

    private void onPatternCancelled() {}
    public interface PatternCompleteListener {
        void onPatternComplete(List<LockPatternView.Cell> pattern);
    }
}
