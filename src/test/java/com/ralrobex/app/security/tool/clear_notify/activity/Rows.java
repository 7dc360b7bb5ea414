/*
 * Shared helper for the list screens' tests, which all start with a header row.
 */
package com.ralrobex.app.security.tool.clear_notify.activity;

import androidx.recyclerview.widget.RecyclerView;

/** Taps a view of a list row as the user would; the lists here have one header row. */
final class Rows {
    private Rows() {
    }

    /**
     * Measures and lays out the list at 1080 by 1920 so visible holders exist, then clicks the
     * view in the holder one past the given position to skip the header.
     */
    static void tap(RecyclerView list, int position, int viewId) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position + 1).itemView.findViewById(viewId).performClick();
    }
}
