/*
 * Implements the DAO against the RoomDatabase passed in, binding each SQL statement by hand.
 * Writes go through two adapters built once in the constructor: inserts bind uid, name and flag,
 * and deletes bind only uid. Each write runs in its own transaction that is marked successful only
 * if the adapter returns, so a failing multi-row insert rolls back every row. Reads follow one
 * pattern: resolve column indexes by name, build each entity from the name, then set uid and flag,
 * and close the cursor and release the pooled query in a finally block.
 */
package com.security.base.db.ignore_package;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class IgnorePackageDaoImpl implements IgnorePackageDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<IgnorePackage> __insertionAdapterOfIgnorePackage;

  private final EntityDeletionOrUpdateAdapter<IgnorePackage> __deletionAdapterOfIgnorePackage;

  public IgnorePackageDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIgnorePackage = new EntityInsertionAdapter<IgnorePackage>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an unsaved uid of 0 into NULL so AUTOINCREMENT picks the id, and OR
        // ABORT makes a duplicate package_name throw, leaving the enclosing transaction unmarked.
        return "INSERT OR ABORT INTO `package` (`uid`,`package_name`,`add`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IgnorePackage value) {
        stmt.bindLong(1, value.getUid());
        if (value.getPackageName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPackageName());
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 or 0, and reads map any non-zero
        // value back to true.
        _tmp = value.isAdded() ? 1 : 0;
        stmt.bindLong(3, _tmp);
      }
    };
    this.__deletionAdapterOfIgnorePackage = new EntityDeletionOrUpdateAdapter<IgnorePackage>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by uid alone, so an entity whose uid is still 0 matches no row, because
        // AUTOINCREMENT ids start at 1.
        return "DELETE FROM `package` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IgnorePackage value) {
        stmt.bindLong(1, value.getUid());
      }
    };
  }

  @Override
  public IgnorePackage findByPackageName(String packageName) {
    final String _sql = "SELECT * FROM package WHERE package_name = ?";
    // Takes a pooled query with one bind slot, which must be released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, and because "= NULL" is never true in SQL the lookup then returns
    // null.
    if (packageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageName);
    }
    // Throws if called inside a suspending transaction, where this blocking query is not allowed.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
      final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "add");
      final IgnorePackage _result;
      // The unique index means at most one row can match, and no match yields null.
      if(_cursor.moveToFirst()) {
        final String _tmpPackageName;
        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        _result = new IgnorePackage(_tmpPackageName);
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _result.setUid(_tmpUid);
        final boolean _tmpAdded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAdded);
        _tmpAdded = _tmp != 0;
        _result.setAdded(_tmpAdded);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void delete(IgnorePackage ignorePackage) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfIgnorePackage.handle(ignorePackage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(IgnorePackage... packages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts each vararg entity inside the single transaction opened above, so an empty array
      // commits without writing anything.
      __insertionAdapterOfIgnorePackage.insert(packages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<IgnorePackage> getAll() {
    final String _sql = "SELECT * FROM package";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
      final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "add");
      // Presizes the list to the row count, so 3 rows give capacity 3 and adding never regrows it.
      final List<IgnorePackage> _result = new ArrayList<IgnorePackage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final IgnorePackage _item;
        final String _tmpPackageName;
        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        _item = new IgnorePackage(_tmpPackageName);
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final boolean _tmpAdded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAdded);
        _tmpAdded = _tmp != 0;
        _item.setAdded(_tmpAdded);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
