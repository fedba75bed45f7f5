/*
 * Maps DictionaryEntity objects to rows of DICTIONARY_ENTITY for greenDAO's AbstractDao, which
 * calls the methods below. Each Properties ordinal does two jobs. It is the cursor column (offset
 * + ordinal) that readKey and readEntity read, and one less than the parameter index that
 * bindValues fills. createTable declares the columns in that same order. After an insert,
 * updateKeyAfterInsert puts the new rowid into the entity.
 */
package com.renvanix.warehous.local.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.renvanix.warehous.modules.program.entity.DictionaryEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DICTIONARY_ENTITY".
*/
public class DictionaryEntityDao extends AbstractDao<DictionaryEntity, Long> {

    public static final String TABLENAME = "DICTIONARY_ENTITY";

    /**
     * Properties of entity DictionaryEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The Long id is the key, stored in "_id"; it stays null until the entity is inserted.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IName = new Property(1, String.class, "IName", false, "INAME");
        public final static Property IDes = new Property(2, String.class, "IDes", false, "IDES");
        /**
         * Type is a primitive int, which is why its column is NOT NULL and it is read without a
         * null check.
         */
        public final static Property Type = new Property(3, int.class, "Type", false, "TYPE");
    }


    public DictionaryEntityDao(DaoConfig config) {
        super(config);
    }
    
    public DictionaryEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing if the table already exists; with false
        // it fails in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DICTIONARY_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"INAME\" TEXT," + // 1: IName
                "\"IDES\" TEXT," + // 2: IDes
                "\"TYPE\" INTEGER NOT NULL);"); // 3: Type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DICTIONARY_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * clearBindings runs first because a statement is reused across entities. A null IName or IDes
     * is left unbound, which SQLite stores as NULL; without the clear, the previous entity's value
     * would be written instead. A null id also stays NULL, so the INTEGER PRIMARY KEY column takes
     * a fresh rowid.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DictionaryEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String IName = entity.getIName();
        if (IName != null) {
            stmt.bindString(2, IName);
        }
 
        String IDes = entity.getIDes();
        if (IDes != null) {
            stmt.bindString(3, IDes);
        }
        stmt.bindLong(4, entity.getType());
    }

    /**
     * Makes the same four bindings for the platform SQLiteStatement; both overloads must stay in
     * step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DictionaryEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String IName = entity.getIName();
        if (IName != null) {
            stmt.bindString(2, IName);
        }
 
        String IDes = entity.getIDes();
        if (IDes != null) {
            stmt.bindString(3, IDes);
        }
        stmt.bindLong(4, entity.getType());
    }

    /**
     * offset is where this entity's columns start in the row, and is 0 for a plain query.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * With offset 2, id comes from column 2 and Type from column 5. The isNull guards turn SQL
     * NULL into Java null, so a missing id is not mistaken for 0.
     */
    @Override
    public DictionaryEntity readEntity(Cursor cursor, int offset) {
        DictionaryEntity entity = new DictionaryEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // IName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // IDes
            cursor.getInt(offset + 3) // Type
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DictionaryEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIDes(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
     }
    
    /**
     * The rowid SQLite assigned becomes the entity's id, so later updates and deletes of this
     * object find its row.
     */
    @Override
    protected final Long updateKeyAfterInsert(DictionaryEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DictionaryEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences the entity and so requires a non-null one.
     */
    @Override
    public boolean hasKey(DictionaryEntity entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets the base class set fields on existing entities, as updateKeyAfterInsert
     * and the in-place readEntity do.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
