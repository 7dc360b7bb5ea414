/*
 * Applies a checked change to a child through its group, then reports that group's rows to a
 * listener so they can be redrawn.
 */
package app.ads.support.common;

import com.thoughtbot.expandablecheckrecyclerview.models.CheckedExpandableGroup;
import com.thoughtbot.expandablerecyclerview.models.ExpandableListPosition;

/**
 * Keeps the children's checked state in their CheckedExpandableGroup.
 */
public class CheckedStateController {
    private final ExpandableList expandableList;
    private final RangeChangeListener rangeListener;

    public CheckedStateController(ExpandableList expandableList, RangeChangeListener rangeListener) {
        this.expandableList = expandableList;
        this.rangeListener = rangeListener;
    }

    public void setChecked(boolean checked, ExpandableListPosition position) {
        CheckedExpandableGroup group = (CheckedExpandableGroup) expandableList.getExpandableGroup(position);
        group.onChildClicked(position.childPos, checked);
        if (rangeListener != null) {
            // The + 1 starts the range just after the group's own flattened row, and the count is
            // the group's item count.
            rangeListener.onRangeChanged(expandableList.getFlattenedGroupIndex(position.groupPos) + 1,
                    group.getItemCount());
        }
    }

    public void reset() {
        // Clears every group's selections but tells the listener nothing, so the caller must
        // refresh the view itself.
        for (Object group : expandableList.groups) {
            ((CheckedExpandableGroup) group).clearSelections();
        }
    }
}
