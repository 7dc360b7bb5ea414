/*
 * Room database base class that hands out its DAO, typed by T, through getDao.
 */
package com.security.base.db;

import androidx.room.RoomDatabase;

public abstract class CommonRoomDatabase<T extends BaseDao> extends RoomDatabase {
    
    public abstract T getDao();
}
