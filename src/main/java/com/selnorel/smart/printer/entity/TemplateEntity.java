/*
 * Describes a template: its size, paper type, model type, printer details and the list of
 * ModelEntity elements on it. A name and a direction value share one templateName string, and the
 * name and direction accessors split or rebuild that string around the separator. Entities come
 * from the boolean constructor, from JSON through createEntity, or as a copy without elements
 * through onCopyNullModelTemplate.
 */
package com.selnorel.smart.printer.entity;

import com.selnorel.smart.printer.util.ModelDataUtil;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

public class TemplateEntity implements Serializable {
    private static final long serialVersionUID = -907917039045054776L;
    String printerAddress;
    String printerName;
    String printerModel;
    // name and direction, joined by "-->-->"
    String templateName = "";
    int width;
    int heigth;
    long number;
    int paperType; //纸类型
    int modelType;

    /**
     * The only constructor. With true, number is taken from ModelDataUtil.getNumberID(); with
     * false, it stays 0 until set.
     */
    public TemplateEntity(boolean autoNumber) {
        if (autoNumber) {
            this.number = ModelDataUtil.getNumberID();
        }
    }

    /**
     * Starts null, so getModelEntities returns null until a list is set.
     */
    ArrayList<ModelEntity> modelEntities;

    /**
     * Sets the name through setTemplateName while templateName is still empty, so a stored value
     * such as "Label-->-->90" is kept whole with its direction. Printer fields and model entities
     * are not read. A failing key is logged, and the fields set before it remain.
     */
    public static TemplateEntity createEntity(JSONObject jsonObject) {
        TemplateEntity templateEntity = new TemplateEntity(false);
        try {
            templateEntity.setNumber(jsonObject.getLong("number"));
            templateEntity.setWidth(jsonObject.getInt("width"));
            templateEntity.setHeigth(jsonObject.getInt("heigth"));
            templateEntity.setPaperType(jsonObject.getInt("paperType"));
            templateEntity.setTemplateName(jsonObject.getString("name"));
            templateEntity.setModelType(jsonObject.getInt("modelType"));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return templateEntity;
    }

    public int getHeigth() {
        return heigth;
    }

    public void setHeigth(int heigth) {
        this.heigth = heigth;
    }

    public String getTemplateNameForCv() {
        return templateName;
    }

    /**
     * Returns the part before the separator: "Label-->-->90" gives "Label", and a name without the
     * separator is returned unchanged.
     */
    public String getTemplateName() {
        if (!templateName.isEmpty() && templateName.contains("-->-->"))
            return templateName.split("-->-->")[0];
        else
            return templateName;
    }

    /**
     * Keeps the current direction: with templateName "Label-->-->90", setTemplateName("Box") gives
     * "Box-->-->90".
     */
    public void setTemplateName(String templateName1) {
        if (!this.templateName.isEmpty() && this.templateName.contains("-->-->")) {
            this.templateName = templateName1 + "-->-->" + this.templateName.split("-->-->")[1];
        } else
            this.templateName = templateName1;
    }

    public String getDirection() {
        if (!templateName.isEmpty() && templateName.contains("-->-->"))
            return templateName.split("-->-->")[1];
        return "";
    }

    /**
     * Replaces the direction if one exists and otherwise appends it: "Label" with direction "0"
     * becomes "Label-->-->0", and getDirection then returns "0".
     */
    public void setDirection(String direction1) {
        if (!templateName.isEmpty() && templateName.contains("-->-->")) {
            this.templateName = templateName.split("-->-->")[0] + "-->-->" + direction1;
        } else
            this.templateName = templateName + "-->-->" + direction1;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getModelType() {
        return modelType;
    }

    public void setModelType(int modelType) {
        this.modelType = modelType;
    }

    public long getNumber() {
        return number;
    }

    public void setNumber(long number) {
        this.number = number;
    }

    public String getPrinterAddress() {
        return printerAddress;
    }

    public void setPrinterAddress(String printerAddress) {
        this.printerAddress = printerAddress;
    }

    public String getPrinterModel() {
        return printerModel;
    }

    public void setPrinterModel(String printerModel) {
        this.printerModel = printerModel;
    }

    public String getPrinterName() {
        return printerName;
    }

    public void setPrinterName(String printerName) {
        this.printerName = printerName;
    }

    public ArrayList<ModelEntity> getModelEntities() {
        return modelEntities;
    }

    public void setModelEntities(ArrayList<ModelEntity> modelEntities) {
        this.modelEntities = modelEntities;
    }

    public int getPaperType() {
        return paperType;
    }

    public void setPaperType(int paperType) {
        this.paperType = paperType;
    }

    /**
     * Copies the full combined name through getTemplateNameForCv so the direction survives.
     * Printer fields and modelEntities stay null in the copy.
     */
    public static TemplateEntity onCopyNullModelTemplate(TemplateEntity templateEntity) {
        TemplateEntity onCopyTemplateEntity = new TemplateEntity(false);
        onCopyTemplateEntity.setNumber(templateEntity.getNumber());
        onCopyTemplateEntity.setTemplateName(templateEntity.getTemplateNameForCv());
        onCopyTemplateEntity.setPaperType(templateEntity.getPaperType());
        onCopyTemplateEntity.setModelType(templateEntity.getModelType());
        onCopyTemplateEntity.setHeigth(templateEntity.getHeigth());
        onCopyTemplateEntity.setWidth(templateEntity.getWidth());
        return onCopyTemplateEntity;
    }
}
