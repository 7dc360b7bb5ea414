/*
 * Checks MainActivity's start-up sync of installed apps into the app-lock table and the ignore
 * table, across a first start and a later one. Apps are installed into Robolectric's package
 * manager. Each start builds MainActivity and polls until the lock rows and the first-start flag
 * in MMKV show the sync has run, then tears the activity down. The database rule and
 * DbTestSupport.reset() decide which database objects each start sees, while the files and MMKV
 * stay in place between the two starts.
 */
package com.ralrobex.app.security.tool;

import static com.security.base.db.DbTestSupport.offMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.ralrobex.app.security.tool.common.AppPrefKeys;
import com.ralrobex.applock.LockedPackageManager;
import com.ralrobex.applock.db.package_locked.LockedPackage;
import com.security.base.db.DbTestSupport;
import com.security.base.db.ignore_package.IgnorePackage;
import com.security.base.db.ignore_package.IgnorePackageDatabaseHolder;
import com.tencent.mmkv.MMKV;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** MainActivity's start-up sync of the installed apps into the app-lock and ignore tables. */
@RunWith(RobolectricTestRunner.class)
public class StartUpSyncTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs DbTestSupport's reset around every test, so each test begins from its own database
     * state.
     */
    @Rule
    public final TestRule databases = DbTestSupport.resetAround();

    private void install(String pkg) {
        // The package and its applicationInfo both carry the name, so callers that read either
        // field find the app.
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private List<String> locked() throws Exception {
        // Both readers sort the names, so comparisons with List.of do not depend on the order rows
        // come back in.
        return offMain(() -> {
            List<String> names = new ArrayList<>();
            for (LockedPackage row : LockedPackageManager.getInstance(app).getLockedPackages()) {
                names.add(row.getPackageName());
            }
            Collections.sort(names);
            return names;
        });
    }

    private List<String> ignored() throws Exception {
        return offMain(() -> {
            List<String> names = new ArrayList<>();
            for (IgnorePackage row : IgnorePackageDatabaseHolder.getInstance().getDatabase(app).getDao().getAll()) {
                names.add(row.getPackageName());
            }
            Collections.sort(names);
            return names;
        });
    }

    /** Starts the app's home screen and waits for its sync to have stored the given rows. */
    private void start(List<String> expectedLocked) throws Exception {
        // setup() resumes the activity, which is what starts its sync.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        // Polls at most 250 times 20 ms, about 5 s. It stops once the lock rows match and the
        // first-start flag is false; a missing key reads as true, so it counts as not yet synced.
        for (int i = 0; i < 250 && (!locked().equals(expectedLocked)
                || MMKV.defaultMMKV().decodeBool(AppPrefKeys.FIRST_START_KEY, true)); i++) {
            Thread.sleep(20);
        }
        // The ignore step follows the lock rows in the same sync.
        Thread.sleep(200);
        // The full teardown ends this start before the test prepares the next one.
        home.pause().stop().destroy();
    }

    @Test
    public void firstStartFillsBothTablesAndALaterStartAddsOnlyTheNewApp() throws Exception {
        install("com.a");
        install("com.b");
        // On a first start every installed app is expected in both tables.
        start(List.of("com.a", "com.b"));
        assertFalse(MMKV.defaultMMKV().decodeBool(AppPrefKeys.FIRST_START_KEY, true));
        assertEquals(List.of("com.a", "com.b"), ignored());

        // The next start runs as after a restart: fresh database objects over the same files.
        DbTestSupport.reset();
        // Only com.c is new at the second start; the assertions below expect it in the lock table
        // but not in the ignore table.
        install("com.c");
        start(List.of("com.a", "com.b", "com.c"));
        assertEquals(List.of("com.a", "com.b", "com.c"), locked());
        assertEquals(List.of("com.a", "com.b"), ignored());
    }
}
