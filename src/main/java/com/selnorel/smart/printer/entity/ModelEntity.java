/*
 * Describes one element of a template: horizontal or vertical lines, TEXT, QR and OD elements,
 * each keyed by an integer modelType compared against ModelType ordinals. Entities are built
 * either directly from a type and a position or from a JSON object, which fills only the fields
 * belonging to that type. Positions live in android.graphics.Point fields marked transient. Custom
 * writeObject and readObject carry them through Java serialization as int arrays, so both methods
 * must keep the same order of writes and reads.
 */
package com.selnorel.smart.printer.entity;

import android.graphics.Point;

import com.selnorel.smart.printer.local.constant.ModelType;
import com.selnorel.smart.printer.util.ModelDataUtil;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.json.JSONObject;

public class ModelEntity implements Cloneable, Serializable {

    private static final long serialVersionUID = -5546327937602625244L;
    int codeHeigth;
    int codeIndex;
    int codeWidth;
    int fitter;
    int direction;
    int lineWdithOrHeigth;
    int modeScale;
    int modelType;
    // start point for text, QR and barcode models
    transient Point point;
    // start and end points for line models
    transient Point[] points;
    TextEntity entity;
    long templateID;
    int codeStartPoint;
    String bitmap64;

    long numberID;

    public ModelEntity() {
        this.numberID = ModelDataUtil.getNumberID();
    }

    /**
     * With false, numberID stays 0 until set. The JSON factory uses this so the stored number is
     * kept instead of drawing a new one from ModelDataUtil.
     */
    public ModelEntity(boolean autoNumber) {
        if (autoNumber) {
            this.numberID = ModelDataUtil.getNumberID();
        }
    }

    /**
     * Line elements use the points array, and the single-point overload serves the other types.
     * Neither overload sets sizes or text, so the caller must add them.
     */
    public static ModelEntity createEntity(int modelType, Point[] points) {
        ModelEntity modelEntity = new ModelEntity();
        modelEntity.setPoints(points);
        modelEntity.setModelType(modelType);
        return modelEntity;
    }

    public static ModelEntity createEntity(int modelType, Point oPoint) {
        ModelEntity modelEntity = new ModelEntity();
        modelEntity.setPoint(oPoint);
        modelEntity.setModelType(modelType);
        return modelEntity;
    }

    public int getFitter() {
        return fitter;
    }

    public void setFitter(int fitter) {
        this.fitter = fitter;
    }

    public int getModelType() {
        return modelType;
    }

    public void setModelType(int modeType) {
        this.modelType = modeType;
    }

    public Point[] getPoints() {
        return points;
    }

    public void setPoints(Point[] points) {
        this.points = points;
    }

    public int getModeScale() {
        return modeScale;
    }

    public void setModeScale(int modeScale) {
        this.modeScale = modeScale;
    }

    public Point getPoint() {
        return point;
    }

    public void setPoint(Point point) {
        this.point = point;
    }

    public TextEntity getEntity() {
        return entity;
    }

    public void setEntity(TextEntity entity) {
        this.entity = entity;
    }

    public int getLineWdithOrHeigth() {
        return lineWdithOrHeigth;
    }

    public void setLineWdithOrHeigth(int lineWdithOrHeigth) {
        this.lineWdithOrHeigth = lineWdithOrHeigth;
    }

    public long getNumberID() {
        return numberID;
    }

    public void setNumberID(long numberID) {
        this.numberID = numberID;
    }

    /**
     * Writes the point as "x,y" with no spaces; for example, (12, 34) becomes "12,34", the same
     * form that stringToPoint parses back.
     */
    public String pointToString(Point point) {
        return point.x + "," + point.y;
    }

    /**
     * Splits on commas and parses the first two pieces as integers, so "12,34" gives (12, 34). A
     * string with no comma throws ArrayIndexOutOfBoundsException, and spaces or decimals throw
     * NumberFormatException.
     */
    public Point stringToPoint(String p) {
        String[] temps = p.split(",");
        return new Point(Integer.parseInt(temps[0]), Integer.parseInt(temps[1]));
    }

    public long getTemplateID() {
        return templateID;
    }

    public void setTemplateID(long templateID) {
        this.templateID = templateID;
    }

