/*
 * Keeps each package's lock state in a Room table and mirrors it in an in-memory list for fast
 * lookups. One process-wide instance opens the database on a background thread when it is
 * constructed. Room's onOpen callback sets a ready flag, and the methods that must reach the
 * database spin on that flag before querying. The cached lookups read only the list, which stays
 * null until the startup load finishes and is later replaced by refreshLockedPackages. setLocked
 * and setPackageUnlocked change the cached record first and then write it on a new thread.
 */
package com.ralrobex.applock;

import android.app.Application;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.ralrobex.applock.db.package_locked.LockedPackage;
import com.ralrobex.applock.db.package_locked.LockedPackageDatabase;
import com.ralrobex.applock.db.package_locked.LockedPackageDatabaseHolder;

import java.util.Iterator;
import java.util.List;

/**
 * 管理加锁
 */
public class LockedPackageManager {

    /**
     * Created lazily by getInstance; later calls return the same object and ignore their argument.
     */
    private static LockedPackageManager instance;

    private Application application;
    private PackageManager packageManager;

    //room数据库对象
    private LockedPackageDatabase database;

    //数据库锁定的应用集合
    private List<LockedPackage> lockedPackageList;

    /**
     * Set to true from Room's onOpen callback and polled by waitForDatabase on other threads;
     * volatile so those threads see the change.
     */
    private volatile boolean databaseReady;

    private LockedPackageManager(Application application) {
        this.application = application;
        packageManager = application.getPackageManager();
        // Loading off the caller's thread keeps the constructor from blocking. Until the load
        // completes, the cached list is null and the cached lookups answer false.
        new Thread(()->initDatabase(application)).start();
    }

    public static LockedPackageManager getInstance(Application application) {
        if (instance == null) {
            instance = new LockedPackageManager(application);
        }
        return instance;
    }

