/*
 * Room entity for one row of the notification table: an auto-assigned uid, a nullable package
 * name, title and content, and a checked flag. With no index or unique constraint, identical
 * notifications may be stored more than once. Room fills it through the no-argument constructor
 * and the setters.
 */
package com.security.base.db.hidden_notifications;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "notification")
public class HiddenNotification {

  @PrimaryKey(autoGenerate = true)
  private int uid;

  @ColumnInfo(name = "package_name")
  private String packageName;

  @ColumnInfo(name = "title")
  private String title;

  @ColumnInfo(name = "content")
  private String content;

  /**
   * Without ColumnInfo this column is named checked; as a primitive it is NOT NULL and is stored
   * as INTEGER 1 or 0.
   */
  private boolean checked;

  public String getContent() {
    return this.content;
  }

  public String getPackageName() {
    return this.packageName;
  }

  public String getTitle() {
    return this.title;
  }

  public int getUid() {
    return this.uid;
  }

  public boolean isChecked() {
    return this.checked;
  }

  public void setChecked(boolean checked) {
    this.checked = checked;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public void setPackageName(String packageName) {
    this.packageName = packageName;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setUid(int uid) {
    this.uid = uid;
  }
}
