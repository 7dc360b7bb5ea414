/*
 * Callback interface that LockPresenter drives through the pattern-creation stages. The view owns
 * the drawn pattern and the current stage, and hands them back to LockPresenter.onPatternDrawn.
 */
package com.ralrobex.applock.base;

import com.ralrobex.applock.bean.LockStage;
import com.ralrobex.applock.lock.LockPatternView;

import java.util.List;

/**
 * What LockPresenter asks of the pattern-creating screen.
 */
public interface LockContract {

    interface LockView {
        /** The first drawing to confirm against; null forgets it. */
        void setPattern(List<LockPatternView.Cell> pattern);

        /**
         * The presenter keeps no stage of its own; what is stored here is what the view must pass
         * back with the next drawing.
         */
        void setLockStage(LockStage stage);

        /** Input on or off, and how the pattern shows. */
        void updatePatternView(boolean showTip, LockPatternView.DisplayMode mode);

        void showConfirmPattern();

        void clearPattern();

        /** The second drawing differs from the first: say so and start over. */
        void showConfirmFailed();

        /** The drawing is too short to be a pattern. */
        void showWrongPattern();

        /** Both drawings match: save the pattern. */
        void onPatternConfirmed();

        void onClearPattern();
    }
}
