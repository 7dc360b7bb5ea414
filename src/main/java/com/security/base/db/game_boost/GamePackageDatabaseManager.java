/*
 * Process-wide holder for one GamePackageDatabase, built lazily from a Context under the database
 * file name game_package. Both accessors lock the single private instance and share the static
 * database field, so whichever runs first decides how the database is built.
 */
package com.security.base.db.game_boost;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public class GamePackageDatabaseManager {

    private static final GamePackageDatabaseManager INSTANCE = new GamePackageDatabaseManager();

    private static GamePackageDatabase database;

    private static final String DATABASE_NAME = "game_package";

    private GamePackageDatabaseManager() {
    }

    public static GamePackageDatabaseManager getInstance() {
        return INSTANCE;
    }

    /**
     * Builds a new instance when none exists or the current one has been closed. Synchronized, so
     * concurrent callers get the same instance.
     */
    public synchronized GamePackageDatabase getDatabase(Context context) {
        // The Context is used only when a new database has to be built; otherwise it is ignored.
        if (database == null || !database.isOpen()) {
            database = Room.databaseBuilder(context, GamePackageDatabase.class, DATABASE_NAME).build();
        }
        return database;
    }

    public synchronized GamePackageDatabase getDatabaseWithCallback(Context context, RoomDatabase.Callback callback) {
        // This checks only for null: if getDatabase already built an instance, that instance is
        // returned, even a closed one, and the callback is never registered.
        if (database == null) {
            database = Room.databaseBuilder(context, GamePackageDatabase.class, DATABASE_NAME)
                    .addCallback(callback).build();
        }
        return database;
    }
}
