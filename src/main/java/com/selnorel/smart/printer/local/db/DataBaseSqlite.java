/*
 * Stores label templates and the elements placed on them (lines, text, QR codes, one-dimensional
 * codes, images and signatures) in two SQLite tables, "template" and "model". onCreate builds no
 * tables, so the schema comes from the database file that DataBaseWrapper copies in before first
 * use. openDatabase must run before any read or write, because every such method goes through the
 * shared db field it sets; closeDatabase releases that handle. A model belongs to a template when
 * its templateID equals the template's number. Each model row fills only the columns its type code
 * uses, and queryModelEntity rebuilds entities by branching on that same type.
 */
package com.selnorel.smart.printer.local.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Point;
import android.text.TextUtils;

import com.selnorel.smart.printer.entity.ModelEntity;
import com.selnorel.smart.printer.entity.TemplateEntity;
import com.selnorel.smart.printer.entity.TextEntity;
import com.selnorel.smart.printer.local.constant.ModelType;

import java.util.ArrayList;

public class DataBaseSqlite extends SQLiteOpenHelper {

    /**
     * Null until openDatabase runs; every insert, update, delete and query below dereferences it,
     * so calling them first throws a NullPointerException.
     */
    private SQLiteDatabase db;

    public DataBaseSqlite(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * Nothing is created here because the tables already exist in the packaged database file that
     * is copied in when no file exists yet.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading from version 1 adds the bitmap64 column that image models use. The
        // SQLiteException is swallowed so that a file which already has the column does not abort
        // the upgrade.
        if (oldVersion < 2) {
            try {
                db.execSQL("ALTER TABLE model ADD COLUMN bitmap64 TEXT");
            } catch (SQLiteException ignored) {
            } // 添加了bitmap64
        }
    }

    // close the database
    public void closeDatabase() {
        if (db != null) {
            db.close();
        }
    }

    // open the database
    public void openDatabase() {
        // getReadableDatabase returns the same handle as getWritableDatabase unless the file can
        // only be opened read-only; the insert, update and delete methods here depend on getting a
        // writable handle.
        db = this.getReadableDatabase();
    }

    /**
     * add new records to table template
     */
    public void createTemplateEntity(TemplateEntity template) {
        // number is written explicitly because it is the key that update and delete match on, and
        // the value models store as templateID. The name comes from getTemplateNameForCv rather
        // than the plain template name.
        ContentValues cv = new ContentValues();
        cv.put("name", template.getTemplateNameForCv());
        cv.put("width", template.getWidth());        // template width
        cv.put("heigth", template.getHeigth());      // template heigth
        cv.put("modelType", template.getModelType()); // template type
        cv.put("number", template.getNumber()); // number
        cv.put("printerName", template.getPrinterName()); // PrinterName
        cv.put("printerAddress", template.getPrinterAddress()); // PrinterAddress
        cv.put("printerModel", template.getPrinterModel()); // PrinterModel
        cv.put("paperType", template.getPaperType()); // paperType
        db.insert("template", null, cv);
    }

    /**
     * update the template information
     */
    public void updateTemplateEntity(TemplateEntity template) {
        ContentValues cv = new ContentValues();
        cv.put("name", template.getTemplateNameForCv());
        cv.put("width", template.getWidth());        // template width
        cv.put("heigth", template.getHeigth());      // template heigth
        cv.put("modelType", template.getModelType()); // model Type
        cv.put("paperType", template.getPaperType()); // paperType
        cv.put("printerName", template.getPrinterName()); // PrinterName
        cv.put("printerAddress", template.getPrinterAddress()); // PrinterAddress
        cv.put("printerModel", template.getPrinterModel()); // PrinterModel
        // Rows are matched by number, which is not itself rewritten. If no row has that number,
        // nothing changes and no error is raised.
        String[] whereargs = new String[]{"" + template.getNumber()};
        db.update("template", cv, "number=?", whereargs);
    }

