/*
 * Tests the quick junk-clean screen against real files written to the shadow external storage.
 * RxJava's io and main schedulers are replaced with trampoline, so the scan and the clean run to
 * completion inside the calls that start them. The first test builds the storage, reads the four
 * groups and the total, and unchecks the app cache. It then cleans and checks which files are gone
 * and what the result screen shows. The second test answers the permission request with a denial
 * and checks that no scan took place.
 */
package com.ralrobex.app.security.tool.clean.adapter.expandable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.text.format.Formatter;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.boost.CompleteActivity;
import com.ralrobex.app.security.tool.hot_tools.HotToolsTesting;
import com.security.base.utils.junk.JunkScannerTest;
import com.security.base.utils.junk.LogsInfo;
import com.security.base.utils.junk.OtherJunk;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * The junk screen on a storage with one app cache, two log files, two empty folders and one app
 * junk folder: its list, its total, the clean and the result screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SecurityAQuickCEActivityTest {

    @Before
    public void setUp() {
        // Trampoline runs each task at once on the calling thread, so setup() returns with the
        // scan already done.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private static String size(long bytes) {
        return Formatter.formatFileSize(RuntimeEnvironment.getApplication(), bytes);
    }

    @Test
    public void listsTheJunkAndCleansWhatIsChecked() throws IOException {
        // Granted up front, so the screen scans at once instead of waiting on the request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        JunkScannerTest.install("com.example.cache");
        // Installed, like com.example.cache, so that its folder on storage is matched to an
        // installed app.
        JunkScannerTest.install("com.whatsapp");
        File cache = JunkScannerTest.write("Android/data/com.example.cache/cache/c.tmp", 300);
        File log1 = JunkScannerTest.write("logs/a.log", 100);
        File log2 = JunkScannerTest.write("b.log", 50);
        // The folder itself, not the file, is what the clean is expected to remove.
        File shared = JunkScannerTest.write("WhatsApp/.Shared/s.jpg", 500).getParentFile();
        File empty1 = new File(Environment.getExternalStorageDirectory(), "empty1");
        // A nested empty folder, so the empty-folder group holds two locations.
        File empty2 = new File(Environment.getExternalStorageDirectory(), "old/empty2");
        empty1.mkdirs();
        empty2.mkdirs();

        SecurityAQuickCEActivity activity = Robolectric.buildActivity(SecurityAQuickCEActivity.class).setup().get();
        // Runs whatever the scan posted to the main looper, so the list and the total are set.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = activity.findViewById(R.id.recycler_view_junk);
        List<ExpandableGroup> groups = ((JunkExpandableAdapter) list.getAdapter()).getGroups();
        // Groups come in the order cache, logs, empty folders, app junk.
        assertEquals(4, groups.size());
        assertEquals(activity.getString(R.string.junk_cache), groups.get(0).getTitle());
        assertEquals(1, groups.get(0).getItemCount());
        LogsInfo logs = (LogsInfo) groups.get(1).getItems().get(0);
        assertEquals(2, logs.getLogFileList().size());
        assertEquals(2, ((OtherJunk) groups.get(2).getItems().get(0)).getLocation().size());
        assertEquals(1, groups.get(3).getItemCount());
        // 300 + 150 + 500 = 950 bytes; the empty folders add nothing.
        assertEquals(size(300 + 150 + 500), ((TextView) activity.findViewById(R.id.text_view_total_size)).getText().toString());

        // The cache group is open: its row unchecks the app's cache.
        CheckBox cacheBox = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.checkBox);
        cacheBox.performClick();
        // This click leads to the clean and then to the result screen.
        HotToolsTesting.click(activity.findViewById(R.id.cb_select_all));

        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(CompleteActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(CompleteActivity.TYPE_OTHER, result.getIntExtra(CompleteActivity.EXTRA_TYPE, -1));
        // Only checked junk is cleaned: 950 minus the 300-byte unchecked cache is 650.
        assertEquals(size(150 + 500), result.getStringExtra(CompleteActivity.EXTRA_RESULT_VALUE));
        assertTrue(activity.isFinishing());
        // The unchecked cache file stays, while every checked file and folder is deleted.
        assertTrue(cache.exists());
        for (File gone : new File[]{log1, log2, shared, empty1, empty2}) {
            assertFalse(gone.getPath(), gone.exists());
        }

        CompleteActivity complete = Robolectric.buildActivity(CompleteActivity.class, result).setup().get();
        // The result screen puts the size from the intent into its result string.
        assertEquals(complete.getString(R.string.formatted_battery_usage_0, size(650)),
                ((TextView) complete.findViewById(R.id.textViewResult)).getText().toString());
    }

    @Test
    public void deniedStoragePermissionShowsTheRequestAndScansNothing() throws IOException {
        JunkScannerTest.write("c.log", 10);
        SecurityAQuickCEActivity activity = Robolectric.buildActivity(SecurityAQuickCEActivity.class).setup().get();
        // The request is the fragment added under the tag PermissionHelper, and the test answers
        // it directly.
        Fragment request = activity.getSupportFragmentManager().findFragmentByTag("PermissionHelper");

        // The denial goes straight to the fragment, as if the user had declined the system dialog.
        request.onRequestPermissionsResult(42, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});

        assertEquals(activity.getString(R.string.msg_storage_permission_request), ShadowToast.getTextOfLatestToast());
        // No adapter was ever set and the total stays empty: after a denial the scan never ran.
        assertNull(((RecyclerView) activity.findViewById(R.id.recycler_view_junk)).getAdapter());
        assertEquals("", ((TextView) activity.findViewById(R.id.text_view_total_size)).getText().toString());
    }
}
