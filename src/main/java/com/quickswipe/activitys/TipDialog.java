/*
 * A thin subclass that renames the builder's setters and returns TipDialog from each one, so a
 * call chain keeps the subtype throughout. Covariant overrides do this for setTitle and the two
 * button texts; the other setters are new names that forward to the base setters.
 * setOnDismissListener is the only public route to the protected dismiss hook.
 */
package com.quickswipe.activitys;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * The settings screen's overlay prompt: QuickSwipeGuideBuilder's dialog under the names that
 * screen calls, plus a listener for every closing.
 */
public class TipDialog extends QuickSwipeGuideBuilder {

    public TipDialog(Context context) {
        super(context);
    }

    @Override public TipDialog setTitle(CharSequence title) {
        super.setTitle(title);
        return this;
    }

    public TipDialog setContent(CharSequence content) {
        setDescription(content);
        return this;
    }

    @Override public TipDialog setPositiveText(CharSequence text) {
        super.setPositiveText(text);
        return this;
    }

    @Override public TipDialog setNegativeText(CharSequence text) {
        super.setNegativeText(text);
        return this;
    }

    public TipDialog setOnPositiveClick(View.OnClickListener listener) {
        setPositiveClickListener(listener);
        return this;
    }

    public TipDialog setOnNegativeClick(View.OnClickListener listener) {
        setNegativeClickListener(listener);
        return this;
    }

    /**
     * Must be called before show, because show reads the field only once, when it builds the
     * dialog.
     */
    public TipDialog setOnDismissListener(DialogInterface.OnDismissListener listener) {
        setDismissListener(listener);
        return this;
    }
}
