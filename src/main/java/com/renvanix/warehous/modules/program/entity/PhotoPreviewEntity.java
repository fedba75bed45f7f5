package com.renvanix.warehous.modules.program.entity;

/**
 * 图片预览
 */
public class PhotoPreviewEntity {
    String url;

    public String getUrl() {
        return url;
    }

    public PhotoPreviewEntity(String url) {
        this.url = url;
    }
}
