/*
 * Maps SaasSiteEntity objects to a three-column SQLite table through greenDAO's AbstractDao, keyed
 * by a nullable Long in "_id". createTable and dropTable manage the table, bindValues writes the
 * id, groupName and city into statement positions 1 to 3, and readEntity reads them back from
 * cursor offsets 0 to 2. Every column here is nullable, so no field is bound or read without a
 * null check.
 */
package com.renvanix.warehous.local.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.renvanix.warehous.modules.saas.entity.SaasSiteEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SAAS_SITE_ENTITY".
*/
public class SaasSiteEntityDao extends AbstractDao<SaasSiteEntity, Long> {

    public static final String TABLENAME = "SAAS_SITE_ENTITY";

    /**
     * Properties of entity SaasSiteEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and primary key; this is the value readKey, getKey and updateKeyAfterInsert
         * handle.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Nullable TEXT column; the Property feeds QueryBuilder conditions on GROUP_NAME.
         */
        public final static Property GroupName = new Property(1, String.class, "groupName", false, "GROUP_NAME");
        public final static Property City = new Property(2, String.class, "city", false, "CITY");
    }


    public SaasSiteEntityDao(DaoConfig config) {
        super(config);
    }
    
    public SaasSiteEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, CREATE TABLE IF NOT EXISTS makes repeated calls harmless.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SAAS_SITE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"GROUP_NAME\" TEXT," + // 1: groupName
                "\"CITY\" TEXT);"); // 2: city
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SAAS_SITE_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * All three values are optional: clearBindings leaves every slot NULL, so an entity with only
     * a city inserts NULL in GROUP_NAME and gets its key chosen by SQLite.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SaasSiteEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(2, groupName);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(3, city);
        }
    }

    /**
     * Mirror of the DatabaseStatement overload for Android's SQLiteStatement; keep the positions
     * identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SaasSiteEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(2, groupName);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(3, city);
        }
    }

    /**
     * The key sits in the first column of this table's block, offset + 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * With offset 2, id, groupName and city come from cursor columns 2, 3 and 4; each NULL becomes
     * a Java null.
     */
    @Override
    public SaasSiteEntity readEntity(Cursor cursor, int offset) {
        SaasSiteEntity entity = new SaasSiteEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // groupName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // city
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SaasSiteEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGroupName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCity(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /**
     * Writes the new rowid into the entity so that later updates and deletes find the row.
     */
    @Override
    protected final Long updateKeyAfterInsert(SaasSiteEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SaasSiteEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * A null entity is not checked for here, so callers must pass a real entity.
     */
    @Override
    public boolean hasKey(SaasSiteEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
