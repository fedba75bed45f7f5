/*
 * Maps DataDictionaryEntity objects to rows of one SQLite table and back for the library's
 * AbstractDao, which calls these methods for inserts, updates and loads. Column order is the
 * shared contract: the Properties ordinals, the CREATE TABLE column list, the 1-based bind indices
 * and the 0-based cursor offsets all follow the same sequence of id, dictionaryCode, isLock,
 * isValid, name, tenantId, value. The row key is the Long id stored in _id, which the table fills
 * in on insert when the entity has none.
 */
package com.renvanix.warehous.local.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.renvanix.warehous.modules.saas.entity.DataDictionaryEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DATA_DICTIONARY_ENTITY".
*/
public class DataDictionaryEntityDao extends AbstractDao<DataDictionaryEntity, Long> {

    public static final String TABLENAME = "DATA_DICTIONARY_ENTITY";

    /**
     * Properties of entity DataDictionaryEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position, equal to its cursor offset and one less
         * than its bind index. Only Id is marked as the primary key, and it maps to the _id
         * column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DictionaryCode = new Property(1, String.class, "dictionaryCode", false, "DICTIONARY_CODE");
        /**
         * Held as a primitive int, so the column is NOT NULL and reading it never yields null.
         */
        public final static Property IsLock = new Property(2, int.class, "isLock", false, "IS_LOCK");
        public final static Property IsValid = new Property(3, int.class, "isValid", false, "IS_VALID");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property TenantId = new Property(5, String.class, "tenantId", false, "TENANT_ID");
        public final static Property Value = new Property(6, String.class, "value", false, "VALUE");
    }


    public DataDictionaryEntityDao(DaoConfig config) {
        super(config);
    }
    
    public DataDictionaryEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set to true, the statement becomes CREATE TABLE IF NOT EXISTS, so
        // calling it on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DATA_DICTIONARY_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DICTIONARY_CODE\" TEXT," + // 1: dictionaryCode
                "\"IS_LOCK\" INTEGER NOT NULL ," + // 2: isLock
                "\"IS_VALID\" INTEGER NOT NULL ," + // 3: isValid
                "\"NAME\" TEXT," + // 4: name
                "\"TENANT_ID\" TEXT," + // 5: tenantId
                "\"VALUE\" TEXT);"); // 6: value
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DATA_DICTIONARY_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DataDictionaryEntity entity) {
        // The statement is reused between rows, so clearing it first means any null field below
        // stays unbound and is written as NULL instead of carrying over the previous row's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves slot 1 unbound, so on insert the INTEGER PRIMARY KEY column
            // receives a new rowid from SQLite.
            stmt.bindLong(1, id);
        }
 
        String dictionaryCode = entity.getDictionaryCode();
        if (dictionaryCode != null) {
            stmt.bindString(2, dictionaryCode);
        }
        // isLock and isValid are primitives and are always bound, matching their NOT NULL columns.
        stmt.bindLong(3, entity.getIsLock());
        stmt.bindLong(4, entity.getIsValid());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String tenantId = entity.getTenantId();
        if (tenantId != null) {
            stmt.bindString(6, tenantId);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(7, value);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DataDictionaryEntity entity) {
        // Performs the same binding as the DatabaseStatement overload above, but for a raw Android
        // SQLiteStatement; the two must be changed together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String dictionaryCode = entity.getDictionaryCode();
        if (dictionaryCode != null) {
            stmt.bindString(2, dictionaryCode);
        }
        stmt.bindLong(3, entity.getIsLock());
        stmt.bindLong(4, entity.getIsValid());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String tenantId = entity.getTenantId();
        if (tenantId != null) {
            stmt.bindString(6, tenantId);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(7, value);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so offset plus 0 is the
        // _id column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DataDictionaryEntity readEntity(Cursor cursor, int offset) {
        // Constructor arguments must follow column order: for example, with offset 0, cursor
        // column 4 becomes name.
        DataDictionaryEntity entity = new DataDictionaryEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // dictionaryCode
            cursor.getInt(offset + 2), // isLock
            cursor.getInt(offset + 3), // isValid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // tenantId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // value
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DataDictionaryEntity entity, int offset) {
        // Refreshes an existing object in place, using the same column mapping as the constructor
        // path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDictionaryCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIsLock(cursor.getInt(offset + 2));
        entity.setIsValid(cursor.getInt(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTenantId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setValue(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DataDictionaryEntity entity, long rowId) {
        // Because _id is an INTEGER PRIMARY KEY it equals the SQLite rowid, so the row id from the
        // insert is written back as the entity's id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DataDictionaryEntity entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(DataDictionaryEntity entity) {
        // Unlike getKey, this dereferences the entity directly, so a null argument throws
        // NullPointerException.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows stored rows to be updated through this DAO.
        return true;
    }
    
}
