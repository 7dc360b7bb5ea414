/*
 * Implements GamePackageDao directly against a RoomDatabase. The constructor builds two reusable
 * adapters, each pairing createQuery with bind: the insert binds uid and package_name, and the
 * delete binds only uid. The two reads acquire a RoomSQLiteQuery, run it through DBUtil.query,
 * look up column indexes by name and copy each row into a new GamePackage. Every public method
 * first asserts it is not running inside a suspending transaction.
 */
package com.security.base.db.game_boost;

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
public final class GamePackageDaoImpl
  implements GamePackageDao {
    private final RoomDatabase __db;
    
    private final EntityInsertionAdapter<GamePackage> __insertionAdapterOfGamePackage;
    
    private final EntityDeletionOrUpdateAdapter<GamePackage> __deletionAdapterOfGamePackage;
    
    public GamePackageDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfGamePackage = new EntityInsertionAdapter<GamePackage>(__db) {
            @Override
            public String createQuery() {
                // nullif turns a bound uid of 0 into NULL, so SQLite assigns the next
                // AUTOINCREMENT key: new GamePackage("a") has uid 0 and gets a fresh id, while an
                // object with uid 5 is inserted as row 5.
                return "INSERT OR ABORT INTO `game_package` (`uid`,`package_name`) VALUES (nullif(?, 0),?)";
            }
            
            @Override
            public void bind(final SupportSQLiteStatement stmt, final GamePackage value) {
                stmt.bindLong(1, value.getUid());
                // A null name is stored as NULL, and SQLite treats NULLs as distinct in a unique
                // index, so several rows may have no name.
                if (value.getPackageName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPackageName());
                }
            }
        };
        this.__deletionAdapterOfGamePackage = new EntityDeletionOrUpdateAdapter<GamePackage>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `game_package` WHERE `uid` = ?";
            }
            
            @Override
            public void bind(final SupportSQLiteStatement stmt, final GamePackage value) {
                stmt.bindLong(1, value.getUid());
            }
        };
    }
    
    @Override
    public void delete(final GamePackage gamePackage) {
        // Throws if the caller is inside a suspending Room transaction, where this blocking call
        // is not allowed.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Only uid is bound. Insert never stores uid 0, because nullif maps it to NULL, so
            // deleting an object that still holds uid 0 removes nothing and raises no error.
            this.__deletionAdapterOfGamePackage.handle(gamePackage);
            // setTransactionSuccessful() is reached only if handle returns normally;
            // endTransaction() runs either way.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
    
    @Override
    public void insert(final GamePackage... gamePackages) {
        this.__db.assertNotSuspendingTransaction();
        // A duplicate package_name breaks the unique index, so INSERT OR ABORT throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back every row of this
        // call.
        this.__db.beginTransaction();
        try {
            // All given packages pass through one transaction.
            this.__insertionAdapterOfGamePackage.insert(gamePackages);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
    
    @Override
    public List<GamePackage> getAll() {
        final String _sql = "SELECT * FROM game_package";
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
            final List<GamePackage> _result = new ArrayList<GamePackage>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final GamePackage _item;
                final String _tmpPackageName;
                _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                // GamePackage has no no-argument constructor, so the name goes in through the
                // constructor and uid through its setter.
                _item = new GamePackage(_tmpPackageName);
                final int _tmpUid;
                _tmpUid = _cursor.getInt(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released even if reading a row throws.
            _cursor.close();
            _statement.release();
        }
    }
    
    @Override
    public GamePackage findByPackageName(final String packageName) {
        final String _sql = "SELECT * FROM game_package WHERE package_name = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null argument binds NULL, and in SQL package_name = NULL is never true, so null input
        // always returns null.
        if (packageName == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, packageName);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
            final GamePackage _result;
            // Only the first row is read; the unique index allows at most one non-null match, and
            // no match returns null.
            if (_cursor.moveToFirst()) {
                final String _tmpPackageName;
                _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                _result = new GamePackage(_tmpPackageName);
                final int _tmpUid;
                _tmpUid = _cursor.getInt(_cursorIndexOfUid);
                _result.setUid(_tmpUid);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
