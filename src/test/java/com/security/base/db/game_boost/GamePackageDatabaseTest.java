/*
 * Checks GamePackageDatabaseManager and its DAO on a real Room database, all on the DbTestSupport
 * worker with reset around each test. The first test opens the database through
 * getDatabaseWithCallback and expects getDatabase to return that same instance. The second checks
 * that a multi-row insert hitting an existing package_name stores none of its rows.
 */
package com.security.base.db.game_boost;

import static com.security.base.db.DbTestSupport.offMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.security.base.db.DbTestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GamePackageDatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Rule
    public final TestRule databases = DbTestSupport.resetAround();

    @Test
    public void insertFindLoadAndDeleteReadBackWhatWasWritten() throws Exception {
        // Counts how often Room reports opening the database.
        AtomicInteger opened = new AtomicInteger();
        offMain(() -> {
            GamePackageDatabase database = GamePackageDatabaseManager.getInstance()
                    .getDatabaseWithCallback(context, new RoomDatabase.Callback() {
                        @Override
                        public void onOpen(SupportSQLiteDatabase db) {
                            opened.incrementAndGet();
                        }
                    });
            GamePackageDao dao = database.getDao();
            dao.insert(new GamePackage("com.game.a"), new GamePackage("com.game.b"));
            // Room opens the database on first use, so after the insert onOpen has run exactly
            // once.
            assertEquals(1, opened.get());
            // The callback variant caches the instance it built, and the plain getter returns the
            // same object.
            assertSame(database, GamePackageDatabaseManager.getInstance().getDatabase(context));

            GamePackage a = dao.findByPackageName("com.game.a");
            assertEquals("com.game.a", a.getPackageName());
            assertNull(dao.findByPackageName("com.game.c"));
            // A null name finds no row rather than throwing.
            assertNull(dao.findByPackageName(null));

            dao.delete(a);
            assertNull(dao.findByPackageName("com.game.a"));
            // After deleting com.game.a, only com.game.b is left.
            assertEquals(1, dao.getAll().size());
            assertEquals("com.game.b", dao.getAll().get(0).getPackageName());
        });
    }

    @Test
    public void aStoredNameAbortsTheWholeInsert() throws Exception {
        offMain(() -> {
            GamePackageDao dao = GamePackageDatabaseManager.getInstance().getDatabase(context).getDao();
            dao.insert(new GamePackage("com.game.a"));
            try {
                // com.game.b comes first, yet it is rolled back with the failing duplicate; the
                // constraint failure reaches the caller as a RuntimeException.
                dao.insert(new GamePackage("com.game.b"), new GamePackage("com.game.a"));
                fail("duplicate package_name was stored");
            } catch (RuntimeException expected) {
            }
            assertEquals(1, dao.getAll().size());
        });
    }
}
