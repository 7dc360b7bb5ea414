/*
 * Implements LockedPackageDao with Room statement adapters and cursors over the package table. The
 * constructor builds one adapter per write operation, each pairing an SQL string with a bind
 * method that maps LockedPackage fields to placeholder positions. insert, update and delete wrap
 * those adapters in a transaction on the shared RoomDatabase. The two queries take a pooled
 * RoomSQLiteQuery, copy each row into a new LockedPackage by column index, and close the cursor
 * and release the statement in finally.
 */
package com.ralrobex.applock.db.package_locked;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"CastToIncompatibleInterface", "unchecked", "deprecation"})
public final class LockedPackageDaoImpl implements LockedPackageDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<LockedPackage> insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<LockedPackage> deletionAdapter;

    private final EntityDeletionOrUpdateAdapter<LockedPackage> updateAdapter;

    public LockedPackageDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<LockedPackage>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, LockedPackage entity) {
                // Positions 1 to 4 follow the column list in createQuery; a uid of 0 becomes NULL
                // through nullif, so SQLite picks the key.
                statement.bindLong(1, entity.getUid());
                if (entity.getPackageName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getPackageName());
                }
                // Booleans go into the INTEGER NOT NULL columns as 1 or 0, e.g. locked true binds
                // 1.
                final int tmp = entity.isLocked() ? 1 : 0;
                statement.bindLong(3, tmp);
                final int tmp_1 = entity.isSetUnLock() ? 1 : 0;
                statement.bindLong(4, tmp_1);
            }

            @Override
            public String createQuery() {
                // OR ABORT means a second row with an existing package_name fails on the unique
                // index and the statement is rolled back.
                return "INSERT OR ABORT INTO `package` (`uid`,`package_name`,`locked`,`setUnLock`) VALUES (nullif(?, 0),?,?,?)";
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<LockedPackage>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, LockedPackage entity) {
                // Rows are matched on uid alone, so an entity whose uid is not in the table
                // deletes nothing.
                statement.bindLong(1, entity.getUid());
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `package` WHERE `uid` = ?";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<LockedPackage>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, LockedPackage entity) {
                statement.bindLong(1, entity.getUid());
                if (entity.getPackageName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getPackageName());
                }
                final int tmp = entity.isLocked() ? 1 : 0;
                statement.bindLong(3, tmp);
                final int tmp_1 = entity.isSetUnLock() ? 1 : 0;
                statement.bindLong(4, tmp_1);
                // The fifth placeholder is the WHERE uid, while positions 1 to 4 repeat the insert
                // order, so uid is rewritten with its own value.
                statement.bindLong(5, entity.getUid());
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `package` SET `uid` = ?,`package_name` = ?,`locked` = ?,`setUnLock` = ? WHERE `uid` = ?";
            }
        };
    }

    @Override
    public void insert(LockedPackage... lockedPackages) {
        // Room's guard against running this blocking call inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // All entities share one transaction: if one insert throws, setTransactionSuccessful
            // is skipped and endTransaction rolls back every row inserted before it.
            insertionAdapter.insert(lockedPackages);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void delete(LockedPackage lockedPackage) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle returns the affected row count, which this void method drops.
            deletionAdapter.handle(lockedPackage);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public int update(LockedPackage... lockedPackages) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handleMultiple adds up the rows changed per entity; an entity whose uid has no row
            // adds 0, e.g. three entities with one unknown uid return 2.
            int total = updateAdapter.handleMultiple(lockedPackages);
            database.setTransactionSuccessful();
            return total;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<LockedPackage> getAll() {
        final String _sql = "SELECT * FROM package";
        // The query takes no bind arguments; the object comes from a shared pool and is released
        // in finally.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Indexes are looked up by column name once, so the loop does not depend on the
            // table's column order.
            final int _cursorIndexOfUid = CursorUtil.getColumnIndex(_cursor, "uid");
            final int _cursorIndexOfPackageName = CursorUtil.getColumnIndex(_cursor, "package_name");
            final int _cursorIndexOfLocked = CursorUtil.getColumnIndex(_cursor, "locked");
            final int _cursorIndexOfSetUnLock = CursorUtil.getColumnIndex(_cursor, "setUnLock");
            // An empty table yields an empty list, not null.
            final List<LockedPackage> _result = new ArrayList<LockedPackage>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LockedPackage _item;
                final String _tmpPackageName;
                _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                // The name goes in through the constructor; the other fields come from setters
                // afterwards.
                _item = new LockedPackage(_tmpPackageName);
                final int _tmpUid;
                _tmpUid = _cursor.getInt(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final boolean _tmpLocked;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfLocked);
                // Any non-zero stored value reads as true.
                _tmpLocked = _tmp != 0;
                _item.setLocked(_tmpLocked);
                final boolean _tmpSetUnLock;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfSetUnLock);
                _tmpSetUnLock = _tmp_1 != 0;
                _item.setSetUnLock(_tmpSetUnLock);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LockedPackage findByPackageName(String packageName) {
        final String _sql = "SELECT * FROM package WHERE package_name = ?";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null name binds SQL NULL, and = never matches NULL, so this lookup returns null even
        // if some row has no name.
        if (packageName == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, packageName);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndex(_cursor, "uid");
            final int _cursorIndexOfPackageName = CursorUtil.getColumnIndex(_cursor, "package_name");
            final int _cursorIndexOfLocked = CursorUtil.getColumnIndex(_cursor, "locked");
            final int _cursorIndexOfSetUnLock = CursorUtil.getColumnIndex(_cursor, "setUnLock");
            final LockedPackage _result;
            // Only the first row is read; the unique index on package_name keeps the result to one
            // row.
            if (_cursor.moveToFirst()) {
                final String _tmpPackageName;
                _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                _result = new LockedPackage(_tmpPackageName);
                final int _tmpUid;
                _tmpUid = _cursor.getInt(_cursorIndexOfUid);
                _result.setUid(_tmpUid);
                final boolean _tmpLocked;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfLocked);
                _tmpLocked = _tmp != 0;
                _result.setLocked(_tmpLocked);
                final boolean _tmpSetUnLock;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfSetUnLock);
                _tmpSetUnLock = _tmp_1 != 0;
                _result.setSetUnLock(_tmpSetUnLock);
            } else {
                // No matching row gives null, so callers must check before use.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
