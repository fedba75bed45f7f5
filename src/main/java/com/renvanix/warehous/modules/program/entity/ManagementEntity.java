/*
 * Menu entry with a title, an image and a show flag, readable through getters only.
 */
package com.renvanix.warehous.modules.program.entity;

/**
 * 管理菜单项
 */
public class ManagementEntity {
    String title;
    String image;
    boolean show;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public boolean isShow() {
        return show;
    }
}
