package com.selnorel.smart.excel.listener;

public interface InsideContentItemListener {
    void clickItem(int position);

    void clickLongItem(int position);

    /**
     * b is the row's checked state after ExcelContentAdapter toggles it.
     */
    void selectItem(int position, boolean b);

    void deleteSelectItem(int position);
}
