/*
 * Walks the quick-swipe feature end to end under Robolectric, using MMKV keys, the shadow overlay
 * permission and EventBus as the controls. With overlays denied, turning the switch on opens a
 * guide dialog whose buttons lead to the system overlay screen. The activity result then re-checks
 * the permission and posts a SwipeStartEvent. The service test sends raw touch events to the edge
 * handle and reads the shadow window manager's view list. MMKV and the default EventBus are shared
 * by the whole process, so each test writes the keys it relies on and registers its counter only
 * around the step it measures.
 */
package com.quickswipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;

import app.ads.third.support.SwipeStartEvent;

import com.quickswipe.service.SecurityASwipeService;
import com.ralrobex.app.security.tool.MainActivity;
import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.boost.SecurityABoosJunktActivity;
import com.ralrobex.app.security.tool.settings.SettingsActivity;
import com.tencent.mmkv.MMKV;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * With CAMPAIGN and the overlay permission the settings switch stops and starts the swipe
 * service through the home screen; without the permission it leads through the guides to the
 * permission screen; the service's edge handle opens its tools panel.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickSwipeTest {

    /**
     * Runs every task already queued on the main looper without advancing the clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Presses a button on the most recently shown dialog, which must be an AlertDialog for the
     * cast to succeed, then lets the resulting work run.
     */
    private static void click(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    /** Counts the SwipeStartEvents posted while registered. */
    public static class StartEvents {
        /**
         * Only counts events. No threadMode is set, so EventBus calls onStart on the posting
         * thread.
         */
        int posted;

        @Subscribe
        public void onStart(SwipeStartEvent event) {
            posted++;
        }
    }

    @Test
    public void guideLeadsToOverlayPermissionAndGrantTurnsSwipeOn() {
        // CAMPAIGN makes the quick-swipe setting visible, and storing true under swipe_toogle
        // stands for an earlier choice that the missing permission should undo.
        MMKV.defaultMMKV().encode("CAMPAIGN", true);
        MMKV.defaultMMKV().encode("swipe_toogle", true);
        ShadowSettings.setCanDrawOverlays(false);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        idle();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.quick_swipe_setting).getVisibility());
        Switch swipe = settings.findViewById(R.id.switchQuickSwipe);
        // The stored choice without permission is turned off, and no guide opens by itself.
        assertFalse(swipe.isChecked());
        // The default here is true, so a false result can only come from the activity writing
        // false.
        assertFalse(MMKV.defaultMMKV().decodeBool("swipe_toogle", true));
        assertNull(settings.getSupportFragmentManager().findFragmentByTag("swipe guide"));

        // Turning the switch on without the permission shows the guide instead of enabling the
        // feature.
        swipe.setChecked(true);
        idle();
        click(DialogInterface.BUTTON_NEGATIVE);      // "Not now" cancels the guide
        assertFalse(swipe.isChecked());

        swipe.setChecked(true);
        idle();
        click(DialogInterface.BUTTON_POSITIVE);      // "Try it": the overlay prompt
        click(DialogInterface.BUTTON_POSITIVE);      // "Allow"
        // The overlay settings screen is started for a result, and its intent is reused below to
        // deliver that result.
        Intent request = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.getAction());
        // The switch stays off while the permission is still pending.
        assertFalse(swipe.isChecked());

        // The permission is granted before the result arrives. The result code passed is 0 and the
        // switch still turns on, so the handler decides by checking the permission, not by the
        // code.
        ShadowSettings.setCanDrawOverlays(true);
        // Registered only around receiveResult, so the count covers just the event posted by the
        // result handler.
        StartEvents starts = new StartEvents();
        EventBus.getDefault().register(starts);
        shadowOf(settings).receiveResult(request, 0, null);
        EventBus.getDefault().unregister(starts);
        assertEquals(1, starts.posted);
        assertTrue(swipe.isChecked());
        // The default here is false, so true proves that the choice was written back.
        assertTrue(MMKV.defaultMMKV().decodeBool("swipe_toogle", false));
    }

    @Test
    public void homeGuideLeadsToOverlayPermission() {
        MMKV.defaultMMKV().encode("CAMPAIGN", true);
        ShadowSettings.setCanDrawOverlays(false);
        // After setup the fragment tagged PermissionHelper exists, and the next statement calls
        // its result method directly.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The storage answer (either way) brings the guide.
        main.getSupportFragmentManager().findFragmentByTag("PermissionHelper").onRequestPermissionsResult(42,
            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        // Runs the queued work that brings up the guide dialog.
        idle();
        click(DialogInterface.BUTTON_POSITIVE);      // the swipe guide's "Try it"
        click(DialogInterface.BUTTON_POSITIVE);      // "Grant"
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            shadowOf(main).getNextStartedActivityForResult().intent.getAction());
        // Read with a default of false, so true shows that SHOW_QUICK_SWIPE_GUIDE was written once
        // the guide led to the permission screen.
        assertTrue(MMKV.defaultMMKV().decodeBool("SHOW_QUICK_SWIPE_GUIDE", false));
    }

    @Test
    public void handleSwipedLeftOpensToolsPanel() {
        ShadowSettings.setCanDrawOverlays(true);
        Application app = RuntimeEnvironment.getApplication();
        // create() runs onCreate, which adds the edge handle through the window manager, so
        // overlays are granted beforehand.
        SecurityASwipeService service = Robolectric.buildService(SecurityASwipeService.class).create().get();
        // The binder returned by onBind hands back this same service instance.
        assertSame(service, ((SecurityASwipeService.SwipeBinder) service.onBind(null)).getService());
        ShadowWindowManagerImpl wm = Shadow.extract(service.getSystemService(WindowManager.class));
        // The handle is the only view added so far.
        View handle = wm.getViews().get(0);

        // A down at x 300 followed by an up at x 200 on the same y is a 100 px swipe to the left.
        long t = SystemClock.uptimeMillis();
        handle.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 500, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 200, 500, 0));
        // The panel takes the handle's place, so there is still exactly one window view.
        View panel = wm.getViews().get(0);
        assertEquals(1, wm.getViews().size());

        panel.findViewById(R.id.swipe_panel_boost).performClick();
        // Activity starts made by the service are recorded on the application's shadow, so the
        // boost screen is read from there.
        assertEquals(SecurityABoosJunktActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Clicking a tile removes the panel and puts the same handle view back.
        assertSame(handle, wm.getViews().get(0));
    }

    @Test
    public void settingsSwitchStopsAndStartsSwipeService() throws Exception {
        MMKV.defaultMMKV().encode("CAMPAIGN", true);
        ShadowSettings.setCanDrawOverlays(true);
        Application app = RuntimeEnvironment.getApplication();
        // The service is created by hand and its binder registered for its component, so any bind
        // to that component receives this instance.
        SecurityASwipeService service = Robolectric.buildService(SecurityASwipeService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
            new ComponentName(app, SecurityASwipeService.class), service.onBind(null));
        // With CAMPAIGN and the overlay permission set, MainActivity starts the swipe service
        // during setup.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(SecurityASwipeService.class.getName(), lastStartedService(app));

        StartEvents starts = new StartEvents();
        EventBus.getDefault().register(starts);
        // Opening settings with the feature on posts exactly one SwipeStartEvent.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        EventBus.getDefault().unregister(starts);
        assertEquals(1, starts.posted);
        Switch swipe = settings.findViewById(R.id.switchQuickSwipe);
        assertTrue(swipe.isChecked());
        // Earlier starts are cleared so that the start after re-enabling is the one checked.
        shadowOf(app).clearStartedServices();

        swipe.setChecked(false);
        // Polls up to 40 times at 50 ms, two seconds in all, for the stop to be recorded from the
        // other thread.
        Intent stopped = null;
        for (int i = 0; i < 40 && stopped == null; i++) {      // MainActivity stops it on EventBus's async thread
            Thread.sleep(50);
            stopped = shadowOf(app).getNextStoppedService();
        }
        assertEquals(SecurityASwipeService.class.getName(), stopped.getComponent().getClassName());

        swipe.setChecked(true);
        // Re-enabling records the start at once on the main thread, with no waiting, unlike the
        // stop.
        assertEquals(SecurityASwipeService.class.getName(), lastStartedService(app));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));    // then binds it
        // A registered connection shows that the bind happened within that second.
        assertFalse(shadowOf(app).getBoundServiceConnections().isEmpty());
    }

    /**
     * Drains the recorded starts and returns the class name of the last one, or null if there were
     * none. Because it drains the list, a later call only sees newer starts.
     */
    private static String lastStartedService(Application app) {
        String last = null;
        for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
            last = i.getComponent().getClassName();
        }
        return last;
    }
}