    /**
     * Starts from an entity with numberID 0, fills number, templateID and type, then reads only
     * the keys of the matching type. Line types read two points and a width, TEXT builds a
     * TextEntity, QR reads code size and index, and OD also reads direction.
     */
    public static ModelEntity createEntity(JSONObject jsonObject) {
        ModelEntity modelEntity = new ModelEntity(false);
        try {
            modelEntity.setNumberID(jsonObject.getLong("number"));
            modelEntity.setTemplateID(jsonObject.getLong("templateID"));
            modelEntity.setModelType(jsonObject.getInt("type"));
            // Types are compared to enum ordinals, so reordering the ModelType constants changes
            // which branch a stored integer selects.
            if (modelEntity.getModelType() == ModelType.HORI_LINE.ordinal() || modelEntity.getModelType() == ModelType.VER_LINE.ordinal()) {
                modelEntity.setPoints(new Point[]{modelEntity.stringToPoint(jsonObject.getString("startPoint")), modelEntity.stringToPoint(jsonObject.getString("endPoint"))});
                modelEntity.setLineWdithOrHeigth(jsonObject.getInt("widthOrHeigth"));
            } else if (modelEntity.getModelType() == ModelType.TEXT.ordinal()) {
                modelEntity.setPoint(modelEntity.stringToPoint(jsonObject.getString("startPoint")));
                TextEntity textEntity = new TextEntity();
                textEntity.setTextType(jsonObject.getInt("textType"));
                textEntity.setTextSizeIndex(jsonObject.getInt("textSizeIndex"));
                textEntity.setText(jsonObject.getString("textContent"));
                textEntity.setFiled(jsonObject.getString("textKey"));
                textEntity.setIsBold(jsonObject.getInt("textBold"));
                modelEntity.setEntity(textEntity);
            } else if (modelEntity.getModelType() == ModelType.QR.ordinal()) {
                modelEntity.setPoint(modelEntity.stringToPoint(jsonObject.getString("startPoint")));
                modelEntity.setCodeWidth(jsonObject.getInt("codeWidth"));
                modelEntity.setCodeHeigth(jsonObject.getInt("codeHeigth"));
                modelEntity.setCodeIndex(jsonObject.getInt("codeIndex"));
            } else if (modelEntity.getModelType() == ModelType.OD.ordinal()) {
                modelEntity.setPoint(modelEntity.stringToPoint(jsonObject.getString("startPoint")));
                modelEntity.setCodeWidth(jsonObject.getInt("codeWidth"));
                modelEntity.setCodeHeigth(jsonObject.getInt("codeHeigth"));
                modelEntity.setCodeIndex(jsonObject.getInt("codeIndex"));
                modelEntity.setDirection(jsonObject.getInt("direction"));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return modelEntity;
    }

    /**
     * super.clone copies fields one by one, so the copy shares the same Point, Point array and
     * TextEntity objects as the original, and changing them through either object affects both.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        ModelEntity cloneModel = null;
        try {
            cloneModel = (ModelEntity) super.clone();
        } catch (CloneNotSupportedException e) {
            // The exception is swallowed here, so this method returns null instead of throwing.
            // Object.clone does not fail for this class because it implements Cloneable.
            e.printStackTrace();
        }
        return cloneModel;
    }

    public int getCodeHeigth() {
        return codeHeigth;
    }

    public void setCodeHeigth(int codeHeigth) {
        this.codeHeigth = codeHeigth;
    }

    public int getCodeWidth() {
        return codeWidth;
    }

    public void setCodeWidth(int codeWidth) {
        this.codeWidth = codeWidth;
    }

    public int getCodeIndex() {
        return codeIndex;
    }

    public void setCodeIndex(int codeIndex) {
        this.codeIndex = codeIndex;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int dir) {
        this.direction = dir;
    }

    public int getCodeStartPoint() {
        return codeStartPoint;
    }

    public void setCodeStartPoint(int codeStartPoint) {
        this.codeStartPoint = codeStartPoint;
    }


    public String getBitmap64() {
        return bitmap64;
    }

    public void setBitmap64(String bitmap64) {
        this.bitmap64 = bitmap64;
    }

    private static int[] toXY(Point p) {
        return p == null ? null : new int[]{p.x, p.y};
    }

    private static Point fromXY(int[] xy) {
        return xy == null ? null : new Point(xy[0], xy[1]);
    }

    /**
     * After the normal fields, writes exactly two more objects: point as an int array, then points
     * as an array of int arrays (or null). readObject reads them back in this order.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(toXY(point));
        int[][] xy = null;
        if (points != null) {
            xy = new int[points.length][];
            for (int i = 0; i < points.length; i++) {
                xy[i] = toXY(points[i]);
            }
        }
        out.writeObject(xy);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        point = fromXY((int[]) in.readObject());
        int[][] xy = (int[][]) in.readObject();
        // Reset first so that a null array read from the stream leaves points null. Each element
        // is rebuilt, and a null element stays null.
        points = null;
        if (xy != null) {
            points = new Point[xy.length];
            for (int i = 0; i < xy.length; i++) {
                points[i] = fromXY(xy[i]);
            }
        }
    }

}
