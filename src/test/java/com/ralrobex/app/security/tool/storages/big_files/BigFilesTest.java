/*
 * Seeds external storage with files of known sizes, then checks the big-files breakdown screen and
 * the pictures detail list against them. The expected category sums come straight from the sizes
 * written in setUp: videos 4000 + 2000, pictures 300 + 200 + 100, one song of 700 and one document
 * of 900. Disk-wide figures are not fixed, so they are read from the activity's fields and checked
 * for consistency with what the screen shows.
 */
package com.ralrobex.app.security.tool.storages.big_files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.support.FileUtils;
import app.ads.thd.am.DateFormatUtils;

import com.ralrobex.app.security.tool.R;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Two videos, three pictures, one song and one PDF on storage: the breakdown's sums and the
 * pictures list with its delete.
 */
@RunWith(RobolectricTestRunner.class)
public class BigFilesTest {
    private File root;
    /**
     * Kept in the order written, so pictures[2] is p3.jpeg, the smallest at 100 bytes.
     */
    private File[] pictures;

    @Before
    public void setUp() throws IOException {
        // Trampoline runs each scheduled task on the calling thread, so loading finishes within
        // setup and idling instead of on a background pool.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        root = Environment.getExternalStorageDirectory();
        // The storage figures come from the data partition's folder.
        Environment.getDataDirectory().mkdirs();
        write("Movies/trip.mp4", 4000);
        write("DCIM/Camera/clip.3gp", 2000);
        pictures = new File[]{write("DCIM/Camera/p1.jpg", 300), write("Pictures/p2.png", 200),
                write("Download/p3.jpeg", 100)};
        write("Music/song.mp3", 700);
        write("Documents/manual.pdf", 900);
        // data.bin, at 5000 bytes, fits no category, so it counts toward no category sum.
        write("Download/data.bin", 5000);
    }

    @After
    public void tearDown() {
        // Reset so later tests get the default schedulers again.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private File write(String path, int size) throws IOException {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Zero-filled content; only the length matters to the screen.
            out.write(new byte[size]);
        }
        return file;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void breakdownShowsTheSumsPerCategoryAndFiguresThatAddUp() {
        BSecurityAFActivity activity = Robolectric.buildActivity(BSecurityAFActivity.class).setup().get();
        // Idling runs anything the load posted back to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        Context c = activity;

        assertEquals(FileUtils.formatSize(c, 6000), text(activity, R.id.text_video_size));
        assertEquals(FileUtils.formatSize(c, 600), text(activity, R.id.text_pictures_size));
        assertEquals(FileUtils.formatSize(c, 700), text(activity, R.id.text_audio_size));
        assertEquals(FileUtils.formatSize(c, 900), text(activity, R.id.text_documents_size));
        // 8200 = 6000 + 600 + 700 + 900; the 5000-byte data.bin is left out of the big-files sum.
        assertEquals(FileUtils.formatSize(c, 8200), text(activity, R.id.text_big_files_size));

        // The disk's figures move while the test runs, so they are read back from the screen's.
        long total = activity.totalSize;
        long free = activity.freeSize;
        assertTrue(total > 0 && free > 0 && free <= total);
        // Used space must be exactly total minus free.
        assertEquals(total - free, activity.usedSize);
        assertEquals(activity.getString(R.string.total_s, FileUtils.formatSize(c, total)), text(activity, R.id.text_total));
        assertEquals(activity.getString(R.string.free_storage_s, FileUtils.formatSize(c, free)), text(activity, R.id.text_free));
        // Others is the used space left after the 8200 categorised bytes.
        assertEquals(activity.getString(R.string.other_file_s_description, FileUtils.formatSize(c, total - free - 8200)),
                text(activity, R.id.text_others));
        // The bar's progress is the used fraction between 0 and 1, compared as a float within
        // 1e-6.
        assertEquals((float) (total - free) / total, activity.loadingUsed.getProgress(), 1e-6);
    }

    @Test
    public void picturesListShowsThePicturesAndDeletesTheCheckedOnes() {
        // With FILE_TYPE_KEY set to 2 the screen lists the three pictures, as the size check below
        // confirms.
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra(BSecurityAFDActivity.FILE_TYPE_KEY, 2);
        BSecurityAFDActivity activity = Robolectric.buildActivity(BSecurityAFDActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, activity.adapter.getData().size());

        // Row 0 is the header; the rows after it are the pictures, largest first.
        RecyclerView list = activity.recyclerView;
        // Without a window nothing lays the list out, so measuring and laying it out by hand
        // creates the view holders that findViewHolderForAdapterPosition returns.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Largest first puts p1 (300) at position 1, p2 (200) at 2 and p3 (100) at 3; tapping a
        // row opens its detail dialog.
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        AlertDialog detail = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("p3.jpeg", ((TextView) detail.findViewById(R.id.text_file_name)).getText().toString());
        assertEquals(FileUtils.formatSize(activity, 100), ((TextView) detail.findViewById(R.id.text_file_size)).getText().toString());
        assertEquals(DateFormatUtils.formatDate(pictures[2].lastModified()),
                ((TextView) detail.findViewById(R.id.text_file_date)).getText().toString());
        assertEquals(pictures[2].getPath(), ((TextView) detail.findViewById(R.id.text_file_path)).getText().toString());
        detail.dismiss();

        // Ticks p1 and p2, 500 bytes together, and leaves p3 unticked.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.checkbox_item).performClick();
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.checkbox_item).performClick();
        activity.textViewDelete.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Deletion happens only after the confirmation's positive button is clicked.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertArrayEquals(new boolean[]{false, false, true},
                new boolean[]{pictures[0].exists(), pictures[1].exists(), pictures[2].exists()});
        // The adapter drops the deleted rows, leaving only p3.
        assertEquals(1, activity.adapter.getData().size());
        assertEquals("p3.jpeg", activity.adapter.getData().get(0).getName());
        assertFalse(activity.adapter.getData().get(0).isChecked());
        // With nothing ticked after the deletion, the button's label shows a size of zero.
        assertTrue(activity.textViewDelete.getText().toString().contains(FileUtils.formatSize(activity, 0)));
    }
}
