/*
 * Room's concrete LockedPackageDatabase: it hands out one lazily built DAO, empties the package
 * table on request, and wires up the SQLite open helper. createOpenHelper wraps a RoomOpenHelper
 * delegate whose methods create the table and its unique index, drop them on destructive
 * migration, and compare the on-disk schema with the expected one. The same delegate forwards
 * create, open and destructive-migration events to each registered callback in order. The two hash
 * strings passed with the delegate are compared by RoomOpenHelper with the value stored in
 * room_master_table.
 */
package com.ralrobex.applock.db.package_locked;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unused")
public final class LockedPackageDatabase_Impl extends LockedPackageDatabase {

    /**
     * volatile, so the unlocked read in lockedPackageDao sees a fully built DAO.
     */
    private volatile LockedPackageDao packageDao;

    @Override
    public LockedPackageDao lockedPackageDao() {
        // Fast path without locking; the second null check inside synchronized stops two threads
        // from each building a DAO.
        if (packageDao != null) {
            return packageDao;
        } else {
            synchronized (this) {
                if (packageDao == null) {
                    packageDao = new LockedPackageDaoImpl(this);
                }
                return packageDao;
            }
        }
    }

    @Override
    public void clearAllTables() {
        // Refuses to run on the main thread, because deleting and vacuuming block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Rows are deleted, but the table and its index stay.
            _db.execSQL("DELETE FROM `package`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // This runs even if the delete threw; the checkpoint writes the WAL back into the main
            // file, and VACUUM is skipped while an outer transaction is open, because SQLite
            // cannot vacuum inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        final HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // Observers are told about changes to package only; there are no shadow or view tables.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "package");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate version 1 matches the version in the @Database annotation.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // uid auto-increments; package_name may be NULL, while both flags are NOT NULL
                // integers.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `package` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_name` TEXT, `locked` INTEGER NOT NULL, `setUnLock` INTEGER NOT NULL)");
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_package_package_name` ON `package` (`package_name`)");
                // room_master_table keeps the schema hash that Room checks on later opens.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd0356f86381d880555a3c6176269f07f')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Callbacks get onDestructiveMigration after the table is dropped; a null
                // mCallbacks means none were registered.
                _db.execSQL("DROP TABLE IF EXISTS `package`");
                if (mCallbacks != null) {
                    final int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    final int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Stores the connection on the database first, then starts change tracking, then
                // notifies callbacks in registration order.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    final int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes FTS sync triggers before any migration; this schema declares no FTS
                // tables.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Expected layout: uid is the primary key at position 1 and is non-null, both
                // flags are non-null, and package_name is optional.
                final HashMap<String, TableInfo.Column> _columnsPackage = new HashMap<>(4);
                _columnsPackage.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPackage.put("package_name", new TableInfo.Column("package_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPackage.put("locked", new TableInfo.Column("locked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPackage.put("setUnLock", new TableInfo.Column("setUnLock", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPackage = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesPackage = new HashSet<>(1);
                _indicesPackage.add(new TableInfo.Index("index_package_package_name", true, Arrays.asList("package_name")));
                final TableInfo _infoPackage = new TableInfo("package", _columnsPackage, _foreignKeysPackage, _indicesPackage);
                final TableInfo _existingPackage = TableInfo.read(_db, "package");
                // Any difference in columns, types, nullability or the unique index fails
                // validation, with the expected and found layouts in the message.
                if (!_infoPackage.equals(_existingPackage)) {
                    return new RoomOpenHelper.ValidationResult(false, "package(com.ralrobex.applock.db.package_locked.LockedPackage).\n"
                            + " Expected:\n" + _infoPackage + "\n"
                            + " Found:\n" + _existingPackage);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "d0356f86381d880555a3c6176269f07f", "05e518df3b2556f194e9e588305989dc");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory chosen on the builder creates the helper that owns the database file named
        // in the configuration.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

}
