/*
 * Maps SetEntity objects to an eleven-column SQLite table through greenDAO's AbstractDao, keyed by
 * a nullable Long in "_id". createTable and dropTable manage the table, the bindValues overloads
 * write the entity into statement positions 1 to 11, and the two readEntity methods read cursor
 * offsets 0 to 10 back into an entity. Three fields, isValid, orderIndex and settingStatus, are
 * primitive ints in NOT NULL columns and are handled without null checks; the rest are nullable
 * Strings. Property ordinals, DDL order, bind positions and cursor offsets must change together.
 */
package com.renvanix.warehous.local.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.renvanix.warehous.modules.saas.entity.SetEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SET_ENTITY".
*/
public class SetEntityDao extends AbstractDao<SetEntity, Long> {

    public static final String TABLENAME = "SET_ENTITY";

    /**
     * Properties of entity SetEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and primary key; used by readKey, getKey, hasKey and updateKeyAfterInsert.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Kept as a String in a TEXT column, so SQL comparisons and ordering on CREATE_TIME
         * compare text, not numbers.
         */
        public final static Property CreateTime = new Property(1, String.class, "createTime", false, "CREATE_TIME");
        /**
         * Primitive int in a NOT NULL column, bound at position 3 and read from offset + 2.
         */
        public final static Property IsValid = new Property(2, int.class, "isValid", false, "IS_VALID");
        public final static Property Network = new Property(3, String.class, "network", false, "NETWORK");
        /**
         * Primitive int in a NOT NULL column, at ordinal 4, bind position 5 and cursor offset + 4.
         */
        public final static Property OrderIndex = new Property(4, int.class, "orderIndex", false, "ORDER_INDEX");
        public final static Property SettingDescription = new Property(5, String.class, "settingDescription", false, "SETTING_DESCRIPTION");
        public final static Property SettingId = new Property(6, String.class, "settingId", false, "SETTING_ID");
        public final static Property SettingKey = new Property(7, String.class, "settingKey", false, "SETTING_KEY");
        /**
         * Primitive int in a NOT NULL column, at ordinal 8, bind position 9 and cursor offset + 8.
         */
        public final static Property SettingStatus = new Property(8, int.class, "settingStatus", false, "SETTING_STATUS");
        public final static Property SettingValue = new Property(9, String.class, "settingValue", false, "SETTING_VALUE");
        /**
         * Last ordinal, 10; a nullable TEXT column at bind position 11.
         */
        public final static Property Tenantid = new Property(10, String.class, "tenantid", false, "TENANTID");
    }


    public SetEntityDao(DaoConfig config) {
        super(config);
    }
    
    public SetEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the DDL becomes CREATE TABLE IF NOT EXISTS, so calling it on an
        // existing table does nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SET_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CREATE_TIME\" TEXT," + // 1: createTime
                "\"IS_VALID\" INTEGER NOT NULL ," + // 2: isValid
                "\"NETWORK\" TEXT," + // 3: network
                "\"ORDER_INDEX\" INTEGER NOT NULL ," + // 4: orderIndex
                "\"SETTING_DESCRIPTION\" TEXT," + // 5: settingDescription
                "\"SETTING_ID\" TEXT," + // 6: settingId
                "\"SETTING_KEY\" TEXT," + // 7: settingKey
                "\"SETTING_STATUS\" INTEGER NOT NULL ," + // 8: settingStatus
                "\"SETTING_VALUE\" TEXT," + // 9: settingValue
                "\"TENANTID\" TEXT);"); // 10: tenantid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Adds IF EXISTS when asked, so dropping a missing table then does not raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SET_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * clearBindings sets every parameter to NULL, so each null String is skipped and stored as
     * NULL, while the three int columns at positions 3, 5 and 9 are always bound; a null id on
     * insert lets SQLite assign the rowid.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SetEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(2, createTime);
        }
        // Bound unconditionally because isValid is a primitive int and IS_VALID is NOT NULL.
        stmt.bindLong(3, entity.getIsValid());
 
        String network = entity.getNetwork();
        if (network != null) {
            stmt.bindString(4, network);
        }
        stmt.bindLong(5, entity.getOrderIndex());
 
        String settingDescription = entity.getSettingDescription();
        if (settingDescription != null) {
            stmt.bindString(6, settingDescription);
        }
 
        String settingId = entity.getSettingId();
        if (settingId != null) {
            stmt.bindString(7, settingId);
        }
 
        String settingKey = entity.getSettingKey();
        if (settingKey != null) {
            stmt.bindString(8, settingKey);
        }
        // settingStatus sits at position 9, between the settingKey and settingValue strings,
        // matching its place in the DDL.
        stmt.bindLong(9, entity.getSettingStatus());
 
        String settingValue = entity.getSettingValue();
        if (settingValue != null) {
            stmt.bindString(10, settingValue);
        }
 
        String tenantid = entity.getTenantid();
        if (tenantid != null) {
            stmt.bindString(11, tenantid);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, on Android's SQLiteStatement; both must
     * keep identical positions.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SetEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(2, createTime);
        }
        stmt.bindLong(3, entity.getIsValid());
 
        String network = entity.getNetwork();
        if (network != null) {
            stmt.bindString(4, network);
        }
        stmt.bindLong(5, entity.getOrderIndex());
 
        String settingDescription = entity.getSettingDescription();
        if (settingDescription != null) {
            stmt.bindString(6, settingDescription);
        }
 
        String settingId = entity.getSettingId();
        if (settingId != null) {
            stmt.bindString(7, settingId);
        }
 
        String settingKey = entity.getSettingKey();
        if (settingKey != null) {
            stmt.bindString(8, settingKey);
        }
        stmt.bindLong(9, entity.getSettingStatus());
 
        String settingValue = entity.getSettingValue();
        if (settingValue != null) {
            stmt.bindString(10, settingValue);
        }
 
        String tenantid = entity.getTenantid();
        if (tenantid != null) {
            stmt.bindString(11, tenantid);
        }
    }

    /**
     * Reads the key from the first column of this table's block; with offset 4 that is cursor
     * column 4.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity through its eleven-argument constructor, in column order; with offset 0,
     * tenantid comes from column 10, and a NULL text column becomes a Java null.
     */
    @Override
    public SetEntity readEntity(Cursor cursor, int offset) {
        SetEntity entity = new SetEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // createTime
            cursor.getInt(offset + 2), // isValid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // network
            cursor.getInt(offset + 4), // orderIndex
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // settingDescription
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // settingId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // settingKey
            cursor.getInt(offset + 8), // settingStatus
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // settingValue
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // tenantid
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing object in place, setting nulls where columns are NULL,
     * so no value from before the read remains.
     */
    @Override
    public void readEntity(Cursor cursor, SetEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCreateTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // getInt is called without an isNull check, which relies on IS_VALID being NOT NULL.
        entity.setIsValid(cursor.getInt(offset + 2));
        entity.setNetwork(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOrderIndex(cursor.getInt(offset + 4));
        entity.setSettingDescription(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSettingId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSettingKey(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSettingStatus(cursor.getInt(offset + 8));
        entity.setSettingValue(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTenantid(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    /**
     * Copies the rowid returned by the insert into the entity and returns it as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(SetEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Null for a null entity and for an entity whose id has not been assigned yet.
     */
    @Override
    public Long getKey(SetEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Calls getId directly, so this method requires a non-null entity, unlike getKey.
     */
    @Override
    public boolean hasKey(SetEntity entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets AbstractDao run update operations on SetEntity rows.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
