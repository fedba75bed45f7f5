/*
 * Wraps one image URL for the preview library: the constructor stores it and getUrl hands it back
 * unchanged.
 */
package com.renvanix.warehous.modules.program.entity;

import com.previewlibrary.enitity.IThumbViewInfo;

/**
 * 图片预览
 */
public class PhotoPreviewEntity implements IThumbViewInfo {
    String url;

    public PhotoPreviewEntity(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }
}
