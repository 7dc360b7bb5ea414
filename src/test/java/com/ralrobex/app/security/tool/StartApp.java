/*
 * Starts one screen of the app the way Android's launcher would, then prints the texts it shows
 * and saves it as a picture. The test first reads the launch intent from the manifest. It may
 * point that intent at another activity, then builds and resumes that activity. Next it lets
 * queued work reach the screen. Only after that does it walk the decor view tree to print texts
 * and draw the same tree into a PNG file.
 */
package com.ralrobex.app.security.tool;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as Android would: Robolectric has created the Application of the manifest, then
 * the launcher activity that the manifest names is created and shown. Prints the texts on screen
 * and saves the window as a PNG (-Dpng=FILE, default target/start-screen.png). -Dactivity=CLASS
 * starts another screen instead. Not part of the test suite: run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-mdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The package manager answers from the merged manifest, so this is null unless some
        // activity has the launcher intent filter.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest names no launcher activity", intent);
        String name = System.getProperty("activity", "");
        if (!name.isEmpty()) {
            // A name with a leading dot is relative to the app's package, so -Dactivity=.boost.X
            // becomes the package name followed by .boost.X; any other name is used as a full
            // class name.
            intent.setClassName(app, name.startsWith(".") ? app.getPackageName() + name : name);
        }
        Class<? extends Activity> screen;
        try {
            // The component is either the launcher's or the one set above. asSubclass throws
            // ClassCastException if the class exists but is not an Activity.
            screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(intent.getComponent().getClassName()
                    + " is not built (still on the pom's exclude list)", e);
        }
        Robolectric.setupContentProvider(com.android.providers.media.MediaProvider.class, "media"); // media store stand-in (stubs/)
        // setup() takes the activity through create, start, resume and visible, so the window has
        // its views and size before anything is read.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Lets background loads (animations, lists) deliver to the main thread.
        for (int i = 0; i < 20; i++) {
            // The real sleep gives background threads time to post their results, and idleFor then
            // runs the main looper's clock forward so those posts are delivered. Twenty rounds
            // come to about 0.5 s of real time and 1 s of looper time.
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }

        System.out.println("Application: " + app.getClass().getName());
        System.out.println("Screen: " + screen.getName());
        // The decor view is the root of the whole window, so both the text walk and the picture
        // cover everything the screen draws.
        View window = activity.getWindow().getDecorView();
        printTexts(window);
        // A relative path resolves against the working directory of the test run.
        File png = new File(System.getProperty("png", "target/start-screen.png")).getAbsoluteFile();
        save(window, png);
        System.out.println("Screenshot: " + png + " (" + window.getWidth() + "x" + window.getHeight() + ")");
    }

    /**
     * Walks the tree depth first, parent before children, in child order, so texts print roughly
     * top to bottom as laid out.
     */
    private static void printTexts(View view) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        // Empty TextViews, such as unused labels, print nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    private static void save(View window, File png) throws Exception {
        // The bitmap takes the size the window was laid out at; the mdpi qualifier above makes one
        // dp one pixel. A window of zero width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        // The NATIVE graphics mode on the class is what makes this draw real pixels into the
        // bitmap.
        window.draw(new Canvas(bitmap));
        // The file is absolute, so it always has a parent; mkdirs creates the target folder on a
        // clean build and does nothing if it exists.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
