/*
 * Callback that carries the checkable group itself and the child's index within it, not a flat
 * row.
 */
package app.ads.support.common;

import android.view.View;

import com.thoughtbot.expandablecheckrecyclerview.models.CheckedExpandableGroup;

/**
 * A child of a checkable group was checked or unchecked.
 */
public interface OnGroupCheckedChangeListener {

    void onCheckedChanged(View view, boolean checked, CheckedExpandableGroup group, int childIndex);
}
