/*
 * Checks HiddenNotificationDatabaseManager and its DAO on a real Room database, on the
 * DbTestSupport worker with reset around each test. Unlike the package tables, rows here may
 * repeat, a null title reads back as null, and delete matches by uid. The second test pins the
 * manager's caching: it returns one database until that database is closed, then opens another
 * over the same stored data.
 */
package com.security.base.db.hidden_notifications;

import static com.security.base.db.DbTestSupport.offMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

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

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HiddenNotificationDatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Rule
    public final TestRule databases = DbTestSupport.resetAround();

    private static HiddenNotification notification(String pkg, String title, boolean checked) {
        HiddenNotification n = new HiddenNotification();
        n.setPackageName(pkg);
        n.setTitle(title);
        // Content follows the title, so "one" gives "text of one" and a null title gives "text of
        // null".
        n.setContent("text of " + title);
        n.setChecked(checked);
        return n;
    }

    @Test
    public void insertLoadAndDeleteReadBackWhatWasWritten() throws Exception {
        offMain(() -> {
            HiddenNotificationDao dao = HiddenNotificationDatabaseManager.getInstance().getDatabase(context).getDao();
            dao.insert(notification("com.a", "one", true), notification("com.a", null, false));
            // No unique index: the same notification can be stored twice.
            dao.insert(notification("com.a", "one", true));

            List<HiddenNotification> all = dao.getAll();
            // getAll returns the rows in insertion order: the two from the first call, then the
            // duplicate.
            assertEquals(3, all.size());
            HiddenNotification first = all.get(0);
            assertEquals("com.a", first.getPackageName());
            assertEquals("one", first.getTitle());
            assertEquals("text of one", first.getContent());
            assertTrue(first.isChecked());
            assertNull(all.get(1).getTitle());
            assertFalse(all.get(1).isChecked());

            dao.delete(first);
            // An entity never read back has uid 0 and deletes nothing.
            dao.delete(notification("com.a", "one", true));
            all = dao.getAll();
            assertEquals(2, all.size());
            // The first row left is a different row from the deleted one.
            assertFalse(all.get(0).getUid() == first.getUid());
        });
    }

    @Test
    public void managerKeepsOneOpenDatabaseAndReopensAfterClose() throws Exception {
        offMain(() -> {
            HiddenNotificationDatabaseManager manager = HiddenNotificationDatabaseManager.getInstance();
            HiddenNotificationDatabase first = manager.getDatabase(context);
            first.getDao().insert(notification("com.a", "one", true));
            assertSame(first, manager.getDatabase(context));
            // A null callback still gets the cached instance rather than a new build.
            assertSame(first, manager.getDatabaseWithCallback(context, null));

            first.close();
            // Once the cached database is closed, the manager opens a new one, and the row
            // inserted earlier is still there.
            HiddenNotificationDatabase second = manager.getDatabase(context);
            assertNotSame(first, second);
            assertEquals(1, second.getDao().getAll().size());
        });
    }
}
