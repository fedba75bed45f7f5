package com.selnorel.smart.excel.listener;

public interface ExcelContentItemSelectListener {
    /**
     * Reports a row position together with a boolean selection flag.
     */
    void selectItem(int position, boolean add);
}
