/*
 * Plain, fully mutable holder for one bottom-table column. Every field has a getter and a setter,
 * and a new instance starts with null strings and both flags false.
 */
package com.renvanix.warehous.entity;

/**
 * 底部表格的一列：paramKey 为字段名，show 为是否显示，selected 为是否选中。
 */
public class BTableEntity {
    String paramKey;
    String titleName;
    String value;
    /**
     * selected and show are independent flags; setting one does not touch the other.
     */
    boolean selected;
    boolean show;

    public String getParamKey() {
        return paramKey;
    }

    public void setParamKey(String paramKey) {
        this.paramKey = paramKey;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
