/*
 * Declares the operations on the package table; LockedPackageDaoImpl supplies the bodies and runs
 * insert, update and delete each inside one transaction.
 */
package com.ralrobex.applock.db.package_locked;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface LockedPackageDao {
    @Insert
    void insert(LockedPackage... lockedPackages);

    @Update
    int update(LockedPackage... lockedPackages);

    @Delete
    void delete(LockedPackage lockedPackage);

    @Query("SELECT * FROM package")
    List<LockedPackage> getAll();

    /**
     * Returns null when no row has this name; the unique index leaves at most one match.
     */
    @Query("SELECT * FROM package WHERE package_name = :packageName")
    LockedPackage findByPackageName(String packageName);
}
