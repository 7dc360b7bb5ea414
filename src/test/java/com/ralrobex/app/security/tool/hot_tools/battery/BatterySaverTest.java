/*
 * Walks the battery saver flow. A scan screen hands off to an app list built from the installed
 * packages, and the list's bottom button starts a result screen. The result then counts up to the
 * number of checked apps on a worker thread. Tests follow each hand-off with next and poll with
 * waitFor, because the hand-offs and the count run off the main thread.
 */
package com.ralrobex.app.security.tool.hot_tools.battery;

import static com.ralrobex.app.security.tool.hot_tools.HotToolsTesting.click;
import static com.ralrobex.app.security.tool.hot_tools.HotToolsTesting.installApp;
import static com.ralrobex.app.security.tool.hot_tools.HotToolsTesting.next;
import static com.ralrobex.app.security.tool.hot_tools.HotToolsTesting.nextStartedClass;
import static com.ralrobex.app.security.tool.hot_tools.HotToolsTesting.row;
import static com.ralrobex.app.security.tool.hot_tools.HotToolsTesting.running;
import static com.ralrobex.app.security.tool.hot_tools.HotToolsTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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
public class BatterySaverTest {

    @Test
    public void scanListStopAndResultCountingTheCheckedApps() throws Exception {
        installApp("com.example.maps", "Maps");
        installApp("com.example.video", "Video");
        installApp("com.example.chat", "Chat");
        BatsSecurityAcanActivity scan = Robolectric.buildActivity(BatsSecurityAcanActivity.class).setup().get();

        BatSecurityAterstActivity list = next(scan, BatSecurityAterstActivity.class);
        assertTrue(scan.isFinishing());
        assertTrue(((TextView) list.findViewById(R.id.textViewHour)).getText().toString().endsWith("h "));
        assertTrue(((TextView) list.findViewById(R.id.textViewMinute)).getText().toString().endsWith("m"));
        RecyclerView apps = list.findViewById(R.id.recyclerView);
        // Three installed apps give four items, one extra item ahead of the apps. That is why the
        // first app is row 1, not row 0.
        assertEquals(1 + 3, apps.getAdapter().getItemCount());
        CheckBox firstApp = row(apps, 1).findViewById(R.id.checkBox);
        assertTrue(firstApp.isChecked());
        // Apps start checked, so unchecking one of three leaves 2, the value the result shows as
        // both count and total.
        click(firstApp);
        click(list.findViewById(R.id.textViewBottom));

        BSecurityAmpleteActivity result = next(list, BSecurityAmpleteActivity.class);
        assertTrue(list.isFinishing());
        // Leaving the list stores a positive LAST_BATTERY_SAVER_TIME in PreferenceHelper.
        assertTrue(PreferenceHelper.getInstance().getLong("LAST_BATTERY_SAVER_TIME", 0) > 0);
        TextView resultText = result.findViewById(R.id.textViewResult);
        waitFor("the result", () -> resultText.getVisibility() == View.VISIBLE);
        assertEquals("2", ((TextView) result.findViewById(R.id.textViewI)).getText().toString());
        assertEquals(" / 2", ((TextView) result.findViewById(R.id.textViewTotal)).getText().toString());
    }

    @Test
    public void leavingTheResultStopsTheCount() throws Exception {
        // Built directly with EXTRA_APP_COUNT of 10, skipping the scan and list, so only the
        // counting is exercised.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BSecurityAmpleteActivity.class)
                .putExtra(BSecurityAmpleteActivity.EXTRA_APP_COUNT, 10);
        ActivityController<BSecurityAmpleteActivity> result = Robolectric.buildActivity(BSecurityAmpleteActivity.class, intent).setup();
        TextView counted = result.get().findViewById(R.id.textViewI);
        // Waiting until the count leaves 0 proves the worker had started before destroy.
        waitFor("the count", () -> !"0".equals(counted.getText().toString()));
        result.destroy();
        // The 300 ms real sleep gives the worker time to react to destroy. After it, no thread may
        // still have emitProgress on its stack.
        Thread.sleep(300);

        assertFalse("the count still runs", running("emitProgress"));
    }

    @Test
    public void nothingCheckedStaysOnTheList() {
        installApp("com.example.maps", "Maps");
        // Opened directly, the list still loads the installed app. selectAll starts checked, so
        // one click clears every app.
        BatSecurityAterstActivity list = Robolectric.buildActivity(BatSecurityAterstActivity.class).setup().get();
        CheckBox selectAll = list.findViewById(R.id.checkBoxSelectAll);
        click(selectAll);
        assertFalse(selectAll.isChecked());

        click(list.findViewById(R.id.textViewBottom));

        // With nothing checked, the bottom button starts no screen and the list stays open.
        assertNull(nextStartedClass(list));
        assertFalse(list.isFinishing());
    }
}
