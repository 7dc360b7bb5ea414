/*
 * Scans folders for picture files, hashes each one it can decode, then groups pictures whose
 * hashes are close. findGroups drives the steps: collect gathers files in sorted path order,
 * hash(String) decodes a small bitmap and passes its pixels to hash(int[], int, int), and distance
 * counts differing bits. Grouping is greedy and compares each picture only with a group's first
 * picture, taking time quadratic in the number of decodable pictures.
 */
package app.ads.support.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.security.base.similarphotos.entry.Group;
import com.security.base.similarphotos.entry.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Finds pictures that are identical or look alike, judged from their pixels: each picture gets a
 * difference hash (a 9x9 grid of mean brightness; 64 bits say whether a cell is brighter than the
 * one to its right, 64 whether it is brighter than the one below). Two pictures are alike when
 * their hashes differ in at most MAX_DISTANCE bits, so copies, rescaled or recompressed versions
 * fall together while other pictures do not.
 */
public class SimilarPhotoFinder {

    /** Bits (of 128) in which two alike pictures may differ. */
    public static final int MAX_DISTANCE = 12;

    /**
     * Cells per side; 9 cells give 8 comparisons per row and per column, 64 bits for each
     * direction.
     */
    private static final int GRID = 9;

    /** Pictures are decoded down to about this many pixels on their shorter side. */
    private static final int DECODE_SIZE = 64;

    private static final Set<String> EXTENSIONS = new LinkedHashSet<>(Arrays.asList("jpg", "jpeg", "png", "webp", "bmp"));

    /**
     * The groups of alike pictures in these folders and their sub-folders (hidden ones skipped),
     * each of two or more, in the order the pictures are found. A picture joins the first group
     * whose first picture it is alike.
     */
    public static List<Group> findGroups(Context context, List<String> directories) {
        // A LinkedHashSet drops a file reached twice through overlapping folders and keeps
        // first-found order.
        Set<File> files = new LinkedHashSet<>();
        for (String directory : directories) {
            collect(new File(directory), files);
        }
        List<File> pictures = new ArrayList<>();
        List<long[]> hashes = new ArrayList<>();
        for (File file : files) {
            long[] hash = hash(file.getAbsolutePath());
            if (hash != null) {
                pictures.add(file);
                hashes.add(hash);
            }
        }
        List<Group> groups = new ArrayList<>();
        // Marks pictures already placed, so they neither lead a later group nor join a second one.
        boolean[] grouped = new boolean[pictures.size()];
        for (int i = 0; i < pictures.size(); i++) {
            if (grouped[i]) {
                continue;
            }
            List<Photo> photos = new ArrayList<>();
            photos.add(new Photo(pictures.get(i).getAbsolutePath(), pictures.get(i).length()));
            for (int j = i + 1; j < pictures.size(); j++) {
                // Each candidate is compared with picture i only, so two members of one group may
                // differ from each other by more than MAX_DISTANCE.
                if (!grouped[j] && distance(hashes.get(i), hashes.get(j)) <= MAX_DISTANCE) {
                    grouped[j] = true;
                    photos.add(new Photo(pictures.get(j).getAbsolutePath(), pictures.get(j).length()));
                }
            }
            // A picture alike to no other forms no group.
            if (photos.size() > 1) {
                groups.add(new Group(photos));
            }
        }
        return groups;
    }

    private static void collect(File dir, Set<File> out) {
        // listFiles returns null for a non-directory or unreadable folder, which ends that branch.
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        // Sorting makes the scan order, and so the grouping, the same on every run.
        Arrays.sort(children);
        for (File child : children) {
            if (child.getName().startsWith(".")) {
                continue;
            }
            if (child.isDirectory()) {
                collect(child, out);
            } else if (EXTENSIONS.contains(extensionOf(child.getName()))) {
                out.add(child.getAbsoluteFile());
            }
        }
    }

    private static String extensionOf(String name) {
        int dot = name.lastIndexOf('.');
        // Lowercased with Locale.ROOT so IMG.JPG gives jpg under any locale; a name without a dot
        // matches no extension.
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    /** The 128-bit difference hash of a picture file, or null when it can't be decoded. */
    public static long[] hash(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions; a file that can't be decoded leaves them at or
        // below zero.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        // Doubles the sample while halving again would still keep the shorter side at DECODE_SIZE
        // or more: a 4000x3000 photo stops at 32 and decodes to about 125x93.
        while (Math.min(options.outWidth, options.outHeight) / (sample * 2) >= DECODE_SIZE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // The pixels were copied into the array, so the bitmap's memory can be released before
        // hashing.
        bitmap.recycle();
        return hash(pixels, width, height);
    }

    /** The hash of ARGB pixels, row by row. */
    static long[] hash(int[] pixels, int width, int height) {
        double[] cells = new double[GRID * GRID];
        for (int cy = 0; cy < GRID; cy++) {
            // Integer cell bounds; max(top + 1, ...) gives each cell at least one row, and
            // likewise one column, even when the image is under 9 pixels on a side.
            int top = cy * height / GRID;
            int bottom = Math.max(top + 1, (cy + 1) * height / GRID);
            for (int cx = 0; cx < GRID; cx++) {
                int left = cx * width / GRID;
                int right = Math.max(left + 1, (cx + 1) * width / GRID);
                double sum = 0;
                for (int y = top; y < bottom; y++) {
                    for (int x = left; x < right; x++) {
                        int c = pixels[Math.min(y, height - 1) * width + Math.min(x, width - 1)];
                        // Rec. 601 luma from the red, green and blue bytes; alpha is ignored.
                        sum += ((c >> 16) & 0xFF) * 0.299 + ((c >> 8) & 0xFF) * 0.587 + (c & 0xFF) * 0.114;
                    }
                }
                cells[cy * GRID + cx] = sum / ((bottom - top) * (right - left));
            }
        }
        long[] hash = new long[2];
        int bit = 0;
        // Bit y*8+x holds cell (x, y)'s comparison: hash[0] with its right neighbour, hash[1] with
        // the cell below.
        for (int y = 0; y < GRID - 1; y++) {
            for (int x = 0; x < GRID - 1; x++) {
                double cell = cells[y * GRID + x];
                if (cell > cells[y * GRID + x + 1]) {
                    hash[0] |= 1L << bit;
                }
                if (cell > cells[(y + 1) * GRID + x]) {
                    hash[1] |= 1L << bit;
                }
                bit++;
            }
        }
        return hash;
    }

    /** The number of bits in which two hashes differ. */
    public static int distance(long[] a, long[] b) {
        // XOR leaves a 1 where the hashes differ: 3 differing bits in the first half and 2 in the
        // second give 5, within MAX_DISTANCE.
        return Long.bitCount(a[0] ^ b[0]) + Long.bitCount(a[1] ^ b[1]);
    }
}
