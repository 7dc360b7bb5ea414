/*
 * Draws 64 x 64 test pictures as ARGB int arrays, indexed y * SIZE + x, and writes them under
 * external storage. The pixel builders (photoA, photoB, screenshot, blur) touch no files. file()
 * resolves a path and creates its folders, and every save ends in the Bitmap overload, which picks
 * JPEG for a ".jpg" path and PNG for anything else. copy and rescaled make new files from ones
 * already saved.
 */
package com.ralrobex.app.security.tool.storages.duplicate_photo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Random;

/**
 * Made pictures (64 x 64) saved on the test's shared storage: photo A (a gradient with a disc and
 * a bar), photo B (big blocks of light and dark), a blurred copy, and two screenshots (rows of
 * "text", and columns).
 */
final class TestPhotos {
    /**
     * Every pixel array is SIZE * SIZE long, and blur and the int[] saves assume exactly that
     * length.
     */
    static final int SIZE = 64;

    private TestPhotos() {
    }

    static int[] photoA() {
        int[] px = new int[SIZE * SIZE];
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                // The disc is centred at (24, 28) with radius 14, so a pixel is inside when dx² +
                // dy² < 196; the bar covers x 40..57 and y 42..55. Elsewhere the background is a
                // gradient, with red 20 + x and green 30 + y.
                int dx = x - 24;
                int dy = y - 28;
                int color = Color.rgb(20 + x, 30 + y, 60);
                if (dx * dx + dy * dy < 14 * 14) {
                    color = Color.rgb(255, 250, 200);
                } else if (x >= 40 && x < 58 && y >= 42 && y < 56) {
                    color = Color.rgb(200, 255, 255);
                }
                px[y * SIZE + x] = color;
            }
        }
        return px;
    }

    static int[] photoB() {
        int[] px = new int[SIZE * SIZE];
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                // The picture is made of 8 x 8 blocks laid out as a checkerboard. For example,
                // column 1 and row 2 give block 3 + 10 = 13; since (1 + 2) % 2 is odd, that block
                // is light, at level 200 + 13 % 50 = 213. Dark blocks fall between 30 and 69.
                int block = (x / 8) * 3 + (y / 8) * 5;
                int level = (x / 8 + y / 8) % 2 == 0 ? 30 + block % 40 : 200 + block % 50;
                // Green is the level minus 10, held at 0 or above, and blue is 255 minus the
                // level, so light blocks come out with little blue.
                px[y * SIZE + x] = Color.rgb(level, level - 10 < 0 ? 0 : level - 10, 255 - level);
            }
        }
        return px;
    }

    /** Screenshot 1: dark rows of "text" on white; 2: light columns on dark. */
    static int[] screenshot(boolean rows) {
        int[] px = new int[SIZE * SIZE];
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                // In rows mode, ink fills the first 3 of every 8 rows up to x < 16 + 6 * (y / 8),
                // so the band at y / 8 = 2 ends at x = 28. In columns mode, ink fills the first 4
                // of every 10 columns down to y < 20 + 7 * (x / 10).
                boolean ink = rows ? y % 8 < 3 && x < 16 + (y / 8) * 6 : x % 10 < 4 && y < 20 + (x / 10) * 7;
                px[y * SIZE + x] = rows ? (ink ? Color.rgb(30, 30, 30) : Color.WHITE)
                        : (ink ? Color.rgb(220, 230, 255) : Color.rgb(20, 24, 40));
            }
        }
        return px;
    }

    /** A box blur of the given radius, run twice. */
    static int[] blur(int[] src, int radius) {
        // The source is cloned so the caller's array is left unchanged.
        int[] px = src.clone();
        for (int pass = 0; pass < 2; pass++) {
            int[] out = new int[px.length];
            for (int y = 0; y < SIZE; y++) {
                for (int x = 0; x < SIZE; x++) {
                    int r = 0, g = 0, b = 0, n = 0;
                    // The window is clipped at the edges, so n varies: an inner pixel at radius 8
                    // averages 17 x 17 = 289 pixels, while a corner pixel averages only 9 x 9 =
                    // 81.
                    for (int yy = Math.max(0, y - radius); yy <= Math.min(SIZE - 1, y + radius); yy++) {
                        for (int xx = Math.max(0, x - radius); xx <= Math.min(SIZE - 1, x + radius); xx++) {
                            int c = px[yy * SIZE + xx];
                            r += Color.red(c);
                            g += Color.green(c);
                            b += Color.blue(c);
                            n++;
                        }
                    }
                    // Integer division truncates each channel average.
                    out[y * SIZE + x] = Color.rgb(r / n, g / n, b / n);
                }
            }
            // The second pass reads what the first pass produced, which makes the blur stronger
            // than a single pass.
            px = out;
        }
        return px;
    }

    static File file(String path) {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        return file;
    }

    /** Saves pixels as a JPEG (".jpg" paths) or a PNG. */
    static File save(String path, int[] px) throws IOException {
        return save(path, Bitmap.createBitmap(px, SIZE, SIZE, Bitmap.Config.ARGB_8888));
    }

    /** Saves pixels drawn at size x size pixels (filtered) with a faint grain: a file of some size. */
    static File save(String path, int[] px, int size) throws IOException {
        // The bitmap is scaled with filtering, and then each pixel gets a shift d between -4 and 4
        // added to all three channels. The Random is seeded with the size, so a given size always
        // produces the same grain.
        Bitmap bitmap = Bitmap.createScaledBitmap(Bitmap.createBitmap(px, SIZE, SIZE, Bitmap.Config.ARGB_8888), size, size, true);
        int[] large = new int[size * size];
        bitmap.getPixels(large, 0, size, 0, 0, size, size);
        Random grain = new Random(size);
        for (int i = 0; i < large.length; i++) {
            int d = grain.nextInt(9) - 4;
            int c = large[i];
            large[i] = Color.rgb(clamp(Color.red(c) + d), clamp(Color.green(c) + d), clamp(Color.blue(c) + d));
        }
        return save(path, Bitmap.createBitmap(large, size, size, Bitmap.Config.ARGB_8888));
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
    }

    static File save(String path, Bitmap bitmap) throws IOException {
        File file = file(path);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 95 only matters for JPEG; PNG is lossless and ignores the quality argument.
            bitmap.compress(path.endsWith(".jpg") ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 95, out);
        }
        return file;
    }

    static File copy(File source, String path) throws IOException {
        File file = file(path);
        // Files.copy without options throws if the target already exists.
        Files.copy(source.toPath(), file.toPath());
        return file;
    }

    /** The picture redrawn at size x size pixels (filtered). */
    static File rescaled(File source, String path, int size) throws IOException {
        // The source is read back from disk, so a rescaled JPEG carries the compression of the
        // file it was made from.
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath());
        return save(path, Bitmap.createScaledBitmap(bitmap, size, size, true));
    }
}
