/*
 * Drives the overlay window, the foreground-notification helper and the two loggers under
 * Robolectric, checking effects that can be observed from outside. The overlay test shows a view
 * through FloatWindow, moves the main looper's clock across the configured delay and records the
 * listener hooks in order, proving the view is attached and then detached with each hook firing
 * once. The notifier test reads the foreground id, icon, channel and channel importance back from
 * the shadow service. The logger switches are static, so the @After method turns both off again
 * before any later test runs.
 */
package app.ads.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ObjectAnimator;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralrobex.app.security.tool.R;
import com.selbelia.util.BlendLog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import xyz.brivodor.base.SdkLogger;

/** The overlay window, the foreground notice and the loggers. */
@RunWith(RobolectricTestRunner.class)
public class OverlayAndNotifierTest {

    /**
     * Minimal unbound service, used only so Robolectric can build a real Service instance to hand
     * to the notifier.
     */
    public static class PlainService extends Service {
        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }

    @After
    public void loggersOff() {
        // Resets the static enable flags after every test, so a test that turned logging on cannot
        // break the hidden-message check of another test, whatever order they run in.
        BlendLog.setLogEnable(false);
        SdkLogger.setEnabled(false);
    }

    @Test
    public void floatWindowShowsTheViewAndRemovesItAfterTheDelay() {
        // Grants the overlay permission in the shadow settings, so show() takes the permitted path
        // under test.
        ShadowSettings.setCanDrawOverlays(true);
        Context context = RuntimeEnvironment.getApplication();
        TextView view = new TextView(context);
        List<String> hooks = new ArrayList<>();
        FloatWindow window = new FloatWindow.Builder(context)
                .setView(view)
                .setDelayMillis(3000)
                .setListener(new FloatWindowListener() {
                    @Override
                    public void beforeShow(WindowManager.LayoutParams layoutParams) {
                        // Records the layout type, so the final assertion can check that the
                        // window is added as TYPE_APPLICATION_OVERLAY.
                        hooks.add("beforeShow type " + layoutParams.type);
                    }

                    @Override
                    public ObjectAnimator createShowAnimator(View v) {
                        // No show animator is supplied, so the timing checks below assume nothing
                        // else is scheduled on the looper.
                        return null;
                    }

                    @Override
                    public void onShown() {
                        hooks.add("shown");
                    }

                    @Override
                    public void onShowError(String message) {
                        hooks.add("error");
                    }

                    @Override
                    public void onDismiss() {
                        hooks.add("dismiss");
                    }
                })
                .build();

        window.updateView(view); // before the first show: nothing to update
        window.show();
        // Runs whatever show() left queued on the main looper before the attachment is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.isAttachedToWindow());
        view.setText("updated");
        // Updating the already attached view must keep it attached and leave the timed removal in
        // place.
        window.updateView(view);

        // The delay is 3000 ms. At 2900 ms the view is still attached, and another 200 ms (3100 ms
        // in all) passes the deadline, so by then the removal has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertTrue(view.isAttachedToWindow());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(view.isAttachedToWindow());
        // Exactly one beforeShow, one shown and one dismiss, so the updateView call made before
        // show() produced neither a hook nor an error.
        assertEquals("[beforeShow type " + WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                + ", shown, dismiss]", hooks.toString());

        // The hook count stays at 3, so a late dismiss() after the timed removal does not reach
        // the listener.
        window.dismiss(); // already gone: no second onDismiss
        assertEquals(3, hooks.size());
    }

    @Test
    public void foregroundNotifierPutsTheServiceInTheForeground() {
        // setupService creates the service and runs onCreate, giving the shadow a live Service on
        // which to record startForeground.
        PlainService service = Robolectric.setupService(PlainService.class);
        // The id passed here must come back as the foreground notification id.
        ForegroundNotifier.InstanceHolder.showForegroundNotification(service, 7);

        assertEquals(7, shadowOf(service).getLastForegroundNotificationId());
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(R.drawable.ic_live_notify, notification.getSmallIcon().getResId());
        // The channel id is the package name, and the channel created under that id uses
        // IMPORTANCE_LOW.
        assertEquals(service.getPackageName(), notification.getChannelId());
        NotificationManager manager = service.getSystemService(NotificationManager.class);
        assertEquals(NotificationManager.IMPORTANCE_LOW,
                manager.getNotificationChannel(service.getPackageName()).getImportance());
    }

    @Test
    public void loggersPrintOnlyWhenEnabled() {
        // Both loggers start disabled, so nothing from these two calls may reach the shadow log.
        BlendLog.d("hidden");
        SdkLogger.debug("Tag", "hidden");
        assertTrue(ShadowLog.getLogs().stream().noneMatch(item -> item.msg.contains("hidden")));

        BlendLog.setLogEnable(true);
        SdkLogger.setEnabled(true);
        BlendLog.e("blend failure");
        SdkLogger.debug("Tag", "sdk detail");
        // BlendLog entries are looked up by the tag it writes under, and the last of them is the
        // error just logged.
        List<ShadowLog.LogItem> blend = ShadowLog.getLogsForTag("");
        ShadowLog.LogItem last = blend.get(blend.size() - 1);
        assertEquals(Log.ERROR, last.type);
        // Errors and warnings name the calling class and line.
        assertTrue(last.msg, last.msg.startsWith("(OverlayAndNotifierTest.java:"));
        assertTrue(last.msg.endsWith("blend failure"));
        // SdkLogger prefixes the caller's tag with Imp_, so Tag becomes Imp_Tag, and the message
        // itself is passed through unchanged.
        assertEquals("sdk detail", ShadowLog.getLogsForTag("Imp_Tag").get(0).msg);
    }
}
