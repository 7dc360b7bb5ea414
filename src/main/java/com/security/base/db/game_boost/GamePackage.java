/*
 * Room entity for one row of game_package: an auto-assigned uid and a package name that a unique
 * index keeps distinct. Reads build it through the constructor and then call setUid; an insert
 * made with uid 0 lets the database choose the key.
 */
package com.security.base.db.game_boost;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

@Entity(tableName = "game_package", indices = {@Index(value = "package_name",unique = true)})
public class GamePackage {

  @PrimaryKey(autoGenerate = true)
  private int uid;

  @ColumnInfo(name = "package_name")
  private String packageName;

  public GamePackage(String packageName) {
    this.packageName = packageName;
  }

  public String getPackageName() {
    return this.packageName;
  }

  public int getUid() {
    return this.uid;
  }

  public void setPackageName(String packageName) {
    this.packageName = packageName;
  }

  public void setUid(int uid) {
    this.uid = uid;
  }
}
