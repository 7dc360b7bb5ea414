/*
 * Drives the app lock end to end under Robolectric. A pattern and a locked LockedPackage row are
 * saved first, the row on the DB worker. Fake foreground events are then fed to the shadow
 * UsageStatsManager, SecurityAALService is started, and the test watches which SecurityAULActivity
 * intents it starts. The lock screen is opened by drawing the saved pattern, and the settings
 * activity's relock choices then decide whether a later return to the app meets the lock screen
 * again. A second test checks the installed-app list, where a ticked checkbox is stored and
 * reported by isLockedPackageName even with no service running.
 */
package com.ralrobex.applock;

import static com.ralrobex.applock.AppLockTestSupport.awaitStarted;
import static com.ralrobex.applock.AppLockTestSupport.cells;
import static com.ralrobex.applock.AppLockTestSupport.draw;
import static com.security.base.db.DbTestSupport.offMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.support.PatternHelper;
import app.ads.support.PreferenceHelper;

import com.ralrobex.app.security.tool.R;
import com.ralrobex.applock.db.package_locked.LockedPackage;
import com.ralrobex.applock.lock.SecurityAULActivity;
import com.ralrobex.applock.setting.SecurityALSActivity;
import com.security.base.db.DbTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The lock service on usage events: it opens the lock screen over a locked app, the right pattern
 * lets the app through, and the relock time chosen in the settings decides when it locks again.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLockServiceTest {
    private static final String LOCKED = "com.example.locked";
    /**
     * Any package other than LOCKED; bringing it to the front counts as leaving the locked app.
     */
    private static final String LAUNCHER = "com.example.launcher";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept so the shared before/after hook can destroy a service that a test started and stored
     * here; it is null until a test assigns it.
     */
    private ServiceController<SecurityAALService> service;
    /**
     * Timestamp of the last fake usage event, which toFront keeps strictly increasing.
     */
    private long lastEvent;

    /**
     * Runs both before and after each test, so neither a running service nor an open database
     * singleton carries over between tests. The service is destroyed before DbTestSupport.reset
     * closes the holders.
     */
    @Before
    @After
    public void stopTheServiceAndForgetTheStore() throws Exception {
        if (service != null) {
            service.destroy();
        }
        DbTestSupport.reset();
    }

    private void toFront(String packageName) {
        // Event times never repeat or go backwards: two calls within the same clock millisecond
        // 1000 give 1000, then 1001.
        lastEvent = Math.max(lastEvent + 1, System.currentTimeMillis());
        // The fake MOVE_TO_FOREGROUND event is what the service is expected to see as that package
        // coming to the front.
        shadowOf(app.getSystemService(UsageStatsManager.class))
                .addEvent(packageName, lastEvent, UsageEvents.Event.MOVE_TO_FOREGROUND);
    }

    private LockedPackageManager manager() {
        return LockedPackageManager.getInstance(app);
    }

    /**
     * A RecyclerView creates no child views until it is measured and laid out, so getChildAt and
     * findViewHolderForAdapterPosition would find nothing without this 1000×3000 px pass.
     */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
    }

    /** Picks an entry of the settings' relock-time dialog (7 is the last, "Immediately"). */
    private void chooseRelockTime(int position) {
        // A fresh settings activity is built each time; setup() takes it through create, start and
        // resume, so its views are filled in.
        SecurityALSActivity settings = Robolectric.buildActivity(SecurityALSActivity.class).setup().get();
        settings.findViewById(R.id.lock_when).performClick();
        // Idle the main looper so the dialog opened by the click is shown before getLatestDialog
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        layOut(list);
        // The time chosen so far stands out in the accent colour.
        String current = ((TextView) settings.findViewById(R.id.lock_time)).getText().toString();
        // Checks every visible row both ways: the accent colour appears exactly on the row whose
        // label equals the current choice, and on no other row.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = list.getChildAt(i).findViewById(R.id.item_time);
            assertEquals(row.getText().toString().equals(current), row.getCurrentTextColor() == app.getColor(R.color.applock_selected));
        }
        // Clicking the row picks that time, and idling lets the click's posted work reach the
        // settings screen.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The settings screen must show the same entry of lock_time_array, so adapter position and
        // array index line up; position 6 expects the seventh label.
        String label = app.getResources().getStringArray(R.array.lock_time_array)[position];
        assertEquals(label, ((TextView) settings.findViewById(R.id.lock_time)).getText().toString());
    }

    /** Lock screens the service opened meanwhile. */
    private int lockScreensStarted() {
        // Drains the whole started-activity queue, so a call also throws away earlier starts, and
        // the next count sees only starts made after it.
        int count = 0;
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if (intent.getComponent().getClassName().equals(SecurityAULActivity.class.getName())) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void theLockScreenOpensOverALockedAppAndTheRelockSettingsDecideTheNextLock() throws Exception {
        // Index = row × 3 + column, so 0, 3, 6, 7, 8 runs down the left column and then along the
        // bottom row; unlock draws the same dots later.
        new PatternHelper(app).savePattern(cells(0, 3, 6, 7, 8));
        // The app lock's on flag is set before the service starts.
        PreferenceHelper.getInstance().putBoolean("app_lock_state", true);
        // The row is inserted and marked locked, and refreshLockedPackages runs after those
        // writes, so isLockedPackageName(LOCKED) is true from here on.
        offMain(() -> {
            manager().insertPackages(new LockedPackage(LOCKED));
            manager().setPackageLockState(LOCKED, true);
            manager().refreshLockedPackages();
        });
        // The foreground event is queued before the service starts, so it is already there when
        // the service first looks.
        toFront(LOCKED);
        // startCommand(0, 1) delivers the start with no flags and start id 1.
        service = Robolectric.buildService(SecurityAALService.class).create().startCommand(0, 1);
        // The service must have gone to the foreground with a notification whose small icon is a
        // real resource.
        assertNotEquals(0, shadowOf(service.get()).getLastForegroundNotification().getSmallIcon().getResId());
        // The polling loop leaves AsyncTask's shared executor to other tasks.
        CountDownLatch otherTask = new CountDownLatch(1);
        // If the polling loop held the serial executor, this task would never run and the await
        // would fail after 5 s.
        AsyncTask.SERIAL_EXECUTOR.execute(otherTask::countDown);
        assertTrue(otherTask.await(5, TimeUnit.SECONDS));

        // awaitStarted polls because the service starts the lock screen from a thread of its own.
        Intent lock = awaitStarted(app, SecurityAULActivity.class);
        assertEquals(LOCKED, lock.getStringExtra("lock_package_name"));
        unlock(lock);
        // After the unlock, the preference names LOCKED as the last loaded package.
        assertEquals(LOCKED, PreferenceHelper.getInstance().getString("last_load_package_name", ""));
        // The sleep gives the service's loop time to act on the unlock. Any lock screens it
        // started meanwhile are drained and not counted, so the checks below start from an empty
        // queue.
        Thread.sleep(700);
        lockScreensStarted();

        // Relock after 30 minutes: leaving for the launcher and coming back keeps it open.
        chooseRelockTime(6);
        // Position 6 stores 1_800_000 ms, that is 30 min × 60_000 ms.
        assertEquals(1_800_000L, PreferenceHelper.getInstance().getLong("lock_apart_milliseconds", 0));
        toFront(LAUNCHER);
        // Each 700 ms sleep gives the service time to see one event; a return well inside the
        // 30-minute window must leave LOCKED unlocked and start no lock screen.
        Thread.sleep(700);
        toFront(LOCKED);
        Thread.sleep(700);
        assertFalse(manager().isLockedPackageName(LOCKED));
        assertEquals(0, lockScreensStarted());

        // Relock at once: the launcher locks it again, and coming back meets the lock screen.
        chooseRelockTime(7);
        // The "Immediately" entry stores false under lock_auto_screen_time.
        assertFalse(PreferenceHelper.getInstance().getBoolean("lock_auto_screen_time", true));
        toFront(LAUNCHER);
        // Up to 200 × 50 ms = 10 s for the service to relock LOCKED once the launcher is in front.
        for (int i = 0; i < 200 && !manager().isLockedPackageName(LOCKED); i++) {
            Thread.sleep(50);
        }
        assertTrue(manager().isLockedPackageName(LOCKED));
        toFront(LOCKED);
        lock = awaitStarted(app, SecurityAULActivity.class);
        assertEquals(LOCKED, lock.getStringExtra("lock_package_name"));

        // Relock at screen off: with the app open again, turning the screen off locks it.
        unlock(lock);
        SecurityALSActivity settings = Robolectric.buildActivity(SecurityALSActivity.class).setup().get();
        // Clicking lock_screen switches relock-at-screen-off on, and its label must then read
        // applock_on.
        settings.findViewById(R.id.lock_screen).performClick();
        assertEquals(app.getString(R.string.applock_on), ((TextView) settings.findViewById(R.id.lock_screen_switch)).getText().toString());
        // Up to 10 s for the service's static screenUnlocked flag to turn true before the
        // screen-off broadcast is sent.
        for (int i = 0; i < 200 && !SecurityAALService.screenUnlocked; i++) {
            Thread.sleep(50);
        }
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // The broadcast is delivered on the main looper, so it is idled before checking that
        // LOCKED is locked again.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager().isLockedPackageName(LOCKED));
    }

    private void unlock(Intent lock) {
        // The lock screen is built from the very intent the service sent. Drawing the saved
        // pattern on it must finish the activity and clear LOCKED's lock.
        SecurityAULActivity screen = Robolectric.buildActivity(SecurityAULActivity.class, lock).setup().get();
        draw(screen.findViewById(R.id.unlock_lock_view), 0, 3, 6, 7, 8);
        assertTrue(screen.isFinishing());
        assertFalse(manager().isLockedPackageName(LOCKED));
    }

    @Test
    public void theListShowsInstalledAppsWithTheirLockAndATickStoresItAtOnceAlsoAfterTheServiceStopped() throws Exception {
        // Registers LOCKED with the shadow package manager as an installed app, so the list has an
        // app to show.
        PackageInfo installed = new PackageInfo();
        installed.packageName = LOCKED;
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = LOCKED;
        shadowOf(app.getPackageManager()).installPackage(installed);
        offMain(() -> {
            manager().insertPackages(new LockedPackage(LOCKED));
            // The row is stored with its lock off, so the list's checkbox starts unticked.
            manager().setPackageLockState(LOCKED, false);
            manager().refreshLockedPackages();
        });
        // The settings' lock switch turned off: the lock service stops, and its receiver with it.
        Robolectric.buildService(SecurityAALService.class).create().destroy();
        for (ShadowApplication.Wrapper registered : shadowOf(app).getRegisteredReceivers()) {
            assertFalse(registered.broadcastReceiver instanceof SecurityAALService.ServiceReceiver);
        }

        SecurityAALActivity activity = Robolectric.buildActivity(SecurityAALActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_package_list);
        // The list fills in asynchronously. This waits up to 10 s for at least the header row plus
        // one app, idling the main looper each round so the adapter's updates land.
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() < 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        layOut(list);
        // Position 0 holds the headers.
        CheckBox box = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.check_item_selected);
        assertFalse(box.isChecked());

        // The tick is stored off the main thread; wait up to 10 s for isLockedPackageName to turn
        // true.
        box.performClick();
        for (int i = 0; i < 200 && !manager().isLockedPackageName(LOCKED); i++) {
            Thread.sleep(50);
        }
        // The stored row, read on the worker, must carry the lock as well; LOCKED is the only row,
        // so it is at index 0.
        assertTrue(offMain(() -> manager().getLockedPackages().get(0).isLocked()));
        // The service's view of it follows at once.
        assertTrue(manager().isLockedPackageName(LOCKED));
    }
}
