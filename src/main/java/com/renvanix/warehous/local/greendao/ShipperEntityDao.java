/*
 * Maps ShipperEntity objects to rows of a SQLite table that has one integer key column and twenty
 * text columns, through the greenDAO AbstractDao base class. createTable and dropTable manage the
 * schema. bindValues copies entity fields into a prepared statement's 1-based parameters, and
 * readKey and readEntity read them back from a cursor at 0-based positions shifted by an offset.
 * The column order is repeated in Properties, the CREATE statement, both bindValues overloads and
 * both readEntity methods, so all of them must change together. After an insert,
 * updateKeyAfterInsert writes the new row id back into the entity so later key lookups find it.
 */
package com.renvanix.warehous.local.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.renvanix.warehous.modules.program.entity.ShipperEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SHIPPER_ENTITY".
*/
public class ShipperEntityDao extends AbstractDao<ShipperEntity, Long> {

    /**
     * createTable and dropTable spell this table name out as their own literals instead of using
     * this constant, so renaming the table means editing all three places.
     */
    public static final String TABLENAME = "SHIPPER_ENTITY";

    /**
     * Properties of entity ShipperEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position, which readEntity reads at offset plus that
         * number and bindValues binds at that number plus one. The boolean marks the primary key,
         * and the last argument is the SQL column name. Id is a Long, so null means the entity has
         * no row yet.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ShipperID = new Property(1, String.class, "ShipperID", false, "SHIPPER_ID");
        public final static Property ShipName = new Property(2, String.class, "ShipName", false, "SHIP_NAME");
        public final static Property Code = new Property(3, String.class, "Code", false, "CODE");
        public final static Property Site = new Property(4, String.class, "Site", false, "SITE");
        public final static Property ShipType = new Property(5, String.class, "ShipType", false, "SHIP_TYPE");
        public final static Property Address = new Property(6, String.class, "Address", false, "ADDRESS");
        public final static Property ShipMan = new Property(7, String.class, "ShipMan", false, "SHIP_MAN");
        public final static Property Tel = new Property(8, String.class, "Tel", false, "TEL");
        public final static Property Phone = new Property(9, String.class, "Phone", false, "PHONE");
        public final static Property Remark = new Property(10, String.class, "Remark", false, "REMARK");
        public final static Property Payment = new Property(11, String.class, "Payment", false, "PAYMENT");
        public final static Property BankName = new Property(12, String.class, "BankName", false, "BANK_NAME");
        public final static Property BankCardNo = new Property(13, String.class, "BankCardNo", false, "BANK_CARD_NO");
        public final static Property BankMan = new Property(14, String.class, "BankMan", false, "BANK_MAN");
        /**
         * Column names do not always just add underscores to the property name: VIPNo becomes
         * VIPNO, ShipIDCard becomes SHIP_IDCARD and SFullName becomes SFULL_NAME. Raw SQL must use
         * the names given here.
         */
        public final static Property VIPNo = new Property(15, String.class, "VIPNo", false, "VIPNO");
        public final static Property SArea = new Property(16, String.class, "SArea", false, "SAREA");
        public final static Property SProduct = new Property(17, String.class, "SProduct", false, "SPRODUCT");
        public final static Property ShipIDCard = new Property(18, String.class, "ShipIDCard", false, "SHIP_IDCARD");
        public final static Property STimestamp = new Property(19, String.class, "STimestamp", false, "STIMESTAMP");
        public final static Property SFullName = new Property(20, String.class, "SFullName", false, "SFULL_NAME");
    }


    /**
     * This constructor takes no session, so the DAO is not tied to a DaoSession.
     */
    public ShipperEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This constructor passes the session to the base class along with the configuration.
     */
    public ShipperEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS "SHIPPER_ENTITY"
        // (...), so calling it on every start leaves an existing table and its rows alone. With
        // false, SQLite reports an error if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // An INTEGER PRIMARY KEY column becomes SQLite's rowid alias, so an insert with a NULL _id
        // gets a value assigned by SQLite. No text column is NOT NULL, so any field may be stored
        // as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SHIPPER_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SHIPPER_ID\" TEXT," + // 1: ShipperID
                "\"SHIP_NAME\" TEXT," + // 2: ShipName
                "\"CODE\" TEXT," + // 3: Code
                "\"SITE\" TEXT," + // 4: Site
                "\"SHIP_TYPE\" TEXT," + // 5: ShipType
                "\"ADDRESS\" TEXT," + // 6: Address
                "\"SHIP_MAN\" TEXT," + // 7: ShipMan
                "\"TEL\" TEXT," + // 8: Tel
                "\"PHONE\" TEXT," + // 9: Phone
                "\"REMARK\" TEXT," + // 10: Remark
                "\"PAYMENT\" TEXT," + // 11: Payment
                "\"BANK_NAME\" TEXT," + // 12: BankName
                "\"BANK_CARD_NO\" TEXT," + // 13: BankCardNo
                "\"BANK_MAN\" TEXT," + // 14: BankMan
                "\"VIPNO\" TEXT," + // 15: VIPNo
                "\"SAREA\" TEXT," + // 16: SArea
                "\"SPRODUCT\" TEXT," + // 17: SProduct
                "\"SHIP_IDCARD\" TEXT," + // 18: ShipIDCard
                "\"STIMESTAMP\" TEXT," + // 19: STimestamp
                "\"SFULL_NAME\" TEXT);"); // 20: SFullName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises a SQLite error instead
        // of doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHIPPER_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ShipperEntity entity) {
        // The statement is reused for many entities. A null field leaves its parameter unbound,
        // which SQLite stores as NULL. Without clearing, a null field would instead keep the value
        // bound for the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // If id is null, parameter 1 stays NULL, so SQLite picks the rowid on insert. If id is
        // set, the row is written under that exact key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Each parameter index is the Property position plus one; for example, ShipperID at
        // position 1 binds to parameter 2. Changing one index without the matching column shifts
        // every value into the wrong column.
        String ShipperID = entity.getShipperID();
        if (ShipperID != null) {
            stmt.bindString(2, ShipperID);
        }
 
        String ShipName = entity.getShipName();
        if (ShipName != null) {
            stmt.bindString(3, ShipName);
        }
 
        String Code = entity.getCode();
        if (Code != null) {
            stmt.bindString(4, Code);
        }
 
        String Site = entity.getSite();
        if (Site != null) {
            stmt.bindString(5, Site);
        }
 
        String ShipType = entity.getShipType();
        if (ShipType != null) {
            stmt.bindString(6, ShipType);
        }
 
        String Address = entity.getAddress();
        if (Address != null) {
            stmt.bindString(7, Address);
        }
 
        String ShipMan = entity.getShipMan();
        if (ShipMan != null) {
            stmt.bindString(8, ShipMan);
        }
 
        String Tel = entity.getTel();
        if (Tel != null) {
            stmt.bindString(9, Tel);
        }
 
        String Phone = entity.getPhone();
        if (Phone != null) {
            stmt.bindString(10, Phone);
        }
 
        String Remark = entity.getRemark();
        if (Remark != null) {
            stmt.bindString(11, Remark);
        }
 
        String Payment = entity.getPayment();
        if (Payment != null) {
            stmt.bindString(12, Payment);
        }
 
        String BankName = entity.getBankName();
        if (BankName != null) {
            stmt.bindString(13, BankName);
        }
 
        String BankCardNo = entity.getBankCardNo();
        if (BankCardNo != null) {
            stmt.bindString(14, BankCardNo);
        }
 
        String BankMan = entity.getBankMan();
        if (BankMan != null) {
            stmt.bindString(15, BankMan);
        }
 
        String VIPNo = entity.getVIPNo();
        if (VIPNo != null) {
            stmt.bindString(16, VIPNo);
        }
 
        String SArea = entity.getSArea();
        if (SArea != null) {
            stmt.bindString(17, SArea);
        }
 
        String SProduct = entity.getSProduct();
        if (SProduct != null) {
            stmt.bindString(18, SProduct);
        }
 
        String ShipIDCard = entity.getShipIDCard();
        if (ShipIDCard != null) {
            stmt.bindString(19, ShipIDCard);
        }
 
        String STimestamp = entity.getSTimestamp();
        if (STimestamp != null) {
            stmt.bindString(20, STimestamp);
        }
 
        // Parameter 21 is the last one and matches the twenty-first column in createTable. Adding
        // a column needs a new parameter 22 here and in the other overload.
        String SFullName = entity.getSFullName();
        if (SFullName != null) {
            stmt.bindString(21, SFullName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ShipperEntity entity) {
        // This overload does the same binding for Android's own SQLiteStatement type. Both
        // overloads must keep identical indices and null handling, or rows will differ depending
        // on which statement type is used.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String ShipperID = entity.getShipperID();
        if (ShipperID != null) {
            stmt.bindString(2, ShipperID);
        }
 
        String ShipName = entity.getShipName();
        if (ShipName != null) {
            stmt.bindString(3, ShipName);
        }
 
        String Code = entity.getCode();
        if (Code != null) {
            stmt.bindString(4, Code);
        }
 
        String Site = entity.getSite();
        if (Site != null) {
            stmt.bindString(5, Site);
        }
 
        String ShipType = entity.getShipType();
        if (ShipType != null) {
            stmt.bindString(6, ShipType);
        }
 
        String Address = entity.getAddress();
        if (Address != null) {
            stmt.bindString(7, Address);
        }
 
        String ShipMan = entity.getShipMan();
        if (ShipMan != null) {
            stmt.bindString(8, ShipMan);
        }
 
        String Tel = entity.getTel();
        if (Tel != null) {
            stmt.bindString(9, Tel);
        }
 
        String Phone = entity.getPhone();
        if (Phone != null) {
            stmt.bindString(10, Phone);
        }
 
        String Remark = entity.getRemark();
        if (Remark != null) {
            stmt.bindString(11, Remark);
        }
 
        String Payment = entity.getPayment();
        if (Payment != null) {
            stmt.bindString(12, Payment);
        }
 
        String BankName = entity.getBankName();
        if (BankName != null) {
            stmt.bindString(13, BankName);
        }
 
        String BankCardNo = entity.getBankCardNo();
        if (BankCardNo != null) {
            stmt.bindString(14, BankCardNo);
        }
 
        String BankMan = entity.getBankMan();
        if (BankMan != null) {
            stmt.bindString(15, BankMan);
        }
 
        String VIPNo = entity.getVIPNo();
        if (VIPNo != null) {
            stmt.bindString(16, VIPNo);
        }
 
        String SArea = entity.getSArea();
        if (SArea != null) {
            stmt.bindString(17, SArea);
        }
 
        String SProduct = entity.getSProduct();
        if (SProduct != null) {
            stmt.bindString(18, SProduct);
        }
 
        String ShipIDCard = entity.getShipIDCard();
        if (ShipIDCard != null) {
            stmt.bindString(19, ShipIDCard);
        }
 
        String STimestamp = entity.getSTimestamp();
        if (STimestamp != null) {
            stmt.bindString(20, STimestamp);
        }
 
        String SFullName = entity.getSFullName();
        if (SFullName != null) {
            stmt.bindString(21, SFullName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the key column at offset + 0 is read. The offset lets this row's columns start
        // partway through a wider cursor row. A NULL key gives null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ShipperEntity readEntity(Cursor cursor, int offset) {
        // The argument order must match ShipperEntity's constructor. Each value comes from column
        // offset plus its position; for example, with offset 0, Tel is read from column 8, and
        // with offset 5 from column 13. isNull is checked first so a NULL column becomes null
        // instead of relying on how the cursor converts NULL.
        ShipperEntity entity = new ShipperEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ShipperID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ShipName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Code
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Site
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ShipType
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Address
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ShipMan
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // Tel
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // Phone
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // Remark
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // Payment
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // BankName
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // BankCardNo
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // BankMan
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // VIPNo
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // SArea
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // SProduct
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // ShipIDCard
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // STimestamp
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20) // SFullName
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ShipperEntity entity, int offset) {
        // Every field is overwritten, including the id, so a NULL column resets a value already on
        // the entity to null. This refreshes an existing instance without creating a new object.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setShipperID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setShipName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSite(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setShipType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAddress(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setShipMan(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTel(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPhone(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRemark(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPayment(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setBankName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setBankCardNo(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setBankMan(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setVIPNo(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setSArea(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setSProduct(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setShipIDCard(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setSTimestamp(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setSFullName(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ShipperEntity entity, long rowId) {
        // Because _id is SQLite's rowid alias, the rowId from the insert is the stored key.
        // Writing it back keeps the object in step with the table, so a later update or delete of
        // the same instance finds the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ShipperEntity entity) {
        // A null entity returns null rather than throwing. An entity that was never inserted also
        // returns null, because its id is unset.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ShipperEntity entity) {
        // Unlike getKey, this dereferences the entity, so the argument must not be null. It
        // returns false for an entity whose id is still null, that is, one with no known row.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run update operations for this entity type. A false
        // value would make those updates unavailable.
        return true;
    }
    
}
