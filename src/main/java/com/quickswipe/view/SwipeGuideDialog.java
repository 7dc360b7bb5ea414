/*
 * A DialogFragment that wraps an AlertDialog with two buttons and reports to whichever of two
 * listener types the host has set. Both listeners may be set, and each gets only its own events.
 * "Try it" calls onClick on both; the AlertDialog then closes itself, which reaches onDismiss.
 * "Not now" cancels the dialog, so Listener hears onCancel, and because a cancel also dismisses,
 * GuideListener hears onDismiss.
 */
package com.quickswipe.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ralrobex.app.security.tool.R;

/**
 * Introduces quick swipe. "Try it" calls the listener's onClick (the caller then asks for the
 * overlay permission) and closes the guide; "Not now", back or a tap outside cancel it.
 */
public class SwipeGuideDialog extends DialogFragment {

    /** The settings screen's listener: a cancelled guide turns its switch back off. */
    public interface Listener {
        void onClick();

        void onCancel();
    }

    /** The home screen's listener: told of every closing of the guide. */
    public interface GuideListener {
        void onClick();

        void onDismiss();
    }

    /**
     * The two listeners are kept in separate fields. The setListener overloads are chosen by
     * argument type, and each replaces only its own field.
     */
    private Listener listener;
    private GuideListener guideListener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setListener(GuideListener listener) {
        this.guideListener = listener;
    }

    @NonNull @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
            .setTitle(R.string.swipe_guide_title)
            .setMessage(R.string.swipe_guide_message)
            .setPositiveButton(R.string.swipe_guide_try, (dialog, which) -> onTry())
            .setNegativeButton(R.string.swipe_guide_later, (dialog, which) -> dialog.cancel())
            .create();
    }

    /**
     * On "Try it", Listener gets no closing event at all, because a button click dismisses the
     * dialog without cancelling it.
     */
    private void onTry() {
        if (listener != null) {
            listener.onClick();
        }
        if (guideListener != null) {
            guideListener.onClick();
        }
    }

    @Override public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            listener.onCancel();
        }
    }

    /**
     * Runs on every closing, whether "Try it", "Not now", back or a tap outside, so GuideListener
     * hears of each one.
     */
    @Override public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (guideListener != null) {
            guideListener.onDismiss();
        }
    }
}
