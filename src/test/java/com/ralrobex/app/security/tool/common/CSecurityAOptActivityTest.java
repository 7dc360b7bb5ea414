/*
 * Tests the tool-guide list screen, which gets its row order from the EXTRA_TYPE extra. Row titles
 * are read through the HotToolsTesting helpers; the ad slot at position 1 has no title and is
 * matched as an empty string. Further tests check that the ad view follows whichever holder is
 * bound to its position, and that each tool row starts its own screen.
 */
package com.ralrobex.app.security.tool.common;

import static com.ralrobex.app.security.tool.hot_tools.HotToolsTesting.click;
import static com.ralrobex.app.security.tool.hot_tools.HotToolsTesting.nextStartedClass;
import static com.ralrobex.app.security.tool.hot_tools.HotToolsTesting.row;
import static com.ralrobex.app.security.tool.hot_tools.HotToolsTesting.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.boost.SecurityABoosJunktActivity;
import com.ralrobex.app.security.tool.clean.adapter.expandable.SecurityAQuickCEActivity;
import com.ralrobex.app.security.tool.clear_notify.activity.CSecurityANPActivity;
import com.ralrobex.app.security.tool.hot_tools.battery.BatsSecurityAcanActivity;
import com.ralrobex.app.security.tool.hot_tools.cooler.CSecurityAPUCActivity;
import com.ralrobex.app.security.tool.hot_tools.game.SecurityAGBActivity;
import com.ralrobex.app.security.tool.storages.big_files.BSecurityAFActivity;
import com.ralrobex.app.security.tool.storages.duplicate_photo.DSecurityAPActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CSecurityAOptActivityTest {

    private CSecurityAOptActivity screen;
    private RecyclerView list;

    /**
     * Each call builds a fresh activity and replaces screen and list, so one test can compare
     * several types.
     */
    private void open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CSecurityAOptActivity.class)
                .putExtra(CSecurityAOptActivity.EXTRA_TYPE, type);
        screen = Robolectric.buildActivity(CSecurityAOptActivity.class, intent).setup().get();
        list = screen.findViewById(R.id.recyclerViewGuide);
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(rowText(list, i, R.id.textViewTitle));
        }
        return titles;
    }

    /**
     * An id of 0 stands for the ad row, whose title reads as "".
     */
    private List<String> titles(int... ids) {
        List<String> titles = new ArrayList<>();
        for (int id : ids) {
            titles.add(id == 0 ? "" : screen.getString(id));
        }
        return titles;
    }

    @Test
    public void typeOrdersTheToolsWithTheAdSlotSecond() {
        open(CSecurityAOptActivity.TYPE_WITHOUT_BATTERY);
        // Ten rows with no battery entry; the ad slot is second.
        assertEquals(titles(R.string.text_guide_junk_boost_title, 0, R.string.text_guide_cpu_cooler_title,
                R.string.text_guide_quick_clean_title, R.string.notification_clean_title,
                R.string.text_guide_big_file_title, R.string.text_guide_app_locker_title,
                R.string.text_guide_app_management_title, R.string.text_guide_game_booster_title,
                R.string.text_guide_featured_title), titles());

        // Same row count, but quick clean comes first and the featured row stays last.
        open(CSecurityAOptActivity.TYPE_DEFAULT);
        List<String> shown = titles();
        assertEquals(10, shown.size());
        assertEquals(screen.getString(R.string.text_guide_quick_clean_title), shown.get(0));
        assertEquals(screen.getString(R.string.text_guide_featured_title), shown.get(9));
    }

    @Test
    public void adRowBoundToAnotherHolderTakesTheAdSlot() {
        open(CSecurityAOptActivity.TYPE_WITHOUT_BATTERY);
        // The ad view is the first child of the slot's container in the holder already bound at
        // position 1.
        View ad = ((ViewGroup) row(list, 1).findViewById(R.id.viewContainer)).getChildAt(0);
        // The row scrolled away and back lands in a new holder while the old one still holds the slot.
        RecyclerView.Adapter adapter = list.getAdapter();
        // Binding a second holder to position 1 moves that same view object into the new holder's
        // container, which assertSame checks.
        RecyclerView.ViewHolder other = adapter.createViewHolder(list, adapter.getItemViewType(1));
        adapter.bindViewHolder(other, 1);
        assertSame(ad, ((ViewGroup) other.itemView.findViewById(R.id.viewContainer)).getChildAt(0));
    }

    @Test
    public void eachToolOpensItsScreen() {
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                "enabled_notification_listeners", ""); // no listener access, whatever an earlier test granted
        open(CSecurityAOptActivity.TYPE_ALL);
        // TYPE_ALL: junk, ad, quick clean, notifications, big files, app lock, apps, cooler, battery,
        // game, photos. App lock and the app manager ask for access first.
        List<Class<?>> expected = Arrays.asList(SecurityABoosJunktActivity.class, null,
                SecurityAQuickCEActivity.class, CSecurityANPActivity.class, BSecurityAFActivity.class, null, null,
                CSecurityAPUCActivity.class, BatsSecurityAcanActivity.class, SecurityAGBActivity.class,
                DSecurityAPActivity.class);
        // Null entries are skipped: the ad slot and the two tools that ask for access before
        // opening anything.
        for (int i = 0; i < expected.size(); i++) {
            if (expected.get(i) != null) {
                click(row(list, i));
                // The message names the row index, so a failure points to the row that went to the
                // wrong screen.
                assertEquals("row " + i, expected.get(i).getName(), nextStartedClass(screen));
            }
        }
    }
}
