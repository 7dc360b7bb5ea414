package com.security.base.db.hidden_notifications;

import app.ads.support.ga;
import app.ads.support.la;
import app.ads.support.qa;
import app.ads.support.ra;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Database holding the single notification table; its DAO is built lazily, once per database
 * instance.
 */
public final class HiddenNotificationDatabase_Impl
  extends HiddenNotificationDatabase {
    /**
     * volatile, so a DAO published by one thread is seen fully built by other threads without
     * taking the lock.
     */
    private volatile HiddenNotificationDao _hiddenNotificationDao;
    
    @Override
    public HiddenNotificationDao getHiddenNotificationDao() {
        if (_hiddenNotificationDao != null) {
            return _hiddenNotificationDao;
        } else {
            // The second null check under the lock keeps two racing threads from each building a
            // DAO.
            synchronized (this) {
                if (_hiddenNotificationDao == null) {
                    _hiddenNotificationDao = new HiddenNotificationDaoImpl(this);
                }
                return _hiddenNotificationDao;
            }
        }
    }
    
    @Override
    protected InvalidationTracker g() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // The shadow-table and view maps are empty, so only the notification table is tracked.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "notification");
    }
    
    @Override
    public void d() {
        super.a();
        final qa _db = super.m().c();
        try {
            super.c();
            _db.y("DELETE FROM `notification`");
            super.A();
        } finally {
            super.i();
            _db.Y0("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM runs only when N() returns false.
            if (!_db.N()) {
                _db.y("VACUUM");
            }
        }
    }
    
    @Override
    protected ra h(final DatabaseConfiguration configuration) {
        // The 1 here must equal version = 1 on HiddenNotificationDatabase.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void a(final qa db) {
                // checked is a NOT NULL INTEGER holding 0 or 1. package_name, title and content
                // accept NULL.
                db.y("CREATE TABLE IF NOT EXISTS `notification` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_name` TEXT, `title` TEXT, `content` TEXT, `checked` INTEGER NOT NULL)");
                db.y("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must equal the first hash string passed to RoomOpenHelper at the end
                // of this method.
                db.y("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bef0f9adbed9b78d184d1695e0618243')");
            }
            
            @Override
            public void b(final qa db) {
                // The table is dropped before any h callback runs; a null h skips the loop.
                db.y("DROP TABLE IF EXISTS `notification`");
                if (HiddenNotificationDatabase_Impl.this.h != null) {
                    int _size = HiddenNotificationDatabase_Impl.this.h.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) HiddenNotificationDatabase_Impl.this.h.get(_i)).b(db);
                    }
                }
            }
            
            @Override
            protected void c(final qa db) {
                if (HiddenNotificationDatabase_Impl.this.h != null) {
                    int _size = HiddenNotificationDatabase_Impl.this.h.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) HiddenNotificationDatabase_Impl.this.h.get(_i)).a(db);
                    }
                }
            }
            
            @Override
            public void d(final qa db) {
                // a_5 is assigned before s(db) and the callbacks run, so each of them already sees
                // it set.
                HiddenNotificationDatabase_Impl.this.a_5 = db;
                HiddenNotificationDatabase_Impl.this.s(db);
                if (HiddenNotificationDatabase_Impl.this.h != null) {
                    int _size = HiddenNotificationDatabase_Impl.this.h.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) HiddenNotificationDatabase_Impl.this.h.get(_i)).c(db);
                    }
                }
            }
            
            @Override
            public void e(final qa db) {
            }
            
            @Override
            public void f(final qa db) {
                ga.b(db);
            }
            
            @Override
            protected RoomOpenHelper.ValidationResult g(final qa db) {
                // The expected shape of notification. It must stay in step with the CREATE
                // statement in a(), or validation fails on every open.
                final HashMap<String, la.a_2> _columnsNotification = new HashMap<String, la.a_2>(5);
                _columnsNotification.put("uid", new la.a_2("uid", "INTEGER", true, 1, null, 1));
                _columnsNotification.put("package_name", new la.a_2("package_name", "TEXT", false, 0, null, 1));
                _columnsNotification.put("title", new la.a_2("title", "TEXT", false, 0, null, 1));
                _columnsNotification.put("content", new la.a_2("content", "TEXT", false, 0, null, 1));
                _columnsNotification.put("checked", new la.a_2("checked", "INTEGER", true, 0, null, 1));
                final HashSet<la.b_2> _foreignKeysNotification = new HashSet<la.b_2>(0);
                final HashSet<la.d> _indicesNotification = new HashSet<la.d>(0);
                final la _infoNotification = new la("notification", _columnsNotification, _foreignKeysNotification, _indicesNotification);
                final la _existingNotification = la.a(db, "notification");
                // Any difference in columns or flags gives an invalid result whose message shows
                // both shapes.
                if (!_infoNotification.equals(_existingNotification)) {
                    return new RoomOpenHelper.ValidationResult(false, "notification(com.security.base.db.hidden_notifications.HiddenNotification).\n"
                            + " Expected:\n" + _infoNotification + "\n"
                            + " Found:\n" + _existingNotification);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "bef0f9adbed9b78d184d1695e0618243", "9bdc381c9741392a760530ccffe6becd");
        final ra.b_2 _sqliteConfig = ra.b_2.a(configuration.b).c(configuration.c).b(_openCallback).a();
        final ra _helper = configuration.a.a(_sqliteConfig);
        return _helper;
    }
}
