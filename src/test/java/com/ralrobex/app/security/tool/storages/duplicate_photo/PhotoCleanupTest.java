/*
 * Builds a media library of seven images plus the cache folder of an installed fake app, then runs
 * the photo overview and its four list screens and checks what each shows and deletes. setUp
 * registers a MediaProvider under the media authority and makes the Rx io and main schedulers
 * synchronous. openOverview polls until the blurry_image_list preferences hold an entry for each
 * of the IMAGES pictures, sleeping in real time between idles because that scan does not finish on
 * the test thread alone. tearDown stops any overview a test opened before restoring the
 * schedulers.
 */
package com.ralrobex.app.security.tool.storages.duplicate_photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.MergeCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.support.FileUtils;

import com.alibaba.fastjson.JSON;
import com.android.providers.media.MediaProvider;
import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.storages.duplicate_photo.blurry.BitmapBO;
import com.ralrobex.app.security.tool.storages.duplicate_photo.blurry.BluctSecurityAuristActivity;
import com.security.base.similarphotos.entry.Group;
import com.security.base.similarphotos.entry.Photo;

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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Photo A, a copy, A rescaled, an unrelated photo B, a blurred copy of B, two screenshots and an
 * app's cache on storage: the overview's figures, and deleting from each of its four lists.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoCleanupTest {
    private static final String CACHED_APP = "com.example.gallery";
    /**
     * Seven images: a, copy, rescaled, b, blurred and the two screenshots; the cache file is not
     * one of them.
     */
    private static final int IMAGES = 7;

    private final Context context = RuntimeEnvironment.getApplication();
    private File a;
    private File copy;
    private File rescaled;
    private File b;
    private File blurred;
    private File[] screenshots;
    private File cache;
    /**
     * Kept so tearDown can stop the overview if a test opened one.
     */
    private ActivityController<DSecurityAPActivity> overviewController;

    @Before
    public void setUp() throws IOException {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        a = TestPhotos.save("DCIM/Camera/a.jpg", TestPhotos.photoA());
        copy = TestPhotos.copy(a, "DCIM/Camera/a_copy.jpg");
        rescaled = TestPhotos.rescaled(a, "Pictures/a_small.jpg", 52);
        b = TestPhotos.save("DCIM/Camera/b.png", TestPhotos.photoB());
        blurred = TestPhotos.save("DCIM/Camera/b_blurred.png", TestPhotos.blur(TestPhotos.photoB(), 8), 320);
        screenshots = new File[]{TestPhotos.save("Pictures/Screenshots/shot1.png", TestPhotos.screenshot(true)),
                TestPhotos.save("Pictures/Screenshots/shot2.png", TestPhotos.screenshot(false))};
        PackageInfo app = new PackageInfo();
        app.packageName = CACHED_APP;
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = CACHED_APP;
        // Installing the package gives the cache screen an installed app to match the folder
        // against, so its row shows the name and an icon.
        shadowOf(context.getPackageManager()).installPackage(app);
        // cache is the folder, not thumbs.bin, so the size and delete checks cover the whole
        // folder.
        cache = TestPhotos.file("Android/data/" + CACHED_APP + "/cache/thumbs.bin").getParentFile();
        try (FileOutputStream out = new FileOutputStream(new File(cache, "thumbs.bin"))) {
            // 3000 bytes makes the cache figure non-zero.
            out.write(new byte[3000]);
        }
    }

    @After
    public void tearDown() {
        if (overviewController != null) {
            // Stopping detaches its listener from the blur detector, which outlives the test.
            overviewController.pause().stop().destroy();
        }
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** The overview, once the blur scan has scored every image. */
    private DSecurityAPActivity openOverview() throws InterruptedException {
        overviewController = Robolectric.buildActivity(DSecurityAPActivity.class).setup();
        // At most 250 rounds of 20 ms, about five seconds of sleeping, before the test reads
        // whatever has been scored.
        for (int i = 0; i < 250 && context.getSharedPreferences("blurry_image_list", Context.MODE_PRIVATE).getAll().size() < IMAGES; i++) {
            Thread.sleep(20);
            // Each round also moves the looper clock forward, so delayed posts from the scan get
            // to run.
            idle();
        }
        // A last idle delivers results posted after the count reached IMAGES.
        idle();
        return overviewController.get();
    }

    private static void idle() {
        // idleFor advances the paused looper's clock by 20 ms and runs posts that fall due in that
        // span, not only those already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String size(File... files) {
        long total = 0;
        for (File file : files) {
            // Adds the raw byte counts before formatting once, matching a single figure on screen
            // rather than a sum of rounded parts.
            total += FileUtils.getSize(file.getPath());
        }
        return FileUtils.formatSize(context, total);
    }

    private static void confirm() {
        // Clicks the positive button of the most recent dialog, then runs what the click posted.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The adapter rows of a list screen, laid out. */
    private static RecyclerView list(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // Exact 720 by 2000 specs give the list room to create its first rows, so getChildAt
        // reaches the header and the first items.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        return list;
    }

    @Test
    public void overviewShowsEachCategoryAndOpensTheSimilarGroups() throws Exception {
        DSecurityAPActivity overview = openOverview();

        assertEquals(size(screenshots), text(overview, R.id.text_view_screenshots_size));
        assertEquals(size(cache), text(overview, R.id.text_view_cache_photos_size));
        // Only a, its copy and the rescaled copy count as similar; b and its blurred copy add
        // nothing here.
        assertEquals(size(a, copy, rescaled), text(overview, R.id.text_view_similar_photos_size));
        // The total adds screenshots, cache and similar photos, and the blurry figure stays out of
        // it.
        assertEquals(size(screenshots[0], screenshots[1], cache, a, copy, rescaled), text(overview, R.id.text_view_total));
        assertEquals(View.VISIBLE, overview.findViewById(R.id.layout_similar_photos).getVisibility());
        // The blurry size is formatted by hand as megabytes with two decimals, bytes / 1024 /
        // 1024; for example, 1048576 bytes gives 1.00M.
        String blurry = new DecimalFormat("0.00").format(blurred.length() / 1024F / 1024F) + "M";
        assertEquals(blurry, text(overview, R.id.text_view_blurry_size));
        // Back from a list, the scan runs again (scores now cached) and counts the same.
        overviewController.pause().stop().restart().resume();
        // 400 ms of looper time lets the repeated scan post its result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(blurry, text(overview, R.id.text_view_blurry_size));

        overview.findViewById(R.id.image_view_dup).performClick();
        Intent similar = shadowOf(overview).getNextStartedActivity();
        assertEquals(SSecurityAPhotosActivity.class.getName(), similar.getComponent().getClassName());
        // The groups travel as JSON text in the intent extra, so the test parses them back.
        List<Group> groups = JSON.parseArray(similar.getStringExtra(SSecurityAPhotosActivity.EXTRA_SIMILAR_PHOTOS), Group.class);
        assertEquals(1, groups.size());
        List<String> paths = new ArrayList<>();
        for (Photo photo : groups.get(0).getPhotoList()) {
            paths.add(photo.getPath());
        }
        // The single group holds exactly these three photos, in this order.
        assertEquals(Arrays.asList(a.getPath(), copy.getPath(), rescaled.getPath()), paths);

        idle(); // taps are debounced until the next frame
        overview.findViewById(R.id.image_view_screenshots).performClick();
        assertEquals(SSecurityASLActivity.class.getName(), shadowOf(overview).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void similarPhotosDeletesTheTickedLargestOfEachGroup() throws Exception {
        DSecurityAPActivity overview = openOverview();
        overview.findViewById(R.id.image_view_dup).performClick();
        SSecurityAPhotosActivity similar = Robolectric.buildActivity(SSecurityAPhotosActivity.class,
                shadowOf(overview).getNextStartedActivity()).setup().get();
        RecyclerView rows = list(similar, R.id.recyclerView);
        // Row 0 is the header (switch and ad slot), row 1 the group.
        ViewGroup photos = rows.getChildAt(1).findViewById(R.id.layout_photos);
        assertEquals(3, photos.getChildCount());
        // The first photo starts ticked and the third does not; the result below shows that only a
        // is deleted.
        assertTrue(((CheckBox) photos.getChildAt(0).findViewById(R.id.check_box)).isChecked());
        assertFalse(((CheckBox) photos.getChildAt(2).findViewById(R.id.check_box)).isChecked());

        // clickBottom is called directly as the delete action, and the confirmation follows.
        similar.clickBottom();
        confirm();

        assertFalse(a.exists());
        assertTrue(copy.exists() && rescaled.exists());
        // The screen finishes itself after the deletion.
        assertTrue(similar.isFinishing());
    }

    @Test
    public void similarPhotosTakesGroupsWithoutPhotos() {
        Intent intent = new Intent(context, SSecurityAPhotosActivity.class)
                .putExtra(SSecurityAPhotosActivity.EXTRA_SIMILAR_PHOTOS, "[{\"photoList\":[]},{\"photoList\":null}]");
        SSecurityAPhotosActivity similar = Robolectric.buildActivity(SSecurityAPhotosActivity.class, intent).setup().get();
        Switch all = list(similar, R.id.recyclerView).getChildAt(0).findViewById(R.id.switch_all);

        all.performClick();
        // Select all with no photos leaves the switch off and the count at zero.
        assertFalse(all.isChecked());
        assertEquals(0, similar.checkedCount);
    }

    @Test
    public void screenshotsDeletesTheTickedOnes() {
        SSecurityASLActivity shots = Robolectric.buildActivity(SSecurityASLActivity.class).setup().get();
        RecyclerView grid = list(shots, R.id.recycler_view);
        assertEquals(2, shots.screenshotItems.size());
        // The path is read from the screen rather than assumed; grid cell 2 holds item 1, one past
        // the header.
        String ticked = shots.screenshotItems.get(1).getPath();
        // Cell 0 is the header (select all, ad slot).
        grid.getChildAt(2).findViewById(R.id.cb).performClick();

        shots.findViewById(R.id.image_button_delete).performClick();
        confirm();

        assertFalse(new File(ticked).exists());
        // The deleted screenshot leaves the list, and the one left keeps its file.
        assertEquals(1, shots.screenshotItems.size());
        assertTrue(new File(shots.screenshotItems.get(0).getPath()).exists());
    }

    @Test
    public void appCachesDeletesTheSelected() {
        CSecurityAPLActivity caches = Robolectric.buildActivity(CSecurityAPLActivity.class).setup().get();
        RecyclerView rows = list(caches, R.id.recycler_cache);
        // Row 0 is the header with select all, and row 1 the single cache folder.
        assertEquals(CACHED_APP, ((TextView) rows.getChildAt(1).findViewById(R.id.text_cache_name)).getText().toString());
        // Bound again once its app is gone, the row shows no icon rather than the one it had.
        ImageView icon = rows.getChildAt(1).findViewById(R.id.image_icon);
        assertNotNull(icon.getDrawable());
        shadowOf(context.getPackageManager()).removePackage(CACHED_APP);
        ((RecyclerView.Adapter) rows.getAdapter()).onBindViewHolder(rows.getChildViewHolder(rows.getChildAt(1)), 1);
        assertNull(icon.getDrawable());

        // Select all ticks the only cache row before the delete.
        rows.getChildAt(0).findViewById(R.id.checkbox_select_all).performClick();
        caches.findViewById(R.id.button_delete).performClick();
        confirm();

        // The whole cache folder is removed, not only thumbs.bin.
        assertFalse(cache.exists());
        // The deleted entry also leaves the list the screen holds.
        assertTrue(caches.cacheItems.isEmpty());
    }

    @Test
    public void blurryPhotosListsTheBlurredCopyAndDeletesFileAndMediaRow() throws Exception {
        openOverview();
        // The overview is opened first so its blur scan has finished before the blurry list is
        // built.
        BluctSecurityAuristActivity blurry = Robolectric.buildActivity(BluctSecurityAuristActivity.class).setup().get();
        RecyclerView grid = list(blurry, R.id.recyclerView);
        List<String> listed = new ArrayList<>();
        for (Object item : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) grid.getAdapter()).getData()) {
            listed.add(((BitmapBO) item).getPath());
        }
        // Only the blurred copy is listed; the sharp b is not.
        assertEquals(Arrays.asList(blurred.getPath()), listed);

        grid.getChildAt(0).findViewById(R.id.cb).performClick();
        blurry.findViewById(R.id.cleanup).performClick();
        confirm();

        assertFalse(blurred.exists());
        assertTrue(b.exists());
        // The media row must go as well, so querying by the file's _data path returns no rows.
        Cursor row = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                "_data=?", new String[]{blurred.getPath()}, null);
        assertEquals(0, row.getCount());
        row.close();
    }

    /** A device's media store: a row not yet given a file path, and rows this app may not delete. */
    public static class DeviceMediaProvider extends MediaProvider {
        @Override
        public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            Cursor rows = super.query(uri, projection, selection, selectionArgs, sortOrder);
            MatrixCursor pending = new MatrixCursor(rows.getColumnNames());
            // new Object[n] is all nulls, one per column, giving a row with no file path.
            pending.addRow(new Object[rows.getColumnCount()]);
            // Queries for all columns get the null row first; queries naming a projection pass
            // through unchanged.
            return projection == null ? new MergeCursor(new Cursor[]{pending, rows}) : rows;
        }

        @Override
        public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
            // Every delete fails, yet the test below still expects the file gone and the list
            // empty, so deletion cannot rest on this call succeeding.
            throw new SecurityException("owned by another app");
        }
    }

    @Test
    public void blurryPhotosOnADeviceMediaStore() throws Exception {
        // Registering this provider under media replaces the plain one set up in setUp.
        Robolectric.setupContentProvider(DeviceMediaProvider.class, "media");
        DSecurityAPActivity overview = openOverview();
        // The null row does not change the blurry size.
        assertEquals(new DecimalFormat("0.00").format(blurred.length() / 1024F / 1024F) + "M",
                text(overview, R.id.text_view_blurry_size));

        BluctSecurityAuristActivity blurry = Robolectric.buildActivity(BluctSecurityAuristActivity.class).setup().get();
        RecyclerView grid = list(blurry, R.id.recyclerView);
        grid.getChildAt(0).findViewById(R.id.cb).performClick();
        // clickDelete is called directly in place of the cleanup button.
        blurry.clickDelete();
        confirm();

        assertFalse(blurred.exists());
        assertTrue(((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) grid.getAdapter()).getData().isEmpty());
    }
}
