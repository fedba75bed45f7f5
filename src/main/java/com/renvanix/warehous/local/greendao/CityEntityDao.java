/*
 * Maps CityEntity to the CITY_ENTITY SQLite table, which has a nullable INTEGER primary key _id
 * and four TEXT columns. Writes go through bindValues, which clears the statement and binds each
 * non-null field to its 1-based parameter, so null fields are stored as NULL. readEntity maps
 * cursor columns offset+0 to offset+4 back to fields, turning SQL NULL into Java null, and
 * updateKeyAfterInsert copies the new row id into the entity.
 */
package com.renvanix.warehous.local.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.renvanix.warehous.modules.program.entity.CityEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CITY_ENTITY".
*/
public class CityEntityDao extends AbstractDao<CityEntity, Long> {

    /**
     * The CREATE and DROP statements below repeat this name literally, so a rename must change all
     * three places.
     */
    public static final String TABLENAME = "CITY_ENTITY";

    /**
     * Properties of entity CityEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal of each Property (0 to 4) must match the column order in createTable and the
         * offsets in readEntity; the bind index is the ordinal plus one, so CityZJM (4) binds to
         * 5.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CityName = new Property(1, String.class, "CityName", false, "CITY_NAME");
        public final static Property Line = new Property(2, String.class, "Line", false, "LINE");
        public final static Property CityId = new Property(3, String.class, "CityId", false, "CITY_ID");
        public final static Property CityZJM = new Property(4, String.class, "CityZJM", false, "CITY_ZJM");
    }


    public CityEntityDao(DaoConfig config) {
        super(config);
    }
    
    public CityEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // True yields "CREATE TABLE IF NOT EXISTS", which does nothing when the table exists;
        // false makes SQLite raise an error in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CITY_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CITY_NAME\" TEXT," + // 1: CityName
                "\"LINE\" TEXT," + // 2: Line
                "\"CITY_ID\" TEXT," + // 3: CityId
                "\"CITY_ZJM\" TEXT);"); // 4: CityZJM
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CITY_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CityEntity entity) {
        // The library reuses statements, so without this a field that is null now would keep the
        // value bound for the previous entity.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, and SQLite then assigns a new rowid to the INTEGER
        // PRIMARY KEY on insert.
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
 
        String CityZJM = entity.getCityZJM();
        if (CityZJM != null) {
            stmt.bindString(5, CityZJM);
        }
    }

    /**
     * Same binding for the plain Android SQLiteStatement; both versions must change together when
     * a column is added.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CityEntity entity) {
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
 
        String CityZJM = entity.getCityZJM();
        if (CityZJM != null) {
            stmt.bindString(5, CityZJM);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, read at offset so that the columns need
        // not start at index 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CityEntity readEntity(Cursor cursor, int offset) {
        // Argument order must follow column order; with offset 0, CITY_ZJM at index 4 becomes the
        // fifth argument.
        CityEntity entity = new CityEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // CityName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Line
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // CityId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // CityZJM
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CityEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCityName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLine(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCityId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCityZJM(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CityEntity entity, long rowId) {
        // Storing the insert's rowid as the id lets a later update or delete of the same object
        // find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CityEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CityEntity entity) {
        // A null id means the entity has no row yet; unlike getKey, this method needs a non-null
        // entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True allows the library to write row data into an existing instance through the in-place
        // readEntity.
        return true;
    }
    
}
