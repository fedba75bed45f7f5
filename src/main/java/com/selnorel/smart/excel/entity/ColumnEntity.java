/*
 * A mutable column description with public fields plus accessors. A column list defines the table,
 * and each row holds clones whose value is that row's cell. The clone is shallow: key, column and
 * sizes are copied as they are, and a value object set before cloning stays shared until setValue
 * replaces it on the copy.
 */
package com.selnorel.smart.excel.entity;

/**
 * 表格的一列: key 是数据实体的字段名, column 是标题。checkStatus 1 显示, 0 隐藏; cellWidth 为 0 时用默认宽度。
 * value 在行里是该格的值, 在列集合里是该列的统计合计。
 */
public class ColumnEntity<T> implements Cloneable {
    public String key;
    public String column;
    public int cellWidth;
    public int cellHeight;
    //未指定时显示该列
    public int checkStatus = 1;
    public boolean hideStatus;
    public T value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getColumn() {
        return column;
    }

    public void setColumn(String column) {
        this.column = column;
    }

    public int getCellWidth() {
        return cellWidth;
    }

    public void setCellWidth(int cellWidth) {
        this.cellWidth = cellWidth;
    }

    public void setCellHeight(int cellHeight) {
        this.cellHeight = cellHeight;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setHideStatus(boolean hideStatus) {
        this.hideStatus = hideStatus;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    /**
     * 浅拷贝: 每行用列的副本存自己的值。
     */
    @Override
    public Object clone() {
        // Because the class implements Cloneable, Object.clone does not throw here and the
        // AssertionError branch is not reached.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
