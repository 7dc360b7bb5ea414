/*
 * Collects texts and listeners in fields; show then builds and displays an AlertDialog from them
 * in one step. Setters called after show do not change the dialog that is already open. Both
 * buttons are created with null handlers, and once the dialog is showing their click listeners are
 * replaced. A tap therefore runs only the caller's listener, and the dialog stays open until
 * dismiss is called. The dismiss hook is protected, so only subclasses can expose it.
 */
package com.quickswipe.activitys;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * A two-button prompt built step by step. The buttons do not close it by themselves: their click
 * listeners call dismiss().
 */
public class QuickSwipeGuideBuilder {

    private final Context context;
    private CharSequence title;
    private CharSequence description;
    private CharSequence positiveText;
    private CharSequence negativeText;
    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;
    private DialogInterface.OnDismissListener dismissListener;
    /**
     * The dialog from the latest show. It is null before the first show, and each later show
     * overwrites it, so dismiss acts only on the newest dialog.
     */
    private AlertDialog dialog;

    public QuickSwipeGuideBuilder(Context context) {
        this.context = context;
    }

    public QuickSwipeGuideBuilder setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public QuickSwipeGuideBuilder setDescription(CharSequence description) {
        this.description = description;
        return this;
    }

    public QuickSwipeGuideBuilder setPositiveText(CharSequence text) {
        this.positiveText = text;
        return this;
    }

    public QuickSwipeGuideBuilder setNegativeText(CharSequence text) {
        this.negativeText = text;
        return this;
    }

    public QuickSwipeGuideBuilder setPositiveClickListener(View.OnClickListener listener) {
        this.positiveListener = listener;
        return this;
    }

    public QuickSwipeGuideBuilder setNegativeClickListener(View.OnClickListener listener) {
        this.negativeListener = listener;
        return this;
    }

    protected void setDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    public void show() {
        dialog = new AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(description)
            .setPositiveButton(positiveText, null)
            .setNegativeButton(negativeText, null)
            .setOnDismissListener(dismissListener)
            .show();
        // Set after show(): these listeners replace the buttons' own close-on-click.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(positiveListener);
        // A null listener passed here leaves the button doing nothing when tapped, because it also
        // replaces the button's close-on-click.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(negativeListener);
    }

    /**
     * Before any show there is no dialog and the call does nothing. After show it closes the
     * latest dialog, which in turn runs the dismiss listener set before show.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
