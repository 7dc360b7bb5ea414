/*
 * Bridges ExpandableList to RecyclerView: item count, view types and binding all go through the
 * list's flat-to-group mapping, while subclasses create and bind group and child holders. A header
 * click reaches onGroupClick through the holder; toggleGroup flips the flag, tells RecyclerView
 * which rows appeared or vanished, then informs the expand listener. The expanded flags can be
 * saved to and restored from a Bundle.
 */
package app.ads.support.common;

import app.ads.support.ExpandableChildViewHolder;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.models.ExpandableListPosition;

import java.util.List;

/**
 * RecyclerView adapter over groups that expand into child rows (after thoughtbot's
 * expandable-recycler-view). Groups start collapsed; a header click toggles its group.
 */
public abstract class ExpandableRecyclerAdapter<GVH extends ExpandableGroupViewHolder, CVH extends ExpandableChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements GroupClickListener {
    private static final String EXPANDED_STATE_KEY = "expandable_recyclerview_adapter_expand_state_map";

    protected ExpandableList expandableList;
    private GroupExpandListener expandListener;
    private ChildTypeProvider childTypeProvider;

    public ExpandableRecyclerAdapter(List<? extends ExpandableGroup> groups) {
        expandableList = new ExpandableList(groups);
    }

    /**
     * One object must serve as both the expand listener and the child-type provider; calling this
     * again replaces both.
     */
    public <L extends GroupExpandListener & ChildTypeProvider> void setListeners(L listener) {
        expandListener = listener;
        childTypeProvider = listener;
    }

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindGroupViewHolder(GVH holder, int flatPosition, ExpandableGroup group);

    public abstract void onBindChildViewHolder(CVH holder, int flatPosition, ExpandableGroup group, int childIndex);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Without a provider only ExpandableListPosition.CHILD marks a child; with one, the types
        // it returns must be told apart from the group type by isChildType.
        boolean child = childTypeProvider != null
                ? childTypeProvider.isChildType(viewType) : viewType == ExpandableListPosition.CHILD;
        return child ? onCreateChildViewHolder(parent, viewType) : onCreateGroupViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExpandableListPosition listPos = expandableList.getUnflattenedPosition(position);
        ExpandableGroup group = expandableList.getExpandableGroup(listPos);
        if (listPos.type == ExpandableListPosition.GROUP) {
            // Holders are cast by the row's kind, so the holder created for this row's view type
            // must be of the matching class.
            onBindGroupViewHolder((GVH) holder, position, group);
        } else {
            onBindChildViewHolder((CVH) holder, position, group, listPos.childPos);
        }
    }

    @Override
    public int getItemCount() {
        return expandableList.getVisibleItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        ExpandableListPosition listPos = expandableList.getUnflattenedPosition(position);
        // Group rows always report ExpandableListPosition.GROUP; child rows use the provider's
        // type when one is set, otherwise CHILD.
        if (listPos.type == ExpandableListPosition.GROUP || childTypeProvider == null) {
            return listPos.type;
        }
        return childTypeProvider.getChildType(position, expandableList.getExpandableGroup(listPos), listPos.childPos);
    }

    public List<ExpandableGroup> getGroups() {
        return expandableList.groups;
    }

    public boolean isGroupExpanded(ExpandableGroup group) {
        // indexOf uses equals and takes the first match; a group that isn't in the list gives -1
        // and throws ArrayIndexOutOfBoundsException.
        return expandableList.expandedGroupIndexes[getGroups().indexOf(group)];
    }

    /** Whether the group of the row at flatPos is expanded. */
    public boolean isExpanded(int flatPos) {
        return expandableList.expandedGroupIndexes[expandableList.getUnflattenedPosition(flatPos).groupPos];
    }

    @Override
    public boolean onGroupClick(int flatPos) {
        return toggleGroup(flatPos);
    }

    /**
     * Expands or collapses the group of the row at flatPos.
     *
     * @return whether it was expanded before
     */
    public boolean toggleGroup(int flatPos) {
        // flatPos may be a header or a child row; only its group is used.
        int groupPos = expandableList.getUnflattenedPosition(flatPos).groupPos;
        boolean wasExpanded = expandableList.expandedGroupIndexes[groupPos];
        ExpandableGroup group = getGroups().get(groupPos);
        // The header's row depends only on earlier groups, so it is the same before and after the
        // flip.
        int headerPos = expandableList.getFlattenedGroupIndex(groupPos);
        // The flag is flipped before notifying because RecyclerView reads getItemCount after the
        // insert or remove call and must see the new count.
        expandableList.expandedGroupIndexes[groupPos] = !wasExpanded;
        notifyItemChanged(headerPos);
        if (wasExpanded) {
            // Example: a group of 3 children with its header at row 3 loses, or on expanding
            // gains, rows 4 to 6.
            notifyItemRangeRemoved(headerPos + 1, group.getItemCount());
            if (expandListener != null) {
                expandListener.onGroupCollapsed(group);
            }
        } else {
            notifyItemRangeInserted(headerPos + 1, group.getItemCount());
            if (expandListener != null) {
                expandListener.onGroupExpanded(group);
            }
        }
        return wasExpanded;
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putBooleanArray(EXPANDED_STATE_KEY, expandableList.expandedGroupIndexes);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(EXPANDED_STATE_KEY)) {
            // The saved array replaces the flags as is, with the length it had when saved;
            // notifyDataSetChanged redraws every row since the row count may change.
            expandableList.expandedGroupIndexes = savedInstanceState.getBooleanArray(EXPANDED_STATE_KEY);
            notifyDataSetChanged();
        }
    }
}
