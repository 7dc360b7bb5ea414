/*
 * Adapts a list of junk genres into an expandable, checkable RecyclerView list: each genre is a
 * header row and its items are child rows, whose view type comes from each item's own type code. A
 * header checkbox change is kept on the genre and then copied to every item of that genre. Child
 * check changes go through a CheckedStateController built on the same expandable list. Flat
 * adapter positions are turned into group and child positions through expandableList before any
 * group is looked up. Saved instance state stores the groups themselves, and restoring swaps them
 * in before the base class restores its own state.
 */
package com.ralrobex.app.security.tool.clean.adapter.expandable;

import app.ads.support.common.ChildTypeProvider;
import app.ads.support.common.CheckedStateController;
import app.ads.support.ExpandableChildViewHolder;
import app.ads.support.common.ExpandableRecyclerAdapter;
import app.ads.support.common.ExpandableUtils;
import app.ads.support.common.GroupCheckListener;
import app.ads.support.common.GroupExpandListener;
import app.ads.support.common.OnGroupCheckedChangeListener;
import app.ads.support.common.RangeChangeListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralrobex.app.security.tool.R;
import com.security.base.utils.junk.AppCacheInfo;
import com.security.base.utils.junk.JunkGenre;
import com.security.base.utils.junk.JunkItem;
import com.security.base.utils.junk.LogsInfo;
import com.security.base.utils.junk.OtherJunk;
import com.security.base.utils.junk.Rule;
import com.thoughtbot.expandablecheckrecyclerview.models.CheckedExpandableGroup;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.models.ExpandableListPosition;

import java.util.ArrayList;
import java.util.List;

