/*
 * greenDAO session that builds PackageInfoDao over the given database and registers it, so the
 * generic session calls and getPackageInfoDao reach the same DAO.
 */
package com.security.base.bean;

import com.security.base.utils.junk.PackageInfo;
import com.security.base.utils.junk.PackageInfoDao;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO session over one database, holding the package_info DAO.
 */
public class DaoSession extends AbstractDaoSession {
    private final PackageInfoDao packageInfoDao;

    public DaoSession(Database db) {
        super(db);
        // Each DAO gets its own DaoConfig built from the database and the DAO class.
        packageInfoDao = new PackageInfoDao(new DaoConfig(db, PackageInfoDao.class), this);
        // Registration links the PackageInfo entity to its DAO for the session's generic methods.
        registerDao(PackageInfo.class, packageInfoDao);
    }

    public PackageInfoDao getPackageInfoDao() {
        return packageInfoDao;
    }
}
