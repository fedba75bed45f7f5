package com.selnorel.smart.excel.listener;

public interface ExcelTitleListener {
    /**
     * Long-press callback with no position argument.
     */
    void longClick();
}
