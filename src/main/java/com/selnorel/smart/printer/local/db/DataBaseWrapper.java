/*
 * Holds one process-wide DataBaseSqlite. init builds the helper at schema version 2 and, when no
 * database file exists yet, copies the bundled raw resource in as the starting file. open and
 * close forward to the helper and do nothing before init. reset deletes the file, copies the
 * bundled one again and builds a new helper.
 */
package com.selnorel.smart.printer.local.db;

import android.content.Context;

import com.selnorel.smart.printer.R;

public class DataBaseWrapper {
    private static DataBaseWrapper instance;

    DataBaseSqlite dataBaseSqlite;

    public static DataBaseWrapper getInstance() {
        if (instance == null) {
            synchronized (DataBaseWrapper.class) {
                instance = new DataBaseWrapper();
            }
        }
        return instance;
    }

    public DataBaseSqlite getDataBaseSqlite() {
        return dataBaseSqlite;
    }

    public void init(Context context, String appName) {
        String dbName = DataBaseHepler.getDataBaseName(appName);
        dataBaseSqlite = new DataBaseSqlite(context, dbName, null, 2);
        if (!DataBaseHepler.isExistsDataBaseFile(context, dbName)) {
            DataBaseHepler.copyDatabaseFile(context, context.getResources().openRawResource(R.raw.jy_bluetooth_model), dbName);
        }
    }

    public void open() {
        if (dataBaseSqlite != null) {
            dataBaseSqlite.openDatabase();
        }
    }

    public void close() {
        if (dataBaseSqlite != null) {
            dataBaseSqlite.closeDatabase();
        }
    }

    public void reset(Context context, String appName) {
        String dbName = DataBaseHepler.getDataBaseName(appName);
        DataBaseHepler.deleteDataBase(context, dbName);
        DataBaseHepler.copyDatabaseFile(context, context.getResources().openRawResource(R.raw.jy_bluetooth_model), dbName);
        // The new helper's db field is null, so open must be called again before any query or
        // write.
        dataBaseSqlite = new DataBaseSqlite(context, dbName, null, 2);
    }

}
