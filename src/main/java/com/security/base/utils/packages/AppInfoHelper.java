/*
 * Reads installed packages and .apk archives through the PackageManager, turns them into AppInfo
 * and ApkInfo beans, and starts the system's uninstall and install screens. Every AppInfo is built
 * by toAppInfo, which sets package name, label and icon; getInstalledApps adds the APK size below
 * API 26, and loadAppSize adds it from API 26. uninstallApp only starts the screen, and the
 * outcome reaches the calling fragment's onActivityResult under REQUEST_UNINSTALL. No state is
 * kept between calls.
 */
package com.security.base.utils.packages;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.os.storage.StorageManager;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Installed apps and .apk files, read from the PackageManager.
 */
public class AppInfoHelper {
    /** Request code of the uninstall screen; InstalledFragment checks the apps again on its return. */
    public static final int REQUEST_UNINSTALL = 351;

    /**
     * The installed apps other than this one, without system apps unless includeSystemApps. Sizes
     * are loaded only below API 26 (the APK's size); from 26 loadAppSize fills them.
     */
    public static List<AppInfo> getInstalledApps(Context context, boolean includeSystemApps) {
        PackageManager pm = context.getPackageManager();
        List<AppInfo> apps = new ArrayList<>();
        // Flags 0 asks for no extra package details; the result keeps the order the PackageManager
        // returns.
        for (PackageInfo packageInfo : pm.getInstalledPackages(0)) {
            ApplicationInfo ai = packageInfo.applicationInfo;
            // Packages without application info are skipped, and so is this app itself, so it
            // never lists itself.
            if (ai == null || packageInfo.packageName.equals(context.getPackageName())) {
                continue;
            }
            // Any package with FLAG_SYSTEM set is dropped unless system apps were asked for.
            if (!includeSystemApps && (ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                continue;
            }
            AppInfo app = toAppInfo(pm, ai);
            // Below API 26 the size is only the base APK file's length, e.g. a 12 MB sourceDir
            // gives 12 MB with data and cache left out; from API 26 it stays 0 here.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && ai.sourceDir != null) {
                app.setAppSize(new File(ai.sourceDir).length());
            }
            apps.add(app);
        }
        return apps;
    }

    /** The app's name and icon, or null when the package is not installed. */
    public static AppInfo getAppInfo(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            // Runtime failures from the PackageManager are treated like a missing package, so
            // callers need only a null check.
            return toAppInfo(pm, pm.getApplicationInfo(packageName, 0));
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return null;
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        // A null name gives false without asking the PackageManager.
        if (packageName == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Fills the app's size (code, data and cache) from StorageStatsManager; needs usage access.
     * Leaves the size as it was when the stats can't be read.
     */
    public static void loadAppSize(Context context, AppInfo appInfo) {
        // StorageStatsManager exists only from API 26; below it the size set by getInstalledApps
        // is kept.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        StorageStatsManager manager = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
        try {
            // UUID_DEFAULT queries the primary internal storage volume, for the user this process
            // runs as.
            StorageStats stats = manager.queryStatsForPackage(StorageManager.UUID_DEFAULT,
                    appInfo.getPackageName(), Process.myUserHandle());
            // The sum of the three byte counts, e.g. 40 MB code, 15 MB data and 5 MB cache gives
            // 60 MB.
            appInfo.setAppSize(stats.getAppBytes() + stats.getDataBytes() + stats.getCacheBytes());
        } catch (Exception e) {
            // Not installed any more, or no usage access: the size stays unknown.
        }
    }

    /** Opens the system's uninstall screen for the package; its result comes back under REQUEST_UNINSTALL. */
    public static void uninstallApp(Fragment fragment, String packageName) {
        // The package: URI tells the system uninstaller which app to show; this call returns
        // before the user decides.
        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName));
        fragment.startActivityForResult(intent, REQUEST_UNINSTALL);
    }

    /**
     * Reads an .apk file for its package: version, icon and whether that package is installed.
     * Null when the file is no readable package.
     */
    public static ApkInfo getApkInfo(Context context, String path, String fileName) {
        PackageManager pm = context.getPackageManager();
        // Flags 0 reads only basic manifest data; null covers missing, unreadable and non-package
        // files alike.
        PackageInfo packageInfo = pm.getPackageArchiveInfo(path, 0);
        if (packageInfo == null) {
            return null;
        }
        ApkInfo apk = new ApkInfo();
        apk.setFileName(fileName);
        apk.setFilePath(path);
        apk.setVersionName(packageInfo.versionName);
        // Installed is checked by package name only, so any installed version of that package
        // counts.
        apk.setInstalled(isAppInstalled(context, packageInfo.packageName));
        ApplicationInfo ai = packageInfo.applicationInfo;
        if (ai != null) {
            // The archive's resources are found through these two paths.
            ai.sourceDir = path;
            ai.publicSourceDir = path;
            apk.setIcon(ai.loadIcon(pm));
        }
        return apk;
    }

    /** Starts the package installer for the .apk file, handed over through the FileProvider. */
    public static void installApk(Context context, String path) {
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK lets the installer start from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Shared by getInstalledApps and getAppInfo; the label is turned into a String and the icon
     * loaded at once.
     */
    private static AppInfo toAppInfo(PackageManager pm, ApplicationInfo ai) {
        AppInfo app = new AppInfo();
        app.setPackageName(ai.packageName);
        app.setAppName(String.valueOf(pm.getApplicationLabel(ai)));
        app.setIcon(pm.getApplicationIcon(ai));
        return app;
    }
}
