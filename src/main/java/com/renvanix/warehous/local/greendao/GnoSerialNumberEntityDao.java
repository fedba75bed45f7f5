/*
 * Persists GnoSerialNumberEntity objects in the GNO_SERIAL_NUMBER_ENTITY table through greenDAO's
 * AbstractDao, which calls the binding and reading methods here. The nine Properties ordinals fix
 * a layout shared by createTable, bindValues (parameter index = ordinal + 1) and readEntity
 * (cursor column = offset + ordinal). Adding or reordering a field therefore means changing all of
 * them together. The text fields are nullable, while LineType, BeginNo and CursorNo are primitives
 * stored in NOT NULL integer columns.
 */
package com.renvanix.warehous.local.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.renvanix.warehous.modules.program.entity.GnoSerialNumberEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "GNO_SERIAL_NUMBER_ENTITY".
*/
public class GnoSerialNumberEntityDao extends AbstractDao<GnoSerialNumberEntity, Long> {

    public static final String TABLENAME = "GNO_SERIAL_NUMBER_ENTITY";

    /**
     * Properties of entity GnoSerialNumberEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * A null id marks an entity that has not been inserted yet, which is what hasKey reports.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "UserId", false, "USER_ID");
        public final static Property UserName = new Property(2, String.class, "UserName", false, "USER_NAME");
        public final static Property Bst = new Property(3, String.class, "Bst", false, "BST");
        public final static Property EndSite = new Property(4, String.class, "EndSite", false, "END_SITE");
        /**
         * The primitive int and long properties map to INTEGER NOT NULL columns, so every row
         * carries a value for them.
         */
        public final static Property LineType = new Property(5, int.class, "LineType", false, "LINE_TYPE");
        public final static Property BeginNo = new Property(6, long.class, "BeginNo", false, "BEGIN_NO");
        public final static Property CursorNo = new Property(7, long.class, "CursorNo", false, "CURSOR_NO");
        /**
         * Date is held as a String and stored as TEXT, with no date conversion in this class.
         */
        public final static Property Date = new Property(8, String.class, "Date", false, "DATE");
    }


    public GnoSerialNumberEntityDao(DaoConfig config) {
        super(config);
    }
    
    public GnoSerialNumberEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The column order here matches the Properties ordinals. ifNotExists only adds IF NOT
        // EXISTS and changes nothing else in the statement.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"GNO_SERIAL_NUMBER_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: UserId
                "\"USER_NAME\" TEXT," + // 2: UserName
                "\"BST\" TEXT," + // 3: Bst
                "\"END_SITE\" TEXT," + // 4: EndSite
                "\"LINE_TYPE\" INTEGER NOT NULL ," + // 5: LineType
                "\"BEGIN_NO\" INTEGER NOT NULL ," + // 6: BeginNo
                "\"CURSOR_NO\" INTEGER NOT NULL ," + // 7: CursorNo
                "\"DATE\" TEXT);"); // 8: Date
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GNO_SERIAL_NUMBER_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Binds the nine parameters in ordinal order after clearing the old bindings. Each text field
     * is bound only when non-null; otherwise it stays NULL. For example, an entity with no
     * UserName and no Date leaves parameters 3 and 9 unbound, while 6 to 8 are bound every time
     * because they come from primitives.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, GnoSerialNumberEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String UserId = entity.getUserId();
        if (UserId != null) {
            stmt.bindString(2, UserId);
        }
 
        String UserName = entity.getUserName();
        if (UserName != null) {
            stmt.bindString(3, UserName);
        }
 
        String Bst = entity.getBst();
        if (Bst != null) {
            stmt.bindString(4, Bst);
        }
 
        String EndSite = entity.getEndSite();
        if (EndSite != null) {
            stmt.bindString(5, EndSite);
        }
        stmt.bindLong(6, entity.getLineType());
        stmt.bindLong(7, entity.getBeginNo());
        stmt.bindLong(8, entity.getCursorNo());
 
        String Date = entity.getDate();
        if (Date != null) {
            stmt.bindString(9, Date);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for a raw SQLiteStatement; any change to one must be
     * made to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GnoSerialNumberEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String UserId = entity.getUserId();
        if (UserId != null) {
            stmt.bindString(2, UserId);
        }
 
        String UserName = entity.getUserName();
        if (UserName != null) {
            stmt.bindString(3, UserName);
        }
 
        String Bst = entity.getBst();
        if (Bst != null) {
            stmt.bindString(4, Bst);
        }
 
        String EndSite = entity.getEndSite();
        if (EndSite != null) {
            stmt.bindString(5, EndSite);
        }
        stmt.bindLong(6, entity.getLineType());
        stmt.bindLong(7, entity.getBeginNo());
        stmt.bindLong(8, entity.getCursorNo());
 
        String Date = entity.getDate();
        if (Date != null) {
            stmt.bindString(9, Date);
        }
    }

    /**
     * Reads only the key, taken from the first of this entity's columns at offset.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Column offset + k feeds the constructor argument for ordinal k, so with offset 3, CursorNo
     * is read from column 10. The three primitive columns skip the isNull check because the schema
     * forbids NULL there.
     */
    @Override
    public GnoSerialNumberEntity readEntity(Cursor cursor, int offset) {
        GnoSerialNumberEntity entity = new GnoSerialNumberEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // UserId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // UserName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Bst
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // EndSite
            cursor.getInt(offset + 5), // LineType
            cursor.getLong(offset + 6), // BeginNo
            cursor.getLong(offset + 7), // CursorNo
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // Date
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the same columns as the constructor form,
     * including the id.
     */
    @Override
    public void readEntity(Cursor cursor, GnoSerialNumberEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBst(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEndSite(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLineType(cursor.getInt(offset + 5));
        entity.setBeginNo(cursor.getLong(offset + 6));
        entity.setCursorNo(cursor.getLong(offset + 7));
        entity.setDate(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /**
     * Stores the rowid that SQLite gave the new row as the entity's id and returns it as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(GnoSerialNumberEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GnoSerialNumberEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Needs a non-null entity, unlike getKey, which returns null when given one.
     */
    @Override
    public boolean hasKey(GnoSerialNumberEntity entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true means entity fields may be set in place, which updateKeyAfterInsert and the
     * in-place readEntity rely on.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
