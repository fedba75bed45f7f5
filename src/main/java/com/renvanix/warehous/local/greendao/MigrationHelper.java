package com.renvanix.warehous.local.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.HashSet;
import java.util.Set;

/**
 * 数据库升级迁移：按 DAO 的新结构重建表，并把旧表中同名列的数据拷回；旧表没有的非空列填 0。
 */
public class MigrationHelper {

    private static MigrationHelper instance;

    public static MigrationHelper getInstance() {
        if (instance == null) {
            instance = new MigrationHelper();
        }
        return instance;
    }

    @SafeVarargs
    public final void migrate(SQLiteDatabase db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        Database database = new StandardDatabase(db);
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig config = new DaoConfig(database, daoClass);
            String table = config.tablename;
            String tempTable = table + "_TEMP";
            if (!tableExists(db, table)) {
                createTable(daoClass, database, true);
                continue;
            }
            // Dropping any table already named _TEMP keeps the rename below from failing on a name
            // clash.
            db.execSQL("DROP TABLE IF EXISTS \"" + tempTable + "\"");
            db.execSQL("ALTER TABLE \"" + table + "\" RENAME TO \"" + tempTable + "\"");
            // Created without IF NOT EXISTS, because the rename has just freed the name.
            createTable(daoClass, database, false);

            Set<String> oldColumns = new HashSet<>();
            Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + tempTable + "\")", null);
            try {
                while (cursor.moveToNext()) {
                    oldColumns.add(cursor.getString(cursor.getColumnIndex("name")));
                }
            } finally {
                cursor.close();
            }
            StringBuilder columns = new StringBuilder();
            StringBuilder values = new StringBuilder();
            for (Property property : config.properties) {
                String value;
                // Only primitive properties get the constant; a new nullable column is skipped in
                // the INSERT and ends up NULL in every copied row.
                if (oldColumns.contains(property.columnName)) {
                    value = "\"" + property.columnName + "\"";
                } else if (property.type.isPrimitive()) {
                    value = "0";
                } else {
                    continue;
                }
                if (columns.length() > 0) {
                    columns.append(',');
                    values.append(',');
                }
                columns.append('"').append(property.columnName).append('"');
                values.append(value);
            }
            db.execSQL("INSERT INTO \"" + table + "\" (" + columns + ") SELECT " + values + " FROM \"" + tempTable + "\"");
            db.execSQL("DROP TABLE \"" + tempTable + "\"");
        }
    }

    private boolean tableExists(SQLiteDatabase db, String table) {
        // Counts tables with exactly this name in sqlite_master, passing the name as a bound
        // argument.
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * Each DAO class must declare a public static createTable(Database, boolean). It is invoked
     * with a null target because it is static, and any reflection or SQL failure is rethrown
     * unchecked, which stops the migration.
     */
    private void createTable(Class<? extends AbstractDao<?, ?>> daoClass, Database db, boolean ifNotExists) {
        try {
            daoClass.getMethod("createTable", Database.class, boolean.class).invoke(null, db, ifNotExists);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
