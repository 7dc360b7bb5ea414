/*
 * Exercises the storage hub activity. Each test sets the storage permission, builds the hub,
 * clicks a button and reads which activity it started. opened idles the main looper after the
 * click so posted work runs before the started intent is taken. The denial test feeds a denied
 * result straight into the permission helper fragment's callback and checks that only the system
 * request and a toast follow.
 */
package com.ralrobex.app.security.tool.storages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.clear_notify.activity.CSecurityANPActivity;
import com.ralrobex.app.security.tool.storages.big_files.BSecurityAFActivity;
import com.ralrobex.app.security.tool.storages.duplicate_photo.DSecurityAPActivity;
import com.ralrobex.app.security.tool.storages.packages.ManSecurityAAppsrActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The storage hub's four buttons: their screens after the storage permission, a toast on denial. */
@RunWith(RobolectricTestRunner.class)
public class StorageHubTest {

    private static Class<?> opened(FSecurityAUSActivity hub, int button) {
        hub.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(hub).getNextStartedActivity();
        // Returns null when the click started nothing; otherwise Robolectric resolves the class
        // from the intent's component.
        return next == null ? null : shadowOf(next).getIntentClass();
    }

    @Test
    public void buttonsOpenTheirScreensOnceStorageIsGranted() {
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                "enabled_notification_listeners", ""); // no listener access, whatever an earlier test granted
        // Granting up front lets the hub's permission check pass, so each click goes straight to
        // its screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FSecurityAUSActivity hub = Robolectric.buildActivity(FSecurityAUSActivity.class).setup().get();

        // Each opened call consumes the next recorded start, so the four checks read their own
        // launches in order.
        assertEquals(BSecurityAFActivity.class, opened(hub, R.id.view_big_files));
        assertEquals(ManSecurityAAppsrActivity.class, opened(hub, R.id.view_manage_apps));
        assertEquals(DSecurityAPActivity.class, opened(hub, R.id.view_duplicated_photos));
        // Without notification access the cleaner's access prompt opens.
        assertEquals(CSecurityANPActivity.class, opened(hub, R.id.view_clear_notifications));
    }

    @Test
    public void theFirstButtonTappedIsLoggedAsFirstUse() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FSecurityAUSActivity hub = Robolectric.buildActivity(FSecurityAUSActivity.class).setup().get();

        // The hub is new in this test, so this is its first tap and should be logged as first use.
        assertEquals(ManSecurityAAppsrActivity.class, opened(hub, R.id.view_manage_apps));
        // The match is on the whole message text under the EventLogger tag, so any change to its
        // format breaks this check.
        assertTrue(ShadowLog.getLogsForTag("EventLogger").stream()
                .anyMatch(item -> item.msg.equals("first_use/null/manage_apps")));
    }

    @Test
    public void aDeniedPermissionShowsTheToastAndOpensNothing() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FSecurityAUSActivity hub = Robolectric.buildActivity(FSecurityAUSActivity.class).setup().get();

        hub.findViewById(R.id.view_big_files).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The hub asks for the permission through a fragment tagged PermissionHelper; calling its
        // callback directly supplies the user's answer without a system dialog.
        Fragment request = hub.getSupportFragmentManager().findFragmentByTag("PermissionHelper");
        // One denied entry for the single permission that was asked for.
        request.onRequestPermissionsResult(42, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});

        // Only the system's permission request was started, no screen of the app.
        for (Intent next; (next = shadowOf(hub).getNextStartedActivity()) != null; ) {
            assertNull(next.getComponent());
        }
        assertEquals(hub.getString(R.string.require_storage_permission), ShadowToast.getTextOfLatestToast());
    }
}
