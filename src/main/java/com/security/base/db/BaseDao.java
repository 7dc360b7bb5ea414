/*
 * Empty marker interface that bounds the DAO type parameter of CommonRoomDatabase.
 */
package com.security.base.db;

public interface BaseDao {
}
