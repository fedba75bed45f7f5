/*
 * Holds one titled group for a list view: a type code, a title, a flag for whether the title is
 * shown, and the group's list of AppSingleEntity items.
 */
package com.renvanix.warehous.entity;

import java.util.List;

public class AppEntity {
    /**
     * Stays null until setSingles is called; toString then prints "singles=null".
     */
    List<AppSingleEntity> singles;
    boolean isShowTitle;
    int type;
    String title;

    public AppEntity() {
        super();
    }


    /**
     * Sets only type and title. singles stays null and isShowTitle stays false until their setters
     * are called.
     */
    public static AppEntity generateObject(int type, String title) {
        AppEntity entity = new AppEntity();
        entity.setTitle(title);
        entity.setType(type);
        return entity;
    }

    public boolean isShowTitle() {
        return isShowTitle;
    }

    public void setShowTitle(boolean showTitle) {
        isShowTitle = showTitle;
    }

    public List<AppSingleEntity> getSingles() {
        return singles;
    }

    public void setSingles(List<AppSingleEntity> singles) {
        this.singles = singles;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "AppEntity{" +
                "singles=" + singles +
                ", isShowTitle=" + isShowTitle +
                ", type=" + type +
                ", title='" + title + '\'' +
                '}';
    }
}
