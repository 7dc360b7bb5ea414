/*
 * Concrete Room database for the notification table. createOpenHelper wires a RoomOpenHelper
 * delegate into the SQLite open helper; on first open the delegate creates the table, on every
 * open it checks the on-disk schema, and it passes create, open and destructive-migration events
 * to the registered callbacks. getHiddenNotificationDao lazily makes one DAO bound to this
 * database, and clearAllTables empties the table before checkpointing and vacuuming the file.
 */
package com.security.base.db.hidden_notifications;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class HiddenNotificationDatabase_Impl
  extends HiddenNotificationDatabase {
    private volatile HiddenNotificationDao _hiddenNotificationDao;
    
    @Override
    public HiddenNotificationDao getHiddenNotificationDao() {
        // Double-checked creation: the volatile field allows a lock-free fast path, and the
        // re-check inside synchronized means two threads racing on the first call still create
        // only one DAO.
        if (_hiddenNotificationDao != null) {
            return _hiddenNotificationDao;
        } else {
            synchronized (this) {
                if (_hiddenNotificationDao == null) {
                    _hiddenNotificationDao = new HiddenNotificationDaoImpl(this);
                }
                return _hiddenNotificationDao;
            }
        }
    }
    
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because this schema has no FTS shadow tables or views, so the
        // tracker watches notification alone.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "notification");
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
            _db.execSQL("DELETE FROM `notification`");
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
                // checked is INTEGER NOT NULL because the field is a primitive boolean; the three
                // text columns accept NULL, and IF NOT EXISTS makes a rerun harmless.
                db.execSQL("CREATE TABLE IF NOT EXISTS `notification` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_name` TEXT, `title` TEXT, `content` TEXT, `checked` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity hash that RoomOpenHelper checks on later opens; it must
                // equal the first hash string passed at the end of this method, or opening fails.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bef0f9adbed9b78d184d1695e0618243')");
            }
            
            @Override
            public void dropAllTables(final SupportSQLiteDatabase db) {
                // The table is dropped before any callback runs; a null mCallbacks skips the loop.
                db.execSQL("DROP TABLE IF EXISTS `notification`");
                if (HiddenNotificationDatabase_Impl.this.mCallbacks != null) {
                    int _size = HiddenNotificationDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        HiddenNotificationDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
                    }
                }
            }
            
            @Override
            protected void onCreate(final SupportSQLiteDatabase db) {
                // Runs once, when the database file is first created, after createAllTables; each
                // registered callback is told in list order.
                if (HiddenNotificationDatabase_Impl.this.mCallbacks != null) {
                    int _size = HiddenNotificationDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        HiddenNotificationDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
                    }
                }
            }
            
            @Override
            public void onOpen(final SupportSQLiteDatabase db) {
                // mDatabase is assigned before internalInitInvalidationTracker(db) and the callbacks
                // run, so each of them already sees it set.
                HiddenNotificationDatabase_Impl.this.mDatabase = db;
                HiddenNotificationDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (HiddenNotificationDatabase_Impl.this.mCallbacks != null) {
                    int _size = HiddenNotificationDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        HiddenNotificationDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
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
                // The expected shape of notification. It must stay in step with the CREATE
                // statement in createAllTables(), or validation fails on every open.
                final HashMap<String, TableInfo.Column> _columnsNotification = new HashMap<String, TableInfo.Column>(5);
                // The Column arguments are name, type, not-null and primary-key position (1 for
                // uid, 0 for a column outside the key), with no default value.
                _columnsNotification.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotification.put("package_name", new TableInfo.Column("package_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotification.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotification.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // checked is the only non-key column marked not-null, matching the NOT NULL in the
                // CREATE statement.
                _columnsNotification.put("checked", new TableInfo.Column("checked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysNotification = new HashSet<TableInfo.ForeignKey>(0);
                // The expected index set is empty, so a file that carries any index on this table
                // fails validation.
                final HashSet<TableInfo.Index> _indicesNotification = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNotification = new TableInfo("notification", _columnsNotification, _foreignKeysNotification, _indicesNotification);
                final TableInfo _existingNotification = TableInfo.read(db, "notification");
                if (!_infoNotification.equals(_existingNotification)) {
                    // A false result carries this text, which shows the expected and the found
                    // table shape side by side.
                    return new RoomOpenHelper.ValidationResult(false, "notification(com.security.base.db.hidden_notifications.HiddenNotification).\n"
                            + " Expected:\n" + _infoNotification + "\n"
                            + " Found:\n" + _existingNotification);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "bef0f9adbed9b78d184d1695e0618243", "9bdc381c9741392a760530ccffe6becd");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(_openCallback).build();
        // The helper comes from the factory in the builder configuration; configuration.name is
        // the database file name given to Room.databaseBuilder.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }
}
