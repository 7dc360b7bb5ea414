/*
 * Runs Room work on one shared worker thread through offMain, which hands back the call's result
 * or exception. reset clears the static singletons by reflection: it nulls
 * LockedPackageManager.instance and the database field of three holders, closing what they held,
 * so the next getInstance or getDatabase opens afresh. resetAround wraps reset as a JUnit rule.
 */
package com.security.base.db;

import androidx.room.RoomDatabase;

import com.ralrobex.applock.LockedPackageManager;
import com.security.base.db.game_boost.GamePackageDatabaseManager;
import com.security.base.db.hidden_notifications.HiddenNotificationDatabaseManager;
import com.security.base.db.ignore_package.IgnorePackageDatabaseHolder;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Room refuses queries on the main thread (the test thread under Robolectric), so DAO calls run on
 * a worker here; and the app's database holders keep static instances that would outlive a test's
 * files, so {@link #reset()} closes and forgets them.
 */
public final class DbTestSupport {
    /**
     * A single thread, so offMain calls never overlap and run in the order they are submitted.
     */
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    /**
     * Like Runnable, but a lambda without a result may throw checked exceptions.
     */
    public interface Task {
        void run() throws Exception;
    }

    private DbTestSupport() {
    }

    public static <T> T offMain(Callable<T> call) throws Exception {
        // get() blocks until the call finishes, and an exception thrown inside arrives wrapped in
        // ExecutionException. Calling offMain from a task already running on this worker would
        // wait on itself.
        return WORKER.submit(call).get();
    }

    public static void offMain(Task task) throws Exception {
        offMain(() -> {
            task.run();
            return null;
        });
    }

    /** A rule that resets before and after each test: {@code @Rule public final TestRule ...}. */
    public static TestRule resetAround() {
        return new ExternalResource() {
            @Override
            protected void before() throws Throwable {
                reset();
            }

            @Override
            protected void after() {
                try {
                    reset();
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
        };
    }

    public static void reset() throws Exception {
        offMain(() -> {
            // The manager is closed through closeDatabase; the holders' fields are closed as
            // RoomDatabase.
            Object manager = forget(LockedPackageManager.class, "instance");
            if (manager != null) {
                ((LockedPackageManager) manager).closeDatabase();
            }
            for (Class<?> holder : new Class<?>[]{IgnorePackageDatabaseHolder.class,
                    HiddenNotificationDatabaseManager.class, GamePackageDatabaseManager.class}) {
                Object database = forget(holder, "database");
                if (database != null) {
                    ((RoomDatabase) database).close();
                }
            }
        });
    }

    /**
     * Reads a private static field and then nulls it. getDeclaredField throws if the field is
     * renamed in its owner, so such a rename makes reset fail.
     */
    private static Object forget(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        Object value = field.get(null);
        field.set(null, null);
        return value;
    }
}
