/*
 * Keeps an adapter's expanded flags in step with its group list.
 */
package app.ads.support.common;

import java.util.Arrays;

public final class ExpandableUtils {

    private ExpandableUtils() {
    }

    /**
     * Call after groups were added to the adapter's group list: new groups start collapsed, the
     * others keep their state.
     */
    public static void initialize(ExpandableRecyclerAdapter<?, ?> adapter) {
        ExpandableList list = adapter.expandableList;
        // copyOf keeps flags by index and pads with false: 3 flags and 5 groups keep flags 0 to 2
        // and leave groups 3 and 4 collapsed.
        list.expandedGroupIndexes = Arrays.copyOf(list.expandedGroupIndexes, list.groups.size());
    }
}
