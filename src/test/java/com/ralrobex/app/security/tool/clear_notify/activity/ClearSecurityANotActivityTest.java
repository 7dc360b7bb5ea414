/*
 * Tests the screen that lists and clears hidden notifications. Three rows are stored unchecked
 * under one package, oldest first, before the activity is built, and setup polls until the adapter
 * holds all three. The screen shows them newest first and all checked. Clearing deletes the
 * checked rows from the list and the table and opens the completion screen with the count. The
 * other tests cover row icons for uninstalled packages, notifications arriving over the EventBus,
 * and the menu link to the ignore list.
 */
package com.ralrobex.app.security.tool.clear_notify.activity;

import static com.security.base.db.DbTestSupport.offMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.boost.CompleteActivity;
import com.security.base.db.DbTestSupport;
import com.security.base.db.hidden_notifications.HiddenNotification;
import com.security.base.db.hidden_notifications.HiddenNotificationDao;
import com.security.base.db.hidden_notifications.HiddenNotificationDatabaseManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ClearSecurityANotActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private ActivityController<ClearSecurityANotActivity> controller;
    private ClearSecurityANotActivity activity;

    @Before
    public void setUp() throws Exception {
        DbTestSupport.reset();
        offMain(() -> {
            // Inserted in this order so the newest-first check below can tell insertion order from
            // display order.
            for (String title : new String[]{"old", "middle", "new"}) {
                HiddenNotification n = new HiddenNotification();
                n.setPackageName("com.noisy");
                n.setTitle(title);
                // Stored unchecked, which shows that the screen checks every row itself on load.
                n.setChecked(false);
                dao().insert(n);
            }
        });
        controller = Robolectric.buildActivity(ClearSecurityANotActivity.class).setup();
        activity = controller.get();
        // Up to 250 passes of 20 ms, idling the main looper, until the adapter has all three rows.
        for (int i = 0; i < 250 && activity.adapter.getData().size() < 3; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @After
    public void tearDown() throws Exception {
        // Drives the activity through the remaining lifecycle in order before the databases are
        // reset.
        controller.pause().stop().destroy();
        DbTestSupport.reset();
    }

    private HiddenNotificationDao dao() {
        return HiddenNotificationDatabaseManager.getInstance().getDatabase(context).getDao();
    }

    private List<String> titles(List<HiddenNotification> list) {
        List<String> titles = new ArrayList<>();
        for (HiddenNotification n : list) {
            titles.add(n.getTitle());
        }
        return titles;
    }


    @Test
    public void listsNewestFirstAllCheckedAndClearsTheCheckedOnes() throws Exception {
        // Reverse of insertion order: "new" was inserted last.
        assertEquals(List.of("new", "middle", "old"), titles(activity.notifications));
        for (HiddenNotification n : activity.notifications) {
            assertTrue(n.isChecked());
        }
        CheckBox selectAll = activity.findViewById(R.id.checkbox_notification);
        assertTrue(selectAll.isChecked());
        // The header text is formatted with the row count, 3.
        assertEquals(context.getString(R.string.hidden_notifications_text, 3),
                ((TextView) activity.findViewById(R.id.textView)).getText().toString());

        // Item 1 is "middle"; unchecking any one row also clears the select-all box.
        Rows.tap(activity.recyclerView, 1, R.id.checkBox);
        assertFalse(activity.notifications.get(1).isChecked());
        assertFalse(selectAll.isChecked());

        // Idling lets the clear's posted work run and start the completion screen.
        activity.findViewById(R.id.button_clear).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(CompleteActivity.class.getName(), result.getComponent().getClassName());
        // Type 1 with result_value 2: the two rows that were still checked.
        assertEquals(1, result.getIntExtra("type", -1));
        assertEquals(2, result.getIntExtra("result_value", -1));
        // The completion screen is built from the same intent to check that its result text is
        // formatted with that count, 2.
        ActivityController<CompleteActivity> complete = Robolectric.buildActivity(CompleteActivity.class, result).setup();
        assertEquals(context.getString(R.string.scanned_duplicate_files, 2),
                ((TextView) complete.get().findViewById(R.id.textViewResult)).getText().toString());
        complete.pause().stop().destroy();
        // Only the unchecked row stays, and the header count drops to 1.
        assertEquals(List.of("middle"), titles(activity.notifications));
        assertEquals(context.getString(R.string.hidden_notifications_text, 1),
                ((TextView) activity.findViewById(R.id.textView)).getText().toString());

        List<HiddenNotification> stored = null;
        // Deletes reach the table asynchronously; this polls until at most one row remains.
        for (int i = 0; i < 250 && (stored == null || stored.size() > 1); i++) {
            Thread.sleep(20);
            stored = offMain(() -> dao().getAll());
        }
        assertEquals(List.of("middle"), titles(stored));
    }

    /** Lays the list out again and returns the first row's icon view (row 0 is the header). */
    private ImageView firstRowIcon() {
        // Forces a rebind so the row reflects the package's current install state or a changed
        // package name; the fixed 1080 by 1920 layout creates the visible holders.
        activity.adapter.notifyDataSetChanged();
        activity.recyclerView.measure(0, 0);
        activity.recyclerView.layout(0, 0, 1080, 1920);
        return activity.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imageViewIcon);
    }

    @Test
    public void aRowOfAnUninstalledAppShowsNoIcon() {
        // com.noisy is installed only now, so the icon comes from the package manager at bind
        // time.
        PackageInfo noisy = new PackageInfo();
        noisy.packageName = "com.noisy";
        shadowOf(context.getPackageManager()).installPackage(noisy);
        assertNotNull(firstRowIcon().getDrawable());

        // Renaming the row to a package that is not installed and rebinding leaves the icon
        // without a drawable.
        activity.notifications.get(0).setPackageName("com.gone");
        assertNull(firstRowIcon().getDrawable());
    }

    @Test
    public void newHiddenNotificationsArriveAtTheTopAndTheMenuOpensTheIgnoreList() {
        HiddenNotification latest = new HiddenNotification();
        latest.setTitle("latest");
        latest.setChecked(true);
        // Posted on the default bus; the screen inserts the new item at index 0 before post
        // returns and updates the header count to 4.
        EventBus.getDefault().post(latest);
        assertEquals("latest", activity.notifications.get(0).getTitle());
        assertEquals(context.getString(R.string.hidden_notifications_text, 4),
                ((TextView) activity.findViewById(R.id.textView)).getText().toString());

        // The settings menu item opens the ignore-list screen.
        shadowOf(activity).clickMenuItem(R.id.status_settings);
        assertEquals(CSecurityANIActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
