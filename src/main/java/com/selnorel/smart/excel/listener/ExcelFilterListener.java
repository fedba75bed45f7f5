package com.selnorel.smart.excel.listener;

import com.selnorel.smart.excel.entity.ColumnEntity;

import java.util.List;

public interface ExcelFilterListener {
     /**
      * Receives a whole list of columns at once.
      */
     void setColumn(List<ColumnEntity> columnEntities);
}
