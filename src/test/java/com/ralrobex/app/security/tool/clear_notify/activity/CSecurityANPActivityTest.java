/*
 * Tests the prompt for notification-listener access and the home tile that leads to it. Access is
 * controlled only through the enabled_notification_listeners secure setting: each test starts with
 * it empty, and grantAccess writes the listener service's component into it. Without access the
 * home tile opens the prompt. The prompt sends the user to the system listener settings for a
 * result and, once access is on, opens the cleaner and finishes.
 */
package com.ralrobex.app.security.tool.clear_notify.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.ralrobex.app.security.tool.MainActivity;
import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.clear_notify.SecurityANotiListenerService;
import com.security.base.db.DbTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class CSecurityANPActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void resetDatabases() throws Exception {
        DbTestSupport.reset();
    }

    private void grantAccess() {
        // The flattened package/class form of the component is how the setting lists enabled
        // listeners.
        Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(context, SecurityANotiListenerService.class).flattenToString());
    }

    /** Without the setting NotificationManagerCompat answers from its cache: set it to none. */
    @Before
    public void revokeAccess() {
        Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners", "");
    }

    /** Taps the home screen's notification tile and returns the screen it opened. */
    private String tapHomeTile(MainActivity home) {
        home.findViewById(R.id.main_notification).performClick();
        // Runs work the click posted to the main looper before the started intents are read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(home).getNextStartedActivity();
        // Skips started intents with no component (implicit ones such as settings actions) until
        // one names a screen.
        while (next != null && next.getComponent() == null) {
            next = shadowOf(home).getNextStartedActivity();
        }
        return next.getComponent().getClassName();
    }

    @Test
    public void homeTileOpensThePromptWithoutAccessAndTheCleanerWithIt() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The same home screen is tapped before and after access is granted, so the check happens
        // at tap time, not at creation.
        assertEquals(CSecurityANPActivity.class.getName(), tapHomeTile(home));
        grantAccess();
        assertEquals(ClearSecurityANotActivity.class.getName(), tapHomeTile(home));
    }

    @Test
    public void leadsToTheListenerSettingsAndOpensTheCleanerOnceAccessIsOn() {
        CSecurityANPActivity activity = Robolectric.buildActivity(CSecurityANPActivity.class).setup().get();
        activity.findViewById(R.id.enableShow).performClick();
        // Lets ButterKnife's debounce re-enable clicks for the tests that follow.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", request.intent.getAction());
        // 2222 is the request code the result must come back with.
        assertEquals(2222, request.requestCode);
        // Cleared so the checks below see only activities started in response to the results.
        shadowOf(activity).clearNextStartedActivities();

        // Back without access: the prompt stays.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        grantAccess();
        // With the setting granted, the returned result starts the cleaner and finishes the
        // prompt.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertEquals(ClearSecurityANotActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
