/*
 * Checks PackageInfoDao against an in-memory SQLite database. The test covers table creation and
 * dropping when repeated with the guard flag set, inserts through both the single and the
 * transactional path, lookups by package, load order and a bulk delete.
 */
package com.security.base.utils.junk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.security.base.bean.DaoSession;

import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PackageInfoDaoTest {

    @Test
    public void insertFindLoadAndDeleteReadBackWhatWasWritten() {
        // A null path gives an in-memory database that is discarded with the test.
        StandardDatabase db = new StandardDatabase(SQLiteDatabase.create(null));
        PackageInfoDao.createTable(db, false);
        // With the flag true the statement must tolerate the table already existing from the line
        // above.
        PackageInfoDao.createTable(db, true);
        PackageInfoDao dao = new DaoSession(db).getPackageInfoDao();

        dao.insert(new PackageInfo("App A", "com.a"));
        // The reused insert statement must not keep App A's name for a null one.
        dao.insertInTx(new PackageInfo(null, "com.b"), new PackageInfo("App C", "com.c"));

        PackageInfo b = dao.queryBuilder().where(PackageInfoDao.Properties.Pkg.eq("com.b")).unique();
        assertNull(b.getAppName());
        List<PackageInfo> all = dao.loadAll();
        assertEquals(3, all.size());
        // Expects loadAll to return rows in insertion order, so index 2 is the last inserted.
        assertEquals("App C", all.get(2).getAppName());

        // Deletes by SQL without clearing cached entities; count() queries the table, so it sees 3
        // - 1 = 2.
        dao.queryBuilder().where(PackageInfoDao.Properties.Pkg.eq("com.a")).buildDelete()
                .executeDeleteWithoutDetachingEntities();
        assertEquals(2, dao.count());
        PackageInfoDao.dropTable(db, true);
        // Dropping again with the flag true must not fail on the missing table.
        PackageInfoDao.dropTable(db, true);
    }
}
