/*
 * Tests the expandable junk list with a cache group of two apps and a log group. It also builds
 * single child rows directly. Setup places the adapter in a RecyclerView inside a real activity.
 * After every change that affects rows, the test runs measure and layout again, because view
 * holders only exist after a layout pass. Rows are looked up by adapter position, so a test must
 * know which groups are open. The caches list holds the same items the adapter shows, so tests
 * read checked state from the models as well as from the checkboxes.
 */
package com.ralrobex.app.security.tool.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.clean.adapter.AppJunkAdapter;
import com.ralrobex.app.security.tool.clean.adapter.expandable.AppCacheHolder;
import com.ralrobex.app.security.tool.clean.adapter.expandable.JunkExpandableAdapter;
import com.ralrobex.app.security.tool.clean.adapter.expandable.JunkGroupViewHolder;
import com.ralrobex.app.security.tool.clean.adapter.expandable.RuleViewHolder;
import com.security.base.utils.junk.AppCacheInfo;
import com.security.base.utils.junk.JunkGenre;
import com.security.base.utils.junk.JunkItem;
import com.security.base.utils.junk.JunkScannerTest;
import com.security.base.utils.junk.LogsInfo;
import com.security.base.utils.junk.Rule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The junk list with a cache group of two apps and a log group: expanding, the rows each child
 * type gets, and the group checkbox.
 */
