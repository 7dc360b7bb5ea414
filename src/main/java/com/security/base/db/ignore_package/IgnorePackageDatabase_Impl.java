/*
 * Concrete Room database behind IgnorePackageDatabase. It builds the SQLite open helper whose
 * callback creates the package table and its unique index, records the schema identity hash,
 * checks the live table shape on open, and forwards create, open and destructive-migration events
 * to registered callbacks. The invalidation tracker watches only the package table, and the DAO is
 * created lazily, once per database instance.
 */
package com.security.base.db.ignore_package;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class IgnorePackageDatabase_Impl extends IgnorePackageDatabase {
  // volatile so the double-checked creation in getIgnorePackageDao publishes a fully built DAO to
  // other threads.
  private volatile IgnorePackageDao daoInstance;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Must match IgnorePackage: an autoincrement uid key, a nullable package_name and a
        // non-null add flag, which is the same shape onValidateSchema expects.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `package` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_name` TEXT, `add` INTEGER NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_package_package_name` ON `package` (`package_name`)");
        // room_master_table keeps the identity hash at the fixed id 42, and on open Room compares
        // it with the hash passed to RoomOpenHelper to detect a schema change made without a
        // version bump.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '23e1e3f1fd5d6b2a622c4942a7289363')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Destructive migration drops the table first, then lets each registered callback react.
        _db.execSQL("DROP TABLE IF EXISTS `package`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the opened handle and starts invalidation tracking before the user onOpen
        // callbacks run.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text-search sync triggers before any migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsPackage = new HashMap<String, TableInfo.Column>(3);
        // Column arguments are name, type, not-null and primary-key position, so uid has key
        // position 1 and the others have 0.
        _columnsPackage.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackage.put("package_name", new TableInfo.Column("package_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackage.put("add", new TableInfo.Column("add", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPackage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPackage = new HashSet<TableInfo.Index>(1);
        _indicesPackage.add(new TableInfo.Index("index_package_package_name", true, Arrays.asList("package_name")));
        final TableInfo _infoPackage = new TableInfo("package", _columnsPackage, _foreignKeysPackage, _indicesPackage);
        final TableInfo _existingPackage = TableInfo.read(_db, "package");
        // Any difference in columns, indexes or foreign keys fails validation, and the message
        // shows the expected table info next to the found one.
        if (! _infoPackage.equals(_existingPackage)) {
          return new RoomOpenHelper.ValidationResult(false, "package(com.security.base.db.ignore_package.IgnorePackage).\n"
                  + " Expected:\n" + _infoPackage + "\n"
                  + " Found:\n" + _existingPackage);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "23e1e3f1fd5d6b2a622c4942a7289363", "a8373282881cfa4c75c105f107b2017a");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // This schema has no shadow tables and no views, so both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "package");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread because the delete, checkpoint and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `package`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes pending pages back, and VACUUM
      // runs only when no outer transaction is open, since SQLite refuses it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public IgnorePackageDao getIgnorePackageDao() {
    // The unlocked read is the fast path, and the second check under the lock stops two threads
    // from each creating a DAO.
    if (daoInstance != null) {
      return daoInstance;
    } else {
      synchronized(this) {
        if(daoInstance == null) {
          daoInstance = new IgnorePackageDaoImpl(this);
        }
        return daoInstance;
      }
    }
  }
}
