/*
 * Scores images for blur, caches each score in SharedPreferences under the file path, and collects
 * those scoring under 100 into a list that getBlurryList returns by reference. detectAll clears
 * that list and starts each image. A cached score is replayed after 300 ms on the handler, and any
 * other image is scored on BlurryTaskExecutor with the result posted back to the handler. Every
 * finished image decrements pendingCount, and listeners get onAllScored when it reaches 0. That
 * works only if setPendingCount was given the image count before detectAll.
 */
package com.ralrobex.app.security.tool.storages.duplicate_photo.blurry;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Handler;
import android.provider.MediaStore;

import com.ralrobex.app.security.tool.SecurityAApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BlurryDetector {

    private static BlurryDetector instance;
    /**
     * Notified on the handler's thread, each time a blurry image is found and when the last image
     * finishes.
     */
    private List<BlurryDetector.BlurryListener> listeners = new ArrayList<>();
    private List<BitmapBO> blurryList = new ArrayList<>();
    private final String tag = BlurryDetector.class.getSimpleName();
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler();

    /**
     * 1,000,000 serves both as "no cached score" and as the score of an image that failed. It is
     * far above 100, so such images are never listed as blurry.
     */
    private final int defaultBlur = (int) Math.pow(10, 6);

    /**
     * Images still awaiting a result. The count is set from outside and decremented once per
     * image.
     */
    private int pendingCount = 0;

    private BlurryDetector() {
    }

    public interface BlurryListener {
        void onBlurryScored(BitmapBO bitmap, double score);

        void onAllScored();

        void onPathDeleted(String path);
    }

    /**
     * A cached score skips the thumbnail work entirely.
     */
    private void detectBlur(final BitmapBO bitmap) {
        String path = bitmap.getPath();

        final double cachedBlur = getCachedBlur(SecurityAApplication.getContext(), path);

        if (cachedBlur != defaultBlur) {
            handler.postDelayed(() -> onDetectionDone(cachedBlur, bitmap), 300);
            return;
        }

        BlurryTaskExecutor.getInstance().execute(() -> computeBlurValue(bitmap, cachedBlur));
    }

    /**
     * Reads the score stored by saveCache. The value was written with putLong, so the cast to long
     * holds. A path with no entry gets the sentinel.
     */
    private double getCachedBlur(Context context, String path){
        SharedPreferences preference = context.getSharedPreferences("blurry_image_list", Context.MODE_PRIVATE);
        Map<String, ?> scores = preference.getAll();

        if (scores.containsKey(path)) {
            return (long) scores.get(path);
        }
        return defaultBlur;
    }

    public static BlurryDetector getInstance(Context context) {
        if (instance == null) {
            synchronized (BlurryDetector.class) {
                instance = new BlurryDetector();
            }
        }
        return instance;
    }

    private void onDetectionDone(double score, BitmapBO bitmap) {
        // The count drops for every image, but onBlurryScored runs only for blurry ones.
        // onAllScored fires when the image that brings the count to 0 is done, blurry or not.
        pendingCount--;
        // Under 100 means fewer than 100 strong-edge pixels in the scaled image, which counts as
        // blurry.
        if (score < 100) {
            blurryList.add(bitmap);
            for (BlurryDetector.BlurryListener listener : listeners) {
                listener.onBlurryScored(bitmap, score);
            }
        }
        for (BlurryDetector.BlurryListener listener : listeners) {
            if (pendingCount == 0) {
                listener.onAllScored();
            }
        }
    }

    /**
     * Weighted luma from the RGB bytes of an ARGB int, with alpha ignored. Pure red 0xFFFF0000
     * gives 255 * 0.3 = 76.5, which truncates to 76.
     */
    private static int toGray(int color) {
        int red = (color >> 16) & 0xFF;
        int green = (color >> 8) & 0xFF;
        int blue = color & 0xFF;
        return (int) (green * 0.59 + red * 0.3 + blue * 0.11);
    }

    /**
     * Runs on the executor thread. It scales the thumbnail so its shorter side is 64 pixels,
     * applies a 3x3 Laplacian to the grey values and counts the pixels with a strong response.
     */
    private void computeBlurValue(final BitmapBO bitmap, final double cachedBlur) {
        Bitmap thumbnail = null;
        try {
            Bitmap scaleBitmap = null;

            // A null thumbnail makes the next line throw, which the catch turns into an unscored
            // result.
            thumbnail = MediaStore.Images.Thumbnails.getThumbnail(
                    SecurityAApplication.getContext().getContentResolver(), bitmap.getId(), MediaStore.Images.Thumbnails.MINI_KIND, null);

            // For a 512x384 thumbnail the ratio is 1.333, giving 85x64. For 384x512 the ratio is
            // 0.75, and the height becomes round(64 / 0.75) = 85, so the size is 64x85.
            float ratio = thumbnail.getWidth() * 1.0f / thumbnail.getHeight();

            int width = 64;
            int height = 64;

            if (ratio > 1) {
                width = Math.round(width * ratio);
            } else {
                height = Math.round(height / ratio);
            }
            scaleBitmap = Bitmap.createScaledBitmap(thumbnail, width, height, false);

            // Counts pixels whose Laplacian response is strong; few edges means a blurry image.
            double blur = 0;
            if (scaleBitmap != null) {
                int[][] laplacian = {{0, 1, 0},
                        {1, -4, 1},
                        {0, 1, 0}
                };

                // Only interior pixels are visited, so the 3x3 window stays inside the bitmap. An
                // 85x64 image gives 83 * 62 = 5146 positions.
                for (int i = 1, z; i < width - 1; i++) {
                    for (int j = 1; j < height - 1; j++) {
                        z = 0;

                        for (int col = -1; col <= 1; col++) {
                            for (int row = -1; row <= 1; row++) {
                                // The kernel is symmetric, so the swapped row and col indexing
                                // gives the same z.
                                z += toGray(scaleBitmap.getPixel(i + row, j + col)) * laplacian[row + 1][col + 1];
                            }
                        }

                        // z lies between -1020 and 1020. A flat region gives 0, and only edges
                        // with a contrast above 100 in either direction are counted.
                        if (z > 100 || z < -100) {
                            blur++;
                        }

                    }
                }

                if (scaleBitmap != null) {
                    scaleBitmap.recycle();
                }
            }
            final double result = blur;

            // The count goes back through the handler so that listeners and the shared list are
            // touched only on its thread.
            handler.post(() -> onBlurComputed(result, bitmap, cachedBlur));
        } catch (Throwable ignored) {
            // No thumbnail or a failed score: the image still counts as done, unscored and not
            // blurry, so the scan can end.
            handler.post(() -> onDetectionDone(defaultBlur, bitmap));
        } finally {
            if (thumbnail != null) {
                // The thumbnail is released whether scoring succeeded or threw.
                thumbnail.recycle();
            }
        }

    }

    /**
     * Same bookkeeping as onDetectionDone, except that a freshly computed score is cached first so
     * the next scan can skip it.
     */
    private void onBlurComputed(double blur, BitmapBO bitmap, double cached) {
        pendingCount--;

        // The score is stored as a long. It is a pixel count, so nothing is lost.
        saveCache(SecurityAApplication.getContext(), blur, bitmap.getPath());

        if (blur < 100) {
            blurryList.add(bitmap);
            for (BlurryDetector.BlurryListener listener : listeners) {
                listener.onBlurryScored(bitmap, blur);
            }
        }
        for (BlurryDetector.BlurryListener listener : listeners) {
            if (pendingCount == 0) {
                listener.onAllScored();
            }
        }
    }

    public void addListener(BlurryDetector.BlurryListener listener) {
        listeners.add(listener);
    }

    /**
     * The shared list is cleared in place, so an adapter holding it sees the old results vanish.
     */
    public void detectAll(List<BitmapBO> bitmaps) {
        if (blurryList != null) {
            blurryList.clear();
        }
        for (BitmapBO bitmap : bitmaps) {
            detectBlur(bitmap);
        }
    }

    List<BitmapBO> getBlurryList() {
        return blurryList;
    }

    /**
     * commit writes the removal synchronously before returning.
     */
    public void removeCache(Context context, String path) {
        SharedPreferences spf = context.getSharedPreferences("blurry_image_list", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = spf.edit();
        edit.remove(path);
        edit.commit();
    }

    public void removeListener(BlurryDetector.BlurryListener listener) {
        listeners.remove(listener);
    }

    public void saveCache(Context context, double val, String path) {
        SharedPreferences spf = context.getSharedPreferences("blurry_image_list", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = spf.edit();
        edit.putLong(path, (long) val);
        edit.commit();
    }

    public void setPendingCount(int count) {
        this.pendingCount = count;
    }

}
