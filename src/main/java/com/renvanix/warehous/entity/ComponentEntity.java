/*
 * Holds one component node's layout and styling values, all as strings. Values come in through
 * initEntity, which overwrites every field at once. Of these fields, only title, field, fontIndex,
 * boldIndex and colorValue also have setters; the id, type and margins can be changed only by
 * calling initEntity again.
 */
package com.renvanix.warehous.entity;

/**
 * 开单组件树的一个节点：布局或元素，属性与组件 xml 的同名属性对应。
 */
public class ComponentEntity {
    String title;
    String field;
    String componentId;
    String componentType;
    /**
     * Margins are kept as strings, so any conversion to numbers is left to whoever reads them.
     */
    String leftMargin;
    String rightMargin;
    String topMargin;
    String bottomMargin;
    String type;
    /**
     * fontIndex, boldIndex and colorValue are the optional styling values; the short initEntity
     * leaves them null.
     */
    String fontIndex;
    String boldIndex;
    String colorValue;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getComponentId() {
        return componentId;
    }

    public String getComponentType() {
        return componentType;
    }

    public String getLeftMargin() {
        return leftMargin;
    }

    public String getRightMargin() {
        return rightMargin;
    }

    public String getTopMargin() {
        return topMargin;
    }

    public String getBottomMargin() {
        return bottomMargin;
    }

    public String getType() {
        return type;
    }

    public String getFontIndex() {
        return fontIndex;
    }

    public void setFontIndex(String fontIndex) {
        this.fontIndex = fontIndex;
    }

    public String getBoldIndex() {
        return boldIndex;
    }

    public void setBoldIndex(String boldIndex) {
        this.boldIndex = boldIndex;
    }

    public String getColorValue() {
        return colorValue;
    }

    public void setColorValue(String colorValue) {
        this.colorValue = colorValue;
    }

    /**
     * On a reused instance this form clears earlier styling, because it passes null for fontIndex,
     * boldIndex and colorValue instead of keeping their old values.
     */
    public void initEntity(String title, String field, String componentId, String componentType, String leftMargin,
                           String rightMargin, String topMargin, String bottomMargin, String type) {
        initEntity(title, field, componentId, componentType, leftMargin, rightMargin, topMargin, bottomMargin, type, null, null, null);
    }

    /**
     * Assigns every field, including nulls, so a second call fully replaces the previous state
     * instead of merging with it.
     */
    public void initEntity(String title, String field, String componentId, String componentType, String leftMargin,
                           String rightMargin, String topMargin, String bottomMargin, String type, String fontIndex,
                           String boldIndex, String colorValue) {
        this.title = title;
        this.field = field;
        this.componentId = componentId;
        this.componentType = componentType;
        this.leftMargin = leftMargin;
        this.rightMargin = rightMargin;
        this.topMargin = topMargin;
        this.bottomMargin = bottomMargin;
        this.type = type;
        this.fontIndex = fontIndex;
        this.boldIndex = boldIndex;
        this.colorValue = colorValue;
    }
}
