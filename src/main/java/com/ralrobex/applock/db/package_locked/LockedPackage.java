/*
 * Room entity for one row of the package table: an auto-numbered uid, a package name, and two
 * flags stored as integers. The unique index on package_name allows at most one row per name.
 * LockedPackageDaoImpl builds instances through the constructor and fills the remaining fields
 * through the setters.
 */
package com.ralrobex.applock.db.package_locked;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

@Entity(tableName = "package", indices = {@Index(value = "package_name", unique = true)})
public class LockedPackage {
    // Stays 0 until the row is inserted, because the insert statement binds 0 through nullif and
    // SQLite then assigns the next id.
    @PrimaryKey(autoGenerate = true)
    private int uid;
    @ColumnInfo(name = "package_name")
    private String packageName;
    private boolean locked;
    private boolean setUnLock;

    public LockedPackage(String packageName) {
        this.packageName = packageName;
    }

    // getters and setters
    public String getPackageName() {
        return packageName;
    }

    public int getUid() {
        return uid;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isSetUnLock() {
        return setUnLock;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setSetUnLock(boolean setUnLock) {
        this.setUnLock = setUnLock;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
