/*
 * Stage values that LockPresenter.setStage switches on; the view stores the current one and
 * returns it with each drawing.
 */
package com.ralrobex.applock.bean;

/**
 * Stages of creating a pattern: draw it (Introduction, or again after ChoiceTooShort), the first
 * drawing is kept (FirstChoiceValid), draw it again (NeedToConfirm), a different second drawing
 * starts over (ConfirmWrong), the same one is saved (ChoiceConfirmed).
 */
public enum LockStage {
    Introduction,
    ChoiceTooShort,
    FirstChoiceValid,
    NeedToConfirm,
    ConfirmWrong,
    ChoiceConfirmed
}
