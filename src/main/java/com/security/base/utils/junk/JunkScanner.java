/*
 * Every search is rooted at Environment.getExternalStorageDirectory. Caches are checked per
 * installed app at Android/data/pkg/cache; logs and empty folders each walk the whole tree again
 * through walk; rules come from a CSV read from the app's resources. Sizes come from
 * FileUtils.getSize. Each method builds a new list per call and keeps no state between calls.
 */
package com.security.base.utils.junk;

import app.ads.support.FileUtils;

import android.content.Context;
import android.os.Environment;

import com.ralrobex.app.security.tool.R;
import com.security.base.BaseApplication;
import com.security.base.utils.packages.AppInfo;
import com.security.base.utils.packages.AppInfoHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Finds junk on the device's shared storage: the apps' cache folders, log files, empty folders
 * and the app junk that the rule table (res/raw/junk_rules.csv) names.
 */
public class JunkScanner {

    /** Standard folders of the storage's top level, kept even when empty. */
    private static final List<String> KEPT_FOLDERS = Arrays.asList("Android", Environment.DIRECTORY_ALARMS,
            Environment.DIRECTORY_DCIM, Environment.DIRECTORY_DOCUMENTS, Environment.DIRECTORY_DOWNLOADS,
            Environment.DIRECTORY_MOVIES, Environment.DIRECTORY_MUSIC, Environment.DIRECTORY_NOTIFICATIONS,
            Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_PODCASTS, Environment.DIRECTORY_RINGTONES);

    /**
     * Read anew on each call.
     */
    private static File storage() {
        return Environment.getExternalStorageDirectory();
    }

    /** One entry per installed app that has a cache folder on storage (Android/data/pkg/cache). */
    public static List<AppCacheInfo> getCacheItems(Context context) {
        List<AppCacheInfo> items = new ArrayList<>();
        // The true flag is passed to AppInfoHelper.getInstalledApps as it stands.
        for (AppInfo app : AppInfoHelper.getInstalledApps(context, true)) {
            File cache = new File(storage(), "Android/data/" + app.getPackageName() + "/cache");
            // Apps without the folder, or whose path is a file, add nothing.
            if (cache.isDirectory()) {
                String path = cache.getAbsolutePath();
                items.add(new AppCacheInfo(app.getPackageName(), app.getAppName(), FileUtils.getSize(path), path));
            }
        }
        return items;
    }

    /** All .log files on storage, with their total size. */
    public static LogsInfo getLogsInfo(Context context) {
        List<String> paths = new ArrayList<>();
        long size = 0;
        // Full walk of storage; it can be slow on large storage.
        for (File file : walk(storage(), new ArrayList<>())) {
            // Lowercasing with Locale.ROOT makes "APP.LOG" match while staying the same in every
            // locale.
            if (file.isFile() && file.getName().toLowerCase(Locale.ROOT).endsWith(".log")) {
                paths.add(file.getAbsolutePath());
                // The total is the sum of file.length over the matches.
                size += file.length();
            }
        }
        return new LogsInfo(paths, size);
    }

    /** The empty folders on storage, but for the standard ones at its top level. */
    public static List<String> getOtherJunkPaths(Context context) {
        List<String> paths = new ArrayList<>();
        for (File file : walk(storage(), new ArrayList<>())) {
            // file.list() is null for regular files, so only folders with zero entries are
            // reported.
            String[] children = file.list();
            // Kept only at the top level: an empty storage/Download is skipped, but an empty
            // storage/x/Download is reported.
            boolean kept = storage().equals(file.getParentFile()) && KEPT_FOLDERS.contains(file.getName());
            // A folder holding only empty folders is not itself reported, since it has children.
            if (children != null && children.length == 0 && !kept) {
                paths.add(file.getAbsolutePath());
            }
        }
        return paths;
    }

    /** Everything below dir (not dir itself), added to out. */
    private static List<File> walk(File dir, List<File> out) {
        // listFiles gives null for unreadable folders, which then add nothing.
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                out.add(child);
                if (child.isDirectory()) {
                    // Recurses depth first, so a folder is added before its contents.
                    walk(child, out);
                }
            }
        }
        return out;
    }

    /**
     * The rules of the rule table whose app is installed and whose folder exists. Each line of the
     * table is "package,junk type,folder under the storage root,title"; # starts a comment.
     */
    public static List<Rule> getRules() {
        // Takes the stored application context, so BaseApplication must have been created first.
        Context context = BaseApplication.getContext();
        List<Rule> rules = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(R.raw.junk_rules), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // A limit of 4 keeps commas in the title: "pkg,100,Android/x,Pics, videos" gives
                // the title "Pics, videos".
                String[] fields = line.split(",", 4);
                // Comment lines are skipped even when they have four fields, and short lines are
                // skipped too.
                if (line.startsWith("#") || fields.length < 4) {
                    continue;
                }
                // The folder is relative to the storage root; fields are trimmed before use.
                File dir = new File(storage(), fields[2].trim());
                // A rule counts only when its folder exists and its package is installed.
                if (dir.isDirectory() && AppInfoHelper.isAppInstalled(context, fields[0].trim())) {
                    String path = dir.getAbsolutePath();
                    // The second field must be an integer, the junk type.
                    rules.add(new Rule(fields[0].trim(), fields[3].trim(), FileUtils.getSize(path), path,
                            Integer.parseInt(fields[1].trim())));
                }
            }
        } catch (IOException e) {
            // An unreadable table gives the rules read so far.
        }
        return rules;
    }
}
