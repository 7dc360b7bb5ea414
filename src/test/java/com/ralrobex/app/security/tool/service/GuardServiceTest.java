/*
 * Drives the shortcut notification end to end under Robolectric. startApp sets fake memory
 * figures, idles the looper so the startup broadcast leads to a service start, runs that service
 * by hand and waits one timer tick so notification 868 gets drawn. Each test then inflates that
 * notification's RemoteViews and clicks its views, or flips the settings switches. After each
 * change it waits a tick so the service can redraw or remove the notification. Stored switch
 * states are read back from MMKV's default instance.
 */
package com.ralrobex.app.security.tool.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;

import butterknife.internal.DebouncingOnClickListener;

import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.SecurityAApplication;
import com.ralrobex.app.security.tool.notifications.shortcut.CloseSecurityAShortcutActivity;
import com.ralrobex.app.security.tool.settings.SettingsActivity;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivityManager;

/**
 * The app's start runs the guard service, which redraws the shortcut notification
 * with the memory percent; its flashlight and close buttons; the settings screen's switches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GuardServiceTest {

    private Application app;
    /**
     * Used through shadowOf to look up the posted notification by its id.
     */
    private NotificationManager nm;

    @Before
    public void startApp() throws Exception {
        // ButterKnife turns clicks off until a posted runnable turns them on again; an earlier test's
        // reset looper may have dropped that runnable.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        // getDeclaredField plus setAccessible reaches the field without relying on its visibility;
        // setBoolean with a null target works only because the field is static, so it affects
        // every listener at once.
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
        app = RuntimeEnvironment.getApplication();
        nm = app.getSystemService(NotificationManager.class);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // With 1000 total and 750 available, used memory is (1000 - 750) / 1000 = 25%, the figure
        // the ring test checks.
        info.totalMem = 1000;
        info.availMem = 750;
        ((ShadowActivityManager) shadowOf(app.getSystemService(ActivityManager.class))).setMemoryInfo(info);
        // Idling delivers the broadcast queued during application start, so a service start is
        // recorded before it is read below.
        shadowOf(Looper.getMainLooper()).idle();
        // The broadcast the Application sent reached SecurityAReceiver, which started the service.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(SecurityAService.class.getName(), started.getComponent().getClassName());
        // Robolectric only records the start; create then startCommand with flags 0 and start id 1
        // run the service's lifecycle by hand.
        Robolectric.buildService(SecurityAService.class, started).create().startCommand(0, 1);
        tick();
    }

    /** The redraw timer counts on RxJava's computation thread: wait one real tick. */
    static void tick() throws InterruptedException {
        Thread.sleep(1100);
        // Idling after the sleep runs whatever the timer posted back to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shortcut's content inflated as the status bar would. */
    private View shortcut() {
        // A null here means the shortcut was never drawn or has been cancelled; the small icon is
        // asserted because a notification lacking one would not be shown.
        Notification n = shadowOf(nm).getNotification(868);
        assertNotNull(n);
        assertNotNull(n.getSmallIcon());
        // apply inflates the RemoteViews into real views with their click intents attached, so
        // performClick fires what a status bar tap would.
        return n.contentView.apply(app, new FrameLayout(app));
    }

    @Test
    public void shortcutShowsMemoryPercentAndFlashlightFlips() {
        // 25% used: the ring's blue arc covers the top right, not the left.
        Bitmap ring = ((BitmapDrawable) ((ImageView) shortcut().findViewById(R.id.imageViewProgress)).getDrawable()).getBitmap();
        int w = ring.getWidth();
        // The sample sits three pixels in from the right edge, just above mid height, inside the
        // 25% arc; OR-ing in full alpha ignores the sampled pixel's antialiased transparency.
        assertEquals(0xff1898fb, ring.getPixel(w - 3, w / 2 - 2) | 0xff000000);
        // The left edge at mid height lies outside the 25% arc, so it shows the unfilled colour.
        assertEquals(0xffeaeff5, ring.getPixel(3, w / 2));

        assertFalse(SecurityAApplication.isFlashlightOn());
        shortcut().findViewById(R.id.viewFlashlight).performClick();
        // The click's work is posted to the main looper, so the flag is read only after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SecurityAApplication.isFlashlightOn());
    }

    @Test
    public void closeButtonTurnsTheShortcutOff() throws Exception {
        shortcut().findViewById(R.id.viewClose).performClick();
        // The close button opens a confirmation activity instead of acting at once.
        Intent close = shadowOf(app).getNextStartedActivity();
        assertEquals(CloseSecurityAShortcutActivity.class.getName(), close.getComponent().getClassName());
        CloseSecurityAShortcutActivity dialog = Robolectric.buildActivity(CloseSecurityAShortcutActivity.class, close).setup().get();
        dialog.findViewById(R.id.btnTurnOff).performClick();
        // Waiting a tick lets the service react before the test checks that the notification is
        // gone.
        tick();
        assertNull(shadowOf(nm).getNotification(868));
        // The default of true means this passes only if false was actually written.
        assertFalse(MMKV.defaultMMKV().decodeBool("SHORTCUT_ENABLE", true));
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void settingsSwitchesTurnTheShortcutOffAndOnAndStoreSmartCharge() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Switch noti = settings.findViewById(R.id.switchNoti);
        // The shortcut starts enabled, and the quick swipe row starts hidden.
        assertTrue(noti.isChecked());
        assertEquals(View.GONE, settings.findViewById(R.id.quick_swipe_setting).getVisibility());

        noti.performClick();
        tick();
        assertFalse(noti.isChecked());
        assertNull(shadowOf(nm).getNotification(868));

        noti.performClick();
        tick();
        // The default of false means this passes only if true was stored again.
        assertTrue(MMKV.defaultMMKV().decodeBool("SHORTCUT_ENABLE", false));
        // A viewBoost view in the redrawn content shows that the notification was posted again
        // with its full layout.
        assertNotNull(shortcut().findViewById(R.id.viewBoost));

        settings.findViewById(R.id.switchSmartCharge).performClick();
        assertTrue(MMKV.defaultMMKV().decodeBool("SMART_CHARGE_ENABLE", false));
    }
}
