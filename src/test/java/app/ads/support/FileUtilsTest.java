/*
 * Robolectric tests that write files under the external storage folder and check how FileUtils
 * finds them by category, lists screenshots, measures sizes and deletes folders. write makes
 * parent folders as needed and fills each file with the given number of zero bytes, so every size
 * is exact.
 */
package app.ads.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** FileUtils on the device's shared storage (a temp folder under Robolectric). */
@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private File root;

    @Before
    public void setUp() {
        root = Environment.getExternalStorageDirectory();
    }

    static File write(File root, String path, int size) throws IOException {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    private static List<String> names(List<BigFileItem> items) {
        List<String> names = new ArrayList<>();
        for (BigFileItem item : items) {
            names.add(item.getName());
        }
        return names;
    }

    @Test
    public void categoriesGoByExtensionLargestFirstWithoutHiddenFolders() throws IOException {
        // The sizes differ so the order is visible: BIG.MKV at 30 bytes comes before small.mp4 at
        // 10.
        write(root, "Movies/small.mp4", 10);
        write(root, "DCIM/Camera/BIG.MKV", 30);
        // This file sits in a folder whose name starts with a dot, and is left out though it is
        // the largest video.
        write(root, "Movies/.thumbnails/hidden.mp4", 50);
        // photo.JPG and BIG.MKV show that extensions match regardless of case.
        write(root, "DCIM/photo.JPG", 5);
        write(root, "Music/song.mp3", 7);
        write(root, "Documents/report.pdf", 9);
        write(root, "Download/app.apk", 11);
        write(root, "Download/pack.zip", 13);
        // A file without an extension belongs to no category.
        write(root, "Download/noextension", 15);

        assertEquals(Arrays.asList("BIG.MKV", "small.mp4"), names(FileUtils.getVideoFiles(context)));
        assertEquals(Arrays.asList("photo.JPG"), names(FileUtils.getPictureFiles(context)));
        assertEquals(Arrays.asList("song.mp3"), names(FileUtils.getAudioFiles(context)));
        assertEquals(Arrays.asList("report.pdf"), names(FileUtils.getDocumentFiles(context)));
        // findFiles takes the extension without a dot.
        assertEquals(Arrays.asList("app.apk"), names(FileUtils.findFiles(context, "apk")));
        assertEquals(Arrays.asList("pack.zip"), names(FileUtils.findFiles(context, "zip")));
        BigFileItem video = FileUtils.getVideoFiles(context).get(0);
        assertEquals(30, video.getSize());
        // getPath gives the absolute path.
        assertEquals(new File(root, "DCIM/Camera/BIG.MKV").getAbsolutePath(), video.getPath());
    }

    @Test
    public void screenshotsAreThePicturesOfScreenshotsFoldersNewestFirst() throws IOException {
        File older = write(root, "Pictures/Screenshots/a.png", 1);
        File newer = write(root, "DCIM/Screenshots/b.jpg", 1);
        // Only pictures inside a folder named Screenshots count, so c.png and notes.txt are left
        // out.
        write(root, "Pictures/c.png", 1);
        write(root, "DCIM/Screenshots/notes.txt", 1);
        // Fixed times make the order certain: b.jpg at 2,000,000 ms is newer than a.png at
        // 1,000,000 ms.
        older.setLastModified(1_000_000L);
        newer.setLastModified(2_000_000L);

        assertEquals(Arrays.asList(newer.getAbsolutePath(), older.getAbsolutePath()),
                FileUtils.getScreenshotPaths(context));
    }

    @Test
    public void sizeOfAFolderCountsEverythingInside() throws IOException {
        write(root, "cache/a.bin", 1000);
        write(root, "cache/deep/b.bin", 24);
        // 3 × 1024 × 1024 / 2 = 1,572,864 bytes.
        File single = write(root, "single.bin", 3 * 1024 * 1024 / 2);

        // 1000 + 24 = 1024 bytes, the nested folder included.
        assertEquals(1024, FileUtils.getSize(new File(root, "cache").getPath()));
        // A missing path counts as 0 rather than an error.
        assertEquals(0, FileUtils.getSize(new File(root, "missing").getPath()));
        // getFileSize reports megabytes: 1,572,864 / 1,048,576 = 1.5.
        assertEquals(1.5, FileUtils.getFileSize(single.getPath()), 0.0);
    }

    @Test
    public void deleteRemovesAFolderWithItsContentAndTellsTheMediaStore() throws IOException {
        File file = write(root, "old/deep/x.mp4", 5);
        File folder = new File(root, "old");

        // Deleting the folder removes deep/x.mp4 with it.
        assertTrue(FileUtils.deleteFile(folder.getPath()));
        assertFalse(folder.exists());
        // Deleting a path that is already gone still gives true.
        assertTrue(FileUtils.deleteFile(file.getPath()));

        FileUtils.notifyDeleted(context, file);
        // notifyDeleted hands the file's absolute path to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(file.getAbsolutePath()));
    }
}
