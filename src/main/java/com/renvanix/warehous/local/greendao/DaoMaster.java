/*
 * Defines version 9 of the local SQLite schema and the entry points that build it: static helpers
 * create or drop all nineteen entity tables, open helpers create them on first open and, in the
 * development helper, wipe and recreate them on upgrade. A DaoMaster instance registers the
 * nineteen DAO classes so that sessions can be made from the resulting configs. The usual order is
 * to open a Database through an OpenHelper, wrap it in a DaoMaster, then call newSession to obtain
 * DAOs; newDevSession does all three in one call.
 */
package com.renvanix.warehous.local.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helpers and the base master; raising it makes a database stored with a
     * lower version go through onUpgrade on its next open, so a device still on 8 triggers
     * onUpgrade(db, 8, 9).
     */
    public static final int SCHEMA_VERSION = 9;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // A new entity needs a line here, in dropAllTables and in the DaoMaster constructor, or
        // its table or its DAO config will be missing.
        RemarkEntityDao.createTable(db, ifNotExists);
        CityEntityDao.createTable(db, ifNotExists);
        CityLineEntityDao.createTable(db, ifNotExists);
        CitySiteEntityDao.createTable(db, ifNotExists);
        CsigeEntityDao.createTable(db, ifNotExists);
        DictionaryEntityDao.createTable(db, ifNotExists);
        GnoSerialNumberEntityDao.createTable(db, ifNotExists);
        LineEntityDao.createTable(db, ifNotExists);
        PMemoryDictionaryEntityDao.createTable(db, ifNotExists);
        PMemoryEstEntityDao.createTable(db, ifNotExists);
        PMemoryPersonEntityDao.createTable(db, ifNotExists);
        ShipperEntityDao.createTable(db, ifNotExists);
        SiteEntityDao.createTable(db, ifNotExists);
        DataDictionaryEntityDao.createTable(db, ifNotExists);
        SMemoryDestEntityDao.createTable(db, ifNotExists);
        SMemoryDictionaryEntityDao.createTable(db, ifNotExists);
        SMemoryPersonEntityDao.createTable(db, ifNotExists);
        SaasSiteEntityDao.createTable(db, ifNotExists);
        SetEntityDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // Callers can pass ifExists true so this runs even when some tables were never created.
        RemarkEntityDao.dropTable(db, ifExists);
        CityEntityDao.dropTable(db, ifExists);
        CityLineEntityDao.dropTable(db, ifExists);
        CitySiteEntityDao.dropTable(db, ifExists);
        CsigeEntityDao.dropTable(db, ifExists);
        DictionaryEntityDao.dropTable(db, ifExists);
        GnoSerialNumberEntityDao.dropTable(db, ifExists);
        LineEntityDao.dropTable(db, ifExists);
        PMemoryDictionaryEntityDao.dropTable(db, ifExists);
        PMemoryEstEntityDao.dropTable(db, ifExists);
        PMemoryPersonEntityDao.dropTable(db, ifExists);
        ShipperEntityDao.dropTable(db, ifExists);
        SiteEntityDao.dropTable(db, ifExists);
        DataDictionaryEntityDao.dropTable(db, ifExists);
        SMemoryDestEntityDao.dropTable(db, ifExists);
        SMemoryDictionaryEntityDao.dropTable(db, ifExists);
        SMemoryPersonEntityDao.dropTable(db, ifExists);
        SaasSiteEntityDao.dropTable(db, ifExists);
        SetEntityDao.dropTable(db, ifExists);
    }
    
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        /**
         * Runs when the database file is first created, so no table can exist yet and ifNotExists
         * is false; a clash would raise an error rather than be skipped.
         */
        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        /**
         * Whatever the old and new versions are, every stored row is lost: all nineteen tables are
         * dropped and then recreated empty through onCreate.
         */
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    /**
     * Wraps the Android SQLiteDatabase in greenDAO's StandardDatabase so that construction goes
     * through the same registration path below.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * Registering each DAO class builds its DaoConfig in daoConfigMap, which every session created
     * by this master shares.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(RemarkEntityDao.class);
        registerDaoClass(CityEntityDao.class);
        registerDaoClass(CityLineEntityDao.class);
        registerDaoClass(CitySiteEntityDao.class);
        registerDaoClass(CsigeEntityDao.class);
        registerDaoClass(DictionaryEntityDao.class);
        registerDaoClass(GnoSerialNumberEntityDao.class);
        registerDaoClass(LineEntityDao.class);
        registerDaoClass(PMemoryDictionaryEntityDao.class);
        registerDaoClass(PMemoryEstEntityDao.class);
        registerDaoClass(PMemoryPersonEntityDao.class);
        registerDaoClass(ShipperEntityDao.class);
        registerDaoClass(SiteEntityDao.class);
        registerDaoClass(DataDictionaryEntityDao.class);
        registerDaoClass(SMemoryDestEntityDao.class);
        registerDaoClass(SMemoryDictionaryEntityDao.class);
        registerDaoClass(SMemoryPersonEntityDao.class);
        registerDaoClass(SaasSiteEntityDao.class);
        registerDaoClass(SetEntityDao.class);
    }
    
    /**
     * The Session identity scope caches loaded entities by key inside the session, so loading the
     * same row twice returns the same object.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    /**
     * Lets the caller choose another identity scope, such as None to turn that per-session cache
     * off.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    /**
     * Opens a writable database through DevOpenHelper, so on this path any schema upgrade deletes
     * all stored data before the session is returned.
     */
    public static DaoSession newDevSession(Context context, String name) {
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

}
