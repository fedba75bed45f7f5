package com.selnorel.smart.excel.listener;

/**
 * Two callbacks with no arguments: refresh and loadMore.
 */
public interface ExcelContentListener<T> {
    void refresh();
    void loadMore();
}
