/*
 * One warehouse module tile or a heading row: a title, an icon name and a heading flag, all
 * read-only in this class.
 */
package com.renvanix.warehous.modules.program.entity;

/**
 * 仓库模块项(asset warehouseModeData): classificationTitle 为分类标题行
 */
public class WareHouseModeEntity {
    String title;
    String icon;
    boolean classificationTitle;

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public boolean isClassificationTitle() {
        return classificationTitle;
    }
}
