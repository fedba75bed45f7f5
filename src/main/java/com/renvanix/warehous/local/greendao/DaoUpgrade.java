/*
 * Extends the library's database open helper so that a schema version bump is applied one version
 * step at a time, with each step running the table changes listed for that version.
 */
package com.renvanix.warehous.local.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.StandardDatabase;

public class DaoUpgrade extends DaoMaster.OpenHelper{

    public DaoUpgrade(Context context, String name) {
        super(context, name);
    }

    public DaoUpgrade(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The parent's upgrade runs first, then the per-version steps.
        super.onUpgrade(db, oldVersion, newVersion);
        // apply each schema step between the old and the new version in turn
        for (int i=oldVersion+1;i<=newVersion;i++){
            // Steps run in ascending order: for example, oldVersion 3 and newVersion 6 run steps
            // 4, 5 and 6, and equal versions run none.
            upgradeSingler(db,i);
        }
    }

    /**
     * Versions with no case, such as 1 or any above 9, do nothing. Case 7 falls through to 8, so
     * both steps run the same SiteEntityDao migration.
     */
    void upgradeSingler(SQLiteDatabase db,int version){
        // Wraps the raw database so that createTable, which takes the library's Database type, can
        // run in step 6.
        StandardDatabase database=new StandardDatabase(db);
        switch (version){
            case 2:
                MigrationHelper.getInstance().migrate(db, PMemoryPersonEntityDao.class,CsigeEntityDao.class);
                break;
            case 3:
                MigrationHelper.getInstance().migrate(db,DictionaryEntityDao.class);
                break;
            case 4:
                MigrationHelper.getInstance().migrate(db, SiteEntityDao.class);
                break;
            case 5:
                MigrationHelper.getInstance().migrate(db, SiteEntityDao.class);
                break;
            case 6:
                // With ifNotExists set to true, this step does not fail when the table is already
                // there.
                GnoSerialNumberEntityDao.createTable(database,true);
                MigrationHelper.getInstance().migrate(db, SiteEntityDao.class);
                break;
            case 7:
            case 8:
                MigrationHelper.getInstance().migrate(db, SiteEntityDao.class);
                break;
            case 9:
                MigrationHelper.getInstance().migrate(db, ShipperEntityDao.class,CsigeEntityDao.class);
                break;
        }
    }
}
