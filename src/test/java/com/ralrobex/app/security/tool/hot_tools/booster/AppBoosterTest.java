/*
 * Covers the booster flow from scan through list to result. It also checks that destroying the
 * scan or result stops its worker thread, and that an empty scan still opens the list. Two
 * installed apps feed every number: the scan shows 2 and the list loads 2. After one is unchecked,
 * the result counts to 1 of 1.
 */
package com.ralrobex.app.security.tool.hot_tools.booster;

import static com.ralrobex.app.security.tool.hot_tools.HotToolsTesting.click;
import static com.ralrobex.app.security.tool.hot_tools.HotToolsTesting.installApp;
import static com.ralrobex.app.security.tool.hot_tools.HotToolsTesting.next;
import static com.ralrobex.app.security.tool.hot_tools.HotToolsTesting.row;
import static com.ralrobex.app.security.tool.hot_tools.HotToolsTesting.running;
import static com.ralrobex.app.security.tool.hot_tools.HotToolsTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.support.PreferenceHelper;

import com.ralrobex.app.security.tool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppBoosterTest {

    @Test
    public void scanListBoostAndResultCountingTheCheckedApps() throws Exception {
        installApp("com.example.maps", "Maps");
        installApp("com.example.video", "Video");
        BSecurityAScanActivity scan = Robolectric.buildActivity(BSecurityAScanActivity.class).setup().get();

        // The scan's count is read after next returns, so it is checked once the hand-off to the
        // list has already happened.
        BSecurityALActivity list = next(scan, BSecurityALActivity.class);
        assertEquals("2", ((TextView) scan.findViewById(R.id.text_view_scanned_count)).getText().toString());
        assertTrue(scan.isFinishing());
        TextView count = list.findViewById(R.id.text_view_count);
        // The list fills its rows off the main thread, so its count is polled rather than read at
        // once.
        waitFor("the apps", () -> "2".equals(count.getText().toString()));
        RecyclerView apps = list.findViewById(R.id.recyclerView);
        // Row 0 holds the select-all box and the apps begin at row 1; unchecking any app must
        // clear select-all.
        CheckBox selectAll = row(apps, 0).findViewById(R.id.box_select_all);
        assertTrue(selectAll.isChecked());
        click(row(apps, 1).findViewById(R.id.rv_item_heating_app_list_cb_select));
        assertFalse(selectAll.isChecked());
        click(list.findViewById(R.id.btn_boost));

        BSecurityACActivity result = next(list, BSecurityACActivity.class);
        assertTrue(list.isFinishing());
        // Boosting stores a positive LAST_ZEN_BOOSTER_TIME in PreferenceHelper.
        assertTrue(PreferenceHelper.getInstance().getLong("LAST_ZEN_BOOSTER_TIME", 0) > 0);
        TextView resultText = result.findViewById(R.id.text_view_result);
        waitFor("the result", () -> resultText.getVisibility() == View.VISIBLE);
        assertEquals("1", ((TextView) result.findViewById(R.id.text_view_i)).getText().toString());
        assertEquals(" / 1", ((TextView) result.findViewById(R.id.text_view_total)).getText().toString());
    }

    @Test
    public void leavingTheScanOrTheResultStopsTheCount() throws Exception {
        installApp("com.example.maps", "Maps");
        installApp("com.example.video", "Video");
        ActivityController<BSecurityAScanActivity> scan = Robolectric.buildActivity(BSecurityAScanActivity.class).setup();
        TextView scanned = scan.get().findViewById(R.id.text_view_scanned_count);
        // The scan must have counted at least one app before destroy, so the check below sees a
        // worker that really started.
        waitFor("the scan", () -> !"0".equals(scanned.getText().toString()));
        scan.destroy();
        Thread.sleep(300);
        // After 300 ms of real time, no thread may still be inside scanPackages.
        assertFalse("the scan still runs", running("scanPackages"));

        // Built directly with EXTRA_APP_COUNT of 10; the same destroy-then-check pattern then
        // applies to emitProgress.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BSecurityACActivity.class)
                .putExtra(BSecurityACActivity.EXTRA_APP_COUNT, 10);
        ActivityController<BSecurityACActivity> result = Robolectric.buildActivity(BSecurityACActivity.class, intent).setup();
        TextView counted = result.get().findViewById(R.id.text_view_i);
        waitFor("the count", () -> !"0".equals(counted.getText().toString()));
        result.destroy();
        Thread.sleep(300);
        assertFalse("the count still runs", running("emitProgress"));
    }

    @Test
    public void scanWithNoAppsOpensTheEmptyList() throws Exception {
        // No packages are installed, yet the scan still starts the list. Boosting from the empty
        // list leaves it open.
        BSecurityAScanActivity scan = Robolectric.buildActivity(BSecurityAScanActivity.class).setup().get();

        BSecurityALActivity list = next(scan, BSecurityALActivity.class);
        click(list.findViewById(R.id.btn_boost));

        assertFalse(list.isFinishing());
    }
}
