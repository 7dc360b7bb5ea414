package com.security.base.db.game_boost;

import app.ads.support.ga;
import app.ads.support.la;
import app.ads.support.qa;
import app.ads.support.ra;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Database holding the single game_package table; its DAO is built lazily, once per database
 * instance.
 */
public final class GamePackageDatabase_Impl
  extends GamePackageDatabase {
    /**
     * volatile, so a DAO published by one thread is seen fully built by other threads without
     * taking the lock.
     */
    private volatile GamePackageDao _gamePackageDao;
    
    @Override
    public GamePackageDao getGamePackageDao() {
        if (_gamePackageDao != null) {
            return _gamePackageDao;
        } else {
            // The second null check under the lock keeps two racing threads from each building a
            // DAO.
            synchronized (this) {
                if (_gamePackageDao == null) {
                    _gamePackageDao = new GamePackageDaoImpl(this);
                }
                return _gamePackageDao;
            }
        }
    }
    
    @Override
    protected InvalidationTracker g() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // The shadow-table and view maps are empty, so only the game_package table is tracked.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "game_package");
    }
    
    @Override
    public void d() {
        super.a();
        final qa _db = super.m().c();
        try {
            super.c();
            _db.y("DELETE FROM `game_package`");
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
        // The 1 here must equal version = 1 on GamePackageDatabase.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void a(final qa db) {
                db.y("CREATE TABLE IF NOT EXISTS `game_package` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_name` TEXT)");
                // A second row with the same package_name is refused. Several NULL names are
                // allowed, because SQLite treats NULLs as distinct in a unique index.
                db.y("CREATE UNIQUE INDEX IF NOT EXISTS `index_game_package_package_name` ON `game_package` (`package_name`)");
                db.y("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must equal the first hash string passed to RoomOpenHelper at the end
                // of this method.
                db.y("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd671f8958926072b8ca73388cfaa29f5')");
            }
            
            @Override
            public void b(final qa db) {
                // The table is dropped before any h callback runs; a null h skips the loop.
                db.y("DROP TABLE IF EXISTS `game_package`");
                if (GamePackageDatabase_Impl.this.h != null) {
                    int _size = GamePackageDatabase_Impl.this.h.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) GamePackageDatabase_Impl.this.h.get(_i)).b(db);
                    }
                }
            }
            
            @Override
            protected void c(final qa db) {
                if (GamePackageDatabase_Impl.this.h != null) {
                    int _size = GamePackageDatabase_Impl.this.h.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) GamePackageDatabase_Impl.this.h.get(_i)).a(db);
                    }
                }
            }
            
            @Override
            public void d(final qa db) {
                // a_5 is assigned before s(db) and the callbacks run, so each of them already sees
                // it set.
                GamePackageDatabase_Impl.this.a_5 = db;
                GamePackageDatabase_Impl.this.s(db);
                if (GamePackageDatabase_Impl.this.h != null) {
                    int _size = GamePackageDatabase_Impl.this.h.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) GamePackageDatabase_Impl.this.h.get(_i)).c(db);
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
                // The expected shape of game_package. It must stay in step with the CREATE
                // statements in a(), or validation fails on every open.
                final HashMap<String, la.a_2> _columnsGamePackage = new HashMap<String, la.a_2>(2);
                _columnsGamePackage.put("uid", new la.a_2("uid", "INTEGER", true, 1, null, 1));
                _columnsGamePackage.put("package_name", new la.a_2("package_name", "TEXT", false, 0, null, 1));
                final HashSet<la.b_2> _foreignKeysGamePackage = new HashSet<la.b_2>(0);
                final HashSet<la.d> _indicesGamePackage = new HashSet<la.d>(1);
                _indicesGamePackage.add(new la.d("index_game_package_package_name", true, Arrays.asList("package_name")));
                final la _infoGamePackage = new la("game_package", _columnsGamePackage, _foreignKeysGamePackage, _indicesGamePackage);
                final la _existingGamePackage = la.a(db, "game_package");
                // Any difference in columns, flags or indices gives an invalid result whose
                // message shows both shapes.
                if (!_infoGamePackage.equals(_existingGamePackage)) {
                    return new RoomOpenHelper.ValidationResult(false, "game_package(com.security.base.db.game_boost.GamePackage).\n"
                            + " Expected:\n" + _infoGamePackage + "\n"
                            + " Found:\n" + _existingGamePackage);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "d671f8958926072b8ca73388cfaa29f5", "94fd318d2569ccd98d0e7d0e9831d474");
        final ra.b_2 _sqliteConfig = ra.b_2.a(configuration.b).c(configuration.c).b(_openCallback).a();
        final ra _helper = configuration.a.a(_sqliteConfig);
        return _helper;
    }
}
