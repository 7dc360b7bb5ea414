package com.thoughtbot.expandablecheckrecyclerview.models;

import android.os.Parcel;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

/**
 * Stand-in for thoughtbot expandable-check-recycler-view's CheckedExpandableGroup: a group that
 * remembers which of its children are checked.
 */
public abstract class CheckedExpandableGroup extends ExpandableGroup {
    public boolean[] selectedChildren;

    public CheckedExpandableGroup(String title, List items) {
        super(title, items);
        selectedChildren = new boolean[getItemCount()];
    }

    protected CheckedExpandableGroup(Parcel in) {
        super(in);
        selectedChildren = in.createBooleanArray();
    }

    public void checkChild(int childIndex) {
        selectedChildren[childIndex] = true;
    }

    public void unCheckChild(int childIndex) {
        selectedChildren[childIndex] = false;
    }

    public boolean isChildChecked(int childIndex) {
        return selectedChildren[childIndex];
    }

    public void clearSelections() {
        selectedChildren = new boolean[getItemCount()];
    }

    public abstract void onChildClicked(int childIndex, boolean checked);

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeBooleanArray(selectedChildren);
    }
}
