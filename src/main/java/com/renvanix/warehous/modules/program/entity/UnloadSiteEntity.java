/*
 * An unloading site shown as a title with a selected flag. The flag starts false until setSelect
 * is called.
 */
package com.renvanix.warehous.modules.program.entity;

/**
 * 卸货站点
 */
public class UnloadSiteEntity {
    String title;
    boolean select;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
