package com.selnorel.smart.excel.listener;

public interface ExcelContentItemDeleteListener {
    /**
     * Callback with the position of a deleted row.
     */
    void deleteSelectItem(int position);
}
