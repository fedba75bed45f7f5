/*
 * Maps RemarkEntity objects to a two-column table holding an id and a text value, as a greenDAO
 * AbstractDao subclass. The base class uses bindValues to fill statements, readKey and readEntity
 * to build keys and objects from cursor rows, and updateKeyAfterInsert to record the assigned id.
 * Column positions must agree across Properties, createTable, the bind indexes and the cursor
 * offsets.
 */
package com.renvanix.warehous.local.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.renvanix.warehous.entity.RemarkEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "REMARK_ENTITY".
*/
public class RemarkEntityDao extends AbstractDao<RemarkEntity, Long> {

    /**
     * Must equal the quoted name repeated in createTable and dropTable.
     */
    public static final String TABLENAME = "REMARK_ENTITY";

    /**
     * Properties of entity RemarkEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 binds at index 1 and reads at offset plus 0; Value, with ordinal 1, binds at 2
         * and reads at offset plus 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Value = new Property(1, String.class, "value", false, "VALUE");
    }


    public RemarkEntityDao(DaoConfig config) {
        super(config);
    }
    
    public RemarkEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" has no AUTOINCREMENT, so SQLite may reuse the id of a deleted highest row; VALUE
        // accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"REMARK_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"VALUE\" TEXT);"); // 1: value
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REMARK_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RemarkEntity entity) {
        // Needed because null fields are skipped below, and a reused statement would otherwise
        // keep the previous entity's binding.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // An unbound id becomes NULL, so on insert SQLite chooses the row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // A null value is left unbound and is stored as NULL, which readEntity maps back to null.
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(2, value);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RemarkEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(2, value);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL id is returned as null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RemarkEntity readEntity(Cursor cursor, int offset) {
        // Example: with offset 2, the id is read at 2 and the value at 3.
        RemarkEntity entity = new RemarkEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // value
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RemarkEntity entity, int offset) {
        // Overwrites both fields of an existing entity in place.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setValue(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RemarkEntity entity, long rowId) {
        // Stores the id SQLite assigned, so the entity now counts as keyed for hasKey.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RemarkEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RemarkEntity entity) {
        // Throws NullPointerException for a null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
