/*
 * Drives the home activity under Robolectric after installing a fake package, so the start-up sync
 * has a known app to find. Drawer clicks go through NavigationView's menu, and the intent they
 * start is read back from the shadow activity. The storage permission is answered by returning the
 * framework's request intent with result extras. The start-up sync runs off the main thread, so
 * its test polls FIRST_START_KEY and then queries both databases on an executor. setUp builds a
 * new activity for every test.
 */
package com.ralrobex.app.security.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.ralrobex.app.security.tool.hot_tools.HotToolsTesting.click;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.ads.support.EventLogger;
import app.ads.support.StorageInfo;

import com.google.android.material.navigation.NavigationView;
import com.ralrobex.app.security.tool.about.AboutActivity;
import com.ralrobex.app.security.tool.clean.adapter.expandable.SecurityAQuickCEActivity;
import com.ralrobex.app.security.tool.common.AppPrefKeys;
import com.ralrobex.app.security.tool.settings.SettingsActivity;
import com.ralrobex.applock.LockedPackageManager;
import com.ralrobex.applock.db.package_locked.LockedPackage;
import com.security.base.db.ignore_package.IgnorePackageDatabaseHolder;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The home screen as the app starts it: storage text, drawer items, back with an open drawer, the
 * storage permission that guards the junk cleaner, the big files click's event, and the start-up
 * sync of installed apps.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Extra keys the framework's permission-request intent uses for the requested names and for
     * the answers, and the shadow result must carry both.
     */
    private static final String EXTRA_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static final String EXTRA_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";

    /**
     * Package installed in setUp, which the sync is expected to add to both the lock table and the
     * ignore list.
     */
    private static final String NOTES = "com.example.notes";

    private MainActivity activity;
    private ShadowActivity shadow;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo notes = new PackageInfo();
        notes.packageName = NOTES;
        notes.applicationInfo = new ApplicationInfo();
        notes.applicationInfo.packageName = NOTES;
        // Installed before the activity is built, so the start-up sync sees it.
        shadowOf(app.getPackageManager()).installPackage(notes);
        // The holder keeps its database across tests: start from this test's files.
        IgnorePackageDatabaseHolder.getInstance().getDatabase(app).close();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadow = shadowOf(activity);
    }

    private Intent selectDrawerItem(int id) {
        NavigationView navigationView = activity.findViewById(R.id.navigationView);
        // performIdentifierAction runs the item's selection handler as if it were tapped, and the
        // next intent the activity started is returned.
        navigationView.getMenu().performIdentifierAction(id, 0);
        return shadow.getNextStartedActivity();
    }

    @Test
    public void homeShowsStorageAndDrawerOpensFeedbackShareAboutSettings() {
        // Both storage lines are the format strings filled with StorageInfo's size texts.
        assertEquals(activity.getString(R.string.text_main_subtitel, StorageInfo.getUsedSizeText()),
                activity.textViewStorageInfo.getText().toString());
        assertEquals(activity.getString(R.string.text_main_itle, StorageInfo.getTotalSizeText()),
                activity.textViewStorageInfoAll.getText().toString());

        Intent mail = selectDrawerItem(R.id.action_feedback);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(Uri.parse("mailto:"), mail.getData());
        assertEquals("Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        Intent chooser = selectDrawerItem(R.id.action_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent is carried inside the chooser as EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());

        Intent about = selectDrawerItem(R.id.action_about);
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());

        Intent settings = selectDrawerItem(R.id.action_more_settings);
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
    }

    @Test
    public void backClosesOpenDrawerBeforeLeaving() {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Opened without animation, so no waiting is needed before the check.
        drawer.openDrawer(GravityCompat.START, false);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        activity.onBackPressed();
        // Runs the closing slide frame by frame.
        for (int i = 0; i < 100 && drawer.isDrawerOpen(GravityCompat.START); i++) {
            // Each pass advances 16 ms and calls computeScroll to apply the drawer's movement, and
            // the 100-pass limit caps the wait at 1.6 s.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // The first back press only closes the drawer.
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // The second back press, with the drawer shut, finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storagePermissionGatesJunkCleaner() {
        // The junk click first asks for the storage permission through the system dialog, which is
        // answered below.
        click(activity.findViewById(R.id.main_junk));
        answerStoragePermission(PackageManager.PERMISSION_DENIED);
        // A denial shows the permission toast and opens no screen.
        assertEquals(activity.getString(R.string.permission_toast_message), ShadowToast.getTextOfLatestToast());
        assertEquals(null, nextScreen());

        click(activity.findViewById(R.id.main_junk));
        answerStoragePermission(PackageManager.PERMISSION_GRANTED);
        // A grant goes on to the junk cleaner.
        assertEquals(SecurityAQuickCEActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void bigFilesClickIsLoggedUnderBigFiles() {
        click(activity.findViewById(R.id.main_big_files));
        List<String> logged = new ArrayList<>();
        // Entries are read from the EventLogger tag, and the expected one joins category, action
        // and label with slashes.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("EventLogger")) {
            logged.add(item.msg);
        }
        assertTrue(logged.toString(), logged.contains("category_storage/action_click/" + EventLogger.BIG_FILES));
    }

    @Test
    public void startUpSyncAddsInstalledAppsToLockTableAndIgnoreList() throws Exception {
        // Polls up to 100 times at 50 ms, about five seconds, until the sync writes false to
        // FIRST_START_KEY. The default of true keeps the loop going while the key is unset.
        for (int i = 0; i < 100 && MMKV.defaultMMKV().decodeBool(AppPrefKeys.FIRST_START_KEY, true); i++) {
            Thread.sleep(50);
        }
        assertFalse(MMKV.defaultMMKV().decodeBool(AppPrefKeys.FIRST_START_KEY, true));
        // Room refuses the main thread.
        ExecutorService io = Executors.newSingleThreadExecutor();
        // The lock table is read on the executor thread and the package names copied out, with
        // get() blocking until the read is done.
        List<String> locked = io.submit(() -> {
            List<String> names = new ArrayList<>();
            for (LockedPackage row : LockedPackageManager.getInstance(activity.getApplication()).getLockedPackages()) {
                names.add(row.getPackageName());
            }
            return names;
        }).get();
        assertTrue(locked.contains(NOTES));
        // The ignore-list lookup runs on the same thread, and a non-null row means the package was
        // added.
        assertTrue(io.submit(() -> IgnorePackageDatabaseHolder.getInstance().getDatabase(activity)
                .getDao().findByPackageName(NOTES) != null).get());
        // Shuts the executor down so its thread does not outlive the test.
        io.shutdown();
    }

    /** Answers the system's permission dialog that the app opened. */
    private void answerStoragePermission(int result) {
        // The request shows up as a started activity, and its names extra holds the permission
        // that was asked for.
        Intent dialog = shadow.getNextStartedActivity();
        String[] names = dialog.getStringArrayExtra(EXTRA_NAMES);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, names[0]);
        // Delivers the answer the way the framework does: RESULT_OK with the names and a results
        // array of the same length.
        shadow.receiveResult(dialog, Activity.RESULT_OK,
                new Intent().putExtra(EXTRA_NAMES, names).putExtra(EXTRA_RESULTS, new int[]{result}));
    }

    /** The next screen the app opened, past the system's permission dialogs. */
    private Intent nextScreen() {
        Intent intent = shadow.getNextStartedActivity();
        // Permission-request intents have no component and are skipped, and a null return means no
        // screen was opened.
        while (intent != null && intent.getComponent() == null) {
            intent = shadow.getNextStartedActivity();
        }
        return intent;
    }
}
