/*
 * Maps CsigeEntity objects to rows of the CSIGE_ENTITY SQLite table for greenDAO's AbstractDao,
 * which calls these methods when it inserts, updates, loads and refreshes entities. The table has
 * a Long primary key in _id followed by nineteen nullable TEXT columns. The column order fixed in
 * createTable is the same order used by the Properties ordinals, by the statement bind indexes
 * (ordinal plus one) and by the cursor offsets (row offset plus ordinal). createTable and
 * dropTable are static and are called from DaoMaster when the whole schema is built or torn down.
 * A change to one column therefore has to be made together in the entity, Properties, createTable,
 * both bindValues methods and both readEntity methods.
 */
package com.renvanix.warehous.local.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.renvanix.warehous.modules.program.entity.CsigeEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CSIGE_ENTITY".
*/
public class CsigeEntityDao extends AbstractDao<CsigeEntity, Long> {

    /**
     * Table name handed to greenDAO; it must equal the quoted name used in the createTable and
     * dropTable SQL below.
     */
    public static final String TABLENAME = "CSIGE_ENTITY";

    /**
     * Properties of entity CsigeEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property is built from ordinal, Java type, field name, primary-key flag and column
         * name; the ordinal is the column's position in the table, so Id at 0 is the only key
         * column and CTimestamp at 19 is the last of the twenty columns.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CsigeID = new Property(1, String.class, "CsigeID", false, "CSIGE_ID");
        public final static Property CsigeName = new Property(2, String.class, "CsigeName", false, "CSIGE_NAME");
        public final static Property Code = new Property(3, String.class, "Code", false, "CODE");
        public final static Property ShipperID = new Property(4, String.class, "ShipperID", false, "SHIPPER_ID");
        public final static Property CsigeMan = new Property(5, String.class, "CsigeMan", false, "CSIGE_MAN");
        public final static Property Tel = new Property(6, String.class, "Tel", false, "TEL");
        public final static Property Phone = new Property(7, String.class, "Phone", false, "PHONE");
        public final static Property Address = new Property(8, String.class, "Address", false, "ADDRESS");
        public final static Property CSite = new Property(9, String.class, "CSite", false, "CSITE");
        public final static Property CsigeCompany = new Property(10, String.class, "CsigeCompany", false, "CSIGE_COMPANY");
        public final static Property CsigeIDCard = new Property(11, String.class, "CsigeIDCard", false, "CSIGE_IDCARD");
        public final static Property CPayment = new Property(12, String.class, "CPayment", false, "CPAYMENT");
        public final static Property CFName = new Property(13, String.class, "CFName", false, "CFNAME");
        public final static Property CPack = new Property(14, String.class, "CPack", false, "CPACK");
        public final static Property CUsePrice = new Property(15, String.class, "CUsePrice", false, "CUSE_PRICE");
        public final static Property CAllowChange = new Property(16, String.class, "CAllowChange", false, "CALLOW_CHANGE");
        public final static Property SHSite = new Property(17, String.class, "SHSite", false, "SHSITE");
        public final static Property CSaleMan = new Property(18, String.class, "CSaleMan", false, "CSALE_MAN");
        public final static Property CTimestamp = new Property(19, String.class, "CTimestamp", false, "CTIMESTAMP");
    }


    /**
     * Builds the DAO from its configuration alone; the second constructor also ties it to a
     * DaoSession.
     */
    public CsigeEntityDao(DaoConfig config) {
        super(config);
    }
    
