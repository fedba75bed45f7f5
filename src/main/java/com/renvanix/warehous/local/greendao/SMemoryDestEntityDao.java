/*
 * Maps SMemoryDestEntity objects to a six-column table with an id, four text columns and a long
 * collectiontime, through greenDAO's AbstractDao. createTable and dropTable manage the schema. The
 * base class calls bindValues to write entities into insert and update statements, readKey and
 * readEntity to rebuild them from cursor rows, and updateKeyAfterInsert to copy the assigned row
 * id back. Every method addresses columns by position, so Properties ordinals, the CREATE TABLE
 * column order, the bind indexes and the cursor offsets must stay aligned.
 */
package com.renvanix.warehous.local.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.renvanix.warehous.modules.saas.entity.SMemoryDestEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SMEMORY_DEST_ENTITY".
*/
public class SMemoryDestEntityDao extends AbstractDao<SMemoryDestEntity, Long> {

    /**
     * Must match the quoted name written out again in createTable and dropTable.
     */
    public static final String TABLENAME = "SMEMORY_DEST_ENTITY";

    /**
     * Properties of entity SMemoryDestEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal, the first argument, decides both the bind index (ordinal plus one) and the
         * cursor position (offset plus ordinal); Id is the only primary-key property and maps to
         * "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DestCity = new Property(1, String.class, "destCity", false, "DEST_CITY");
        public final static Property ShippingRoute = new Property(2, String.class, "shippingRoute", false, "SHIPPING_ROUTE");
        public final static Property ShippingRouteStr = new Property(3, String.class, "shippingRouteStr", false, "SHIPPING_ROUTE_STR");
        public final static Property DestNetwork = new Property(4, String.class, "destNetwork", false, "DEST_NETWORK");
        /**
         * Primitive long paired with a NOT NULL column, so it is always bound and is read without
         * a null check.
         */
        public final static Property Collectiontime = new Property(5, long.class, "collectiontime", false, "COLLECTIONTIME");
    }


    public SMemoryDestEntityDao(DaoConfig config) {
        super(config);
    }
    
    public SMemoryDestEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the SQL starts "CREATE TABLE IF NOT EXISTS", and running it
        // against an existing table does nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on "_id" keeps SQLite from reusing the ids of deleted rows; only
        // COLLECTIONTIME is declared NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SMEMORY_DEST_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DEST_CITY\" TEXT," + // 1: destCity
                "\"SHIPPING_ROUTE\" TEXT," + // 2: shippingRoute
                "\"SHIPPING_ROUTE_STR\" TEXT," + // 3: shippingRouteStr
                "\"DEST_NETWORK\" TEXT," + // 4: destNetwork
                "\"COLLECTIONTIME\" INTEGER NOT NULL);"); // 5: collectiontime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an error; with true, it is silently
        // skipped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SMEMORY_DEST_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SMemoryDestEntity entity) {
        // Clearing first matters because null fields are skipped, and a reused statement would
        // otherwise keep the last entity's value in that slot.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Leaving a null id unbound sends NULL for "_id", so on insert SQLite assigns the next id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String destCity = entity.getDestCity();
        if (destCity != null) {
            stmt.bindString(2, destCity);
        }
 
        String shippingRoute = entity.getShippingRoute();
        if (shippingRoute != null) {
            stmt.bindString(3, shippingRoute);
        }
 
        String shippingRouteStr = entity.getShippingRouteStr();
        if (shippingRouteStr != null) {
            stmt.bindString(4, shippingRouteStr);
        }
 
        String destNetwork = entity.getDestNetwork();
        if (destNetwork != null) {
            stmt.bindString(5, destNetwork);
        }
        // Index 6 is collectiontime's ordinal 5 plus one; it is bound on every call because the
        // value is a primitive long.
        stmt.bindLong(6, entity.getCollectiontime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SMemoryDestEntity entity) {
        // Binds the same values as the DatabaseStatement overload, but to Android's
        // SQLiteStatement; edit both together to keep the two paths consistent.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String destCity = entity.getDestCity();
        if (destCity != null) {
            stmt.bindString(2, destCity);
        }
 
        String shippingRoute = entity.getShippingRoute();
        if (shippingRoute != null) {
            stmt.bindString(3, shippingRoute);
        }
 
        String shippingRouteStr = entity.getShippingRouteStr();
        if (shippingRouteStr != null) {
            stmt.bindString(4, shippingRouteStr);
        }
 
        String destNetwork = entity.getDestNetwork();
        if (destNetwork != null) {
            stmt.bindString(5, destNetwork);
        }
        stmt.bindLong(6, entity.getCollectiontime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The id is at offset itself, the start of this entity's columns; NULL maps to null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SMemoryDestEntity readEntity(Cursor cursor, int offset) {
        // Example: with offset 4, destCity is read at 5, destNetwork at 8 and collectiontime at 9.
        // Arguments are positional and must follow the constructor's parameter order.
        SMemoryDestEntity entity = new SMemoryDestEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // destCity
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // shippingRoute
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // shippingRouteStr
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // destNetwork
            cursor.getLong(offset + 5) // collectiontime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SMemoryDestEntity entity, int offset) {
        // Overwrites all six fields of an existing entity, setting text fields to null where the
        // column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDestCity(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setShippingRoute(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setShippingRouteStr(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDestNetwork(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCollectiontime(cursor.getLong(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SMemoryDestEntity entity, long rowId) {
        // rowId is the id SQLite assigned; writing it back makes hasKey return true for this
        // entity afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SMemoryDestEntity entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SMemoryDestEntity entity) {
        // Requires a non-null entity, since it calls getId directly; it returns false only while
        // the id is unset.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that entities of this type may be updated.
        return true;
    }
    
}
