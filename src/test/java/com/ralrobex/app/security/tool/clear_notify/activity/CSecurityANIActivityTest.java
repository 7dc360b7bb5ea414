/*
 * Tests the ignore-list screen: installed apps are listed with those in the ignore table shown
 * checked, and tapping a row both posts an IgnorePackage event and updates the table. The test
 * registers itself on the default EventBus before building the activity, so the events a tap posts
 * land in the posted list. Database effects are asynchronous and are awaited by polling while
 * idling the main looper.
 */
package com.ralrobex.app.security.tool.clear_notify.activity;

import static com.security.base.db.DbTestSupport.offMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.ralrobex.app.security.tool.R;
import com.security.base.db.DbTestSupport;
import com.security.base.db.ignore_package.IgnorePackage;
import com.security.base.db.ignore_package.IgnorePackageDao;
import com.security.base.db.ignore_package.IgnorePackageDatabaseHolder;
import com.security.base.utils.packages.AppInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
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
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class CSecurityANIActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Events in the order received; EventBus's default mode delivers on the posting thread, so a
     * tap fills this before the next line runs.
     */
    private final List<IgnorePackage> posted = new ArrayList<>();
    private ActivityController<CSecurityANIActivity> controller;
    private CSecurityANIActivity activity;

    @Subscribe
    public void onIgnorePackage(IgnorePackage event) {
        posted.add(event);
    }

    /**
     * The non-localized label is what the screen gets as the app's name; "Alpha" is installed
     * after "beta" but is expected first.
     */
    private void install(String pkg, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    private IgnorePackageDao dao() {
        return IgnorePackageDatabaseHolder.getInstance().getDatabase(context).getDao();
    }

    /**
     * Polls up to 250 times at 20 ms, idling the main looper each pass; running out of time does
     * not fail by itself, so the assertions that follow must catch it.
     */
    private void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 250 && !done.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Before
    public void setUp() throws Exception {
        DbTestSupport.reset();
        install("com.beta", "beta");
        install("com.alpha", "Alpha");
        // com.beta is stored as ignored before the activity starts, so its row loads checked.
        offMain(() -> dao().insert(new IgnorePackage("com.beta")));
        EventBus.getDefault().register(this);
        controller = Robolectric.buildActivity(CSecurityANIActivity.class).setup();
        activity = controller.get();
        // Two apps plus the header row gives an item count of 3.
        await(() -> activity.appList.size() == 2 && activity.adapter.getItemCount() == 3);
    }

    @After
    public void tearDown() throws Exception {
        // The default bus outlives the test, so the subscriber is removed to keep later tests'
        // events out of this instance's list.
        EventBus.getDefault().unregister(this);
        controller.pause().stop().destroy();
        DbTestSupport.reset();
    }


    @Test
    public void listsInstalledAppsCheckedWhenIgnoredAndTogglesTheRow() throws Exception {
        AppInfo alpha = activity.appList.get(0);
        AppInfo beta = activity.appList.get(1);
        assertEquals("com.alpha", alpha.getPackageName());
        assertFalse(alpha.isChecked());
        assertTrue(beta.isChecked());

        // Position 0 is the first app; Rows.tap adds one for the header.
        Rows.tap(activity.recyclerView, 0, R.id.checkBoxApp);
        assertTrue(alpha.isChecked());
        assertEquals("com.alpha", posted.get(0).getPackageName());
        assertTrue(posted.get(0).isAdded());
        // Checking a row inserts it into the table in the background.
        await(() -> offMain(() -> dao().findByPackageName("com.alpha")) != null);

        // Unchecking beta posts a removal event and deletes its row, leaving only com.alpha in the
        // table.
        Rows.tap(activity.recyclerView, 1, R.id.checkBoxApp);
        assertFalse(posted.get(1).isAdded());
        await(() -> offMain(() -> dao().findByPackageName("com.beta")) == null);
        assertNull(offMain(() -> dao().findByPackageName("com.beta")));
        assertEquals(1, offMain(() -> dao().getAll().size()).intValue());
    }
}
