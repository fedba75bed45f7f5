package com.selnorel.smart.excel.listener;

/**
 * Tap and long-press callbacks, each with the row position.
 */
public interface ExcelContentItemListener {
    void clickItem(int position);
    void clickLongItem(int position);
}
