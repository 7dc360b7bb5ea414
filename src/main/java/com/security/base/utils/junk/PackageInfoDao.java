/*
 * greenDAO data access object for the package_info table, mapping PackageInfo's appName and pkg to
 * two nullable TEXT columns in that order. The static methods create and drop the table,
 * bindValues writes an entity into slots 1 and 2 of a statement, and readEntity reads the columns
 * at offset and offset + 1. The entity has no key column, so every key hook returns null or false.
 */
package com.security.base.utils.junk;

import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.security.base.bean.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

public class PackageInfoDao extends AbstractDao<PackageInfo, Void> {



    public static final String TABLENAME = "package_info";

    
    public static class Properties {
        /**
         * Property ordinals 0 and 1 are the column positions that readEntity adds to its cursor
         * offset.
         */
        public final static Property AppName = new Property(0, String.class, "appName", false, "appname");
    public final static Property Pkg = new Property(1, String.class, "pkg", false, "pkg");
    }


    public PackageInfoDao(DaoConfig config) {
        super(config);
    }
    
    public PackageInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @SuppressWarnings("unchecked")
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, the statement becomes CREATE TABLE IF NOT EXISTS "package_info",
        // so a repeated call does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"package_info\" (" + //
                "\"appname\" TEXT," + // 0: appName
                "\"pkg\" TEXT);"); // 1: pkg
    }

    
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"package_info\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PackageInfo entity) {
        // A null field is skipped rather than bound, so clearing first keeps a reused statement
        // from carrying the previous entity's value, and cleared slots bind as NULL.
        stmt.clearBindings();
 
        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(1, appName);
        }
 
        String pkg = entity.getPkg();
        if (pkg != null) {
            stmt.bindString(2, pkg);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PackageInfo entity) {
        // Binds the same way as the SQLiteStatement overload, but for greenDAO's database wrapper.
        stmt.clearBindings();
 
        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(1, appName);
        }
 
        String pkg = entity.getPkg();
        if (pkg != null) {
            stmt.bindString(2, pkg);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public PackageInfo readEntity(Cursor cursor, int offset) {
        // With offset 0, a row ("Notes", NULL) yields appName "Notes" and pkg null.
        PackageInfo entity = new PackageInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // appName
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // pkg
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PackageInfo entity, int offset) {
        // Fills an existing entity in place, using the same offsets.
        entity.setAppName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPkg(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(PackageInfo entity, long rowId) {
        return null;
    }
    
    @Override
    public Void getKey(PackageInfo entity) {
        return null;
    }

    @Override
    public boolean hasKey(PackageInfo entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
