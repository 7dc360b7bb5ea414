package com.thoughtbot.expandablerecyclerview.models;

/**
 * Stand-in for thoughtbot expandable-recycler-view's ExpandableListPosition: a flat list position
 * split into its group and child index (childPos -1 for a group row).
 */
public class ExpandableListPosition {
    public static final int CHILD = 1;
    public static final int GROUP = 2;

    public int groupPos;
    public int childPos;
    public int type;

    public ExpandableListPosition(int type, int groupPos, int childPos) {
        this.type = type;
        this.groupPos = groupPos;
        this.childPos = childPos;
    }
}
