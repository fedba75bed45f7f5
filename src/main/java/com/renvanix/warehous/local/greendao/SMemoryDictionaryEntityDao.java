/*
 * Maps SMemoryDictionaryEntity objects to rows of a four-column SQLite table through greenDAO's
 * AbstractDao, keyed by a nullable Long stored in "_id". The static createTable and dropTable run
 * the DDL. The two bindValues overloads write an entity's fields into an insert or update
 * statement, and the two readEntity methods copy cursor columns back into an entity. Property
 * ordinals, the CREATE TABLE column order, the 1-based bind positions and the 0-based cursor
 * offsets all describe one column order, so a column change has to be made in every one of them
 * together.
 */
package com.renvanix.warehous.local.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.renvanix.warehous.modules.saas.entity.SMemoryDictionaryEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SMEMORY_DICTIONARY_ENTITY".
*/
public class SMemoryDictionaryEntityDao extends AbstractDao<SMemoryDictionaryEntity, Long> {

    public static final String TABLENAME = "SMEMORY_DICTIONARY_ENTITY";

    /**
     * Properties of entity SMemoryDictionaryEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set; readKey, getKey, hasKey and
         * updateKeyAfterInsert all work on this field.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        /**
         * A primitive int, so its column is NOT NULL and it is bound and read without any null
         * check.
         */
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property Collectiontime = new Property(3, long.class, "collectiontime", false, "COLLECTIONTIME");
    }


    public SMemoryDictionaryEntityDao(DaoConfig config) {
        super(config);
    }
    
    public SMemoryDictionaryEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SMEMORY_DICTIONARY_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"COLLECTIONTIME\" INTEGER NOT NULL);"); // 3: collectiontime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SMEMORY_DICTIONARY_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * clearBindings first resets every parameter to NULL, so a null id or name simply leaves its
     * slot NULL; a NULL "_id" on insert lets SQLite pick the rowid, which updateKeyAfterInsert
     * then copies into the entity.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SMemoryDictionaryEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getCollectiontime());
    }

    /**
     * Binds exactly as the DatabaseStatement overload does, on Android's SQLiteStatement;
     * positions must stay identical in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SMemoryDictionaryEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getCollectiontime());
    }

    /**
     * offset is the index of this table's first column within the cursor; with offset 3 the key
     * comes from column 3 and collectiontime from column 6.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SMemoryDictionaryEntity readEntity(Cursor cursor, int offset) {
        SMemoryDictionaryEntity entity = new SMemoryDictionaryEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getInt(offset + 2), // type
            cursor.getLong(offset + 3) // collectiontime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SMemoryDictionaryEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setCollectiontime(cursor.getLong(offset + 3));
     }
    
    /**
     * Copies the rowid SQLite reports after an insert into the entity, so an entity inserted with
     * a null id holds its new key afterwards.
     */
    @Override
    protected final Long updateKeyAfterInsert(SMemoryDictionaryEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SMemoryDictionaryEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey this does not test the entity for null, so callers must pass a non-null
     * entity.
     */
    @Override
    public boolean hasKey(SMemoryDictionaryEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
