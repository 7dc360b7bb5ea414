/*
 * Room database declaration for the game_package table at schema version 1; getDao forwards to
 * getGamePackageDao so the class fits CommonRoomDatabase.
 */
package com.security.base.db.game_boost;

import androidx.room.Database;

import com.security.base.db.CommonRoomDatabase;

@Database(entities = {GamePackage.class}, version = 1, exportSchema = false)
public abstract class GamePackageDatabase
  extends CommonRoomDatabase<GamePackageDao> {
    public abstract GamePackageDao getGamePackageDao();
    
    @Override
    public GamePackageDao getDao() {
        return getGamePackageDao();
    }
}
