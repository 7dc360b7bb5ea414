/*
 * Process-wide holder for one HiddenNotificationDatabase, built lazily from a Context under the
 * database file name hidden_notification. Both accessors lock the single private instance and
 * share the static database field, so whichever runs first decides how the database is built.
 */
package com.security.base.db.hidden_notifications;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public class HiddenNotificationDatabaseManager {

    private static final HiddenNotificationDatabaseManager INSTANCE = new HiddenNotificationDatabaseManager();

    /**
     * Static, so every caller of either accessor shares the same instance until it is replaced.
     */
    private static HiddenNotificationDatabase database;

    private static final String DATABASE_NAME = "hidden_notification";

    private HiddenNotificationDatabaseManager() {
    }

    public static HiddenNotificationDatabaseManager getInstance() {
        return INSTANCE;
    }

    /**
     * Builds a new instance when none exists or the current one has been closed. Synchronized, so
     * concurrent callers get the same instance.
     */
    public synchronized HiddenNotificationDatabase getDatabase(Context context) {
        // The Context is used only when a new database has to be built; otherwise it is ignored.
        if (database == null || !database.isOpen()) {
            database = Room.databaseBuilder(context, HiddenNotificationDatabase.class, DATABASE_NAME).build();
        }
        return database;
    }

    public synchronized HiddenNotificationDatabase getDatabaseWithCallback(Context context, RoomDatabase.Callback callback) {
        // This checks only for null: if getDatabase already built an instance, that instance is
        // returned, even a closed one, and the callback is never registered.
        if (database == null) {
            database = Room.databaseBuilder(context, HiddenNotificationDatabase.class, DATABASE_NAME)
                    .addCallback(callback).build();
        }
        return database;
    }
}
