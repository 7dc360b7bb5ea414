/*
 * Room DAO for game_package that inserts and deletes entities, lists every row, or looks one up by
 * package name. GamePackageDaoImpl holds the SQL and transactions behind these declarations.
 */
package com.security.base.db.game_boost;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.security.base.db.BaseDao;

import java.util.List;

@Dao
public interface GamePackageDao extends BaseDao {

    @Delete
    void delete(GamePackage gamePackage);

    @Insert
    void insert(GamePackage... gamePackages);

    @Query("SELECT * FROM game_package")
    List<GamePackage> getAll();

    @Query("SELECT * FROM game_package WHERE package_name = :packageName")
    GamePackage findByPackageName(String packageName);
}
