/*
 * Maps PMemoryPersonEntity objects to a table with twenty-one columns: an id, an int type,
 * eighteen text columns and a long collectiontime. It is a data access object on greenDAO's
 * AbstractDao, and the base class drives it. createTable and dropTable manage the schema. The base
 * class uses bindValues to write an entity into an insert or update statement, readKey and
 * readEntity to rebuild keys and entities from cursor rows, and updateKeyAfterInsert to store the
 * new row id. All columns are addressed by position, so the ordinals in Properties, the CREATE
 * TABLE column order, the bind indexes and the cursor offsets must agree.
 */
package com.renvanix.warehous.local.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.renvanix.warehous.modules.program.entity.PMemoryPersonEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "PMEMORY_PERSON_ENTITY".
*/
public class PMemoryPersonEntityDao extends AbstractDao<PMemoryPersonEntity, Long> {

    /**
     * Must match the quoted name in createTable and dropTable, which repeat the table name
     * literally instead of using this constant.
     */
    public static final String TABLENAME = "PMEMORY_PERSON_ENTITY";

    /**
     * Properties of entity PMemoryPersonEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument of each Property is its ordinal: it is bound at ordinal plus one and
         * read at offset plus ordinal, so a new or moved property needs matching edits in
         * createTable, both bindValues overloads and both readEntity methods. Id is the only
         * primary-key property and maps to "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Primitive int paired with a NOT NULL column, so it is bound on every call and read with
         * getInt and no null check.
         */
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Phone = new Property(3, String.class, "phone", false, "PHONE");
        public final static Property Tel = new Property(4, String.class, "tel", false, "TEL");
        public final static Property Address = new Property(5, String.class, "address", false, "ADDRESS");
        public final static Property Card = new Property(6, String.class, "card", false, "CARD");
        public final static Property Vipno = new Property(7, String.class, "vipno", false, "VIPNO");
        public final static Property Payment = new Property(8, String.class, "payment", false, "PAYMENT");
        public final static Property Saleman = new Property(9, String.class, "saleman", false, "SALEMAN");
        public final static Property DeliveType = new Property(10, String.class, "deliveType", false, "DELIVE_TYPE");
        public final static Property Destination = new Property(11, String.class, "destination", false, "DESTINATION");
        public final static Property Fname = new Property(12, String.class, "fname", false, "FNAME");
        public final static Property Pack = new Property(13, String.class, "pack", false, "PACK");
        /**
         * The relation_ properties take ordinals 14 to 19, between pack and collectiontime; their
         * underscored Java names match accessors such as getRelation_name used in bindValues.
         */
        public final static Property Relation_name = new Property(14, String.class, "relation_name", false, "RELATION_NAME");
        public final static Property Relation_phone = new Property(15, String.class, "relation_phone", false, "RELATION_PHONE");
        public final static Property Relation_tel = new Property(16, String.class, "relation_tel", false, "RELATION_TEL");
        public final static Property Relation_address = new Property(17, String.class, "relation_address", false, "RELATION_ADDRESS");
        public final static Property Relation_card = new Property(18, String.class, "relation_card", false, "RELATION_CARD");
        public final static Property Relation_vipno = new Property(19, String.class, "relation_vipno", false, "RELATION_VIPNO");
        /**
         * Last column, with ordinal 20: it is bound at index 21 and read at offset plus 20, and as
         * a primitive long it has no null case.
         */
        public final static Property Collectiontime = new Property(20, long.class, "collectiontime", false, "COLLECTIONTIME");
    }


    public PMemoryPersonEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The two-argument form also hands the session to the base class; the one-argument form passes
     * only the configuration.
     */
    public PMemoryPersonEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the SQL begins "CREATE TABLE IF NOT EXISTS", so a repeated call
        // on an existing table is a no-op instead of an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" is INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite may hand out the id of a
        // deleted highest row again; the timestamp-free TYPE and COLLECTIONTIME columns are NOT
        // NULL, and every other column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"PMEMORY_PERSON_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TYPE\" INTEGER NOT NULL ," + // 1: type
                "\"NAME\" TEXT," + // 2: name
                "\"PHONE\" TEXT," + // 3: phone
                "\"TEL\" TEXT," + // 4: tel
                "\"ADDRESS\" TEXT," + // 5: address
                "\"CARD\" TEXT," + // 6: card
                "\"VIPNO\" TEXT," + // 7: vipno
                "\"PAYMENT\" TEXT," + // 8: payment
                "\"SALEMAN\" TEXT," + // 9: saleman
                "\"DELIVE_TYPE\" TEXT," + // 10: deliveType
                "\"DESTINATION\" TEXT," + // 11: destination
                "\"FNAME\" TEXT," + // 12: fname
                "\"PACK\" TEXT," + // 13: pack
                "\"RELATION_NAME\" TEXT," + // 14: relation_name
                "\"RELATION_PHONE\" TEXT," + // 15: relation_phone
                "\"RELATION_TEL\" TEXT," + // 16: relation_tel
                "\"RELATION_ADDRESS\" TEXT," + // 17: relation_address
                "\"RELATION_CARD\" TEXT," + // 18: relation_card
                "\"RELATION_VIPNO\" TEXT," + // 19: relation_vipno
                "\"COLLECTIONTIME\" INTEGER NOT NULL);"); // 20: collectiontime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the SQL is just DROP TABLE on the quoted name, and it fails if the
        // table is absent; with true, a missing table is ignored.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PMEMORY_PERSON_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PMemoryPersonEntity entity) {
        // Clearing comes first because each null field below is skipped rather than bound; without
        // this, a statement reused across entities would keep the earlier entity's value in that
        // slot.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, so an insert sends NULL for "_id" and SQLite assigns the row
        // id, which updateKeyAfterInsert later writes back.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound unconditionally because type is a primitive int and its column is NOT NULL; index
        // 2 is ordinal 1 plus one.
        stmt.bindLong(2, entity.getType());
 
        // Each text field from here on follows one pattern: it is bound at ordinal plus one when
        // non-null and otherwise left as NULL by clearBindings. Example: name has ordinal 2 and
        // goes to index 3.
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
 
        String card = entity.getCard();
        if (card != null) {
            stmt.bindString(7, card);
        }
 
        String vipno = entity.getVipno();
        if (vipno != null) {
            stmt.bindString(8, vipno);
        }
 
        String payment = entity.getPayment();
        if (payment != null) {
            stmt.bindString(9, payment);
        }
 
        String saleman = entity.getSaleman();
        if (saleman != null) {
            stmt.bindString(10, saleman);
        }
 
        String deliveType = entity.getDeliveType();
        if (deliveType != null) {
            stmt.bindString(11, deliveType);
        }
 
        String destination = entity.getDestination();
        if (destination != null) {
            stmt.bindString(12, destination);
        }
 
        String fname = entity.getFname();
        if (fname != null) {
            stmt.bindString(13, fname);
        }
 
        String pack = entity.getPack();
        if (pack != null) {
            stmt.bindString(14, pack);
        }
 
        // relation_name has ordinal 14 and so binds at index 15; the five relation_ fields after
        // it continue through index 20.
        String relation_name = entity.getRelation_name();
        if (relation_name != null) {
            stmt.bindString(15, relation_name);
        }
 
        String relation_phone = entity.getRelation_phone();
        if (relation_phone != null) {
            stmt.bindString(16, relation_phone);
        }
 
        String relation_tel = entity.getRelation_tel();
        if (relation_tel != null) {
            stmt.bindString(17, relation_tel);
        }
 
        String relation_address = entity.getRelation_address();
        if (relation_address != null) {
            stmt.bindString(18, relation_address);
        }
 
        String relation_card = entity.getRelation_card();
        if (relation_card != null) {
            stmt.bindString(19, relation_card);
        }
 
        String relation_vipno = entity.getRelation_vipno();
        if (relation_vipno != null) {
            stmt.bindString(20, relation_vipno);
        }
        // collectiontime fills the last slot, index 21, on every call, because the getter returns
        // a primitive long.
        stmt.bindLong(21, entity.getCollectiontime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PMemoryPersonEntity entity) {
        // Binds the same values as the DatabaseStatement overload, but to Android's
        // SQLiteStatement; change both together, or the two statement paths will store different
        // columns.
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
 
        String card = entity.getCard();
        if (card != null) {
            stmt.bindString(7, card);
        }
 
        String vipno = entity.getVipno();
        if (vipno != null) {
            stmt.bindString(8, vipno);
        }
 
        String payment = entity.getPayment();
        if (payment != null) {
            stmt.bindString(9, payment);
        }
 
        String saleman = entity.getSaleman();
        if (saleman != null) {
            stmt.bindString(10, saleman);
        }
 
        String deliveType = entity.getDeliveType();
        if (deliveType != null) {
            stmt.bindString(11, deliveType);
        }
 
        String destination = entity.getDestination();
        if (destination != null) {
            stmt.bindString(12, destination);
        }
 
        String fname = entity.getFname();
        if (fname != null) {
            stmt.bindString(13, fname);
        }
 
        String pack = entity.getPack();
        if (pack != null) {
            stmt.bindString(14, pack);
        }
 
        String relation_name = entity.getRelation_name();
        if (relation_name != null) {
            stmt.bindString(15, relation_name);
        }
 
        String relation_phone = entity.getRelation_phone();
        if (relation_phone != null) {
            stmt.bindString(16, relation_phone);
        }
 
        String relation_tel = entity.getRelation_tel();
        if (relation_tel != null) {
            stmt.bindString(17, relation_tel);
        }
 
        String relation_address = entity.getRelation_address();
        if (relation_address != null) {
            stmt.bindString(18, relation_address);
        }
 
        String relation_card = entity.getRelation_card();
        if (relation_card != null) {
            stmt.bindString(19, relation_card);
        }
 
        String relation_vipno = entity.getRelation_vipno();
        if (relation_vipno != null) {
            stmt.bindString(20, relation_vipno);
        }
        stmt.bindLong(21, entity.getCollectiontime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The id is the first column of this entity's block, at offset itself; a NULL id comes
        // back as null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PMemoryPersonEntity readEntity(Cursor cursor, int offset) {
        // The arguments are positional, so they must stay in the same order as the entity
        // constructor's parameters. Example: with offset 5, type is read at 6 and collectiontime
        // at 25.
        PMemoryPersonEntity entity = new PMemoryPersonEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // phone
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // tel
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // address
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // card
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // vipno
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // payment
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // saleman
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // deliveType
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // destination
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // fname
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // pack
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // relation_name
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // relation_phone
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // relation_tel
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // relation_address
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // relation_card
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // relation_vipno
            cursor.getLong(offset + 20) // collectiontime
        );
        // Returns a new entity on every call; the in-place overload below reuses an existing one
        // instead.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PMemoryPersonEntity entity, int offset) {
        // Overwrites every field of the given entity, setting text fields to null where their
        // column is NULL, so nothing from the entity's earlier state survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Read with getInt and no isNull check, because the column is NOT NULL and the field is a
        // primitive int.
        entity.setType(cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPhone(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTel(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAddress(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCard(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setVipno(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPayment(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSaleman(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDeliveType(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDestination(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setFname(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPack(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setRelation_name(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setRelation_phone(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setRelation_tel(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setRelation_address(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setRelation_card(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setRelation_vipno(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        // collectiontime sits at offset plus 20, the last column of this entity's block.
        entity.setCollectiontime(cursor.getLong(offset + 20));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PMemoryPersonEntity entity, long rowId) {
        // rowId is the id SQLite gave the inserted row; setting it on the entity lets later calls
        // to hasKey and getKey treat the entity as stored.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PMemoryPersonEntity entity) {
        // Null-safe: a null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PMemoryPersonEntity entity) {
        // Dereferences entity without a null check, so callers must pass a non-null entity; the
        // result is false only while the id is null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that entities of this type may be updated.
        return true;
    }
    
}
