/*
 * Exercises the CPU cooler list and its cooling screen. Apps load in the background, and every app
 * plus the select-all box start checked. The cool button starts the cooling screen for the checked
 * apps, or does nothing when none are checked. Rows are polled through rowText because the list
 * fills after creation.
 */
package com.ralrobex.app.security.tool.hot_tools.cooler;

import static com.ralrobex.app.security.tool.hot_tools.HotToolsTesting.click;
import static com.ralrobex.app.security.tool.hot_tools.HotToolsTesting.installApp;
import static com.ralrobex.app.security.tool.hot_tools.HotToolsTesting.next;
import static com.ralrobex.app.security.tool.hot_tools.HotToolsTesting.nextStartedClass;
import static com.ralrobex.app.security.tool.hot_tools.HotToolsTesting.row;
import static com.ralrobex.app.security.tool.hot_tools.HotToolsTesting.rowText;
import static com.ralrobex.app.security.tool.hot_tools.HotToolsTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.support.PreferenceHelper;

import com.ralrobex.app.security.tool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CpuCoolerTest {

    @Test
    public void coolingTheCheckedAppsEndsOnTheResult() throws Exception {
        installApp("com.example.maps", "Maps");
        installApp("com.example.video", "Video");
        installApp("com.example.chat", "Chat");
        CSecurityAPUCActivity list = Robolectric.buildActivity(CSecurityAPUCActivity.class).setup().get();
        RecyclerView apps = list.findViewById(R.id.recyclerView);
        // Three apps after the select-all row put the last app at row 3; a title there means every
        // app has been bound.
        waitFor("the apps", () -> !rowText(apps, 3, R.id.rv_item_heating_app_list_tv_title).isEmpty());
        CheckBox selectAll = row(apps, 0).findViewById(R.id.cb_select_all);
        assertTrue(selectAll.isChecked());
        // Unchecking any single app must clear the select-all box.
        click(row(apps, 2).findViewById(R.id.rv_item_heating_app_list_cb_select));
        assertFalse(selectAll.isChecked());

        click(list.findViewById(R.id.bt_cooler));

        CSecurityAPUCCActivity cooling = next(list, CSecurityAPUCCActivity.class);
        assertTrue(list.isFinishing());
        // Starting cooling stores a positive LAST_CPU_COOLER_TIME in PreferenceHelper.
        assertTrue(PreferenceHelper.getInstance().getLong("LAST_CPU_COOLER_TIME", 0) > 0);
        View complete = cooling.findViewById(R.id.view_complete);
        waitFor("the result", () -> complete.getVisibility() == View.VISIBLE);
        // Once the complete view shows, the cooling tips text must be gone.
        assertEquals(View.GONE, cooling.findViewById(R.id.tv_cooling_down_tips).getVisibility());
    }

    @Test
    public void clearingSelectAllLeavesNothingToCool() throws Exception {
        installApp("com.example.maps", "Maps");
        CSecurityAPUCActivity list = Robolectric.buildActivity(CSecurityAPUCActivity.class).setup().get();
        RecyclerView apps = list.findViewById(R.id.recyclerView);
        waitFor("the apps", () -> !rowText(apps, 1, R.id.rv_item_heating_app_list_tv_title).isEmpty());
        // Clicking select-all while it is checked unchecks every app; the last assertion confirms
        // this on row 1.
        click(row(apps, 0).findViewById(R.id.cb_select_all));

        click(list.findViewById(R.id.bt_cooler));

        // With nothing checked, the cool button starts no screen.
        assertNull(nextStartedClass(list));
        assertFalse(((CheckBox) row(apps, 1).findViewById(R.id.rv_item_heating_app_list_cb_select)).isChecked());
    }
}
