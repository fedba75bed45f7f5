/*
 * Selectable city option. The constructor fixes id and title, and only the select flag can change
 * afterwards, through setSelect.
 */
package com.renvanix.warehous.entity;

public class CityBottomEntity {
    String id;
    String title;
    boolean select;

    public CityBottomEntity(String id, String title, boolean select) {
        this.id = id;
        this.title = title;
        this.select = select;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
