/*
 * Checks, under Robolectric with native graphics, which made pictures the similar-photo finder
 * groups together and which ones the blur detector reports as blurry. The first test writes files
 * across DCIM, Pictures and Download and expects exactly one group, holding the four renderings of
 * photo A. The other two tests register Robolectric's MediaProvider, hand image rows to the
 * detector with a pending count, attach a listener and then poll. Polling runs until both scores
 * are stored in the "blurry_image_list" preferences or until the scan reports its end, and each
 * test removes its listener afterwards.
 */
package com.ralrobex.app.security.tool.storages.duplicate_photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.os.Looper;
import android.provider.MediaStore;

import app.ads.support.util.SimilarPhotoFinder;

import com.android.providers.media.MediaProvider;
import com.ralrobex.app.security.tool.storages.duplicate_photo.blurry.BitmapBO;
import com.ralrobex.app.security.tool.storages.duplicate_photo.blurry.BlurryDetector;
import com.security.base.similarphotos.entry.Group;
import com.security.base.similarphotos.entry.Photo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The similar-photo finder's and the blur score's rules, on made pictures. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void finderGroupsIdenticalAndAlikePicturesOnly() throws Exception {
        // Four files show the same picture in different ways: a JPEG, a byte-identical copy, that
        // JPEG decoded and re-saved at 52 x 52, and the same pixels as a PNG elsewhere.
        File a = TestPhotos.save("DCIM/Camera/a.jpg", TestPhotos.photoA());
        File copy = TestPhotos.copy(a, "DCIM/Camera/a_copy.jpg");
        File smaller = TestPhotos.rescaled(a, "Pictures/a_small.jpg", 52);
        File png = TestPhotos.save("Download/a.png", TestPhotos.photoA());
        // Photo B and its blurred copy are a different picture; because only one group is expected
        // back, they must not be grouped with A or with each other.
        File b = TestPhotos.save("DCIM/Camera/b.png", TestPhotos.photoB());
        File blurred = TestPhotos.save("DCIM/Camera/b_blurred.png", TestPhotos.blur(TestPhotos.photoB(), 8));
        // The two screenshots differ (rows of ink against columns), so they must stay ungrouped as
        // well.
        TestPhotos.save("DCIM/Camera/shot1.png", TestPhotos.screenshot(true));
        TestPhotos.save("DCIM/Camera/shot2.png", TestPhotos.screenshot(false));
        // Three bytes under a .jpg name can't be decoded as an image; hash is expected to give
        // null for it, and the scan below must go past it instead of failing.
        try (FileOutputStream out = new FileOutputStream(TestPhotos.file("DCIM/Camera/broken.jpg"))) {
            out.write(new byte[]{1, 2, 3});
        }

        assertNull(SimilarPhotoFinder.hash(TestPhotos.file("DCIM/Camera/broken.jpg").getPath()));

        // Only the three roots are passed in, yet a file in DCIM/Camera is expected in the result,
        // so the scan has to reach subfolders.
        List<Group> groups = SimilarPhotoFinder.findGroups(context, Arrays.asList(
                TestPhotos.file("DCIM").getPath(), TestPhotos.file("Pictures").getPath(), TestPhotos.file("Download").getPath()));

        assertEquals(1, groups.size());
        List<String> paths = new ArrayList<>();
        for (Photo photo : groups.get(0).getPhotoList()) {
            paths.add(photo.getPath());
            // Each Photo's size must equal the file's length on disk, in bytes.
            assertEquals(new File(photo.getPath()).length(), photo.getSize());
        }
        // Both lists are sorted because the order inside a group isn't part of the rule.
        Collections.sort(paths);
        List<String> expected = new ArrayList<>(Arrays.asList(a.getPath(), copy.getPath(), smaller.getPath(), png.getPath()));
        Collections.sort(expected);
        assertEquals(expected, paths);
    }

    @Test
    public void blurScoreTellsBlurredPicturesFromSharpOnes() throws Exception {
        // Without a provider under the "media" authority, the MediaStore query below would have
        // nothing to answer it; the two files saved next are expected to show up as its rows.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        File sharp = TestPhotos.save("DCIM/Camera/b.png", TestPhotos.photoB());
        File blurred = TestPhotos.save("DCIM/Camera/b_blurred.png", TestPhotos.blur(TestPhotos.photoB(), 8));
        List<BitmapBO> images = new ArrayList<>();
        // Sorting by "_data" (the path) keeps the order of the rows fixed from run to run.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null, null, null, "_data");
        while (cursor.moveToNext()) {
            BitmapBO image = new BitmapBO();
            image.setId(cursor.getLong(cursor.getColumnIndex("_id")));
            image.setPath(cursor.getString(cursor.getColumnIndex("_data")));
            images.add(image);
        }
        cursor.close();
        List<String> blurry = new ArrayList<>();
        BlurryDetector detector = BlurryDetector.getInstance(context);
        // Only onBlurryScored records anything, so the list ends up holding exactly the paths the
        // detector calls blurry.
        BlurryDetector.BlurryListener listener = new BlurryDetector.BlurryListener() {
            @Override
            public void onBlurryScored(BitmapBO bitmap, double score) {
                blurry.add(bitmap.getPath());
            }

            @Override
            public void onAllScored() {
            }

            @Override
            public void onPathDeleted(String path) {
            }
        };
        // The pending count is taken from the same list that detectAll receives.
        detector.setPendingCount(images.size());
        detector.addListener(listener);
        detector.detectAll(images);
        android.content.SharedPreferences scores = context.getSharedPreferences("blurry_image_list", Context.MODE_PRIVATE);
        // Each round sleeps 20 ms of real time and advances the main looper by 20 ms; after 100
        // rounds (about 2 s) the test stops waiting and lets the assertions fail.
        for (int i = 0; i < 100 && scores.getAll().size() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        detector.removeListener(listener);
        assertEquals(Collections.singletonList(blurred.getPath()), blurry);
        // The sharp picture's stored score is read by its path and must be at least 100; the
        // default of 0 covers a score that was never written.
        assertTrue(scores.getLong(sharp.getPath(), 0) >= 100);
    }

    @Test
    public void aScanEndsWhenItsImagesAreSharpOrHaveNoThumbnail() throws Exception {
        // Only b.png is written, so the query yields one row, and that row becomes the sharp
        // image.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        TestPhotos.save("DCIM/Camera/b.png", TestPhotos.photoB());
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null, null, null, null);
        cursor.moveToFirst();
        BitmapBO sharp = new BitmapBO();
        sharp.setId(cursor.getLong(cursor.getColumnIndex("_id")));
        sharp.setPath(cursor.getString(cursor.getColumnIndex("_data")));
        cursor.close();
        BitmapBO gone = new BitmapBO();
        // The second image takes the next id and a path that was never written, so it has neither
        // a file nor a thumbnail.
        gone.setId(sharp.getId() + 1);
        gone.setPath(TestPhotos.file("DCIM/Camera/gone.jpg").getPath());
        List<BitmapBO> images = Arrays.asList(sharp, gone);
        // A one-element array serves as a counter that the anonymous listener is allowed to
        // change.
        int[] ended = {0};
        BlurryDetector detector = BlurryDetector.getInstance(context);
        BlurryDetector.BlurryListener listener = new BlurryDetector.BlurryListener() {
            @Override
            public void onBlurryScored(BitmapBO bitmap, double score) {
            }

            @Override
            public void onAllScored() {
                ended[0]++;
            }

            @Override
            public void onPathDeleted(String path) {
            }
        };
        detector.setPendingCount(images.size());
        detector.addListener(listener);
        detector.detectAll(images);
        // The loop waits for the first end signal; the check after it demands exactly one, even
        // though neither image was scored as blurry.
        for (int i = 0; i < 100 && ended[0] == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        detector.removeListener(listener);
        assertEquals(1, ended[0]);
    }
}
