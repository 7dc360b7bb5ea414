/*
 * Checks CommonListBaseActivity through ThreeRows, a minimal subclass that adds three fresh beans
 * in loadData and binds only a checkbox per row. The subclass counts calls to onSelectionChanged
 * and keeps the list passed to onSelectedItemsConfirmed. The test compares these records against
 * the items the base activity holds.
 */
package com.ralrobex.app.security.tool.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.hot_tools.HotToolsTesting;
import com.security.base.bean.BaseCheckBean;
import com.security.base.db.BaseDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * A list of three rows under the select-all header: select all (which reports the selection
 * change), unchecking one row, the bottom button.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonListBaseActivityTest {

    /**
     * Public and static so Robolectric can create it as an activity; useCachedItems returns false.
     */
    public static class ThreeRows extends CommonListBaseActivity<BaseCheckBean, BaseDao> {
        List<BaseCheckBean> confirmed;
        int selectionChanges;

        @Override
        protected void loadData() {
            for (int i = 0; i < 3; i++) {
                items.add(new BaseCheckBean());
            }
        }

        @Override
        protected void bindItem(BaseViewHolder holder, BaseCheckBean item) {
            holder.setChecked(R.id.checkBox, item.isChecked());
        }

        @Override
        protected boolean useCachedItems() {
            return false;
        }

        @Override
        protected void onSelectionChanged() {
            selectionChanges++;
        }

        @Override
        protected void onSelectedItemsConfirmed(List<BaseCheckBean> checkedItems) {
            confirmed = checkedItems;
        }
    }

    /**
     * Exact specs of 1080 by 4000 give room for the header and all three rows, so each has a
     * holder.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    @Test
    public void selectAllRowChecksAndTheBottomButton() {
        ThreeRows activity = Robolectric.buildActivity(ThreeRows.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);

        // Counted from the value after setup, since setup may already have reported a selection
        // change.
        int changes = activity.selectionChanges;
        activity.selectAllCheckBox.performClick();
        // Laid out after the click so the rows bind with the new checked state.
        layout(list);
        for (BaseCheckBean item : activity.items) {
            assertTrue(item.isChecked());
        }
        assertEquals(changes + 1, activity.selectionChanges);
        // Row 2 of the list is item 1: the header comes first.
        ((CheckBox) list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.checkBox)).performClick();
        assertFalse(activity.items.get(1).isChecked());
        assertFalse(activity.selectAllCheckBox.isChecked());

        HotToolsTesting.click(activity.findViewById(R.id.textViewBottom));
        // Items 0 and 2 remain checked and are passed in list order, as the same objects the
        // activity holds.
        assertEquals(2, activity.confirmed.size());
        assertSame(activity.items.get(2), activity.confirmed.get(1));
    }
}
