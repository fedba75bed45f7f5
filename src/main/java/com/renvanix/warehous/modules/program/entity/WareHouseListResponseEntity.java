/*
 * Holds one page of a paged result: the rows as an untyped Object plus four int counters, each
 * with a plain getter and setter.
 */
package com.renvanix.warehous.modules.program.entity;

public class WareHouseListResponseEntity {

    /**
     * Typed Object and named List, so callers must check and cast the runtime type themselves; the
     * int counters default to 0 when unset.
     */
    Object List;
    int PageIndex;
    int RowCount;
    int PageCount;
    int TRowCount;

    public Object getList() {
        return List;
    }

    public void setList(Object list) {
        List = list;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public int getRowCount() {
        return RowCount;
    }

    public void setRowCount(int rowCount) {
        RowCount = rowCount;
    }

    public int getPageCount() {
        return PageCount;
    }

    public void setPageCount(int pageCount) {
        PageCount = pageCount;
    }

    public int getTRowCount() {
        return TRowCount;
    }

    public void setTRowCount(int TRowCount) {
        this.TRowCount = TRowCount;
    }


}
