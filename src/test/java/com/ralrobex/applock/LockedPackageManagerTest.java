/*
 * Exercises LockedPackageManager and its Room DAO on a real database under Robolectric, with
 * DbTestSupport's reset rule around every test. Inserts and reads go through offMain. Lock and
 * unlock calls are made on the test thread and checked twice: at once through isLockedPackageName,
 * and later in the stored row, which the manager writes from a thread of its own and awaitStored
 * polls for.
 */
package com.ralrobex.applock;

import static com.security.base.db.DbTestSupport.offMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ralrobex.applock.db.package_locked.LockedPackage;
import com.ralrobex.applock.db.package_locked.LockedPackageDao;
import com.ralrobex.applock.db.package_locked.LockedPackageDatabase;
import com.ralrobex.applock.db.package_locked.LockedPackageDatabaseHolder;
import com.security.base.db.DbTestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** The locked_package database as the app lock opens it: through LockedPackageManager. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LockedPackageManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Rule
    public final TestRule databases = DbTestSupport.resetAround();

    private LockedPackageManager manager() {
        return LockedPackageManager.getInstance(app);
    }

    /**
     * Keeps row order, so list assertions also check the order the rows come back in.
     */
    private static List<String> names(List<LockedPackage> packages) {
        List<String> names = new ArrayList<>();
        for (LockedPackage p : packages) {
            names.add(p.getPackageName());
        }
        return names;
    }

    /** Waits for a write that the manager makes on a thread of its own. */
    private LockedPackage awaitStored(String name, Predicate<LockedPackage> done) throws Exception {
        // Opens a separate database from the holder on the worker and always closes it in finally.
        // It polls up to 100 × 50 ms = 5 s, and a write that never lands fails with
        // AssertionError.
        return offMain(() -> {
            LockedPackageDatabase database = LockedPackageDatabaseHolder.getInstance().getDatabase(app);
            try {
                for (int i = 0; i < 100; i++) {
                    LockedPackage stored = database.lockedPackageDao().findByPackageName(name);
                    if (done.test(stored)) {
                        return stored;
                    }
                    Thread.sleep(50);
                }
                throw new AssertionError("not stored: " + name);
            } finally {
                database.close();
            }
        });
    }

    @Test
    public void insertFindUpdateLoadAndDeleteReadBackWhatWasWritten() throws Exception {
        offMain(() -> {
            manager().insertPackages(new LockedPackage("com.a"), new LockedPackage("com.b"));
            // Rows come back in insertion order.
            assertEquals(List.of("com.a", "com.b"), names(manager().getLockedPackages()));

            manager().setPackageLockState("com.a", true);
            manager().refreshLockedPackages();
        });
        // refreshLockedPackages ran after the write, so com.a reads as locked while com.b, never
        // marked, does not.
        assertTrue(manager().isLockedPackageName("com.a"));
        assertFalse(manager().isLockedPackageName("com.b"));

        // setPackageUnlocked answers at once on the test thread; the stored row follows later with
        // isSetUnLock set and a positive uid.
        manager().setPackageUnlocked("com.b", true);
        assertTrue(manager().isPackageUnlocked("com.b"));
        assertTrue(awaitStored("com.b", LockedPackage::isSetUnLock).getUid() > 0);

        offMain(() -> {
            LockedPackageDatabase database = LockedPackageDatabaseHolder.getInstance().getDatabase(app);
            LockedPackageDao dao = database.lockedPackageDao();
            LockedPackage a = dao.findByPackageName("com.a");
            a.setPackageName("com.renamed");
            // update returns the number of changed rows: the renamed row counts, while com.unsaved
            // was never stored and matches nothing, so the count is 1.
            assertEquals(1, dao.update(a, new LockedPackage("com.unsaved")));
            dao.delete(dao.findByPackageName("com.b"));
            assertNull(dao.findByPackageName("com.b"));
            database.close();
            // After the test's own handle is closed, the manager's read still shows the rename and
            // the delete.
            assertEquals(List.of("com.renamed"), names(manager().getLockedPackages()));
        });
    }

    @Test
    public void lockAndUnlockChangeTheListAtOnceAndTheStoreAfter() throws Exception {
        offMain(() -> {
            manager().insertPackages(new LockedPackage("com.a"));
            manager().refreshLockedPackages();
        });
        // lockPackage changes the list at once; the row's write is awaited below.
        manager().lockPackage("com.a");
        // A package with no row is neither listed nor inserted.
        manager().lockPackage("com.none");
        assertTrue(manager().isLockedPackageName("com.a"));
        assertFalse(manager().isLockedPackageName("com.none"));
        awaitStored("com.a", LockedPackage::isLocked);

        manager().unlockPackage("com.a");
        assertFalse(manager().isLockedPackageName("com.a"));
        awaitStored("com.a", p -> !p.isLocked());
        // Unlocking keeps the row, so exactly one package is still stored.
        assertEquals(1, offMain(() -> manager().getLockedPackages().size()).intValue());

        // A tick on an app with no row yet stores one with the tick.
        offMain(() -> manager().setPackageLockState("com.new", true));
        assertTrue(offMain(() -> manager().getLockedPackages().get(1).isLocked()));
    }

    @Test
    public void aStoredNameAbortsTheWholeInsert() throws Exception {
        offMain(() -> {
            manager().insertPackages(new LockedPackage("com.a"));
            try {
                // The insert is all or nothing: the duplicate com.a makes it throw, and com.new,
                // listed before it, is not stored either.
                manager().insertPackages(new LockedPackage("com.new"), new LockedPackage("com.a"));
                throw new AssertionError("duplicate package_name was stored");
            } catch (RuntimeException expected) {
            }
            assertEquals(List.of("com.a"), names(manager().getLockedPackages()));
        });
    }
}
