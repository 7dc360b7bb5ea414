/*
 * Runs the notification listener service under Robolectric against real test databases. Setup
 * marks one installed package as ignored and does so before the service is created, because the
 * service loads its ignore list when it starts. Setup then waits, sleeping and idling the main
 * looper, until that row shows up in ignoredPackages. Each test posts notifications through the
 * shadow listener and calls the service's callbacks by hand. It then checks which notifications
 * were cancelled, what reached the in-memory hidden list, the summary notification, and the
 * hidden-notification table.
 */
package com.ralrobex.app.security.tool.clear_notify;

import static com.security.base.db.DbTestSupport.offMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import com.ralrobex.app.security.tool.R;
import com.security.base.db.DbTestSupport;
import com.security.base.db.hidden_notifications.HiddenNotification;
import com.security.base.db.hidden_notifications.HiddenNotificationDatabaseManager;
import com.security.base.db.ignore_package.IgnorePackage;
import com.security.base.db.ignore_package.IgnorePackageDatabaseHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNotificationListenerService;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SecurityANotiListenerServiceTest {
    /**
     * The only ignored package; the second test posts from a longer name and from an upper-case
     * form of it to show that matching is exact.
     */
    private static final String NOISY = "com.noisy";

    private final Context context = RuntimeEnvironment.getApplication();
    private ServiceController<SecurityANotiListenerService> controller;
    private SecurityANotiListenerService service;

    @Before
    public void setUp() throws Exception {
        // Clears rows left by earlier tests so the size check below sees only this setup's row.
        DbTestSupport.reset();
        PackageInfo noisy = new PackageInfo();
        noisy.packageName = NOISY;
        shadowOf(context.getPackageManager()).installPackage(noisy);
        // Must happen before create(), since the list the service loads at creation is what the
        // tests rely on.
        offMain(() -> IgnorePackageDatabaseHolder.getInstance().getDatabase(context).getDao()
                .insert(new IgnorePackage(NOISY)));
        controller = Robolectric.buildService(SecurityANotiListenerService.class).create();
        service = controller.get();
        // Both lists load on threads of the service; each load adds its rows on the main thread.
        for (int i = 0; i < 250 && service.ignoredPackages.isEmpty(); i++) {
            // Up to 250 passes of 20 ms, about five seconds, each idling the main looper so rows
            // posted by the loading threads are applied.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly one entry: the stored package, so later event tests start from a known size.
        assertEquals(1, service.ignoredPackages.size());
    }

    @After
    public void tearDown() throws Exception {
        controller.destroy();
        DbTestSupport.reset();
    }

    /** Posts a notification as the system would and returns it as the service sees it. */
    private StatusBarNotification post(String pkg, String title, String text) {
        Notification notification = new NotificationCompat.Builder(context, "test")
                .setSmallIcon(R.drawable.ic_notification_logo)
                .setContentTitle(title)
                .setContentText(text)
                .build();
        ShadowNotificationListenerService shadow = Shadow.extract(service);
        // Every post uses id 1, so the returned key differs only by package; the loop below picks
        // out the service's own view of this notification.
        String key = shadow.addActiveNotification(pkg, 1, notification);
        StatusBarNotification sbn = null;
        for (StatusBarNotification active : service.getActiveNotifications()) {
            if (active.getKey().equals(key)) {
                sbn = active;
            }
        }
        // The callback is invoked directly, as the system would after posting; if the key was not
        // found, sbn is null here.
        service.onNotificationPosted(sbn);
        return sbn;
    }

    /**
     * Matches by key rather than by object identity, since getActiveNotifications need not return
     * the instance post() handed out.
     */
    private boolean isActive(StatusBarNotification sbn) {
        for (StatusBarNotification active : service.getActiveNotifications()) {
            if (active.getKey().equals(sbn.getKey())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aListedPackagesNotificationIsHiddenListedStoredAndSummed() throws Exception {
        StatusBarNotification sbn = post(NOISY, "Sale", "50% off");
        // The service cancelled the listed package's notification, so it is no longer active.
        assertTrue(!isActive(sbn));

        // Delivers the removal that the cancel would cause before the in-memory hidden list is
        // read.
        service.onNotificationRemoved(sbn);
        assertEquals("Sale", service.hiddenNotifications.get(0).getTitle());

        // Reads the summary the manager holds under id 565 and inflates its custom content view to
        // check the count text (1) and the visible app row.
        Notification summary = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(565);
        assertNotNull(summary);
        View view = summary.contentView.apply(context, new FrameLayout(context));
        assertEquals(context.getString(R.string.hidden_notification_num, 1),
                ((TextView) view.findViewById(R.id.tv_desc)).getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.ll_hidden_app).getVisibility());

        List<HiddenNotification> stored = null;
        // The database write is asynchronous; this polls up to 100 times at 20 ms until a row
        // appears.
        for (int i = 0; i < 100 && (stored == null || stored.isEmpty()); i++) {
            Thread.sleep(20);
            stored = offMain(() -> HiddenNotificationDatabaseManager.getInstance().getDatabase(context).getDao().getAll());
        }
        assertEquals(1, stored.size());
        assertEquals(NOISY, stored.get(0).getPackageName());
        assertEquals("50% off", stored.get(0).getContent());
        // A stored hidden notification starts out checked.
        assertTrue(stored.get(0).isChecked());

        // The object the cleaner's list got carries the row's uid, so clearing it deletes the row.
        HiddenNotification shown = service.hiddenNotifications.get(0);
        assertEquals(stored.get(0).getUid(), shown.getUid());
        offMain(() -> HiddenNotificationDatabaseManager.getInstance().getDatabase(context).getDao().delete(shown));
        assertTrue(offMain(() -> HiddenNotificationDatabaseManager.getInstance().getDatabase(context).getDao().getAll()).isEmpty());
    }

    @Test
    public void emptyNotificationsAndOtherPackagesAreLeftAlone() {
        // From the listed package but with neither title nor text; the next two have text but a
        // package name that only starts with, or differs in case from, the listed one.
        StatusBarNotification empty = post(NOISY, null, null);
        StatusBarNotification other = post("com.noisy.other", "Sale", null);
        StatusBarNotification upper = post("COM.NOISY", null, "text");
        assertTrue(isActive(empty) && isActive(other) && isActive(upper));

        // Removing notifications the service kept adds nothing to the hidden list and posts no
        // summary.
        service.onNotificationRemoved(empty);
        service.onNotificationRemoved(other);
        assertTrue(service.hiddenNotifications.isEmpty());
        assertNull(shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(565));
    }

    @Test
    public void theListFollowsTheIgnoreEvents() {
        // Two add events for the same package leave one entry: 1 stored + 1 = 2, so adding skips a
        // duplicate.
        service.onMessageEvent(new IgnorePackage("com.x", true));
        service.onMessageEvent(new IgnorePackage("com.x", true));
        assertEquals(2, service.ignoredPackages.size());

        // Appends a duplicate by hand to show that one removal event drops every entry with that
        // name, leaving only NOISY.
        service.ignoredPackages.add(new IgnorePackage("com.x"));
        service.onMessageEvent(new IgnorePackage("com.x", false));
        assertEquals(1, service.ignoredPackages.size());
        assertEquals(NOISY, service.ignoredPackages.get(0).getPackageName());

        // Removing the last package lets its notifications through.
        service.onMessageEvent(new IgnorePackage(NOISY, false));
        assertTrue(isActive(post(NOISY, "Sale", null)));
    }
}
