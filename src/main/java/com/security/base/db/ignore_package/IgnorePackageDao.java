/*
 * Room DAO contract over the package table: read every row, look one up by exact package name,
 * insert several rows in one call, and delete a row matched by its uid.
 */
package com.security.base.db.ignore_package;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.security.base.db.BaseDao;

import java.util.List;

@Dao
public interface IgnorePackageDao extends BaseDao {
    @Query("SELECT * FROM package")
    List<IgnorePackage> getAll();


    @Query("SELECT * FROM package WHERE package_name = :packageName")
    IgnorePackage findByPackageName(String packageName);

    @Insert
    void insert(IgnorePackage... packages);

    @Delete
    void delete(IgnorePackage ignorePackage);
}
