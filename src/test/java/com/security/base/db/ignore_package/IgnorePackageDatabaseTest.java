/*
 * Checks IgnorePackageDatabaseHolder and its DAO on a real Room database, on the DbTestSupport
 * worker with reset around each test. dao() asks the holder on every call, so all calls in a test
 * share its cached database. The tests cover both constructors' added flag, the all-or-nothing
 * multi-row insert under a unique package_name, and reopening after the cached database is closed.
 */
package com.security.base.db.ignore_package;

import static com.security.base.db.DbTestSupport.offMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;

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

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IgnorePackageDatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Rule
    public final TestRule databases = DbTestSupport.resetAround();

    private IgnorePackageDao dao() {
        // getDatabase returns the cached instance while it is open, so repeated calls do not open
        // new databases.
        return IgnorePackageDatabaseHolder.getInstance().getDatabase(context).getDao();
    }

    @Test
    public void insertFindLoadAndDeleteReadBackWhatWasWritten() throws Exception {
        offMain(() -> {
            // com.a uses the one-argument constructor and reads back with isAdded false; com.b
            // passes true.
            dao().insert(new IgnorePackage("com.a"), new IgnorePackage("com.b", true));
            IgnorePackage b = dao().findByPackageName("com.b");
            assertEquals("com.b", b.getPackageName());
            assertTrue(b.isAdded());
            // The row read back carries a positive uid, the key that delete(b) is matched on.
            assertTrue(b.getUid() > 0);
            assertFalse(dao().findByPackageName("com.a").isAdded());
            assertNull(dao().findByPackageName("com.c"));

            dao().delete(b);
            List<String> names = new ArrayList<>();
            for (IgnorePackage p : dao().getAll()) {
                names.add(p.getPackageName());
            }
            assertEquals(List.of("com.a"), names);
        });
    }

    @Test
    public void aStoredNameAbortsTheWholeInsert() throws Exception {
        offMain(() -> {
            dao().insert(new IgnorePackage("com.a"));
            try {
                // The unique package_name makes this throw. com.new, though listed first, is
                // rolled back too, so find returns null for it afterwards.
                dao().insert(new IgnorePackage("com.new"), new IgnorePackage("com.a"));
                fail("duplicate package_name was stored");
            } catch (RuntimeException expected) {
            }
            assertEquals(1, dao().getAll().size());
            assertNull(dao().findByPackageName("com.new"));
        });
    }

    @Test
    public void holderKeepsOneOpenDatabaseAndReopensAfterClose() throws Exception {
        offMain(() -> {
            IgnorePackageDatabase first = IgnorePackageDatabaseHolder.getInstance().getDatabase(context);
            first.getDao().insert(new IgnorePackage("com.a"));
            assertSame(first, IgnorePackageDatabaseHolder.getInstance().getDatabase(context));

            // The start-up sync closes the database after seeding; the next caller gets a new one.
            first.close();
            // The holder hands out a new instance after the close, and the row stored earlier is
            // still readable through it.
            IgnorePackageDatabase second = IgnorePackageDatabaseHolder.getInstance().getDatabase(context);
            assertNotSame(first, second);
            assertEquals("com.a", second.getDao().getAll().get(0).getPackageName());
        });
    }
}
