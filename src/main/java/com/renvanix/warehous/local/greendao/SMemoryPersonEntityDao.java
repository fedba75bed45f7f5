/*
 * Maps SMemoryPersonEntity objects to a seventeen-column SQLite table through greenDAO's
 * AbstractDao, keyed by an auto-incremented Long in "_id". createTable and dropTable manage the
 * table. The bindValues overloads write the entity into statement parameters 1 to 17, and the
 * readEntity methods read cursor columns offset+0 to offset+16 back in the same order. Two
 * columns, type and collectiontime, are primitives declared NOT NULL; every other field is a
 * nullable String stored as TEXT. Property ordinals, DDL order, bind positions and cursor offsets
 * must change together, or values land in the wrong columns.
 */
package com.renvanix.warehous.local.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.renvanix.warehous.modules.saas.entity.SMemoryPersonEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SMEMORY_PERSON_ENTITY".
*/
public class SMemoryPersonEntityDao extends AbstractDao<SMemoryPersonEntity, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable, since those spell it out
     * literally.
     */
    public static final String TABLENAME = "SMEMORY_PERSON_ENTITY";

    /**
     * Properties of entity SMemoryPersonEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only property flagged as primary key; the key methods at the end of
         * the class read and write it.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinal 1, ahead of all the text columns, so type is bound at position 2 and read from
         * offset + 1.
         */
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Phone = new Property(3, String.class, "phone", false, "PHONE");
        public final static Property Tel = new Property(4, String.class, "tel", false, "TEL");
        public final static Property Address = new Property(5, String.class, "address", false, "ADDRESS");
        /**
         * The column name ADDRESS_DETIAL is what the SQL and queries use; changing either spelling
         * breaks the mapping to tables that already exist.
         */
        public final static Property AddressDetial = new Property(6, String.class, "addressDetial", false, "ADDRESS_DETIAL");
        public final static Property Card = new Property(7, String.class, "card", false, "CARD");
        public final static Property Vipno = new Property(8, String.class, "vipno", false, "VIPNO");
        public final static Property BalanceType = new Property(9, String.class, "balanceType", false, "BALANCE_TYPE");
        public final static Property BalanceTypeStr = new Property(10, String.class, "balanceTypeStr", false, "BALANCE_TYPE_STR");
        public final static Property DeliveryType = new Property(11, String.class, "deliveryType", false, "DELIVERY_TYPE");
        public final static Property DeliveryTypeStr = new Property(12, String.class, "deliveryTypeStr", false, "DELIVERY_TYPE_STR");
        public final static Property Relation_name = new Property(13, String.class, "relation_name", false, "RELATION_NAME");
        public final static Property Relation_phone = new Property(14, String.class, "relation_phone", false, "RELATION_PHONE");
        public final static Property Relation_tel = new Property(15, String.class, "relation_tel", false, "RELATION_TEL");
        /**
         * Last ordinal, 16; a primitive long, so its column is NOT NULL and it is bound at the
         * final position, 17.
         */
        public final static Property Collectiontime = new Property(16, long.class, "collectiontime", false, "COLLECTIONTIME");
    }


    public SMemoryPersonEntityDao(DaoConfig config) {
        super(config);
    }
    
    public SMemoryPersonEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Empty when ifNotExists is false, so a second createTable on an existing table then fails
        // in SQLite.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Unlike the plain INTEGER PRIMARY KEY of the other tables, AUTOINCREMENT makes SQLite
        // never reuse a rowid, even one freed by a deleted row, so new ids stay above every id
        // handed out before.
        db.execSQL("CREATE TABLE " + constraint + "\"SMEMORY_PERSON_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE\" INTEGER NOT NULL ," + // 1: type
                "\"NAME\" TEXT," + // 2: name
                "\"PHONE\" TEXT," + // 3: phone
                "\"TEL\" TEXT," + // 4: tel
                "\"ADDRESS\" TEXT," + // 5: address
                "\"ADDRESS_DETIAL\" TEXT," + // 6: addressDetial
                "\"CARD\" TEXT," + // 7: card
                "\"VIPNO\" TEXT," + // 8: vipno
                "\"BALANCE_TYPE\" TEXT," + // 9: balanceType
                "\"BALANCE_TYPE_STR\" TEXT," + // 10: balanceTypeStr
                "\"DELIVERY_TYPE\" TEXT," + // 11: deliveryType
                "\"DELIVERY_TYPE_STR\" TEXT," + // 12: deliveryTypeStr
                "\"RELATION_NAME\" TEXT," + // 13: relation_name
                "\"RELATION_PHONE\" TEXT," + // 14: relation_phone
                "\"RELATION_TEL\" TEXT," + // 15: relation_tel
                "\"COLLECTIONTIME\" INTEGER NOT NULL);"); // 16: collectiontime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error instead of
        // doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SMEMORY_PERSON_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * After clearBindings every parameter is NULL, so each null String below is just skipped and
     * stored as NULL, and a null id on insert lets SQLite assign the key.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SMemoryPersonEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound without a null check because type is a primitive int and its column is NOT NULL.
        stmt.bindLong(2, entity.getType());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(4, phone);
        }
 
        String tel = entity.getTel();
        if (tel != null) {
            stmt.bindString(5, tel);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(6, address);
        }
 
        String addressDetial = entity.getAddressDetial();
        if (addressDetial != null) {
            stmt.bindString(7, addressDetial);
        }
 
        String card = entity.getCard();
        if (card != null) {
            stmt.bindString(8, card);
        }
 
        String vipno = entity.getVipno();
        if (vipno != null) {
            stmt.bindString(9, vipno);
        }
 
        String balanceType = entity.getBalanceType();
        if (balanceType != null) {
            stmt.bindString(10, balanceType);
        }
 
        String balanceTypeStr = entity.getBalanceTypeStr();
        if (balanceTypeStr != null) {
            stmt.bindString(11, balanceTypeStr);
        }
 
        String deliveryType = entity.getDeliveryType();
        if (deliveryType != null) {
            stmt.bindString(12, deliveryType);
        }
 
        String deliveryTypeStr = entity.getDeliveryTypeStr();
        if (deliveryTypeStr != null) {
            stmt.bindString(13, deliveryTypeStr);
        }
 
        String relation_name = entity.getRelation_name();
        if (relation_name != null) {
            stmt.bindString(14, relation_name);
        }
 
        String relation_phone = entity.getRelation_phone();
        if (relation_phone != null) {
            stmt.bindString(15, relation_phone);
        }
 
        String relation_tel = entity.getRelation_tel();
        if (relation_tel != null) {
            stmt.bindString(16, relation_tel);
        }
        // Position 17 equals the column count; a new column would need its own position here, in
        // the DDL and in both readEntity methods.
        stmt.bindLong(17, entity.getCollectiontime());
    }

    /**
     * Same binding as the DatabaseStatement overload, applied to Android's SQLiteStatement; any
     * change must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SMemoryPersonEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getType());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(4, phone);
        }
 
        String tel = entity.getTel();
        if (tel != null) {
            stmt.bindString(5, tel);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(6, address);
        }
 
        String addressDetial = entity.getAddressDetial();
        if (addressDetial != null) {
            stmt.bindString(7, addressDetial);
        }
 
        String card = entity.getCard();
        if (card != null) {
            stmt.bindString(8, card);
        }
 
        String vipno = entity.getVipno();
        if (vipno != null) {
            stmt.bindString(9, vipno);
        }
 
        String balanceType = entity.getBalanceType();
        if (balanceType != null) {
            stmt.bindString(10, balanceType);
        }
 
        String balanceTypeStr = entity.getBalanceTypeStr();
        if (balanceTypeStr != null) {
            stmt.bindString(11, balanceTypeStr);
        }
 
        String deliveryType = entity.getDeliveryType();
        if (deliveryType != null) {
            stmt.bindString(12, deliveryType);
        }
 
        String deliveryTypeStr = entity.getDeliveryTypeStr();
        if (deliveryTypeStr != null) {
            stmt.bindString(13, deliveryTypeStr);
        }
 
        String relation_name = entity.getRelation_name();
        if (relation_name != null) {
            stmt.bindString(14, relation_name);
        }
 
        String relation_phone = entity.getRelation_phone();
        if (relation_phone != null) {
            stmt.bindString(15, relation_phone);
        }
 
        String relation_tel = entity.getRelation_tel();
        if (relation_tel != null) {
            stmt.bindString(16, relation_tel);
        }
        stmt.bindLong(17, entity.getCollectiontime());
    }

    /**
     * offset is where this table's columns start in the cursor; with offset 0 the key is column 0,
     * and with offset 5 it is column 5.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity through its seventeen-argument constructor, whose parameters must come
     * in the same order as the columns; NULL text columns become null Strings, while type and
     * collectiontime are read directly because their columns are NOT NULL.
     */
    @Override
    public SMemoryPersonEntity readEntity(Cursor cursor, int offset) {
        SMemoryPersonEntity entity = new SMemoryPersonEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // phone
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // tel
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // address
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // addressDetial
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // card
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // vipno
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // balanceType
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // balanceTypeStr
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // deliveryType
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // deliveryTypeStr
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // relation_name
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // relation_phone
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // relation_tel
            cursor.getLong(offset + 16) // collectiontime
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing object, writing null where a column is NULL, so no
     * value from before the read survives.
     */
    @Override
    public void readEntity(Cursor cursor, SMemoryPersonEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // getInt without an isNull test is sound only because TYPE is declared NOT NULL.
        entity.setType(cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPhone(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTel(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAddress(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAddressDetial(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCard(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setVipno(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setBalanceType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setBalanceTypeStr(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDeliveryType(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDeliveryTypeStr(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setRelation_name(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setRelation_phone(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setRelation_tel(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        // COLLECTIONTIME is NOT NULL, so getLong always reads a stored value here.
        entity.setCollectiontime(cursor.getLong(offset + 16));
     }
    
    /**
     * Copies the rowid SQLite returned after insert into the entity and returns it as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(SMemoryPersonEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for an entity that has not been inserted yet.
     */
    @Override
    public Long getKey(SMemoryPersonEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Dereferences the entity directly, so a null argument is not allowed here, unlike in getKey.
     */
    @Override
    public boolean hasKey(SMemoryPersonEntity entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true permits AbstractDao's update operations for this entity type.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
