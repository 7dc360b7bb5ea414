/*
 * Covers the memory boost screen, the result screen it opens, and the boost shortcut. Tests set
 * the memory that ActivityManager reports and install apps through JunkScannerTest. Some tests
 * replace RxJava's io and main schedulers to control when boost work runs. The boost test reads
 * the screen before and after the background work, then builds the result screen from the intent
 * the boost started. The result-screen tests run the main looper forward to see where its
 * animation ends, or close it early. The shortcut test first lets SecurityAService build its app
 * list, then opens the shortcut.
 */
package com.ralrobex.app.security.tool.boost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.boost.shortcut.BoorSecurityAtcutActivity;
import com.ralrobex.app.security.tool.hot_tools.HotToolsTesting;
import com.ralrobex.app.security.tool.hot_tools.battery.BatsSecurityAcanActivity;
import com.ralrobex.app.security.tool.service.SecurityAService;
import com.security.base.utils.junk.JunkScannerTest;
import com.security.base.utils.packages.AppInfo;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.List;

/**
 * The memory boost, its result screen (also closed before its animation ends) and the boost
 * shortcut.
 */
@RunWith(RobolectricTestRunner.class)
public class BoostTest {
    /**
     * One binary gigabyte, 2^30 bytes.
     */
    private static final long GB = 1L << 30;

    /**
     * Total memory is fixed at 4 GB, so used memory is 4 GB minus available; 1 GB available means
     * 75% in use.
     */
    private static void setAvailableMemory(long available) {
        Context context = RuntimeEnvironment.getApplication();
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.totalMem = 4 * GB;
        info.availMem = available;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
    }

    /**
     * Formats with the same platform formatter, so expected strings match the screens' texts in
     * the test's locale.
     */
    private static String size(long bytes) {
        return Formatter.formatFileSize(RuntimeEnvironment.getApplication(), bytes);
    }

    @After
    public void tearDown() {
        // The scheduler handlers are global, so they are reset to keep them out of other tests.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void boostStopsEveryAppThenShowsTheMemoryFreed() {
        // The TestScheduler holds all io work until triggerActions. The screen can be read before
        // the boost has done anything.
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(s -> io);
        // Trampoline runs main-thread work at once, on the calling thread, so results show as soon
        // as triggerActions returns.
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        JunkScannerTest.install("com.example.one");
        JunkScannerTest.install("com.example.two");
        setAvailableMemory(GB);

        SecurityABoosJunktActivity activity = Robolectric.buildActivity(SecurityABoosJunktActivity.class).setup().get();
        assertEquals("75%", ((TextView) activity.findViewById(R.id.textViewMemoryPercent)).getText().toString());
        // The apps' memory comes free as the boost runs.
        setAvailableMemory(GB + GB / 2);
        io.triggerActions();

        Intent result = shadowOf(activity).getNextStartedActivity();
        // Both installed apps were stopped, out of two.
        assertEquals("2", ((TextView) activity.findViewById(R.id.textViewCleanCount)).getText().toString());
        assertEquals(" / 2", ((TextView) activity.findViewById(R.id.textViewTotal)).getText().toString());
        assertEquals("62%", ((TextView) activity.findViewById(R.id.textViewMemoryPercent)).getText().toString());
        assertEquals(CompleteActivity.TYPE_MAIN, result.getIntExtra(CompleteActivity.EXTRA_TYPE, -1));
        assertTrue(activity.isFinishing());

        CompleteActivity complete = Robolectric.buildActivity(CompleteActivity.class, result).setup().get();
        // Memory freed is 1.5 GB minus 1 GB, half a gigabyte, and that is the size the result line
        // formats.
        assertEquals(complete.getString(R.string.formatted_dynamic_result_memory_cleaned, size(GB / 2)),
                ((TextView) complete.findViewById(R.id.textViewResult)).getText().toString());
    }

