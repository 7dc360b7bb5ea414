/*
 * Room entity for the package table, where each row holds a package name, an auto-assigned uid and
 * an added flag, and the unique index rejects a second row with the same name. Room reads rows
 * through the one-argument constructor plus setters, while the two-argument constructor is for
 * callers.
 */
package com.security.base.db.ignore_package;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

@Entity(tableName = "package",
        indices = {@Index(value = "package_name", unique = true)})
public class IgnorePackage {
    // Stays 0 until a row is read back, and the insert statement turns 0 into NULL so SQLite
    // assigns the next id.
    @PrimaryKey(autoGenerate = true)
    private int uid;

    @ColumnInfo(name = "package_name")
    private String packageName;


    // Stored in the add column as 1 for true and 0 for false.
    private boolean add;

    public IgnorePackage(String packageName) {
        this.packageName = packageName;
    }


    public String getPackageName() {
        return packageName;
    }

    public int getUid() {
        return uid;
    }

    public boolean isAdded() {
        return add;
    }

    public void setAdded(boolean added) {
        this.add = added;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    @Ignore
    public IgnorePackage(String packageName, boolean added) {
        this.packageName = packageName;
        this.add = added;
    }
}
