/*
 * Check callbacks; ExpandableGroupViewHolder sends onGroupCheckboxChanged with the header
 * checkbox's state after the click.
 */
package app.ads.support.common;

import android.view.View;

/**
 * Check events of an expandable list: a child's check (flatPos is the child's row) and a group
 * header's checkbox (flatPos is the header's row).
 */
public interface GroupCheckListener {

    void onGroupCheckedChanged(View view, boolean isChecked, int flatPos);

    void onGroupCheckboxChanged(View view, boolean checked, int flatPos);
}
