package com.selnorel.smart.excel.listener;

/**
 * Drag callbacks that mirror ExcelFilterFieldAdapter's hide, show and refresh methods.
 */
public interface DragItemListener {
    void hideItem(int position);

    void removeItem(int position);

    void showItem();

    void refreshItem(int startPosition,int endPosition);

}
