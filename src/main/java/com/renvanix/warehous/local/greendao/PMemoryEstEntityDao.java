/*
 * Maps PMemoryEstEntity objects to rows of a five-column SQLite table and back, as a data access
 * object built on greenDAO's AbstractDao. createTable and dropTable manage the schema. The base
 * class calls bindValues to fill insert and update statements, readKey and readEntity to turn
 * cursor rows into keys and objects, and updateKeyAfterInsert to copy the new row id into an
 * entity after an insert. Every method addresses columns only by position, so the order in
 * Properties, the CREATE TABLE text, the bind indexes and the cursor offsets must all stay the
 * same.
 */
package com.renvanix.warehous.local.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.renvanix.warehous.modules.program.entity.PMemoryEstEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "PMEMORY_EST_ENTITY".
*/
public class PMemoryEstEntityDao extends AbstractDao<PMemoryEstEntity, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable, because those SQL strings
     * spell the name out again instead of using this constant.
     */
    public static final String TABLENAME = "PMEMORY_EST_ENTITY";

    /**
     * Properties of entity PMemoryEstEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the ordinal: bindValues binds the column at ordinal plus
         * one, and readEntity reads it at offset plus ordinal, so reordering or inserting a
         * property means changing all three places together.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Est = new Property(1, String.class, "est", false, "EST");
        public final static Property Line = new Property(2, String.class, "line", false, "LINE");
        public final static Property Lendsite = new Property(3, String.class, "lendsite", false, "LENDSITE");
        /**
         * Declared as primitive long to match the NOT NULL column, so it is bound on every call
         * and read back without a null check.
         */
        public final static Property Collectiontime = new Property(4, long.class, "collectiontime", false, "COLLECTIONTIME");
    }


    public PMemoryEstEntityDao(DaoConfig config) {
        super(config);
    }
    
    public PMemoryEstEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins "CREATE TABLE IF NOT EXISTS", so running it
        // against a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PMEMORY_EST_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"EST\" TEXT," + // 1: est
                "\"LINE\" TEXT," + // 2: line
                "\"LENDSITE\" TEXT," + // 3: lendsite
                "\"COLLECTIONTIME\" INTEGER NOT NULL);"); // 4: collectiontime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PMEMORY_EST_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PMemoryEstEntity entity) {
        // Clearing comes first because null fields are skipped below; without it, a reused
        // statement would keep the previous entity's value in that slot instead of NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, so an insert sends NULL for "_id" and SQLite picks the row id;
        // AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String est = entity.getEst();
        if (est != null) {
            stmt.bindString(2, est);
        }
 
        String line = entity.getLine();
        if (line != null) {
            stmt.bindString(3, line);
        }
 
        String lendsite = entity.getLendsite();
        if (lendsite != null) {
            stmt.bindString(4, lendsite);
        }
        stmt.bindLong(5, entity.getCollectiontime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PMemoryEstEntity entity) {
        // Binds the same values as the DatabaseStatement overload, but to Android's
        // SQLiteStatement; change both together, or the two statement paths will store different
        // data.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String est = entity.getEst();
        if (est != null) {
            stmt.bindString(2, est);
        }
 
        String line = entity.getLine();
        if (line != null) {
            stmt.bindString(3, line);
        }
 
        String lendsite = entity.getLendsite();
        if (lendsite != null) {
            stmt.bindString(4, lendsite);
        }
        stmt.bindLong(5, entity.getCollectiontime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the id sits at offset
        // itself; a NULL id comes back as null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PMemoryEstEntity readEntity(Cursor cursor, int offset) {
        // Example: with offset 3, the fields are read from positions 3 to 7, and collectiontime at
        // 7 is read with getLong and no NULL check, because its column is NOT NULL.
        PMemoryEstEntity entity = new PMemoryEstEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // est
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // line
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // lendsite
            cursor.getLong(offset + 4) // collectiontime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PMemoryEstEntity entity, int offset) {
        // Overwrites every field of an existing entity in place, and sets a field to null wherever
        // its column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEst(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLine(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLendsite(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCollectiontime(cursor.getLong(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PMemoryEstEntity entity, long rowId) {
        // rowId is the id SQLite assigned to the new row; storing it makes getKey and hasKey treat
        // the entity as persisted from then on.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PMemoryEstEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PMemoryEstEntity entity) {
        // Unlike getKey, this dereferences entity, so a null argument throws NullPointerException;
        // it returns false only while the id is still null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
