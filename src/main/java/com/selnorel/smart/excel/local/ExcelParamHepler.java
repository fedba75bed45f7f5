/*
 * Factory overloads that build a ColumnEntity from a key and a column title, optionally adding a
 * check flag, a hide flag and a cell size. Each call creates a fresh entity, and any property an
 * overload does not take stays at whatever ColumnEntity starts with.
 */
package com.selnorel.smart.excel.local;

import com.selnorel.smart.excel.entity.ColumnEntity;

public class ExcelParamHepler{

    public static ColumnEntity createColumn(String name, String title){
        ColumnEntity columnEntity = new ColumnEntity<>();
        columnEntity.setKey(name);
        columnEntity.setColumn(title);
        return columnEntity;
    }

    /**
     * The boolean is stored as an int, true as 1 and false as 0, so createColumn("age", "Age",
     * true) gets check status 1.
     */
    public static ColumnEntity createColumn(String name, String title, boolean checkStatus){
        ColumnEntity columnEntity = new ColumnEntity<>();
        columnEntity.setKey(name);
        columnEntity.setColumn(title);
        columnEntity.setCheckStatus(checkStatus?1:0);
        return columnEntity;
    }

    public static ColumnEntity createColumn(String name, String title, boolean checkStatus, boolean hideStatus){
        ColumnEntity columnEntity = new ColumnEntity<>();
        columnEntity.setKey(name);
        columnEntity.setColumn(title);
        columnEntity.setCheckStatus(checkStatus?1:0);
        columnEntity.setHideStatus(hideStatus);
        return columnEntity;
    }

    /**
     * Width and height go straight into the entity's cell size without checks. This overload
     * leaves hide status untouched, unlike the six-argument one.
     */
    public static ColumnEntity createColumn(String name, String title, int width, int height, boolean checkStatus){
        ColumnEntity columnEntity = new ColumnEntity<>();
        columnEntity.setKey(name);
        columnEntity.setColumn(title);
        columnEntity.setCellWidth(width);
        columnEntity.setCellHeight(height);
        columnEntity.setCheckStatus(checkStatus?1:0);
        return columnEntity;
    }

    public static ColumnEntity createColumn(String name, String title, int width, int height, boolean checkStatus, boolean hideStatus){
        ColumnEntity columnEntity = new ColumnEntity<>();
        columnEntity.setKey(name);
        columnEntity.setColumn(title);
        columnEntity.setCellWidth(width);
        columnEntity.setCellHeight(height);
        columnEntity.setCheckStatus(checkStatus?1:0);
        columnEntity.setHideStatus(hideStatus);
        return columnEntity;
    }

}
