/*
 * Walks shared storage recursively from its root, matching files by lowercased extension, and
 * turns the matches into size-sorted items or date-sorted screenshot paths. Separate helpers
 * measure files and folders, delete recursively and tell the media scanner about removed paths.
 * Every walk and size call runs on the caller's thread and touches the whole tree, so it can be
 * slow.
 */
package app.ads.support;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.text.format.Formatter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Files on the device's shared storage (Environment.getExternalStorageDirectory()): the files of a
 * category, found by their extension, sizes of files and folders, deletion.
 */
public class FileUtils {
    /**
     * Entries must be lowercase and dotless, because only the file's own extension is lowercased
     * before the lookup.
     */
    static final String[] VIDEO = {"mp4", "mkv", "avi", "3gp", "mov", "wmv", "flv", "webm", "m4v"};
    static final String[] PICTURE = {"jpg", "jpeg", "png", "gif", "bmp", "webp", "heic"};
    static final String[] AUDIO = {"mp3", "wav", "aac", "flac", "ogg", "m4a", "amr", "wma", "mid"};
    static final String[] DOCUMENT = {"pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt", "rtf", "odt"};

    public static List<BigFileItem> getVideoFiles(Context context) {
        return findFiles(context, VIDEO);
    }

    public static List<BigFileItem> getPictureFiles(Context context) {
        return findFiles(context, PICTURE);
    }

    public static List<BigFileItem> getAudioFiles(Context context) {
        return findFiles(context, AUDIO);
    }

    public static List<BigFileItem> getDocumentFiles(Context context) {
        return findFiles(context, DOCUMENT);
    }

    /**
     * The files on storage whose extension (case-insensitive, without the dot) is one of these,
     * largest first. Hidden folders (".thumbnails", ...) are skipped.
     */
    public static List<BigFileItem> findFiles(Context context, String... extensions) {
        // The wanted set is used as given, so extensions passed in upper case match nothing;
        // duplicates collapse.
        Set<String> wanted = new HashSet<>(Arrays.asList(extensions));
        List<File> files = new ArrayList<>();
        collect(Environment.getExternalStorageDirectory(), wanted, false, files);
        List<BigFileItem> items = new ArrayList<>();
        for (File file : files) {
            items.add(new BigFileItem(file));
        }
        // Sorted by size descending, e.g. 5 MB, 2 MB, then 0 bytes.
        Collections.sort(items, (a, b) -> Long.compare(b.getSize(), a.getSize()));
        return items;
    }

    /** Pictures in any "Screenshots" folder on storage, newest first. */
    public static List<String> getScreenshotPaths(Context context) {
        Set<String> wanted = new HashSet<>(Arrays.asList(PICTURE));
        List<File> files = new ArrayList<>();
        // Same walk with screenshotsOnly set: a picture counts only if its direct parent folder is
        // named "screenshots" in any case, e.g. DCIM/Screenshots/a.png but not
        // Screenshots/sub/b.png.
        collect(Environment.getExternalStorageDirectory(), wanted, true, files);
        Collections.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        List<String> paths = new ArrayList<>();
        for (File file : files) {
            paths.add(file.getAbsolutePath());
        }
        return paths;
    }

    private static void collect(File dir, Set<String> extensions, boolean screenshotsOnly, List<File> out) {
        // listFiles returns null for a path that is not a readable folder, which quietly ends that
        // branch.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Hidden names are skipped for files as well as folders.
            if (child.getName().startsWith(".")) {
                continue;
            }
            if (child.isDirectory()) {
                collect(child, extensions, screenshotsOnly, out);
            } else if (extensions.contains(extensionOf(child.getName()))
                    && (!screenshotsOnly || "screenshots".equalsIgnoreCase(dir.getName()))) {
                out.add(child);
            }
        }
    }

    private static String extensionOf(String name) {
        int dot = name.lastIndexOf('.');
        // Takes the text after the last dot: "a.tar.gz" gives "gz", "Photo.JPG" gives "jpg", and a
        // name without a dot gives no extension.
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    /** A size in bytes as the system writes it, e.g. "1.50 MB". */
    public static String formatSize(Context context, long size) {
        return Formatter.formatFileSize(context, size);
    }

    /** Size in bytes of a file, or of everything inside a folder; 0 for a missing path. */
    public static long getSize(String path) {
        return path == null ? 0 : getSize(new File(path));
    }

    private static long getSize(File file) {
        if (!file.isDirectory()) {
            // A missing path is not a directory and File.length returns 0 for it, which is why a
            // missing path sizes to 0.
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }

    /** Size of a file in MB, rounded to two decimals (the APK list writes it with "MB"). */
    public static double getFileSize(String path) {
        // Example: 1,572,864 bytes is 150 hundredths of a MB after rounding, so 1.5; 1,000,000
        // bytes gives 95.37, rounded to 95, so 0.95.
        return Math.round(getSize(path) * 100.0 / (1024 * 1024)) / 100.0;
    }

    /** Deletes a file, or a folder with everything in it. True when nothing is left. */
    public static boolean delete(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    // Children go first because File.delete fails on a non-empty folder; a child
                    // that stays blocks the folder delete, and the result is then false.
                    delete(child);
                }
            }
        }
        // A path that is already gone counts as success.
        return file.delete() || !file.exists();
    }

    public static boolean deleteFile(String path) {
        return delete(new File(path));
    }

    /** Tells the media store that the file is gone: scanning a missing path drops its entry. */
    public static void notifyMediaDeleted(Context context, String path) {
        // The application context is used so the scan does not hold on to the calling screen; no
        // MIME type or completion callback is given.
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null, null);
    }

    public static void notifyDeleted(Context context, File file) {
        notifyMediaDeleted(context, file.getAbsolutePath());
    }
}