    @Test
    public void leavingTheBoostStopsIt() throws Exception {
        // Ten apps give the boost more work, so it is expected to still be running when the
        // activity is destroyed 300 ms in.
        for (int i = 0; i < 10; i++) {
            JunkScannerTest.install("com.example.app" + i);
        }
        ActivityController<SecurityABoosJunktActivity> boost = Robolectric.buildActivity(SecurityABoosJunktActivity.class).setup();
        Thread.sleep(300);
        boost.destroy();
        // Real time, not looper time, since the boost work runs off the main thread; the 400 ms
        // give it time to notice the screen is gone.
        Thread.sleep(400);
        assertFalse("the boost still runs", HotToolsTesting.running("emitInstalledApps"));
    }

    @Test
    public void resultScreenEndsOnTheGuideListAndThePinRequest() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompleteActivity.class)
                .putExtra(CompleteActivity.EXTRA_TYPE, CompleteActivity.TYPE_MAIN)
                .putExtra(CompleteActivity.EXTRA_RESULT_VALUE, 2048);
        CompleteActivity activity = Robolectric.buildActivity(CompleteActivity.class, intent).setup().get();
        // Five seconds of looper time let the result screen's animations finish, so it reaches its
        // final state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        RecyclerView guide = activity.findViewById(R.id.recyclerView);
        assertEquals(View.VISIBLE, guide.getVisibility());
        assertEquals(10, guide.getAdapter().getItemCount());
        ShortcutManager shortcuts = activity.getSystemService(ShortcutManager.class);
        // The screen requested a pinned shortcut whose intent opens BoorSecurityAtcutActivity.
        assertEquals("boost_shortcut", shortcuts.getPinnedShortcuts().get(0).getId());
        assertEquals(BoorSecurityAtcutActivity.class.getName(),
                shortcuts.getPinnedShortcuts().get(0).getIntent().getComponent().getClassName());

        // A RecyclerView only binds rows on layout; 20000 px of height leaves room for all ten
        // rows, so position 0 has a holder.
        guide.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        guide.layout(0, 0, 1080, 20000);
        guide.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(BatsSecurityAcanActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resultScreenClosedBeforeTheSlideEndsRequestsNothing() {
        // While paused, animation frames run only as the looper clock advances; 500 ms is before
        // the slide ends.
        ShadowChoreographer.setPaused(true);      // animation frames wait for the clock
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompleteActivity.class)
                .putExtra(CompleteActivity.EXTRA_TYPE, CompleteActivity.TYPE_MAIN);
        ActivityController<CompleteActivity> screen = Robolectric.buildActivity(CompleteActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        screen.pause().stop().destroy();
        // After the screen is destroyed, five more seconds would let any leftover callback run,
        // and the asserts below show nothing was requested.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        // Neither the guide adapter nor the pinned shortcut was created, so the end-of-animation
        // work never ran.
        assertNull(screen.get().adapter);
        assertTrue(screen.get().getSystemService(ShortcutManager.class).getPinnedShortcuts().isEmpty());
    }

    @Test
    public void shortcutStopsTheGuardServicesAppList() throws InterruptedException {
        JunkScannerTest.install("com.example.one");
        JunkScannerTest.install("com.example.two");
        setAvailableMemory(GB);
        // create then startCommand(flags 0, startId 1) starts the service as a plain start would.
        Robolectric.buildService(SecurityAService.class).create().startCommand(0, 1);
        // Waits up to 100 times 20 ms, about 2 s, for the service to publish its list of the two
        // installed apps.
        for (int i = 0; i < 100 && SecurityAService.getAppList() == null; i++) {
            Thread.sleep(20);
        }
        List<AppInfo> apps = SecurityAService.getAppList();
        assertEquals(2, apps.size());

        BoorSecurityAtcutActivity activity = Robolectric.buildActivity(BoorSecurityAtcutActivity.class).setup().get();

        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // The shadow keeps the last package passed to killBackgroundProcesses; matching the list's
        // last app shows the shortcut worked through the service's list to its end.
        assertEquals(apps.get(apps.size() - 1).getPackageName(), shadowOf(am).getBackgroundPackage());
        // Available memory never changes in this test, so the shortcut reports zero freed.
        assertEquals(size(0), ((TextView) activity.findViewById(R.id.text_view_memory)).getText().toString());
    }
}
