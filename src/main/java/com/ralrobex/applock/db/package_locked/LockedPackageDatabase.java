/*
 * Room database declaration at schema version 1 with the package table and lockedPackageDao as its
 * DAO accessor.
 */
package com.ralrobex.applock.db.package_locked;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {LockedPackage.class}, version = 1, exportSchema = false)
public abstract class LockedPackageDatabase extends RoomDatabase {
    public abstract LockedPackageDao lockedPackageDao();
}
