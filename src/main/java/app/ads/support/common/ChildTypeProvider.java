/*
 * Lets the adapter's owner choose view types for child rows; ExpandableRecyclerAdapter calls
 * getChildType per child and isChildType when creating holders.
 */
package app.ads.support.common;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

/**
 * Gives each child row of an ExpandableRecyclerAdapter its view type.
 */
public interface ChildTypeProvider {

    int getChildType(int flatPos, ExpandableGroup group, int childIndex);

    /** Whether the view type is one that getChildType returns, not a group's. */
    boolean isChildType(int viewType);
}