    /**
     * delete the template entity information
     */
    public void deleteTemplateEntity(TemplateEntity template) {
        // Only the template row is removed; its models stay in the model table until
        // deleteModelEntitys runs for the same template.
        String[] whereargs = new String[]{"" + template.getNumber()};
        db.delete("template", "number=?", whereargs); // 表名，字段名，参数
    }

    public void deletedTemplateEntityTable() {
        // Empties the table but keeps its structure.
        db.execSQL("delete from template");
    }

    /**
     * @return query all templates
     */
    public ArrayList<TemplateEntity> queryTemplateEntity() {
        ArrayList<TemplateEntity> temps = new ArrayList<>();
        Cursor cursor = db.rawQuery("select * from template", null);
        // An empty cursor yields an empty list. Each column is looked up by name; getColumnIndex
        // returns -1 for a missing column, and the getter then throws.
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                // The false argument is passed to every template built from a row.
                TemplateEntity template = new TemplateEntity(false); // create a new template
                template.setNumber(cursor.getLong(cursor.getColumnIndex("number")));
                template.setModelType(cursor.getInt(cursor.getColumnIndex("modelType")));
                template.setPaperType(cursor.getInt(cursor.getColumnIndex("paperType")));
                template.setTemplateName(cursor.getString(cursor.getColumnIndex("name")));
                template.setHeigth(cursor.getInt(cursor.getColumnIndex("heigth")));
                template.setWidth(cursor.getInt(cursor.getColumnIndex("width")));
                template.setPrinterAddress(cursor.getString(cursor.getColumnIndex("printerAddress")));
                template.setPrinterModel(cursor.getString(cursor.getColumnIndex("printerModel")));
                template.setPrinterName(cursor.getString(cursor.getColumnIndex("printerName")));
                temps.add(template);
            }
        }
        cursor.close();
        return temps;
    }

    /**
     * @return query all templates of the given model type
     */
    public ArrayList<TemplateEntity> queryTemplateEntity(int modelType) {
        ArrayList<TemplateEntity> temps = new ArrayList<>();
        // The int is concatenated into the SQL text rather than bound as an argument. For example,
        // modelType 3 gives "where modelType=3".
        Cursor cursor = db.rawQuery("select * from template where modelType=" + modelType, null);
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                TemplateEntity template = new TemplateEntity(false); // create a new template
                template.setNumber(cursor.getLong(cursor.getColumnIndex("number")));
                template.setModelType(cursor.getInt(cursor.getColumnIndex("modelType")));
                template.setPaperType(cursor.getInt(cursor.getColumnIndex("paperType")));
                template.setTemplateName(cursor.getString(cursor.getColumnIndex("name")));
                template.setHeigth(cursor.getInt(cursor.getColumnIndex("heigth")));
                template.setWidth(cursor.getInt(cursor.getColumnIndex("width")));
                template.setPrinterAddress(cursor.getString(cursor.getColumnIndex("printerAddress")));
                template.setPrinterModel(cursor.getString(cursor.getColumnIndex("printerModel")));
                template.setPrinterName(cursor.getString(cursor.getColumnIndex("printerName")));
                temps.add(template);
            }
        }
        cursor.close();
        return temps;
    }

    /**
     * @return query TemplateEntity
     */
    public TemplateEntity queryTemplateEntity(long id) {
        // Returns null when no row matches. The break makes the first matching row win if several
        // share the number.
        Cursor cursor = db.rawQuery("select * from template where number=" + id, null);
        TemplateEntity template = null;
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                template = new TemplateEntity(false);
                template.setNumber(cursor.getLong(cursor.getColumnIndex("number")));
                template.setModelType(cursor.getInt(cursor.getColumnIndex("modelType")));
                template.setTemplateName(cursor.getString(cursor.getColumnIndex("name")));
                template.setHeigth(cursor.getInt(cursor.getColumnIndex("heigth")));
                template.setWidth(cursor.getInt(cursor.getColumnIndex("width")));
                template.setPaperType(cursor.getInt(cursor.getColumnIndex("paperType")));
                template.setPrinterAddress(cursor.getString(cursor.getColumnIndex("printerAddress")));
                template.setPrinterModel(cursor.getString(cursor.getColumnIndex("printerModel")));
                template.setPrinterName(cursor.getString(cursor.getColumnIndex("printerName")));
                break;
            }
        }
        cursor.close();
        return template;
    }


    public boolean isExistTemplateEntity(String templateName) {
        // Returns true when any template has exactly this name. String.valueOf turns a null name
        // into the text "null", so a null argument searches for that literal.
        Cursor cursor = db.rawQuery("select * from template where name=?", new String[]{String.valueOf(templateName)});
        boolean isExist = cursor.getCount() > 0;
        cursor.close();
        return isExist;
    }

    public boolean isExistTemplateEntity(String templateName, long number) {
        // Same check, but the template with the given number is excluded. For example, name "A"
        // with number 5 is true only if some template other than number 5 is named "A".
        Cursor cursor = db.rawQuery("select * from template where name=? and number not in(" + number + ")", new String[]{String.valueOf(templateName)});
        boolean isExist = cursor.getCount() > 0;
        cursor.close();
        return isExist;
    }


    // ======================= 分割 ===========================

    /**
     * add new records to table `model`
     */
    public void createModelEntity(ModelEntity model) {
        ContentValues cv = new ContentValues();
        // number, type and templateID are written for every type. Types are compared by ModelType
        // ordinal, so the stored codes depend on the order of the enum constants; reordering them
        // changes the meaning of existing rows.
        cv.put("number", model.getNumberID()); // number
        cv.put("type", model.getModelType());
        cv.put("templateID", model.getTemplateID()); // template id
        // Both line orientations store two points and a thickness. getPoints must hold at least
        // two elements, or indexing throws.
        if (model.getModelType() == ModelType.HORI_LINE.ordinal() || model.getModelType() == ModelType.VER_LINE.ordinal()) {
            cv.put("startPoint", model.pointToString(model.getPoints()[0])); // line start point
            cv.put("endPoint", model.pointToString(model.getPoints()[1])); // line end point
            cv.put("widthOrHeigth", model.getLineWdithOrHeigth());
        } else if (model.getModelType() == ModelType.TEXT.ordinal()) {
            // TEXT requires getEntity to be non-null; unlike the code types, no null check guards
            // it.
            cv.put("startPoint", model.pointToString(model.getPoint())); // the model point
            cv.put("textSizeIndex", model.getEntity().getTextSizeIndex()); // text size index
            cv.put("textBold", model.getEntity().getIsBold()); // is bold
            cv.put("textType", model.getEntity().getTextType()); // text type
            cv.put("textKey", model.getEntity().getFiled());
            cv.put("textContent", model.getEntity().getText());
            cv.put("codeWidth", model.getCodeWidth());
            cv.put("codeHeigth", model.getCodeHeigth());
        } else if (model.getModelType() == ModelType.QR.ordinal()) {
            cv.put("startPoint", model.pointToString(model.getPoint())); // the model point
            cv.put("codeWidth", model.getCodeWidth());
            cv.put("codeHeigth", model.getCodeHeigth());
            cv.put("codeIndex", model.getCodeIndex());
            // A QR code with no TextEntity leaves textKey unset, so it reads back as NULL and
            // queryModelEntity then attaches no entity.
            TextEntity entity = model.getEntity();
            if (entity != null) {
                cv.put("textKey", entity.getFiled());
            }
        } else if (model.getModelType() == ModelType.OD.ordinal()) {
            cv.put("startPoint", model.pointToString(model.getPoint())); // the model point
            cv.put("codeWidth", model.getCodeWidth());
            cv.put("codeHeigth", model.getCodeHeigth());
            cv.put("codeIndex", model.getCodeIndex());
            cv.put("direction", model.getDirection());
            // The getCodeStartPoint value goes into the codeStartIndex column and is read back
            // into setCodeStartPoint.
            cv.put("codeStartIndex", model.getCodeStartPoint());
            TextEntity entity = model.getEntity();
            if (entity != null) {
                cv.put("textKey", entity.getFiled());
                cv.put("textContent", entity.getText());
            }
        } else if (model.getModelType() == ModelType.IMAGE.ordinal()) {
            cv.put("startPoint", model.pointToString(model.getPoint())); // the model point
            cv.put("codeWidth", model.getCodeWidth());
            cv.put("codeHeigth", model.getCodeHeigth());
            // the fitter flag is stored after the image data, separated by "-->-->"
            if (model.getFitter() == 1) {
                // For example, data "abc" with fitter 1 is stored as "abc-->-->1". Any other
                // fitter value stores the bare data, so on read the fitter keeps ModelEntity's
                // default.
                cv.put("bitmap64", model.getBitmap64() + "-->-->" + model.getFitter());
            } else {
                cv.put("bitmap64", model.getBitmap64());
            }
        } else if (model.getModelType() == ModelType.SIGNATURE.ordinal()) {
            cv.put("startPoint", model.pointToString(model.getPoint())); // the model point
            cv.put("codeWidth", model.getCodeWidth());
            cv.put("codeHeigth", model.getCodeHeigth());
            cv.put("codeIndex", model.getCodeIndex());
            TextEntity entity = model.getEntity();
            if (entity != null) {
                cv.put("textKey", entity.getFiled());
            }

        }
        // A type that matches no branch is saved with only number, type and templateID.
        db.insert("model", null, cv);
    }

    /**
     * update the model information
     */
    public void updateModelEntity(ModelEntity model) {
        // Only position, size and type-specific layout fields are rewritten. type, templateID and
        // bitmap64 are never changed here, and textKey and textContent are updated only for TEXT.
        ContentValues cv = new ContentValues();

        if (model.getModelType() == ModelType.HORI_LINE.ordinal() || model.getModelType() == ModelType.VER_LINE.ordinal()) {
            cv.put("startPoint", model.pointToString(model.getPoints()[0])); // line start point
            cv.put("endPoint", model.pointToString(model.getPoints()[1]));   // line end point
            cv.put("widthOrHeigth", model.getLineWdithOrHeigth());
        } else if (model.getModelType() == ModelType.TEXT.ordinal()) {
            cv.put("startPoint", model.pointToString(model.getPoint()));           // text start point
            cv.put("textSizeIndex", model.getEntity().getTextSizeIndex());       // text size index
            cv.put("textBold", model.getEntity().getIsBold());                   // is bold
            cv.put("textType", model.getEntity().getTextType());                 // text type
            cv.put("textContent", model.getEntity().getText());
            cv.put("textKey", model.getEntity().getFiled());
            cv.put("codeWidth", model.getCodeWidth());
            cv.put("codeHeigth", model.getCodeHeigth());
        } else if (model.getModelType() == ModelType.QR.ordinal()) {
            cv.put("startPoint", model.pointToString(model.getPoint())); // the model point
            cv.put("codeWidth", model.getCodeWidth());
            cv.put("codeHeigth", model.getCodeHeigth());
            // Unlike insert, the QR branch does not rewrite textKey, so the bound field stays as
            // first saved.
            cv.put("codeIndex", model.getCodeIndex());
        } else if (model.getModelType() == ModelType.OD.ordinal()) {
            cv.put("startPoint", model.pointToString(model.getPoint())); // the model point
            cv.put("codeWidth", model.getCodeWidth());
            cv.put("codeHeigth", model.getCodeHeigth());
            cv.put("codeIndex", model.getCodeIndex());
            cv.put("direction", model.getDirection());
            cv.put("codeStartIndex", model.getCodeStartPoint());
        } else if (model.getModelType() == ModelType.IMAGE.ordinal() || model.getModelType() == ModelType.SIGNATURE.ordinal()) {
            cv.put("startPoint", model.pointToString(model.getPoint())); // the model point
            cv.put("codeWidth", model.getCodeWidth());
            cv.put("codeHeigth", model.getCodeHeigth());
        }
        // Matches on the model's number; a model not yet inserted updates nothing.
        String[] whereargs = new String[]{"" + model.getNumberID()};
        db.update("model", cv, "number=?", whereargs);
    }

    /**
     * delete the model entity information
     */
    public void deleteModelEntity(ModelEntity model) {
        String[] whereargs = new String[]{"" + model.getNumberID()};
        db.delete("model", "number=?", whereargs); // 表名，字段名，参数
    }

    /**
     * delete all models belonging to the template
     */
    public void deleteModelEntitys(TemplateEntity template) {
        // Removes every model whose templateID equals this template's number, which is the cascade
        // deleteTemplateEntity does not perform.
        String[] whereArgs = new String[]{"" + template.getNumber()};
        db.delete("model", "templateID=?", whereArgs);    // 表名，字段名，参数
    }

    public void deletedModelEntityTable() {
        // Empties the model table without touching templates.
        db.execSQL("delete from model");
    }

    /**
     * @param templateID
     * @return return all of the ModelEntitys which belong to the templateID
     */
    public ArrayList<ModelEntity> queryModelEntity(long templateID) {
        ArrayList<ModelEntity> models = new ArrayList<>();

        // The long id is concatenated into the SQL rather than bound. A template with no models
        // gives an empty list.
        Cursor cursor = db.rawQuery("select * from model where templateID=" + templateID, null);
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                // type is read first because it decides which of the other columns hold meaningful
                // data for this row.
                int type = cursor.getInt(cursor.getColumnIndex("type"));
                ModelEntity model = new ModelEntity(); // create a new model
                model.setModelType(type);
                model.setTemplateID(cursor.getLong(cursor.getColumnIndex("templateID")));
                model.setNumberID(cursor.getLong(cursor.getColumnIndex("number")));
                if (type == ModelType.HORI_LINE.ordinal() || type == ModelType.VER_LINE.ordinal()) {
                    // Lines always get a two-element array, rebuilt through stringToPoint from the
                    // text pointToString wrote.
                    Point[] points = new Point[2];
                    points[0] = model.stringToPoint(cursor.getString(cursor.getColumnIndex("startPoint")));
                    points[1] = model.stringToPoint(cursor.getString(cursor.getColumnIndex("endPoint")));
                    model.setPoints(points);
                    model.setLineWdithOrHeigth(cursor.getInt(cursor.getColumnIndex("widthOrHeigth")));
                } else if (type == ModelType.TEXT.ordinal()) {
                    model.setPoint(model.stringToPoint(cursor.getString(cursor.getColumnIndex("startPoint"))));
                    // A TEXT model always gets a new TextEntity, even when the text columns are
                    // NULL.
                    TextEntity textEntity = new TextEntity();
                    textEntity.setIsBold(cursor.getInt(cursor.getColumnIndex("textBold")));
                    textEntity.setText(cursor.getString(cursor.getColumnIndex("textContent")));
                    textEntity.setTextSizeIndex(cursor.getInt(cursor.getColumnIndex("textSizeIndex")));
                    textEntity.setTextType(cursor.getInt(cursor.getColumnIndex("textType")));
                    textEntity.setFiled(cursor.getString(cursor.getColumnIndex("textKey")));
                    model.setEntity(textEntity);
                    model.setCodeWidth(cursor.getInt(cursor.getColumnIndex("codeWidth")));
                    model.setCodeHeigth(cursor.getInt(cursor.getColumnIndex("codeHeigth")));
                } else if (type == ModelType.QR.ordinal()) {
                    model.setPoint(model.stringToPoint(cursor.getString(cursor.getColumnIndex("startPoint"))));
                    model.setCodeWidth(cursor.getInt(cursor.getColumnIndex("codeWidth")));
                    model.setCodeHeigth(cursor.getInt(cursor.getColumnIndex("codeHeigth")));
                    model.setCodeIndex(cursor.getInt(cursor.getColumnIndex("codeIndex")));
                    TextEntity textEntity = new TextEntity();
                    textEntity.setFiled(cursor.getString(cursor.getColumnIndex("textKey")));
                    // TextUtils.isEmpty treats both null and "" as empty, so the entity is
                    // attached only when textKey holds a value.
                    if (!TextUtils.isEmpty(textEntity.getFiled())) {
                        model.setEntity(textEntity);
                    }
                } else if (type == ModelType.OD.ordinal()) {
                    model.setPoint(model.stringToPoint(cursor.getString(cursor.getColumnIndex("startPoint"))));
                    model.setCodeWidth(cursor.getInt(cursor.getColumnIndex("codeWidth")));
                    model.setCodeHeigth(cursor.getInt(cursor.getColumnIndex("codeHeigth")));
                    model.setCodeIndex(cursor.getInt(cursor.getColumnIndex("codeIndex")));
                    model.setDirection(cursor.getInt(cursor.getColumnIndex("direction")));
                    model.setCodeStartPoint(cursor.getInt(cursor.getColumnIndex("codeStartIndex")));
                    TextEntity textEntity = new TextEntity();
                    // textContent is read but kept only if textKey is non-empty; otherwise the
                    // whole entity, with its text, is dropped.
                    textEntity.setText(cursor.getString(cursor.getColumnIndex("textContent")));
                    textEntity.setFiled(cursor.getString(cursor.getColumnIndex("textKey")));
                    if (!TextUtils.isEmpty(textEntity.getFiled())) {
                        model.setEntity(textEntity);
                    }
                } else if (type == ModelType.IMAGE.ordinal()) {
                    model.setPoint(model.stringToPoint(cursor.getString(cursor.getColumnIndex("startPoint"))));
                    model.setCodeWidth(cursor.getInt(cursor.getColumnIndex("codeWidth")));
                    model.setCodeHeigth(cursor.getInt(cursor.getColumnIndex("codeHeigth")));
                    try {
                        String bitmap64 = cursor.getString(cursor.getColumnIndex("bitmap64"));
                        // A NULL column throws on isEmpty. A value ending in the separator splits
                        // to one element, so parts[1] throws. Both land in the catch and leave the
                        // bitmap and fitter unset.
                        if (!bitmap64.isEmpty() && bitmap64.contains("-->-->")) {
                            // For example, "abc-->-->1" splits into ["abc", "1"], so the bitmap
                            // becomes "abc" and the fitter becomes 1.
                            String[] parts = bitmap64.split("-->-->");
                            model.setBitmap64(parts[0]);
                            String fitter = parts[1];
                            // isNumeric accepts "", which the isEmpty test excludes first. A run
                            // of digits too large for an int makes parseInt throw; the catch below
                            // then leaves the bitmap already set and the fitter at its default.
                            if (!fitter.isEmpty() && isNumeric(fitter)) {
                                model.setFitter(Integer.parseInt(fitter));
                            }
                        } else {
                            // Without the separator, the whole value is image data and the fitter
                            // keeps its default.
                            model.setBitmap64(bitmap64);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (type == ModelType.SIGNATURE.ordinal()) {
                    model.setPoint(model.stringToPoint(cursor.getString(cursor.getColumnIndex("startPoint"))));
                    model.setCodeWidth(cursor.getInt(cursor.getColumnIndex("codeWidth")));
                    model.setCodeHeigth(cursor.getInt(cursor.getColumnIndex("codeHeigth")));
                    model.setCodeIndex(cursor.getInt(cursor.getColumnIndex("codeIndex")));
                    TextEntity textEntity = new TextEntity();
                    textEntity.setFiled(cursor.getString(cursor.getColumnIndex("textKey")));
                    // As with QR, the entity is attached only when textKey is non-empty.
                    if (!TextUtils.isEmpty(textEntity.getFiled())) {
                        model.setEntity(textEntity);
                    }

                }
                // Every row becomes a model, including types that match no branch, which carry
                // only type, templateID and number.
                models.add(model);
            }
        }
        cursor.close();
        return models;
    }

    /**
     * Matches zero or more ASCII digits, so "" returns true, "12" true and "-1" false.
     */
    public boolean isNumeric(String str) {
        return str.matches("^[0-9]*$");
    }
}
