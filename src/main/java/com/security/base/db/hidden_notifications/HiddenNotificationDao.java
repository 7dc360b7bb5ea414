package com.security.base.db.hidden_notifications;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.security.base.db.BaseDao;

import java.util.List;

@Dao
public interface HiddenNotificationDao extends BaseDao {

    /**
     * Deletes by uid only, so the object must carry a uid read back through getAll.
     */
    @Delete
    void delete(HiddenNotification notification);

    /**
     * Returns the new rows' uids in order; a delete needs them, since it matches by uid.
     */
    @Insert
    long[] insert(HiddenNotification... notifications);

    /**
     * Returns an empty list, never null, when nothing is stored.
     */
    @Query("SELECT * FROM notification")
    List<HiddenNotification> getAll();
}