public class JunkExpandableAdapter
        extends ExpandableRecyclerAdapter<JunkGroupViewHolder, ExpandableChildViewHolder>
        implements GroupCheckListener, RangeChangeListener, GroupExpandListener, ChildTypeProvider {
    /**
     * Bundle key under which onSaveInstanceState stores the group list and onRestoreInstanceState
     * looks for it.
     */
    private static final String CHECKED_STATE_KEY = "child_check_controller_checked_state_map";
    private OnGroupCheckedChangeListener childCheckedListener;
    /**
     * Field initializers run after the super constructor returns, so expandableList is already
     * built from the groups when the controller is made.
     */
    private CheckedStateController checkedController = new CheckedStateController(expandableList, this);

    public JunkExpandableAdapter(List<JunkGenre> groups) {
        super(groups);
        setListeners(this);
    }

    /**
     * Adds the genres in place to the list returned by getGroups, so that list must accept
     * additions. The whole list is then redrawn, not only the new rows.
     */
    public void appendGroups(List<JunkGenre> groups) {
        getGroups().addAll(groups);
        ExpandableUtils.initialize(this);
        notifyDataSetChanged();
    }

    /**
     * Clears the controller's checked state, then redraws only expanded groups, since collapsed
     * groups have no child rows on screen. A group at flat index 4 with 3 items redraws rows 5 to
     * 7.
     */
    public void refreshCheckedState() {
        checkedController.reset();
        List<? extends ExpandableGroup> groups = getGroups();
        for (int i = 0; i < groups.size(); i++) {
            ExpandableGroup group = groups.get(i);
            if (isGroupExpanded(group)) {
                int flatPos = expandableList.getFlattenedGroupIndex(i);
                notifyItemRangeChanged(flatPos + 1, group.getItemCount());
            }
        }
    }

    @Override
    public void onBindGroupViewHolder(JunkGroupViewHolder holder, int flatPosition, ExpandableGroup group) {
        // Every group handed to this adapter must be a JunkGenre, or this cast fails.
        JunkGenre junkGenre = (JunkGenre)group;
        holder.bindGroup(group);
        holder.setExpandedState(isGroupExpanded(group));
        // Replaced on each bind (before setChecked, which calls it), so the listener writes to the
        // genre now shown in this holder.
        holder.getCheckBox().setOnCheckedChangeListener((compoundButton, b) -> {
            // The header checkbox state is kept in the genre's expanded flag, which
            // onGroupCheckboxChanged then copies to every item of the genre.
            junkGenre.setExpanded(b);
        });
        holder.getCheckBox().setChecked(junkGenre.isExpanded());
    }

    @Override
    public JunkGroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_holder, parent, false);
        JunkGroupViewHolder holder = new JunkGroupViewHolder(view);
        // Both click and checkbox events from the header come back to this adapter.
        holder.setOnGroupClickListener(this);
        holder.setOnGroupCheckedListener(this);
        return holder;
    }

    @Override
    public void onGroupCheckedChanged(View view, boolean isChecked, int flatPos) {
        // A flat row index becomes a group index plus a child index within that group. Example:
        // with group 0 expanded and holding 3 items, flat 0 is its header, and flat 2 is group 0,
        // child 1.
        ExpandableListPosition expandablePos = expandableList.getUnflattenedPosition(flatPos);
        checkedController.setChecked(isChecked, expandablePos);
        // Outside listeners hear of the change only after the controller has recorded the new
        // state.
        if (childCheckedListener != null) {
            // This cast needs groups that are CheckedExpandableGroup instances.
            CheckedExpandableGroup group = (CheckedExpandableGroup) expandableList.getExpandableGroup(expandablePos);

           childCheckedListener.onCheckedChanged(view, isChecked, group, expandablePos.childPos);
        }

    }

    @Override
    public void onGroupCheckboxChanged(View view, boolean checked, int flatPos) {
        List<? extends ExpandableGroup> groups = getGroups();
        int groupPos = expandableList.getUnflattenedPosition(flatPos).groupPos;

        JunkGenre group = (JunkGenre) groups.get(groupPos);
        // Every item takes the genre's expanded flag, which the header checkbox listener set in
        // onBindGroupViewHolder writes, so all items follow the header's checkbox.
        List items = group.getItems();
        for (int i = 0; i < items.size(); i++) {
            ((JunkItem) items.get(i)).setChecked(group.isExpanded());
        }
        // When expanded, the redraw starts at the header and spans it and its items. When
        // collapsed, only the header row is redrawn.
        notifyItemRangeChanged(expandableList.getFlattenedGroupIndex(groupPos),
                isExpanded(flatPos) ? group.getItemCount() + 1 : 1);
    }

    @Override
    public void onRangeChanged(int startPos, int itemCount) {
        notifyItemRangeChanged(startPos, itemCount);
    }

    @Override
    public void onBindChildViewHolder(
            ExpandableChildViewHolder holder,
            int flatPos,
            ExpandableGroup group,
            int childIndex) {
        // This is the same code that chose the holder in onCreateChildViewHolder, so the cast in
        // each case matches the holder made for that type.
        int childViewType = getItemViewType(flatPos);

        // The item type codes pick the holder cast. They must match onCreateChildViewHolder, and
        // any other code binds nothing.
        switch (childViewType) {
            case JunkItem.SYSTEM_CACHE: {
                AppCacheInfo cacheInfo = (AppCacheInfo) group.getItems().get(childIndex);
                ((AppCacheHolder)holder).bind(cacheInfo);
                break;
            }
            case JunkItem.APP_JUNK: {
                Rule rule = (Rule) group.getItems().get(childIndex);
                ((RuleHolder)holder).bind(rule);
                break;
            }
            case JunkItem.USELESS_LOG: {
                LogsInfo logsInfo = (LogsInfo) group.getItems().get(childIndex);
                ((LogsViewHolder)holder).bind(logsInfo);
                break;
            }
            case JunkItem.EMPTY_DIRECTORY: {
                OtherJunk otherJunk = (OtherJunk) group.getItems().get(childIndex);
                ((OtherJunkViewHolder)holder).bind(otherJunk);
                break;
            }
        }
    }

    @Override
    public ExpandableChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_children_holder, parent, false);
        // The layout holds the row that the app holders fill (cache, rule) and the one that the
        // summary holders fill (logs, empty folders): only this holder's row is shown.
        boolean summaryRow = viewType == JunkItem.USELESS_LOG || viewType == JunkItem.EMPTY_DIRECTORY;
        view.findViewById(summaryRow ? R.id.row_app : R.id.row_summary).setVisibility(View.GONE);

        switch (viewType) {
            case JunkItem.SYSTEM_CACHE: {
                return new AppCacheHolder(view);
            }
            case JunkItem.APP_JUNK: {
                return new RuleHolder(view);
            }
            case JunkItem.USELESS_LOG: {
                return new LogsViewHolder(view);
            }
            case JunkItem.EMPTY_DIRECTORY: {
                return new OtherJunkViewHolder(view);
            }
            default:
                // A type with no holder fails here at once, rather than producing a row with
                // nothing bound.
                throw new IllegalArgumentException(viewType + " is an Invalid viewType");
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Without the key, neither the groups nor the base class state is restored.
        if (savedInstanceState != null && savedInstanceState.containsKey(CHECKED_STATE_KEY)) {
            //noinspection unchecked
            expandableList.groups = savedInstanceState.getParcelableArrayList(CHECKED_STATE_KEY);
            super.onRestoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // putParcelableArrayList takes an ArrayList, so the groups are copied into one, and each
        // group must be Parcelable.
        outState.putParcelableArrayList(CHECKED_STATE_KEY, new ArrayList<>(expandableList.groups));
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getChildType(int groupType, ExpandableGroup group, int childIndex) {
        // Each item's own type code decides its child row type, and every item must be a JunkItem
        // for this cast.
        JunkItem item = (JunkItem) group.getItems().get(childIndex);
        return item.getType();
    }

    @Override
    public boolean isChildType(int viewType) {
        // View types of 100 and up count as child rows; lower codes are left for group rows.
        return viewType >= 100;
    }

    @Override
    public void onGroupExpanded(ExpandableGroup group) {
    }

    @Override
    public void onGroupCollapsed(ExpandableGroup group) {
    }
}
