/*
 * Process-wide singleton that lazily builds one IgnorePackageDatabase with the file name
 * ignore_package and hands it out. Both methods lock on the holder instance, so concurrent callers
 * share a single database object.
 */
package com.security.base.db.ignore_package;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public class IgnorePackageDatabaseHolder {
    private static final String databaseName = "ignore_package";
    private static IgnorePackageDatabase database;
    private static final IgnorePackageDatabaseHolder INSTANCE = new IgnorePackageDatabaseHolder();
    private IgnorePackageDatabaseHolder() {
    }

    public static IgnorePackageDatabaseHolder getInstance() {
        return INSTANCE;
    }


    public synchronized IgnorePackageDatabase getDatabase(Context context) {
        // A database that has been closed is rebuilt here, so callers may close it and ask again.
        if (database == null||!database.isOpen()) {
            database = Room.databaseBuilder(context, IgnorePackageDatabase.class, databaseName).build();
        }
        return database;
    }

    public synchronized IgnorePackageDatabase getDatabaseWithCallback(Context context,RoomDatabase.Callback callback) {
        // Only a null field triggers a build, so the callback is attached only when this call
        // creates the database, and an existing instance is returned unchanged whether or not it
        // is open.
        if (database == null) {
            database = Room.databaseBuilder(context, IgnorePackageDatabase.class, databaseName).addCallback(callback).build();
        }
        return database;
    }

}
