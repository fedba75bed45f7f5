/*
 * Holds one DaoSession for the whole app, built on the first getInstance call from a writable
 * warehous.db opened through DaoUpgrade. getInstance is synchronized, so concurrent first callers
 * get the same instance and the database is opened once.
 */
package com.renvanix.warehous.local.greendao;

import com.renvanix.warehous.app.WarehouseLogistics;

/**
 * 数据库单例：以 DaoUpgrade 打开数据库（升级时按版本迁移，保留数据），全局共用一个 DaoSession。
 */
public class GreenDaoManager {

    private static final String DB_NAME = "warehous.db";

    private static GreenDaoManager mInstance;
    private DaoSession mDaoSession;

    private GreenDaoManager() {
        DaoUpgrade helper = new DaoUpgrade(WarehouseLogistics.getContext(), DB_NAME);
        mDaoSession = new DaoMaster(helper.getWritableDatabase()).newSession();
    }

    public static synchronized GreenDaoManager getInstance() {
        if (mInstance == null) {
            mInstance = new GreenDaoManager();
        }
        return mInstance;
    }

    public DaoSession getSession() {
        return mDaoSession;
    }
}
