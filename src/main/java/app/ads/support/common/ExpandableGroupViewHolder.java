/*
 * Header-row holder that turns header clicks into expand or collapse and checkbox clicks into
 * check callbacks. Its click listener is ExpandableRecyclerAdapter, whose onGroupClick flips the
 * group and returns its former state; the holder then applies the opposite state to itself.
 */
package app.ads.support.common;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a group header with a checkbox. A click on the header toggles the group; a click on
 * the checkbox goes to the GroupCheckListener.
 */
public abstract class ExpandableGroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private GroupClickListener clickListener;

    public ExpandableGroupViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    public abstract CheckBox getCheckBox();

    /**
     * Empty hook; subclasses override expand and collapse to redraw the header for the new state.
     */
    public void expand() {
    }

    public void collapse() {
    }

    public void setExpandedState(boolean expanded) {
        if (expanded) {
            expand();
        } else {
            collapse();
        }
    }

    public void setOnGroupClickListener(GroupClickListener listener) {
        clickListener = listener;
    }

    public void setOnGroupCheckedListener(GroupCheckListener listener) {
        // The CheckBox has already toggled when its click listener runs, so isChecked gives the
        // new state; getCheckBox must return a view by the time this is called.
        getCheckBox().setOnClickListener(
                v -> listener.onGroupCheckboxChanged(v, getCheckBox().isChecked(), getAdapterPosition()));
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            // onGroupClick returns whether the group was expanded before the click, so negating it
            // gives the state it has now.
            setExpandedState(!clickListener.onGroupClick(getAdapterPosition()));
        }
    }
}
