/*
 * Checks the junk scanners against files written under Robolectric's external storage directory.
 * The helpers register packages with the shadow package manager and write zero-filled files of an
 * exact byte count, so each assertion can check size totals exactly. The tests cover three scans.
 * App caches must list only installed packages, biggest first, with each size summed over
 * subfolders. Log files and empty folders are found anywhere below the root. Rules match only when
 * both the app is installed and its folder exists.
 */
package com.security.base.utils.junk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * The scanner on a storage with app caches, log files, empty folders and app junk folders.
 */
@RunWith(RobolectricTestRunner.class)
public class JunkScannerTest {
    private Context context;
    private File root;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The same directory write() uses, so expected paths built from root match the paths the
        // scanners report.
        root = Environment.getExternalStorageDirectory();
    }

    /**
     * Registers a package that the shadow package manager lists as installed; the scanners see it
     * through the application's PackageManager.
     */
    public static void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.name = pkg;
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    /**
     * Writes size zero bytes, so a file's length is exactly size; returns the file so tests can
     * compare absolute paths.
     */
    public static File write(String path, int size) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        // FileOutputStream throws FileNotFoundException when the parent folder is missing, so the
        // folders are created first.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    /**
     * Creates the folder with nothing in it, for the empty-folder scan.
     */
    private File mkdirs(String path) {
        File dir = new File(root, path);
        dir.mkdirs();
        return dir;
    }

    @Test
    public void cachesOfInstalledAppsOnlyLargestFirst() throws IOException {
        install("com.example.small");
        install("com.example.big");
        install("com.example.nocache");
        write("Android/data/com.example.small/cache/a.tmp", 100);
        write("Android/data/com.example.big/cache/img/b.tmp", 700);
        write("Android/data/com.example.big/cache/c.tmp", 300);
        // com.example.gone has a cache folder but is never installed, and com.example.nocache is
        // installed with no folder, so both are expected to be left out, giving two entries.
        write("Android/data/com.example.gone/cache/d.tmp", 50);

        List<AppCacheInfo> caches = AppCacheScanner.getAppCaches(context);

        assertEquals(2, caches.size());
        assertEquals("com.example.big", caches.get(0).getPackageName());
        // 700 in the nested img folder plus 300 directly in cache: sizes are summed recursively.
        assertEquals(1000, caches.get(0).getSize());
        // The reported path is the cache folder itself, not a file inside it.
        assertEquals(new File(root, "Android/data/com.example.big/cache").getAbsolutePath(), caches.get(0).getPath());
        assertEquals(100, caches.get(1).getSize());
        assertEquals(JunkItem.SYSTEM_CACHE, caches.get(1).getType());
    }

    @Test
    public void logsAndEmptyFolders() throws IOException {
        File log1 = write("logs/app.log", 120);
        // The upper-case extension is expected to count as a log, while notes.txt (500 bytes) is
        // not, so the total is 120 + 30 = 150.
        File log2 = write("deep/er/trace.LOG", 30);
        write("deep/notes.txt", 500);
        File empty1 = mkdirs("empty");
        // Its parents deep and deep/er hold files, so only this innermost folder counts as empty
        // there.
        File empty2 = mkdirs("deep/er/nothing");
        // Created empty but absent from the expected set, so the standard Download folder must not
        // be reported as junk.
        mkdirs(Environment.DIRECTORY_DOWNLOADS);

        LogsInfo logs = JunkScanner.getLogsInfo(context);
        assertEquals(new HashSet<>(Arrays.asList(log1.getAbsolutePath(), log2.getAbsolutePath())),
                new HashSet<>(logs.getLogFileList()));
        assertEquals(150, logs.getSize());

        // Compared as sets, so the scan order is not part of the contract.
        assertEquals(new HashSet<>(Arrays.asList(empty1.getAbsolutePath(), empty2.getAbsolutePath())),
                new HashSet<>(JunkScanner.getOtherJunkPaths(context)));
    }

    @Test
    public void rulesNeedTheAppAndTheFolder() throws IOException {
        install("com.whatsapp");
        write("WhatsApp/.Shared/x.jpg", 400);
        write("WhatsApp/.Shared/y/z.jpg", 100);
        // No package is installed for this folder, so it must produce no rule.
        write("tencent/MicroMsg/xlog/1.xlog", 90);

        List<Rule> rules = JunkScanner.getRules();

        assertEquals(1, rules.size());
        Rule rule = rules.get(0);
        assertEquals("com.whatsapp", rule.getPkg());
        // 400 + 100, including the file in the nested y folder.
        assertEquals(500, rule.getSize());
        assertEquals(400, rule.getJunkType());
        assertEquals(JunkItem.APP_JUNK, rule.getType());
        // The rule points at the .Shared folder, not at its files.
        assertEquals(new File(root, "WhatsApp/.Shared").getAbsolutePath(), rule.getAbsoluteDir());
        assertTrue(rule.isChecked());
    }
}
