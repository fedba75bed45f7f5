/*
 * Holds the settings for one table screen: the row class, the column list, the left-panel field
 * and colors, the tab color, statistics visibility, the load-more and refresh switches, and an int
 * mode. Every setter except setTableClass returns this, so settings chain after the constructor.
 * The getters hand back exactly what was last set, with Java defaults (null, 0, false) for
 * anything never set.
 */
package com.selnorel.smart.excel.local;

import com.selnorel.smart.excel.entity.ColumnEntity;

import java.util.List;

public class ExcelConfigure<T>{

    String panelLeftField;
    int panelLeftColor, panelTabColor;
    boolean hideStatistics;
    List<ColumnEntity> columnData;
    boolean enableLoadMore, enableRefresh;
    /**
     * Raw Class of the row type, supplied once through the constructor.
     */
    Class tableClass;
    /**
     * Plain int code; nothing here restricts its range.
     */
    int model;

    public ExcelConfigure(Class tableClass){
        setTableClass(tableClass);
    }

    public String getPanelLeftField() {
        return panelLeftField;
    }

    public ExcelConfigure setPanelLeftField(String field){
        panelLeftField = field;
        return this;
    }

    public Class getTableClass() {
        return tableClass;
    }

    /**
     * Returns void, unlike the other setters, so it cannot be used inside a chain.
     */
    public void setTableClass(Class tableClass) {
        this.tableClass = tableClass;
    }

    public List<ColumnEntity> getColumnData() {
        return columnData;
    }

    /**
     * Keeps the caller's list reference itself, so later changes to that list show through
     * getColumnData.
     */
    public ExcelConfigure setColumnData(List<ColumnEntity> columnData) {
        this.columnData = columnData;
        return this;
    }

    public ExcelConfigure setEnableLoadMore(boolean enableLoadMore) {
        this.enableLoadMore = enableLoadMore;
        return this;
    }

    public ExcelConfigure setEnableRefresh(boolean enableRefresh) {
        this.enableRefresh = enableRefresh;
        return this;
    }

    public boolean isEnableLoadMore() {
        return enableLoadMore;
    }

    public boolean isEnableRefresh() {
        return enableRefresh;
    }

    public int getPanelTabColor() {
        return panelTabColor;
    }

    public ExcelConfigure setPanelTabColor(int panelTabColor) {
        this.panelTabColor = panelTabColor;
        return this;
    }

    public int getPanelLeftColor() {
        return panelLeftColor;
    }

    public ExcelConfigure setPanelLeftColor(int panelLeftColor) {
        this.panelLeftColor = panelLeftColor;
        return this;
    }

    public boolean isHideStatistics() {
        return hideStatistics;
    }

    public ExcelConfigure setHideStatistics(boolean hideStatistics) {
        this.hideStatistics = hideStatistics;
        return this;
    }

    public int getModel() {
        return model;
    }

    public ExcelConfigure setModel(int model) {
        this.model = model;
        return this;
    }
}
