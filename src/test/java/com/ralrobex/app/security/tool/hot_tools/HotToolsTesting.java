/*
 * Static helpers shared by the hot-tool tests, all built on Robolectric's shadows. installApp
 * feeds the shadow PackageManager, and waitFor lets worker threads and the main looper advance
 * together. next and nextStartedClass read the screens an activity asked to start. The row helpers
 * force a RecyclerView layout so row views can be reached, and click resets ButterKnife's debounce
 * flag before clicking.
 */
package com.ralrobex.app.security.tool.hot_tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/** What the hot tools' tests share: installed apps, waiting for background work, the next screen. */
public final class HotToolsTesting {

    private HotToolsTesting() {
    }

    /**
     * Sets both packageName fields and a nonLocalizedLabel, so label lookups return the given text
     * without any string resource.
     */
    public static void installApp(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Lets background threads, the main looper and animations run until the condition holds. */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // The condition is checked once before the loop, so one that already holds costs no sleep.
        boolean met = condition.getAsBoolean();
        // Each of at most 400 rounds sleeps 15 ms of real time for worker threads and advances the
        // main looper by 100 ms. The limit is therefore about 6 s real and 40 s simulated before
        // the assertion fails with the description.
        for (int i = 0; i < 400 && !met; i++) {
            Thread.sleep(15);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            met = condition.getAsBoolean();
        }
        assertTrue("timed out waiting for " + what, met);
    }

    /** Whether some thread is running a method of this name. */
    public static boolean running(String method) {
        // Matches the method name in any class on any live thread; the tests use it after
        // destroying a screen to show its worker has stopped.
        return Thread.getAllStackTraces().values().stream().anyMatch(stack ->
                Arrays.stream(stack).anyMatch(frame -> frame.getMethodName().equals(method)));
    }

    /** Waits for the screen that from starts, checks its class and creates it with that intent. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) throws InterruptedException {
        // A one-element array lets the lambda keep the intent it popped, since each
        // getNextStartedActivity call consumes one.
        Intent[] started = new Intent[1];
        waitFor(screen.getSimpleName() + " to start",
                () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), started[0].getComponent().getClassName());
        // The screen is built with the very intent that was started, so its extras reach onCreate.
        return Robolectric.buildActivity(screen, started[0]).setup().get();
    }

    /** The started intent's target, or null when from started nothing. */
    public static String nextStartedClass(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    /** Lays the list out (after the main looper's pending updates) and returns the row at position, or null. */
    public static View rowOrNull(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // Forcing measure and layout binds the adapter's current items now. Rows outside the fixed
        // 1080 by 4000 area get no holder, so null comes back for them.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    public static View row(RecyclerView list, int position) {
        View row = rowOrNull(list, position);
        assertNotNull("no row at " + position, row);
        return row;
    }

    /** The text of a TextView in the row at position, "" while there is no such row or view. */
    public static String rowText(RecyclerView list, int position, int textViewId) {
        View row = rowOrNull(list, position);
        TextView text = row == null ? null : row.findViewById(textViewId);
        return text == null ? "" : text.getText().toString();
    }

    /**
     * Clicks a view as a user would and lets the main looper run. ButterKnife's debounced click
     * listeners share one static flag that a posted runnable sets back; a test that ended right
     * after a click leaves it cleared, so it is set here first.
     */
    public static void click(View view) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // performClick returns false when no click listener was called, so clicks on views that
        // were never wired fail here.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