@RunWith(RobolectricTestRunner.class)
public class JunkExpandableAdapterTest {
    private RecyclerView recyclerView;
    private JunkExpandableAdapter adapter;
    /**
     * The same item objects the Cache group holds, kept so checked state can be read from the
     * models.
     */
    private List<JunkItem> caches;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Sizes 2048 and 1024 bytes; the first one's text is asserted below.
        caches = new ArrayList<>(Arrays.asList(new AppCacheInfo("a.b", "A", 2048, "/x/a"),
                new AppCacheInfo("c.d", "C", 1024, "/x/c")));
        List<JunkItem> logs = new ArrayList<>();
        logs.add(new LogsInfo(Arrays.asList("/x/1.log", "/x/2.log"), 300));
        // Each appendGroups call adds one group, so the list starts with Cache at group 0 and Logs
        // at group 1, both collapsed.
        adapter = new JunkExpandableAdapter(new ArrayList<>());
        adapter.appendGroups(new ArrayList<>(Arrays.asList(new JunkGenre("Cache", caches))));
        adapter.appendGroups(new ArrayList<>(Arrays.asList(new JunkGenre("Logs", logs))));
        recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Without an item animator, changes show at the next layout instead of after an animation.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
        activity.setContentView(recyclerView);
        layout();
    }

    private void layout() {
        // 4000 px tall is enough for every row of both groups to be bound at once.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 4000);
    }

    private View row(int position) {
        // Throws NullPointerException if the position has no holder, for example when layout() was
        // not run after a change.
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(int position, int id) {
        return text(row(position), id);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private View childRow() {
        // Inflated with attachToRoot false, so the row takes the list's layout params without
        // being added to it.
        return LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_children_holder, recyclerView, false);
    }

    @Test
    public void headerClicksExpandGroupsIntoTheirChildRows() {
        // Two collapsed group headers.
        assertEquals(2, adapter.getItemCount());
        // Opening Logs first (one child) and then Cache (two children) gives rows 0 Cache, 1 a.b,
        // 2 c.d, 3 Logs, 4 the log item: five rows.
        row(1).performClick();
        layout();
        row(0).performClick();
        layout();

        assertEquals(5, adapter.getItemCount());
        assertEquals("Cache", text(0, R.id.tv_func_name));
        assertNotNull(row(0).findViewById(R.id.iv_group_arrow).getAnimation());
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.row_app).getVisibility());
        assertEquals(View.GONE, row(1).findViewById(R.id.row_summary).getVisibility());
        // 2048 bytes reads as 2.05 kB because the formatter counts in thousands: 2048 / 1000 =
        // 2.048.
        assertEquals("2.05 kB", text(1, R.id.text_view_size));
        assertEquals("Logs", text(3, R.id.tv_func_name));
        // A log child hides the app row and shows a count of its two files instead.
        assertEquals(View.GONE, row(4).findViewById(R.id.row_app).getVisibility());
        assertEquals("2 found", text(4, R.id.tv_junk_pkg_name));

        // Closing Cache removes its two children: 5 - 2 = 3.
        row(0).performClick();
        layout();
        assertEquals(3, adapter.getItemCount());
    }

    @Test
    public void groupCheckboxSetsEveryChildAndChildCheckboxesTheirItem() {
        // Opens Cache without a click, so rows 1 and 2 are its two apps.
        adapter.toggleGroup(0);
        layout();

        ((CheckBox) row(0).findViewById(R.id.cb_remember_me)).performClick();
        // After one click on the header box, every cache item and both child boxes are unchecked.
        layout();
        for (JunkItem item : caches) {
            assertFalse(item.isChecked());
        }
        assertFalse(((CheckBox) row(1).findViewById(R.id.checkBox)).isChecked());
        assertFalse(((CheckBox) row(2).findViewById(R.id.checkBox)).isChecked());

        ((CheckBox) row(2).findViewById(R.id.checkBox)).performClick();
        assertTrue(caches.get(1).isChecked());
        assertFalse(caches.get(0).isChecked());

        caches.get(1).setChecked(false);
        // A model changed outside the list shows only after refreshCheckedState and a new layout.
        adapter.refreshCheckedState();
        layout();
        assertFalse(((CheckBox) row(2).findViewById(R.id.checkBox)).isChecked());

        // A header rebound to another group leaves the flag of the group it showed before.
        JunkGroupViewHolder header = adapter.onCreateGroupViewHolder(recyclerView, 0);
        JunkGenre logs = (JunkGenre) adapter.getGroups().get(1);
        adapter.onBindGroupViewHolder(header, 0, adapter.getGroups().get(0));
        adapter.onBindGroupViewHolder(header, 3, logs);
        assertFalse(((JunkGenre) adapter.getGroups().get(0)).isExpanded());
        assertTrue(logs.isExpanded());
        // After rebinding, the box shows the Logs group's state.
        assertTrue(header.getCheckBox().isChecked());
    }

    @Test
    public void rowsOfAnAppThatIsNotInstalledShowTheirOwnEntry() {
        // e.f is installed but c.d is not; binding e.f first and then c.d shows that nothing from
        // the earlier bind stays on the reused row.
        JunkScannerTest.install("e.f");
        View cacheView = childRow();
        AppCacheHolder cacheRow = new AppCacheHolder(cacheView);
        cacheRow.bind(new AppCacheInfo("e.f", "E", 10, "/x/e"));
        cacheRow.bind((AppCacheInfo) caches.get(1));
        assertEquals("C", text(cacheView, R.id.main_text));
        // No icon is found for the uninstalled c.d, and e.f's icon is not left behind.
        assertNull(((ImageView) cacheView.findViewById(R.id.app_icon)).getDrawable());

        Rule rule = new Rule("g.h", "G junk", 10, "/x/g", 101);
        View ruleView = childRow();
        new RuleViewHolder(ruleView).bind(rule);
        assertEquals("G junk", text(ruleView, R.id.tv_junk_pkg_name));

        AppJunkAdapter junk = new AppJunkAdapter(recyclerView.getContext(), R.layout.item_children_holder,
                new ArrayList<>(Arrays.asList(rule)));
        // createViewHolder and bindViewHolder build and fill the row the same way a RecyclerView
        // would.
        BaseViewHolder junkRow = junk.createViewHolder(recyclerView, junk.getItemViewType(0));
        junk.bindViewHolder(junkRow, 0);
        assertEquals("G junk", text(junkRow.itemView, R.id.main_text));
    }
}
