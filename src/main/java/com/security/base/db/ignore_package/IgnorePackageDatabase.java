/*
 * Room database declaration holding only the package table at schema version 1, exposing its DAO
 * through its own accessor and through the getDao hook of the common base class.
 */
package com.security.base.db.ignore_package;

import androidx.room.Database;

import com.security.base.db.CommonRoomDatabase;

@Database(entities = {IgnorePackage.class}, version = 1, exportSchema = false)
public abstract class IgnorePackageDatabase extends CommonRoomDatabase<IgnorePackageDao> {
    public abstract IgnorePackageDao getIgnorePackageDao();

    @Override
    public IgnorePackageDao getDao() {
        return getIgnorePackageDao();
    }
}
