/*
 * Drives ManSecurityAAppsrActivity under Robolectric to check its installed-apps tab and its
 * .apk-files tab, and calls AppInfoHelper directly. setUp swaps the RxJava io and main-thread
 * schedulers for trampoline, so loads finish on the test thread before anything is asserted. It
 * also installs three fake packages whose code sizes are registered with the shadow storage stats
 * manager, and tearDown resets both plugins. The helpers open the activity, find a tab's fragment,
 * read the adapter's data, and lay out the RecyclerView so that row views exist to be clicked. The
 * .apk tests write 1 MiB files into Download and register archive info for them.
 */
package com.ralrobex.app.security.tool.storages.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.storages.packages.fragment.ApkFilesFragment;
import com.ralrobex.app.security.tool.storages.packages.fragment.InstalledFragment;
import com.security.base.utils.packages.ApkInfo;
import com.security.base.utils.packages.AppInfo;
import com.security.base.utils.packages.AppInfoHelper;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** The app manager's two tabs: installed apps (sort, uninstall) and .apk files (groups, delete, install). */
@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * This shadow is used to install and remove packages and to give fake .apk files their package
     * info.
     */
    private final ShadowPackageManager packages = shadowOf(context.getPackageManager());

    @Before
    public void setUp() {
        // Trampoline runs each scheduled task at once on the calling thread, so the adapter
        // already holds the loaded list when the assertions read it.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // The install order (beta, alpha, gamma), the name order (Alpha, beta, gamma) and the size
        // order (30, 20, 10: beta, gamma, Alpha) all differ, so each sort shows in the result.
        install("com.example.beta", "beta", 30);
        install("com.example.alpha", "Alpha", 10);
        install("com.example.gamma", "gamma", 20);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private void install(String packageName, String label, long bytes) {
        packages.installPackage(packageInfo(packageName, label));
        // The StorageStats object is built by reflection, and its "codeBytes" is set to the given
        // size; it is registered for the default volume and the current user, and later shows up
        // as the app's size.
        StorageStats stats = ReflectionHelpers.callConstructor(StorageStats.class);
        ReflectionHelpers.setField(stats, "codeBytes", bytes);
        shadowOf(context.getSystemService(StorageStatsManager.class))
                .addStorageStats(StorageManager.UUID_DEFAULT, packageName, Process.myUserHandle(), stats);
    }

    private static PackageInfo packageInfo(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = "1.0";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        return info;
    }

    private void setUsageAccess(boolean granted) {
        // Usage access is the app-op OPSTR_GET_USAGE_STATS for this uid and package; MODE_IGNORED
        // stands in for a user who has not granted it.
        shadowOf(context.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), context.getPackageName(),
                granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_IGNORED);
    }

    /** A tap; ButterKnife's debounced buttons take the next tap only after the main looper ran. */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ActivityController<ManSecurityAAppsrActivity> open() {
        ActivityController<ManSecurityAAppsrActivity> controller =
                Robolectric.buildActivity(ManSecurityAAppsrActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(ManSecurityAAppsrActivity activity, Class<T> type) {
        // The first fragment of the requested type is returned; if none exists, an AssertionError
        // is thrown so that a missing tab fails the test plainly.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> rows(Fragment fragment) {
        RecyclerView list = fragment.requireView().findViewById(R.id.recyclerView);
        // Callers keep this list and read it again after clicks and deletes, counting on it to
        // follow the adapter's changes.
        return ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
    }

    private static List<String> names(InstalledFragment fragment) {
        List<String> names = new ArrayList<>();
        for (AppInfo app : AppManagerTest.<AppInfo>rows(fragment)) {
            names.add(app.getAppName());
        }
        return names;
    }

    /** The view of a list row (adapter position, header row included). */
    private static View row(View root, int position) {
        RecyclerView list = root.findViewById(R.id.recyclerView);
        // A RecyclerView creates no view holders until it has been measured and laid out; a fixed
        // 1080 x 4000 size leaves room for every row here, so the lookup by position finds it.
        // Position 0 is the header, so data item i sits at position i + 1.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void installedAppsSortByNameThenBySizeWithUsageAccess() {
        setUsageAccess(true);
        InstalledFragment fragment = fragment(open().get(), InstalledFragment.class);
        View root = fragment.requireView();

        assertEquals(Arrays.asList("Alpha", "beta", "gamma"), names(fragment));
        // The header row's count text is the hint string formatted with 3, one for each installed
        // test app.
        assertEquals(context.getString(R.string.install_applications_hint, 3),
                ((TextView) row(root, 0).findViewById(R.id.app_count_text)).getText().toString());

        // With usage access granted, the size sort is expected to order the apps by code size,
        // largest first.
        row(root, 0).findViewById(R.id.sort_size_button).performClick();
        assertEquals(Arrays.asList("beta", "gamma", "Alpha"), names(fragment));
        // The top row's size is the 30 registered through codeBytes.
        assertEquals(30, AppManagerTest.<AppInfo>rows(fragment).get(0).getAppSize());

        row(root, 0).findViewById(R.id.sort_name_button).performClick();
        assertEquals(Arrays.asList("Alpha", "beta", "gamma"), names(fragment));
    }

    @Test
    public void sortBySizeWithoutUsageAccessAsksForItFirst() {
        setUsageAccess(false);
        ManSecurityAAppsrActivity activity = open().get();
        InstalledFragment fragment = fragment(activity, InstalledFragment.class);

        // Without usage access, the size button leaves the list in name order and opens a dialog
        // instead.
        row(fragment.requireView(), 0).findViewById(R.id.sort_size_button).performClick();
        assertEquals(Arrays.asList("Alpha", "beta", "gamma"), names(fragment));
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // The dialog's positive button starts the usage access settings screen for a result.
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS, asked.intent.getAction());

        setUsageAccess(true);
        // Access is granted before the result arrives, so handling RESULT_OK is expected to carry
        // out the size sort that was asked for.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, null);
        assertEquals(Arrays.asList("beta", "gamma", "Alpha"), names(fragment));
    }

    @Test
    public void uninstallRemovesTheRowsOfTheAppsReallyGone() {
        ManSecurityAAppsrActivity activity = open().get();
        InstalledFragment fragment = fragment(activity, InstalledFragment.class);
        View root = fragment.requireView();
        // Positions 1 and 2 are Alpha and beta, because position 0 is the header.
        row(root, 1).findViewById(R.id.checkbox_app).performClick();
        row(root, 2).findViewById(R.id.checkbox_app).performClick();

        tap(root.findViewById(R.id.key_uninstall));
        // Each checked app gets its own ACTION_DELETE request; their data strings are compared as
        // a set because the order isn't fixed.
        ShadowActivity.IntentForResult first = shadowOf(activity).getNextStartedActivityForResult();
        ShadowActivity.IntentForResult second = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_DELETE, first.intent.getAction());
        assertEquals(new HashSet<>(Arrays.asList("package:com.example.alpha", "package:com.example.beta")),
                new HashSet<>(Arrays.asList(first.intent.getDataString(), second.intent.getDataString())));

        // Only alpha is really uninstalled; beta's uninstall was cancelled.
        packages.removePackage("com.example.alpha");
        // Only one result is delivered, and it may name either app; the list still drops just
        // alpha, so the rows kept follow what the package manager still holds, not which result
        // came back.
        shadowOf(activity).receiveResult(first.intent, Activity.RESULT_OK, null);
        assertEquals(Arrays.asList("beta", "gamma"), names(fragment));
        assertEquals(context.getString(R.string.install_applications_hint, 2),
                ((TextView) row(root, 0).findViewById(R.id.app_count_text)).getText().toString());
    }

    private File apk(String name, String packageName) throws IOException {
        // The file holds 1024 * 1024 zero bytes, which the app is expected to show as a file size
        // of 1.0.
        File file = new File(Environment.getExternalStorageDirectory(), "Download/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[1024 * 1024]);
        }
        // The bytes are not a real package; the archive info registered with the shadow is what
        // gives the file its package name and label.
        packages.setPackageArchiveInfo(file.getPath(), packageInfo(packageName, name));
        return file;
    }

    private static List<Integer> types(List<ApkInfo> rows) {
        List<Integer> types = new ArrayList<>();
        for (ApkInfo row : rows) {
            types.add(row.getType());
        }
        return types;
    }

    @Test
    public void apkFilesShowUnderTheirGroupsAndDeleteRemovesTheFile() throws IOException {
        File installed = apk("gamma.apk", "com.example.gamma");
        File other = apk("other.apk", "org.example.other");
        // broken.apk is empty and has no archive info, and the expected rows leave it out.
        new File(installed.getParentFile(), "broken.apk").createNewFile();
        ApkFilesFragment fragment = fragment(open().get(), ApkFilesFragment.class);
        View root = fragment.requireView();
        List<ApkInfo> rows = rows(fragment);

        // Types 1 and 2 are the headers titled "installed" and "uninstall", and 0 is a file row;
        // gamma's file comes first because com.example.gamma was installed in setUp.
        assertEquals(Arrays.asList(1, 0, 2, 0), types(rows));
        assertTrue(rows.get(1).isInstalled());
        assertEquals("gamma.apk", rows.get(1).getFileName());
        assertEquals(1.0, rows.get(1).getFileSize(), 0.0);
        assertEquals("other.apk", rows.get(3).getFileName());
        assertEquals(context.getString(R.string.installed),
                ((TextView) row(root, 0).findViewById(R.id.text_title)).getText().toString());
        assertEquals(context.getString(R.string.uninstall),
                ((TextView) row(root, 2).findViewById(R.id.text_title)).getText().toString());

        // Tapping the installed header checks the files in its group only.
        row(root, 0).performClick();
        assertTrue(rows.get(1).isChecked());
        assertFalse(rows.get(3).isChecked());
        // Delete first asks for confirmation; only the positive button removes the checked files
        // from disk.
        tap(root.findViewById(R.id.key_delete));
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));

        assertFalse(installed.exists());
        assertTrue(other.exists());
        // The installed group is empty now, so its header goes too.
        assertEquals(Arrays.asList(2, 0), types(rows));
    }

    @Test
    public void aFileRowChecksItsHeaderOnceTheWholeGroupIsCheckedAndInstallHandsItOver() throws IOException {
        // Neither package is installed, so a single "uninstall" header leads two file rows.
        apk("a.apk", "org.example.a");
        apk("b.apk", "org.example.b");
        ApkFilesFragment fragment = fragment(open().get(), ApkFilesFragment.class);
        View root = fragment.requireView();
        List<ApkInfo> rows = rows(fragment);
        assertEquals(Arrays.asList(2, 0, 0), types(rows));

        // The header becomes checked only once every file in its group is checked, and unchecking
        // one file clears it again.
        row(root, 1).performClick();
        assertFalse(rows.get(0).isChecked());
        row(root, 2).performClick();
        assertTrue(rows.get(0).isChecked());
        row(root, 1).performClick();
        assertFalse(rows.get(0).isChecked());

        // Install hands the one checked file to another app through a content URI of the .apk MIME
        // type with a read grant, since a file URI can't be handed out to other apps on current
        // Android.
        tap(root.findViewById(R.id.key_install));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("application/vnd.android.package-archive", intent.getType());
        assertEquals("content", intent.getData().getScheme());
        // The row left checked is the one handed over.
        assertTrue(intent.getData().getPath().endsWith(rows.get(2).getFileName()));
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Exactly one activity was started, matching the one file left checked.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void installedAppsLeaveOutSystemAppsAndThisApp() {
        // A package flagged FLAG_SYSTEM is added; the list is expected to hold only the three test
        // apps, without it and without this app.
        PackageInfo system = packageInfo("com.android.system", "System");
        system.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        packages.installPackage(system);

        List<String> found = new ArrayList<>();
        for (AppInfo app : AppInfoHelper.getInstalledApps(context, false)) {
            found.add(app.getPackageName());
        }
        assertEquals(3, found.size());
        assertFalse(found.contains("com.android.system"));
        assertFalse(found.contains(context.getPackageName()));
        assertNotNull(AppInfoHelper.getAppInfo(context, "com.example.beta"));
        assertNull(AppInfoHelper.getAppInfo(context, "com.example.missing"));
        // getApkInfo gives null for a path with no file.
        assertNull(AppInfoHelper.getApkInfo(context, "/missing.apk", "missing.apk"));
    }
}
