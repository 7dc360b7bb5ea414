/*
 * Plain RecyclerView holder type that marks a row as a child row for the expandable adapter's
 * holders.
 */
package app.ads.support;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a child row in an ExpandableRecyclerAdapter.
 */
public class ExpandableChildViewHolder extends RecyclerView.ViewHolder {

    public ExpandableChildViewHolder(View itemView) {
        super(itemView);
    }
}
