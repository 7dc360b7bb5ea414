/*
 * Room database declaration for the notification table at schema version 1; getDao forwards to
 * getHiddenNotificationDao so the class fits CommonRoomDatabase.
 */
package com.security.base.db.hidden_notifications;

import androidx.room.Database;

import com.security.base.db.CommonRoomDatabase;

@Database(entities = {HiddenNotification.class}, version = 1, exportSchema = false)
public abstract class HiddenNotificationDatabase
  extends CommonRoomDatabase<HiddenNotificationDao> {
    public abstract HiddenNotificationDao getHiddenNotificationDao();
    
    @Override
    public HiddenNotificationDao getDao() {
        return getHiddenNotificationDao();
    }
}
