/*
 * Presenter for creating an unlock pattern. The view reports each finished drawing, with its
 * current stage and kept first drawing, to onPatternDrawn, which picks the next stage. setStage
 * then updates the view. A main-looper handler delays the move to the confirm stage, and onDestroy
 * must be called to drop that pending step and the view.
 */
package com.ralrobex.applock.base;

import android.content.Context;
import android.os.Handler;

import com.ralrobex.applock.bean.LockStage;
import com.ralrobex.applock.lock.LockPatternView;

import java.util.ArrayList;
import java.util.List;

/**
 * Draw-then-confirm: a pattern of at least MIN_PATTERN_SIZE dots is kept, shown for a moment, then
 * the screen asks for it again; the same drawing confirms it, a different one starts over.
 */
public class LockPresenter {
    /**
     * Smallest number of dots accepted; a 3-dot drawing gives ChoiceTooShort.
     */
    public static final int MIN_PATTERN_SIZE = 4;
    /** How long the kept first drawing stays on screen before the confirm stage. */
    static final long CONFIRM_DELAY_MILLIS = 500;

    /**
     * Set to null by onDestroy; every entry point returns early when it is null.
     */
    private LockContract.LockView view;
    private final Handler handler;

    public LockPresenter(LockContract.LockView view, Context context) {
        this.view = view;
        // Bound to the main looper, so the delayed stage change runs on the UI thread like the
        // other view calls.
        this.handler = new Handler(context.getMainLooper());
    }

    /** Puts the view into a stage. */
    public void setStage(LockStage stage) {
        if (view == null) {
            return;
        }
        switch (stage) {
            case Introduction:
                view.setLockStage(stage);
                view.setPattern(null);
                view.clearPattern();
                view.updatePatternView(true, LockPatternView.DisplayMode.Correct);
                break;
            case ChoiceTooShort:
                view.setLockStage(stage);
                view.showWrongPattern();
                break;
            case FirstChoiceValid:
                view.setLockStage(stage);
                view.updatePatternView(false, LockPatternView.DisplayMode.Correct);
                // The stage moves on after CONFIRM_DELAY_MILLIS. If onDestroy runs first, the
                // callback is removed, and any leftover call still stops at the null view.
                handler.postDelayed(() -> setStage(LockStage.NeedToConfirm), CONFIRM_DELAY_MILLIS);
                break;
            case NeedToConfirm:
                view.setLockStage(stage);
                view.onClearPattern();
                view.updatePatternView(true, LockPatternView.DisplayMode.Correct);
                view.showConfirmPattern();
                break;
            case ConfirmWrong:
                // The first drawing is forgotten: the next one is a new first drawing.
                view.setPattern(null);
                // The view's stage becomes Introduction, not ConfirmWrong, so the next drawing is
                // treated as a new first drawing.
                view.setLockStage(LockStage.Introduction);
                view.showConfirmFailed();
                break;
            case ChoiceConfirmed:
                view.setLockStage(stage);
                view.updatePatternView(false, LockPatternView.DisplayMode.Correct);
                view.onPatternConfirmed();
                break;
        }
    }

    /**
     * A finished drawing in the view's current stage; firstPattern is the kept first drawing.
     */
    public void onPatternDrawn(List<LockPatternView.Cell> pattern, List<LockPatternView.Cell> firstPattern, LockStage stage) {
        if (view == null || pattern == null) {
            return;
        }
        switch (stage) {
            case Introduction:
            case ChoiceTooShort:
            case ConfirmWrong:
                if (pattern.size() < MIN_PATTERN_SIZE) {
                    setStage(LockStage.ChoiceTooShort);
                } else {
                    // A copy is kept, so later changes to the list passed in cannot alter the kept
                    // drawing.
                    view.setPattern(new ArrayList<>(pattern));
                    setStage(LockStage.FirstChoiceValid);
                }
                break;
            case NeedToConfirm:
                // List equality compares the Cell objects, which works because Cell.of hands out
                // shared instances. A null firstPattern never matches, which gives ConfirmWrong.
                setStage(pattern.equals(firstPattern) ? LockStage.ChoiceConfirmed : LockStage.ConfirmWrong);
                break;
            default:
                // FirstChoiceValid and ChoiceConfirmed take no input.
                break;
        }
    }

    public void onDestroy() {
        // Drops the pending confirm-stage step so it cannot call back after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        view = null;
    }
}
