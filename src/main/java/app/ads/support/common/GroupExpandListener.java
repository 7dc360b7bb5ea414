/*
 * Told by toggleGroup after a group's rows are inserted or removed.
 */
package app.ads.support.common;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

public interface GroupExpandListener {

    void onGroupExpanded(ExpandableGroup group);

    void onGroupCollapsed(ExpandableGroup group);
}
