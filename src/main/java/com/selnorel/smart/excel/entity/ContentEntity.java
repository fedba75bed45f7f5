package com.selnorel.smart.excel.entity;

import java.util.List;

/**
 * One table row: a left title, its cell values and a checked flag for multi-select.
 */
public class ContentEntity {
    private String leftTitle;
    private List<ColumnEntity> contentData;
    private boolean check;

    public String getLeftTitle() {
        // Null becomes "", so setText never receives null.
        return leftTitle == null ? "" : leftTitle;
    }

    public void setLeftTitle(String leftTitle) {
        this.leftTitle = leftTitle;
    }

    public List<ColumnEntity> getContentData() {
        return contentData;
    }

    public void setContentData(List<ColumnEntity> contentData) {
        this.contentData = contentData;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
