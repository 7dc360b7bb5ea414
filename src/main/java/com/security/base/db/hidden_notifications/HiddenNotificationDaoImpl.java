/*
 * Implements HiddenNotificationDao directly against a RoomDatabase. The constructor builds two
 * reusable adapters: the insert binds all five columns, and the delete binds only uid. insert
 * reports the new row ids, and getAll reads each cursor row into a fresh HiddenNotification
 * through its setters. Every public method first asserts it is not running inside a suspending
 * transaction.
 */
package com.security.base.db.hidden_notifications;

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

/**
 * Every write here runs between beginTransaction() and setTransactionSuccessful(). endTransaction()
 * sits in finally, so it runs even when the write throws.
 */
public final class HiddenNotificationDaoImpl
  implements HiddenNotificationDao {
    private final RoomDatabase __db;
    
    private final EntityInsertionAdapter<HiddenNotification> __insertionAdapterOfHiddenNotification;
    
    private final EntityDeletionOrUpdateAdapter<HiddenNotification> __deletionAdapterOfHiddenNotification;
    
    public HiddenNotificationDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfHiddenNotification = new EntityInsertionAdapter<HiddenNotification>(__db) {
            @Override
            public String createQuery() {
                // nullif turns a bound uid of 0 into NULL, so a freshly constructed notification
                // gets the next AUTOINCREMENT key; a nonzero uid is inserted as given.
                return "INSERT OR ABORT INTO `notification` (`uid`,`package_name`,`title`,`content`,`checked`) VALUES (nullif(?, 0),?,?,?,?)";
            }
            
            @Override
            public void bind(final SupportSQLiteStatement stmt, final HiddenNotification value) {
                stmt.bindLong(1, value.getUid());
                // The three text columns are nullable, so each null field is bound as NULL rather
                // than skipped.
                if (value.getPackageName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPackageName());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTitle());
                }
                if (value.getContent() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getContent());
                }
                final int _tmp;
                // SQLite has no boolean type, so true is written as 1 and false as 0.
                _tmp = value.isChecked() ? 1 : 0;
                stmt.bindLong(5, _tmp);
            }
        };
        this.__deletionAdapterOfHiddenNotification = new EntityDeletionOrUpdateAdapter<HiddenNotification>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `notification` WHERE `uid` = ?";
            }
            
            @Override
            public void bind(final SupportSQLiteStatement stmt, final HiddenNotification value) {
                stmt.bindLong(1, value.getUid());
            }
        };
    }
    
    @Override
    public void delete(final HiddenNotification notification) {
        // Throws if the caller is inside a suspending Room transaction, where this blocking call
        // is not allowed.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Only uid is bound, so the row is found by key alone; an object still holding uid 0
            // matches no row, since insert never stores 0.
            this.__deletionAdapterOfHiddenNotification.handle(notification);
            // setTransactionSuccessful() is reached only if handle returns normally;
            // endTransaction() runs either way.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
    
    @Override
    public long[] insert(final HiddenNotification... notifications) {
        this.__db.assertNotSuspendingTransaction();
        // The returned ids follow the order of the arguments: inserting two new notifications when
        // the highest uid assigned so far is 7 returns [8, 9]. A uid already in the table makes
        // INSERT OR ABORT throw and rolls back the whole call.
        this.__db.beginTransaction();
        try {
            // All given notifications pass through one transaction.
            final long[] _result = this.__insertionAdapterOfHiddenNotification.insertAndReturnIdsArray(notifications);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }
    
    @Override
    public List<HiddenNotification> getAll() {
        final String _sql = "SELECT * FROM notification";
        // The second argument is the number of bind parameters, 0 here; release() in finally gives
        // the query back to Room's pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Column positions are resolved by name once, before the loop; a missing column throws
            // here instead of reading the wrong data.
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked");
            // Sized from the row count; an empty table yields an empty list, not null.
            final List<HiddenNotification> _result = new ArrayList<HiddenNotification>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final HiddenNotification _item;
                _item = new HiddenNotification();
                final int _tmpUid;
                _tmpUid = _cursor.getInt(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final String _tmpPackageName;
                _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                _item.setPackageName(_tmpPackageName);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                _item.setTitle(_tmpTitle);
                final String _tmpContent;
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
                _item.setContent(_tmpContent);
                final boolean _tmpChecked;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfChecked);
                // Any nonzero value reads as true, so a stored 2 would come back as checked.
                _tmpChecked = _tmp != 0;
                _item.setChecked(_tmpChecked);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released even if reading a row throws.
            _cursor.close();
            _statement.release();
        }
    }
}