    private void initDatabase(Application application) {
       database = LockedPackageDatabaseHolder.getInstance().getDatabase(application.getApplicationContext(), new RoomDatabase.Callback() {
            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
                super.onCreate(db);
            }
            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                super.onOpen(db);
                databaseReady = true;
            }
        });
        // The startup snapshot of every row. setLocked and the cached lookups use this list until
        // refreshLockedPackages replaces it.
        lockedPackageList = database.lockedPackageDao().getAll();
    }
    //保存应用状态到数据库
    private void saveLockedPackage(LockedPackage lockedPackage) {
        // Writes without waiting for databaseReady, unlike saveLockedPackageWhenReady.
        database.lockedPackageDao().update(lockedPackage);
    }
    //操作数据库，锁 or 开锁
    //等待数据库就绪后保存
    private void saveLockedPackageWhenReady(LockedPackage lockedPackage) {
        waitForDatabase();
        database.lockedPackageDao().update(lockedPackage);
    }
    //锁与开锁
    //1.1 对集合查找修改状态保持一致
    //1.2 启用线程 修改数据库
    private void setLocked(String packageName, boolean locked) {
        // When the startup load has not finished yet, the call does nothing: no record changes and
        // nothing is written.
        if (lockedPackageList != null) {
            LockedPackage lockedPackage = null;
            Iterator<LockedPackage> it = lockedPackageList.iterator();
            //步骤1：获取目标LockedPackage（1.1 遍历数据库集合，锁的包名相同 返回 修改状态locked；1.2 否则返回null）
            while (it.hasNext()) {
                LockedPackage temp = it.next();
                // Only the first record with a matching name is changed, because the loop stops
                // there.
                if (temp.getPackageName().equals(packageName)) {
                    temp.setLocked(locked);
                    lockedPackage = temp;
                    break;
                }
            }
            //步骤2：激活线程，修改数据库
            if (lockedPackage != null) {
                LockedPackage temp = lockedPackage;
                // The write may sleep in 200 ms steps inside waitForDatabase, so it gets its own
                // thread. The cached flag is already changed, so isLockedPackageName reports the
                // new state before the row is stored.
                new Thread(() -> saveLockedPackageWhenReady(temp)).start();
            }
        }
    }
    //1.1 激活状态标记为true false表示初始状态
    //1.2 对数据库自旋等待
    private void waitForDatabase() {
        // Polls every 200 ms until databaseReady becomes true; an interrupt is printed and polling
        // continues.
        while (!this.databaseReady) {
            try {
                //步骤1：阻塞线程0.2s
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public void closeDatabase() {
        // Does nothing when the database is not yet assigned or is already closed.
        if (database != null && database.isOpen()) {
            database.close();
        }
    }
    //获取被锁的应用（1.1 初始状态自旋等待启动database 返回此业务所需集合）
    public List<LockedPackage> getLockedPackages() {
        waitForDatabase();
        // Reads the table directly, so the result can differ from the cached list if writes
        // happened after the last refresh.
        return database.lockedPackageDao().getAll();
    }
    //装填数据（1.1 自旋等待数据库，装填数据）
    public void insertPackages(LockedPackage... lockedPackages) {
        waitForDatabase();
        database.lockedPackageDao().insert(lockedPackages);
    }
    //加锁目标T 是否已在数据库（1.1 数据库存在 锁包名称和入参一致且已锁定，返回true）
    public boolean isLockedPackageName(String packageName) {
        if (lockedPackageList != null) {
            Iterator<LockedPackage> it = lockedPackageList.iterator();
            while (it.hasNext()) {
                LockedPackage temp = it.next();
                // A matching record whose locked flag is false is skipped and the search goes on,
                // so a later duplicate can still answer true.
                if (temp.getPackageName().equals(packageName) && temp.isLocked()) {
                    return true;
                }
            }
        }
        return false;
    }
    //开锁目标应用 是否已在数据库
    public boolean isPackageUnlocked(String packageName) {
        if (lockedPackageList != null) {
            Iterator<LockedPackage> it = lockedPackageList.iterator();
            while (it.hasNext()) {
                LockedPackage temp = it.next();
                if (temp.getPackageName().equals(packageName)) {
                    if (temp.isSetUnLock()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
    //锁定应用（1.1 开启线程 加锁状态true）
    public void lockPackage(String packageName) {
        setLocked(packageName, true);
    }

    //步骤1：修改实时对象api
    //步骤2：同步状态到本地数据库保存
    public void setPackageUnlocked(String packageName,boolean unlocked) {
        LockedPackage lockedPackage = null;
        // Unlike setLocked, this updates every record with the matching name, and the last match
        // is the one written.
        for (LockedPackage t : lockedPackageList) {
            if (t.getPackageName().equals(packageName)) {
                t.setSetUnLock(unlocked);
                lockedPackage = t;
            }
        }
        if (lockedPackage != null) {
            LockedPackage temp = lockedPackage;
            // saveLockedPackage does not wait for databaseReady before writing.
            new Thread(() -> saveLockedPackage(temp)).start();
        }
    }
    //解锁应用（1.1 开启线程 加锁状态false）
    public void unlockPackage(String packageName) {
        setLocked(packageName, false);
    }

    //更新数据库锁定状态
    //1.1 从数据库取得该应用记录并更新
    public void setPackageLockState(String packageName,boolean locked) {
        // Runs synchronously on the caller's thread and first stores a record for a package that
        // has none (installed after the start-up sync). The in-memory list is untouched, so
        // callers follow with refreshLockedPackages.
        LockedPackage lockedPackage = database.lockedPackageDao().findByPackageName(packageName);
        if (lockedPackage == null) {
            insertPackages(new LockedPackage(packageName));
            // Re-reads the row just inserted, so the update below targets the stored record.
            lockedPackage = database.lockedPackageDao().findByPackageName(packageName);
        }
        lockedPackage.setLocked(locked);
        database.lockedPackageDao().update(lockedPackage);
        database.lockedPackageDao().findByPackageName(packageName);
    }

    //刷新锁定包名集合（获取数据库集合）
    public void refreshLockedPackages() {
        waitForDatabase();
        // The whole list is swapped in one assignment, so an iteration already running on another
        // thread keeps using the old list.
        lockedPackageList = database.lockedPackageDao().getAll();
    }
}
