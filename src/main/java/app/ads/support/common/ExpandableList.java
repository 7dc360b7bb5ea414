/*
 * Keeps one flag per group saying whether it is expanded, and translates between flat RecyclerView
 * rows and group/child positions. Each group takes one header row plus, when expanded, one row per
 * child. Both directions walk the groups from the start, so each call is linear in the group
 * count.
 */
package app.ads.support.common;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.models.ExpandableListPosition;

import java.util.List;

/**
 * The groups of an expandable list and which of them are expanded, with the mapping between flat
 * row positions and group/child positions.
 */
public class ExpandableList {
    /** The groups themselves; adapters save and restore them with their checked state. */
    public List<ExpandableGroup> groups;
    /**
     * One flag per group, by index; all start false, so every group begins collapsed. Its length
     * must match groups.size().
     */
    public boolean[] expandedGroupIndexes;

    @SuppressWarnings("unchecked")
    public ExpandableList(List<? extends ExpandableGroup> groups) {
        // The caller's list is kept as is; after groups are added, ExpandableUtils.initialize
        // resizes the flags.
        this.groups = (List<ExpandableGroup>) groups;
        this.expandedGroupIndexes = new boolean[groups.size()];
    }

    private int visibleRowsOfGroup(int groupIndex) {
        return expandedGroupIndexes[groupIndex] ? groups.get(groupIndex).getItemCount() + 1 : 1;
    }

    public int getVisibleItemCount() {
        return getFlattenedGroupIndex(groups.size());
    }

    /** The flat row of the group's header (or, for groupIndex == group count, the row count). */
    public int getFlattenedGroupIndex(int groupIndex) {
        int rows = 0;
        for (int i = 0; i < groupIndex; i++) {
            rows += visibleRowsOfGroup(i);
        }
        return rows;
    }

    /**
     * Example: groups of 2 and 3 children with the first expanded: flat 2 is child 1 of group 0,
     * flat 3 is group 1's header, and flat 4 passes every group and throws.
     */
    public ExpandableListPosition getUnflattenedPosition(int flatPos) {
        int rest = flatPos;
        for (int i = 0; i < groups.size(); i++) {
            if (rest == 0) {
                return new ExpandableListPosition(ExpandableListPosition.GROUP, i, -1);
            }
            int rows = visibleRowsOfGroup(i);
            if (rest < rows) {
                return new ExpandableListPosition(ExpandableListPosition.CHILD, i, rest - 1);
            }
            rest -= rows;
        }
        throw new IndexOutOfBoundsException("No row at " + flatPos);
    }

    public ExpandableGroup getExpandableGroup(ExpandableListPosition position) {
        return groups.get(position.groupPos);
    }
}