    public CsigeEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement gains IF NOT EXISTS, so running it against a
        // database that already has the table does nothing; with false it raises an SQL error if
        // the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared INTEGER PRIMARY KEY, which in SQLite aliases the rowid, so an insert
        // that leaves it unbound gets a key chosen by the database; every other column is nullable
        // TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"CSIGE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CSIGE_ID\" TEXT," + // 1: CsigeID
                "\"CSIGE_NAME\" TEXT," + // 2: CsigeName
                "\"CODE\" TEXT," + // 3: Code
                "\"SHIPPER_ID\" TEXT," + // 4: ShipperID
                "\"CSIGE_MAN\" TEXT," + // 5: CsigeMan
                "\"TEL\" TEXT," + // 6: Tel
                "\"PHONE\" TEXT," + // 7: Phone
                "\"ADDRESS\" TEXT," + // 8: Address
                "\"CSITE\" TEXT," + // 9: CSite
                "\"CSIGE_COMPANY\" TEXT," + // 10: CsigeCompany
                "\"CSIGE_IDCARD\" TEXT," + // 11: CsigeIDCard
                "\"CPAYMENT\" TEXT," + // 12: CPayment
                "\"CFNAME\" TEXT," + // 13: CFName
                "\"CPACK\" TEXT," + // 14: CPack
                "\"CUSE_PRICE\" TEXT," + // 15: CUsePrice
                "\"CALLOW_CHANGE\" TEXT," + // 16: CAllowChange
                "\"SHSITE\" TEXT," + // 17: SHSite
                "\"CSALE_MAN\" TEXT," + // 18: CSaleMan
                "\"CTIMESTAMP\" TEXT);"); // 19: CTimestamp
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not present raises an SQL error instead of
        // being skipped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CSIGE_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Fills a compiled insert or update statement from the entity; placeholders are numbered from
     * 1, so each field binds at its Property ordinal plus one, for example CsigeName at ordinal 2
     * goes to placeholder 3.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CsigeEntity entity) {
        // Compiled statements are reused from one entity to the next, so old bindings are cleared
        // first; a field that is null is then simply not bound and stays SQL NULL rather than
        // keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound, so on insert SQLite picks the key and updateKeyAfterInsert
        // writes it back into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // The remaining fields follow one pattern: each String getter is read once and bound only
        // when non-null, at its ordinal plus one.
        String CsigeID = entity.getCsigeID();
        if (CsigeID != null) {
            stmt.bindString(2, CsigeID);
        }
 
        String CsigeName = entity.getCsigeName();
        if (CsigeName != null) {
            stmt.bindString(3, CsigeName);
        }
 
        String Code = entity.getCode();
        if (Code != null) {
            stmt.bindString(4, Code);
        }
 
        String ShipperID = entity.getShipperID();
        if (ShipperID != null) {
            stmt.bindString(5, ShipperID);
        }
 
        String CsigeMan = entity.getCsigeMan();
        if (CsigeMan != null) {
            stmt.bindString(6, CsigeMan);
        }
 
        String Tel = entity.getTel();
        if (Tel != null) {
            stmt.bindString(7, Tel);
        }
 
        String Phone = entity.getPhone();
        if (Phone != null) {
            stmt.bindString(8, Phone);
        }
 
        String Address = entity.getAddress();
        if (Address != null) {
            stmt.bindString(9, Address);
        }
 
        String CSite = entity.getCSite();
        if (CSite != null) {
            stmt.bindString(10, CSite);
        }
 
        String CsigeCompany = entity.getCsigeCompany();
        if (CsigeCompany != null) {
            stmt.bindString(11, CsigeCompany);
        }
 
        String CsigeIDCard = entity.getCsigeIDCard();
        if (CsigeIDCard != null) {
            stmt.bindString(12, CsigeIDCard);
        }
 
        String CPayment = entity.getCPayment();
        if (CPayment != null) {
            stmt.bindString(13, CPayment);
        }
 
        String CFName = entity.getCFName();
        if (CFName != null) {
            stmt.bindString(14, CFName);
        }
 
        String CPack = entity.getCPack();
        if (CPack != null) {
            stmt.bindString(15, CPack);
        }
 
        String CUsePrice = entity.getCUsePrice();
        if (CUsePrice != null) {
            stmt.bindString(16, CUsePrice);
        }
 
        String CAllowChange = entity.getCAllowChange();
        if (CAllowChange != null) {
            stmt.bindString(17, CAllowChange);
        }
 
        String SHSite = entity.getSHSite();
        if (SHSite != null) {
            stmt.bindString(18, SHSite);
        }
 
        String CSaleMan = entity.getCSaleMan();
        if (CSaleMan != null) {
            stmt.bindString(19, CSaleMan);
        }
 
        // CTimestamp, at ordinal 19, takes the last placeholder, 20, matching the twenty columns
        // of the table.
        String CTimestamp = entity.getCTimestamp();
        if (CTimestamp != null) {
            stmt.bindString(20, CTimestamp);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload but for the plain Android SQLiteStatement;
     * the two must stay in step whenever a column is added, removed or reordered.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CsigeEntity entity) {
        // Cleared for the same reuse reason, so null fields do not inherit values from an earlier
        // bind.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String CsigeID = entity.getCsigeID();
        if (CsigeID != null) {
            stmt.bindString(2, CsigeID);
        }
 
        String CsigeName = entity.getCsigeName();
        if (CsigeName != null) {
            stmt.bindString(3, CsigeName);
        }
 
        String Code = entity.getCode();
        if (Code != null) {
            stmt.bindString(4, Code);
        }
 
        String ShipperID = entity.getShipperID();
        if (ShipperID != null) {
            stmt.bindString(5, ShipperID);
        }
 
        String CsigeMan = entity.getCsigeMan();
        if (CsigeMan != null) {
            stmt.bindString(6, CsigeMan);
        }
 
        String Tel = entity.getTel();
        if (Tel != null) {
            stmt.bindString(7, Tel);
        }
 
        String Phone = entity.getPhone();
        if (Phone != null) {
            stmt.bindString(8, Phone);
        }
 
        String Address = entity.getAddress();
        if (Address != null) {
            stmt.bindString(9, Address);
        }
 
        String CSite = entity.getCSite();
        if (CSite != null) {
            stmt.bindString(10, CSite);
        }
 
        String CsigeCompany = entity.getCsigeCompany();
        if (CsigeCompany != null) {
            stmt.bindString(11, CsigeCompany);
        }
 
        String CsigeIDCard = entity.getCsigeIDCard();
        if (CsigeIDCard != null) {
            stmt.bindString(12, CsigeIDCard);
        }
 
        String CPayment = entity.getCPayment();
        if (CPayment != null) {
            stmt.bindString(13, CPayment);
        }
 
        String CFName = entity.getCFName();
        if (CFName != null) {
            stmt.bindString(14, CFName);
        }
 
        String CPack = entity.getCPack();
        if (CPack != null) {
            stmt.bindString(15, CPack);
        }
 
        String CUsePrice = entity.getCUsePrice();
        if (CUsePrice != null) {
            stmt.bindString(16, CUsePrice);
        }
 
        String CAllowChange = entity.getCAllowChange();
        if (CAllowChange != null) {
            stmt.bindString(17, CAllowChange);
        }
 
        String SHSite = entity.getSHSite();
        if (SHSite != null) {
            stmt.bindString(18, SHSite);
        }
 
        String CSaleMan = entity.getCSaleMan();
        if (CSaleMan != null) {
            stmt.bindString(19, CSaleMan);
        }
 
        String CTimestamp = entity.getCTimestamp();
        if (CTimestamp != null) {
            stmt.bindString(20, CTimestamp);
        }
    }

    /**
     * Reads only the primary key; offset is the index where this entity's columns start in the
     * cursor row, so with offset 0 the key is column 0, and a NULL there yields null rather than a
     * number.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CsigeEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity from twenty consecutive columns starting at offset, passed in the
        // constructor's positional order; with offset 3, for example, CsigeName comes from column
        // 5 and CTimestamp from column 22. The isNull checks turn SQL NULL into Java null instead
        // of whatever getLong or getString would return for a NULL column.
        CsigeEntity entity = new CsigeEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // CsigeID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // CsigeName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Code
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ShipperID
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // CsigeMan
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Tel
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Phone
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // Address
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // CSite
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // CsigeCompany
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // CsigeIDCard
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // CPayment
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // CFName
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // CPack
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // CUsePrice
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // CAllowChange
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // SHSite
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // CSaleMan
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19) // CTimestamp
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CsigeEntity entity, int offset) {
        // Overwrites every field of an existing instance from the row, setting a field back to
        // null where its column is NULL, so a reload replaces stale values in place; offsets
        // follow the same layout as the constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCsigeID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCsigeName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setShipperID(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCsigeMan(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTel(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPhone(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAddress(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCSite(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCsigeCompany(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCsigeIDCard(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCPayment(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCFName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCPack(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCUsePrice(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCAllowChange(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setSHSite(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCSaleMan(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setCTimestamp(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CsigeEntity entity, long rowId) {
        // Receives the rowid SQLite assigned on insert; since _id aliases the rowid, that value is
        // the new primary key, so the first row inserted with a null id into an empty table gets 1
        // written into the entity.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CsigeEntity entity) {
        // A null entity gives a null key here rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(CsigeEntity entity) {
        // Unlike getKey this calls entity.getId() directly, so the entity must not be null; an
        // entity counts as keyed once its id is set, either by the caller or by
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
