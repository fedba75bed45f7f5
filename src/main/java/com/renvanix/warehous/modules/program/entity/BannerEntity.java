/*
 * Banner item; ApplicationAdapter reads only imagePath, turning it into a mipmap resource id, and
 * title and url have setters but no getters.
 */
package com.renvanix.warehous.modules.program.entity;

/**
 * 首页轮播图
 */
public class BannerEntity {
    String imagePath;
    String title;
    String url;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
