/*
 * Maps SiteEntity objects to rows of the SITE_ENTITY SQLite table for greenDAO's AbstractDao,
 * which calls these methods during inserts, updates and queries. Properties pairs each field with
 * a column ordinal and name. createTable and dropTable manage the schema. bindValues writes the
 * fields into statement parameters 1 to 14, and readEntity reads them back from a cursor starting
 * at an offset. The Properties ordinal, the column position in CREATE TABLE, the bind index minus
 * one and the cursor offset must all agree, so a new column has to be added to every one of these
 * places in the same order.
 */
package com.renvanix.warehous.local.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.renvanix.warehous.modules.program.entity.SiteEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SITE_ENTITY".
*/
public class SiteEntityDao extends AbstractDao<SiteEntity, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "SITE_ENTITY";

    /**
     * Properties of entity SiteEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag make Id the Long key type declared in
         * AbstractDao<SiteEntity, Long>; its column is "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SpName = new Property(1, String.class, "SpName", false, "SP_NAME");
        public final static Property BName = new Property(2, String.class, "BName", false, "BNAME");
        public final static Property City = new Property(3, String.class, "City", false, "CITY");
        public final static Property Tel = new Property(4, String.class, "Tel", false, "TEL");
        public final static Property DeliTel = new Property(5, String.class, "DeliTel", false, "DELI_TEL");
        public final static Property DeleAddress = new Property(6, String.class, "DeleAddress", false, "DELE_ADDRESS");
        public final static Property CParentID = new Property(7, String.class, "CParentID", false, "CPARENT_ID");
        public final static Property BID = new Property(8, String.class, "BID", false, "BID");
        public final static Property BCode = new Property(9, String.class, "BCode", false, "BCODE");
        /**
         * IsFBCenter and DisabledFCod are primitive ints, so their columns are NOT NULL, they are
         * bound unconditionally and they are read without an isNull check.
         */
        public final static Property IsFBCenter = new Property(10, int.class, "IsFBCenter", false, "IS_FBCENTER");
        public final static Property DirectSite = new Property(11, String.class, "DirectSite", false, "DIRECT_SITE");
        public final static Property DisabledFCod = new Property(12, int.class, "DisabledFCod", false, "DISABLED_FCOD");
        public final static Property ShortArrivedSiteBst = new Property(13, String.class, "ShortArrivedSiteBst", false, "SHORT_ARRIVED_SITE_BST");
    }


    public SiteEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session-aware constructor lets the base class reach the owning DaoSession.
     */
    public SiteEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, calling this on a database that already has the table succeeds
        // instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // An INTEGER PRIMARY KEY column is SQLite's rowid alias, so inserting a row with no bound
        // id makes SQLite assign one.
        db.execSQL("CREATE TABLE " + constraint + "\"SITE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SP_NAME\" TEXT," + // 1: SpName
                "\"BNAME\" TEXT," + // 2: BName
                "\"CITY\" TEXT," + // 3: City
                "\"TEL\" TEXT," + // 4: Tel
                "\"DELI_TEL\" TEXT," + // 5: DeliTel
                "\"DELE_ADDRESS\" TEXT," + // 6: DeleAddress
                "\"CPARENT_ID\" TEXT," + // 7: CParentID
                "\"BID\" TEXT," + // 8: BID
                "\"BCODE\" TEXT," + // 9: BCode
                "\"IS_FBCENTER\" INTEGER NOT NULL ," + // 10: IsFBCenter
                "\"DIRECT_SITE\" TEXT," + // 11: DirectSite
                "\"DISABLED_FCOD\" INTEGER NOT NULL ," + // 12: DisabledFCod
                "\"SHORT_ARRIVED_SITE_BST\" TEXT);"); // 13: ShortArrivedSiteBst
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SITE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SiteEntity entity) {
        // Statements are reused across entities and null fields are skipped below, so clearing
        // first makes those slots bind as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        // Parameter indexes are 1-based, so each is the Property ordinal plus one; for example,
        // SpName has ordinal 1 and binds at index 2.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String SpName = entity.getSpName();
        if (SpName != null) {
            stmt.bindString(2, SpName);
        }
 
        String BName = entity.getBName();
        if (BName != null) {
            stmt.bindString(3, BName);
        }
 
        String City = entity.getCity();
        if (City != null) {
            stmt.bindString(4, City);
        }
 
        String Tel = entity.getTel();
        if (Tel != null) {
            stmt.bindString(5, Tel);
        }
 
        String DeliTel = entity.getDeliTel();
        if (DeliTel != null) {
            stmt.bindString(6, DeliTel);
        }
 
        String DeleAddress = entity.getDeleAddress();
        if (DeleAddress != null) {
            stmt.bindString(7, DeleAddress);
        }
 
        String CParentID = entity.getCParentID();
        if (CParentID != null) {
            stmt.bindString(8, CParentID);
        }
 
        String BID = entity.getBID();
        if (BID != null) {
            stmt.bindString(9, BID);
        }
 
        String BCode = entity.getBCode();
        if (BCode != null) {
            stmt.bindString(10, BCode);
        }
        // The int is bound as a long; SQLite stores it as INTEGER either way.
        stmt.bindLong(11, entity.getIsFBCenter());
 
        String DirectSite = entity.getDirectSite();
        if (DirectSite != null) {
            stmt.bindString(12, DirectSite);
        }
        stmt.bindLong(13, entity.getDisabledFCod());
 
        String ShortArrivedSiteBst = entity.getShortArrivedSiteBst();
        if (ShortArrivedSiteBst != null) {
            stmt.bindString(14, ShortArrivedSiteBst);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for a raw Android SQLiteStatement; a
     * change to one must be copied to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SiteEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String SpName = entity.getSpName();
        if (SpName != null) {
            stmt.bindString(2, SpName);
        }
 
        String BName = entity.getBName();
        if (BName != null) {
            stmt.bindString(3, BName);
        }
 
        String City = entity.getCity();
        if (City != null) {
            stmt.bindString(4, City);
        }
 
        String Tel = entity.getTel();
        if (Tel != null) {
            stmt.bindString(5, Tel);
        }
 
        String DeliTel = entity.getDeliTel();
        if (DeliTel != null) {
            stmt.bindString(6, DeliTel);
        }
 
        String DeleAddress = entity.getDeleAddress();
        if (DeleAddress != null) {
            stmt.bindString(7, DeleAddress);
        }
 
        String CParentID = entity.getCParentID();
        if (CParentID != null) {
            stmt.bindString(8, CParentID);
        }
 
        String BID = entity.getBID();
        if (BID != null) {
            stmt.bindString(9, BID);
        }
 
        String BCode = entity.getBCode();
        if (BCode != null) {
            stmt.bindString(10, BCode);
        }
        stmt.bindLong(11, entity.getIsFBCenter());
 
        String DirectSite = entity.getDirectSite();
        if (DirectSite != null) {
            stmt.bindString(12, DirectSite);
        }
        stmt.bindLong(13, entity.getDisabledFCod());
 
        String ShortArrivedSiteBst = entity.getShortArrivedSiteBst();
        if (ShortArrivedSiteBst != null) {
            stmt.bindString(14, ShortArrivedSiteBst);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset is where this entity's columns begin in the cursor row, so the key is at
        // offset + 0; a NULL column yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SiteEntity readEntity(Cursor cursor, int offset) {
        // Arguments must follow the SiteEntity constructor's parameter order. With offset 5, for
        // example, SpName is read from column 6 and ShortArrivedSiteBst from column 18.
        SiteEntity entity = new SiteEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // SpName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // BName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // City
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Tel
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // DeliTel
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // DeleAddress
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // CParentID
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // BID
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // BCode
            cursor.getInt(offset + 10), // IsFBCenter
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // DirectSite
            cursor.getInt(offset + 12), // DisabledFCod
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // ShortArrivedSiteBst
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SiteEntity entity, int offset) {
        // Refreshes an existing instance in place with the same column layout that the
        // constructing overload uses.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSpName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCity(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTel(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDeliTel(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDeleAddress(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCParentID(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setBID(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setBCode(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIsFBCenter(cursor.getInt(offset + 10));
        entity.setDirectSite(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDisabledFCod(cursor.getInt(offset + 12));
        entity.setShortArrivedSiteBst(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SiteEntity entity, long rowId) {
        // Stores the row id that SQLite generated on the entity, so later updates and deletes
        // through this DAO find the same row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SiteEntity entity) {
        // Null-safe: a null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SiteEntity entity) {
        // A null id means the entity has no key yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class write generated keys back through
        // updateKeyAfterInsert.
        return true;
    }
    
}
