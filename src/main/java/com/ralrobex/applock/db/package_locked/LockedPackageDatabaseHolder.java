/*
 * Process-wide singleton that opens the locked_package database through Room's builder, with or
 * without a callback for database events.
 */
package com.ralrobex.applock.db.package_locked;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class LockedPackageDatabaseHolder {
    private static final String DATABASE_NAME = "locked_package";

    private static final LockedPackageDatabaseHolder INSTANCE = new LockedPackageDatabaseHolder();

    public static LockedPackageDatabaseHolder getInstance() {
        return LockedPackageDatabaseHolder.INSTANCE;
    }

    private LockedPackageDatabaseHolder() {
    }

    // Each call runs the builder again and returns a new database object; nothing from an earlier
    // call is reused.
    public LockedPackageDatabase getDatabase(Context context) {
        final RoomDatabase.Builder<LockedPackageDatabase> builder;
        builder = Room.databaseBuilder(context, LockedPackageDatabase.class, DATABASE_NAME);
        return builder.build();
    }

    public LockedPackageDatabase getDatabase(Context context, RoomDatabase.Callback callback) {
        final RoomDatabase.Builder<LockedPackageDatabase> builder;
        builder = Room.databaseBuilder(context, LockedPackageDatabase.class, DATABASE_NAME);
        // The callback is registered before build, so Room can invoke it when the file is created
        // or opened.
        return builder.addCallback(callback).build();
    }

}
