/*
 * Runs app-wide setup once per process. MMKV must be initialised before defaultMMKV is read. The
 * install time is then written only when it is absent, so it keeps its first value across later
 * starts. Two pieces of static state live here: a flashlight flag that any code can read or set,
 * and a blurred copy of the wallpaper that is built lazily and cached for the life of the process.
 * onCreate resets both. isServiceRunning scans the running services for an exact class name.
 */
package com.ralrobex.app.security.tool;

import android.app.ActivityManager;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.ralrobex.app.security.tool.common.AppPrefKeys;
import com.ralrobex.app.security.tool.service.SecurityAReceiver;
import com.security.base.BaseApplication;
import com.tencent.mmkv.MMKV;

import java.io.File;

import xyz.brivodor.event.EventSdk;

/**
 * The app's Application: sets up MMKV, stores the install time the rate prompt counts from, and
 * holds the flashlight state and the blurred wallpaper.
 */
public class SecurityAApplication extends BaseApplication {

    /** The wallpaper is shrunk by this factor and scaled back up, which blurs it. */
    private static final int BLUR_FACTOR = 8;

    /**
     * Not persisted: every new process starts with the flag false.
     */
    private static boolean flashlightOn;

    /**
     * The cached result of getBlurredWallpaper. It is filled only inside that synchronized method.
     */
    private static Bitmap blurredWallpaper;

    @Override
    public void onCreate() {
        super.onCreate();
        MMKV.initialize(this);
        MMKV mmkv = MMKV.defaultMMKV();
        if (!mmkv.containsKey(AppPrefKeys.INSTALL_TIME_KEY)) {
            mmkv.encode(AppPrefKeys.INSTALL_TIME_KEY, System.currentTimeMillis());
        }
        flashlightOn = false;
        blurredWallpaper = null;
        // The event SDK: crash handler, user id, first-open / app-start events (EventSdk.ENDPOINT_PROPERTY
        // names the Eventd server).
        EventSdk.init(this, new File(getFilesDir(), "crash").getPath());
        // The guard service (shortcut notification, the boost shortcut's app list) runs from the app's start.
        sendBroadcast(new Intent(this, SecurityAReceiver.class));
    }

    public static boolean isFlashlightOn() {
        return flashlightOn;
    }

    public static void setFlashlightOn(boolean on) {
        flashlightOn = on;
    }

    /**
     * Returns false when the ActivityManager is unavailable, the same answer as when the service
     * is not found.
     */
    public static boolean isServiceRunning(Context context, String serviceClassName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // From API 26 the system returns only the caller's own services, so this answers reliably
        // only for this app's services.
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            // Compares the fully qualified class name exactly; a simple class name never matches.
            if (info.service.getClassName().equals(serviceClassName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The system wallpaper blurred, made once and then kept; null when there is no wallpaper to
     * read. Reading it needs the storage permission.
     */
    public static synchronized Bitmap getBlurredWallpaper() {
        // The blur is built on the first call that finds a wallpaper. When none is found, null is
        // returned and the next call tries again.
        if (blurredWallpaper == null) {
            Drawable wallpaper;
            try {
                wallpaper = WallpaperManager.getInstance(getContext()).getDrawable();
            } catch (RuntimeException | LinkageError e) { // no wallpaper service on this framework
                wallpaper = null;
            }
            if (wallpaper != null) {
                blurredWallpaper = blur(toBitmap(wallpaper));
            }
        }
        return blurredWallpaper;
    }

    private static Bitmap toBitmap(Drawable drawable) {
        // A BitmapDrawable's own bitmap is returned as is, without copying it, so the blur reads
        // it directly.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables with no intrinsic size report -1; the max keeps the bitmap at least 1 by 1 px.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    private static Bitmap blur(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        // Downscaling with filtering averages neighbouring pixels. For example, a 1080 by 1920
        // wallpaper shrinks to 135 by 240 and is then scaled back up, softened. The max(1, …)
        // keeps images narrower than 8 px from reaching zero size, which createScaledBitmap
        // rejects.
        Bitmap small = Bitmap.createScaledBitmap(source,
                Math.max(1, width / BLUR_FACTOR), Math.max(1, height / BLUR_FACTOR), true);
        // Scaled back to the source's exact size, so callers get a bitmap with the wallpaper's
        // dimensions.
        return Bitmap.createScaledBitmap(small, width, height, true);
    }
}
