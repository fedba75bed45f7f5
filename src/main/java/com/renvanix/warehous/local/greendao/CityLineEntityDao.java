/*
 * Maps CityLineEntity to the CITY_LINE_ENTITY SQLite table, which has a nullable INTEGER primary
 * key _id and eight TEXT columns. On writes, bindValues clears the statement and binds each
 * non-null field to the parameter numbered one above its column index, so null fields are stored
 * as NULL. readEntity turns columns offset+0 to offset+8 back into fields, with SQL NULL becoming
 * Java null. After an insert, updateKeyAfterInsert puts the new rowid into the entity, and hasKey
 * and getKey use that id to tell stored entities from new ones.
 */
package com.renvanix.warehous.local.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.renvanix.warehous.modules.program.entity.CityLineEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CITY_LINE_ENTITY".
*/
public class CityLineEntityDao extends AbstractDao<CityLineEntity, Long> {

    /**
     * createTable and dropTable spell this name out again, so the three must stay identical.
     */
    public static final String TABLENAME = "CITY_LINE_ENTITY";

    /**
     * Properties of entity CityLineEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 8 fix the column positions that createTable, bindValues and readEntity all
         * rely on; adding a column means a new ordinal here and matching changes in each of those
         * methods.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CityName = new Property(1, String.class, "CityName", false, "CITY_NAME");
        public final static Property Line = new Property(2, String.class, "Line", false, "LINE");
        public final static Property CityId = new Property(3, String.class, "CityId", false, "CITY_ID");
        public final static Property LineName = new Property(4, String.class, "LineName", false, "LINE_NAME");
        /**
         * These four columns, ordinals 5 to 8, are TEXT like the rest and are bound and read the
         * same way.
         */
        public final static Property LBstSite = new Property(5, String.class, "LBstSite", false, "LBST_SITE");
        public final static Property LEstSite = new Property(6, String.class, "LEstSite", false, "LEST_SITE");
        public final static Property LBst = new Property(7, String.class, "LBst", false, "LBST");
        public final static Property LEst = new Property(8, String.class, "LEst", false, "LEST");
    }


    public CityLineEntityDao(DaoConfig config) {
        super(config);
    }
    
    public CityLineEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // True adds "IF NOT EXISTS", so an existing table is left as it is; false makes the
        // statement fail when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CITY_LINE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CITY_NAME\" TEXT," + // 1: CityName
                "\"LINE\" TEXT," + // 2: Line
                "\"CITY_ID\" TEXT," + // 3: CityId
                "\"LINE_NAME\" TEXT," + // 4: LineName
                "\"LBST_SITE\" TEXT," + // 5: LBstSite
                "\"LEST_SITE\" TEXT," + // 6: LEstSite
                "\"LBST\" TEXT," + // 7: LBst
                "\"LEST\" TEXT);"); // 8: LEst
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // False leaves out "IF EXISTS", so dropping a missing table raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CITY_LINE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CityLineEntity entity) {
        // Because statements are reused, clearing first keeps a field that is null now from
        // inheriting the previous entity's value.
        stmt.clearBindings();
 
        // An unbound id stays NULL, and SQLite then picks a fresh rowid for the INTEGER PRIMARY
        // KEY on insert.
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
 
        String LineName = entity.getLineName();
        if (LineName != null) {
            stmt.bindString(5, LineName);
        }
 
        // The bind index is the ordinal plus one: LBstSite has ordinal 5, so it goes to parameter
        // 6.
        String LBstSite = entity.getLBstSite();
        if (LBstSite != null) {
            stmt.bindString(6, LBstSite);
        }
 
        String LEstSite = entity.getLEstSite();
        if (LEstSite != null) {
            stmt.bindString(7, LEstSite);
        }
 
        String LBst = entity.getLBst();
        if (LBst != null) {
            stmt.bindString(8, LBst);
        }
 
        String LEst = entity.getLEst();
        if (LEst != null) {
            stmt.bindString(9, LEst);
        }
    }

    /**
     * Duplicates the binding above for the Android SQLiteStatement type; a change to one version
     * must be made in the other as well.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CityLineEntity entity) {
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
 
        String LineName = entity.getLineName();
        if (LineName != null) {
            stmt.bindString(5, LineName);
        }
 
        String LBstSite = entity.getLBstSite();
        if (LBstSite != null) {
            stmt.bindString(6, LBstSite);
        }
 
        String LEstSite = entity.getLEstSite();
        if (LEstSite != null) {
            stmt.bindString(7, LEstSite);
        }
 
        String LBst = entity.getLBst();
        if (LBst != null) {
            stmt.bindString(8, LBst);
        }
 
        String LEst = entity.getLEst();
        if (LEst != null) {
            stmt.bindString(9, LEst);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the id column at offset, so the columns need not start at index 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CityLineEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow column order; with offset 3, for example, LineName comes from cursor
        // index 7 and LEst from index 11.
        CityLineEntity entity = new CityLineEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // CityName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Line
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // CityId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // LineName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // LBstSite
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // LEstSite
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // LBst
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // LEst
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CityLineEntity entity, int offset) {
        // Fills an existing instance in place, with the same column-to-field mapping as the
        // constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCityName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLine(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCityId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLineName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLBstSite(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLEstSite(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLBst(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLEst(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CityLineEntity entity, long rowId) {
        // The insert's rowid becomes the id, so later updates and deletes of this object target
        // the same row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CityLineEntity entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CityLineEntity entity) {
        // A null id marks an entity that has no row yet; the argument itself must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets the library load row data into an existing instance through the in-place
        // readEntity.
        return true;
    }
    
}
