/*
 * Stores LineEntity objects in the LINE_ENTITY table on behalf of greenDAO's AbstractDao, which
 * calls bindValues to write a row and readKey or readEntity to rebuild one. The eleven Properties
 * ordinals set the column order used by all three, with each SQL parameter index one higher than
 * its ordinal. Apart from the Long key, every field is a nullable string except isOk, the one
 * boolean. It is kept in a NOT NULL integer column and written here as 1 or 0.
 */
package com.renvanix.warehous.local.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.renvanix.warehous.modules.program.entity.LineEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "LINE_ENTITY".
*/
public class LineEntityDao extends AbstractDao<LineEntity, Long> {

    public static final String TABLENAME = "LINE_ENTITY";

    /**
     * Properties of entity LineEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key: id maps to "_id" and is null until the row is inserted.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CityName = new Property(1, String.class, "CityName", false, "CITY_NAME");
        public final static Property Line = new Property(2, String.class, "Line", false, "LINE");
        public final static Property CityId = new Property(3, String.class, "CityId", false, "CITY_ID");
        /**
         * The Java property name is "isOk" while the column is IS_OK; query code refers to it
         * through this constant instead of either string.
         */
        public final static Property IsOk = new Property(4, boolean.class, "isOk", false, "IS_OK");
        public final static Property LineName = new Property(5, String.class, "LineName", false, "LINE_NAME");
        public final static Property LBstSite = new Property(6, String.class, "LBstSite", false, "LBST_SITE");
        public final static Property LEstSite = new Property(7, String.class, "LEstSite", false, "LEST_SITE");
        public final static Property LBst = new Property(8, String.class, "LBst", false, "LBST");
        public final static Property LEst = new Property(9, String.class, "LEst", false, "LEST");
        public final static Property LName = new Property(10, String.class, "LName", false, "LNAME");
    }


    public LineEntityDao(DaoConfig config) {
        super(config);
    }
    
    public LineEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IS_OK is the one NOT NULL column and each TEXT column accepts NULL. A NULL "_id" on
        // insert makes SQLite pick a new rowid.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LINE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CITY_NAME\" TEXT," + // 1: CityName
                "\"LINE\" TEXT," + // 2: Line
                "\"CITY_ID\" TEXT," + // 3: CityId
                "\"IS_OK\" INTEGER NOT NULL ," + // 4: isOk
                "\"LINE_NAME\" TEXT," + // 5: LineName
                "\"LBST_SITE\" TEXT," + // 6: LBstSite
                "\"LEST_SITE\" TEXT," + // 7: LEstSite
                "\"LBST\" TEXT," + // 8: LBst
                "\"LEST\" TEXT," + // 9: LEst
                "\"LNAME\" TEXT);"); // 10: LName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LINE_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Binds eleven parameters, with parameter n taking ordinal n - 1; LName, ordinal 10, goes to
     * parameter 11. isOk becomes 1L for true and 0L for false and is always bound. Each null
     * string is left unbound after clearBindings, so it is written as NULL rather than as a value
     * kept from an earlier row.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, LineEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String CityName = entity.getCityName();
        if (CityName != null) {
            stmt.bindString(2, CityName);
        }
 
        String Line = entity.getLine();
        if (Line != null) {
            stmt.bindString(3, Line);
        }
 
        String CityId = entity.getCityId();
        if (CityId != null) {
            stmt.bindString(4, CityId);
        }
        stmt.bindLong(5, entity.getIsOk() ? 1L: 0L);
 
        String LineName = entity.getLineName();
        if (LineName != null) {
            stmt.bindString(6, LineName);
        }
 
        String LBstSite = entity.getLBstSite();
        if (LBstSite != null) {
            stmt.bindString(7, LBstSite);
        }
 
        String LEstSite = entity.getLEstSite();
        if (LEstSite != null) {
            stmt.bindString(8, LEstSite);
        }
 
        String LBst = entity.getLBst();
        if (LBst != null) {
            stmt.bindString(9, LBst);
        }
 
        String LEst = entity.getLEst();
        if (LEst != null) {
            stmt.bindString(10, LEst);
        }
 
        String LName = entity.getLName();
        if (LName != null) {
            stmt.bindString(11, LName);
        }
    }

    /**
     * Applies the same mapping for the platform SQLiteStatement; keep both overloads identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LineEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String CityName = entity.getCityName();
        if (CityName != null) {
            stmt.bindString(2, CityName);
        }
 
        String Line = entity.getLine();
        if (Line != null) {
            stmt.bindString(3, Line);
        }
 
        String CityId = entity.getCityId();
        if (CityId != null) {
            stmt.bindString(4, CityId);
        }
        stmt.bindLong(5, entity.getIsOk() ? 1L: 0L);
 
        String LineName = entity.getLineName();
        if (LineName != null) {
            stmt.bindString(6, LineName);
        }
 
        String LBstSite = entity.getLBstSite();
        if (LBstSite != null) {
            stmt.bindString(7, LBstSite);
        }
 
        String LEstSite = entity.getLEstSite();
        if (LEstSite != null) {
            stmt.bindString(8, LEstSite);
        }
 
        String LBst = entity.getLBst();
        if (LBst != null) {
            stmt.bindString(9, LBst);
        }
 
        String LEst = entity.getLEst();
        if (LEst != null) {
            stmt.bindString(10, LEst);
        }
 
        String LName = entity.getLName();
        if (LName != null) {
            stmt.bindString(11, LName);
        }
    }

    /**
     * Returns null when the key column is NULL, so callers can tell an unkeyed row from id 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Reads eleven consecutive columns starting at offset. isOk is read as a short and compared
     * with 0, so 1 gives true, 0 gives false and any other non-zero value also gives true; with
     * offset 0 it is column 4. String columns go through isNull, so NULL comes back as null.
     */
    @Override
    public LineEntity readEntity(Cursor cursor, int offset) {
        LineEntity entity = new LineEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // CityName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Line
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // CityId
            cursor.getShort(offset + 4) != 0, // isOk
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // LineName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // LBstSite
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // LEstSite
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // LBst
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // LEst
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // LName
        );
        return entity;
    }
     
    /**
     * Refreshes an existing entity from the same columns, using the same non-zero rule for isOk.
     */
    @Override
    public void readEntity(Cursor cursor, LineEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCityName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLine(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCityId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsOk(cursor.getShort(offset + 4) != 0);
        entity.setLineName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLBstSite(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLEstSite(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLBst(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLEst(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    /**
     * Writes the new rowid into the entity, so the inserted object itself now carries its key.
     */
    @Override
    protected final Long updateKeyAfterInsert(LineEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Tolerates null: a null entity has no key.
     */
    @Override
    public Long getKey(LineEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Dereferences the entity, so it must not be null; a null id means the entity is not yet
     * stored.
     */
    @Override
    public boolean hasKey(LineEntity entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets the base class set fields on existing entities, which
     * updateKeyAfterInsert and the in-place readEntity need.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
