/*
 * Concrete Room database for game_package. createOpenHelper wires a RoomOpenHelper delegate into
 * the SQLite open helper; on first open the delegate creates the table and its unique index, on
 * every open it checks the on-disk schema, and it passes create, open and destructive-migration
 * events to the registered callbacks. getGamePackageDao lazily makes one DAO bound to this
 * database, and clearAllTables empties the table before checkpointing and vacuuming the file.
 */
package com.security.base.db.game_boost;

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

public final class GamePackageDatabase_Impl
  extends GamePackageDatabase {
    private volatile GamePackageDao _gamePackageDao;
    
    @Override
    public GamePackageDao getGamePackageDao() {
        // Double-checked creation: the volatile field allows a lock-free fast path, and the
        // re-check inside synchronized means two threads racing on the first call still create
        // only one DAO.
        if (_gamePackageDao != null) {
            return _gamePackageDao;
        } else {
            synchronized (this) {
                if (_gamePackageDao == null) {
                    _gamePackageDao = new GamePackageDaoImpl(this);
                }
                return _gamePackageDao;
            }
        }
    }
    
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because this schema has no FTS shadow tables or views, so the
        // tracker watches game_package alone.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "game_package");
    }
    
    @Override
    public void clearAllTables() {
        // Room throws here on the main thread unless main-thread queries were allowed, and neither
        // manager's builder allows them.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // DELETE without WHERE removes every row but leaves the AUTOINCREMENT counter in
            // sqlite_sequence, so later uids keep rising from where they stopped.
            _db.execSQL("DELETE FROM `game_package`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A FULL checkpoint copies the write-ahead log into the main file; the returned cursor
            // is closed at once because only the side effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM runs only when inTransaction() returns false.
            if (!_db.inTransaction()) {
                // SQLite rejects VACUUM inside a transaction, so a call made within a caller's
                // open transaction skips it.
                _db.execSQL("VACUUM");
            }
        }
    }
    
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        // The delegate's version 1 must equal the version declared on @Database.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase db) {
                // IF NOT EXISTS makes a rerun harmless; the column types and nullability must
                // match the entity and onValidateSchema.
                db.execSQL("CREATE TABLE IF NOT EXISTS `game_package` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_name` TEXT)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_game_package_package_name` ON `game_package` (`package_name`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity hash that RoomOpenHelper checks on later opens; it must
                // equal the first hash string passed at the end of this method, or opening fails.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd671f8958926072b8ca73388cfaa29f5')");
            }
            
            @Override
            public void dropAllTables(final SupportSQLiteDatabase db) {
                // The table is dropped before any callback runs; a null mCallbacks skips the loop.
                db.execSQL("DROP TABLE IF EXISTS `game_package`");
                if (GamePackageDatabase_Impl.this.mCallbacks != null) {
                    int _size = GamePackageDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        GamePackageDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
                    }
                }
            }
            
            @Override
            protected void onCreate(final SupportSQLiteDatabase db) {
                // Runs once, when the database file is first created, after createAllTables; each
                // registered callback is told in list order.
                if (GamePackageDatabase_Impl.this.mCallbacks != null) {
                    int _size = GamePackageDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        GamePackageDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
                    }
                }
            }
            
            @Override
            public void onOpen(final SupportSQLiteDatabase db) {
                // mDatabase is assigned before internalInitInvalidationTracker(db) and the callbacks
                // run, so each of them already sees it set.
                GamePackageDatabase_Impl.this.mDatabase = db;
                GamePackageDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (GamePackageDatabase_Impl.this.mCallbacks != null) {
                    int _size = GamePackageDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        GamePackageDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
                    }
                }
            }
            
            @Override
            public void onPostMigrate(final SupportSQLiteDatabase db) {
            }
            
            @Override
            public void onPreMigrate(final SupportSQLiteDatabase db) {
                // Runs before a migration and drops any FTS sync triggers found in the file.
                DBUtil.dropFtsSyncTriggers(db);
            }
            
            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                // The expected shape of game_package. It must stay in step with the CREATE
                // statements in createAllTables(), or validation fails on every open.
                final HashMap<String, TableInfo.Column> _columnsGamePackage = new HashMap<String, TableInfo.Column>(2);
                // The Column arguments are name, type, not-null and primary-key position (1 for
                // uid, 0 for a column outside the key), with no default value.
                _columnsGamePackage.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGamePackage.put("package_name", new TableInfo.Column("package_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysGamePackage = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesGamePackage = new HashSet<TableInfo.Index>(1);
                // The unique index is part of the comparison, so a file whose index is missing or
                // not unique fails validation.
                _indicesGamePackage.add(new TableInfo.Index("index_game_package_package_name", true, Arrays.asList("package_name")));
                final TableInfo _infoGamePackage = new TableInfo("game_package", _columnsGamePackage, _foreignKeysGamePackage, _indicesGamePackage);
                final TableInfo _existingGamePackage = TableInfo.read(db, "game_package");
                if (!_infoGamePackage.equals(_existingGamePackage)) {
                    return new RoomOpenHelper.ValidationResult(false, "game_package(com.security.base.db.game_boost.GamePackage).\n"
                            + " Expected:\n" + _infoGamePackage + "\n"
                            + " Found:\n" + _existingGamePackage);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "d671f8958926072b8ca73388cfaa29f5", "94fd318d2569ccd98d0e7d0e9831d474");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(_openCallback).build();
        // The helper comes from the factory in the builder configuration; configuration.name is
        // the database file name given to Room.databaseBuilder.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }
}
