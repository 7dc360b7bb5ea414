/*
 * Child row holder that exposes its check control, so an adapter can set or read the checked
 * state.
 */
package app.ads.support;

import android.view.View;
import android.widget.Checkable;

/**
 * Child row that carries a check control.
 */
public abstract class CheckableViewHolder extends ExpandableChildViewHolder {

    public CheckableViewHolder(View itemView) {
        super(itemView);
    }

    public abstract Checkable getCheckable();
}
