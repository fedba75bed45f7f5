package com.smart.picture.selector.entity;

import java.io.Serializable;

/**
 * 选中的图片: 本地路径、上传后的文件名/对象路径、上传进度、所属分类
 */
public class PhotoBean implements Serializable {
    String imgPath;
    String fileName;
    String objectPath;
    String parentType;
    String parentTypeIndex;
    int progress;
    boolean completed;

    public static PhotoBean createBean(String imgPath) {
        PhotoBean bean = new PhotoBean();
        bean.setImgPath(imgPath);
        return bean;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getObjectPath() {
        return objectPath;
    }

    public void setObjectPath(String objectPath) {
        this.objectPath = objectPath;
    }

    public void setParentType(String parentType) {
        this.parentType = parentType;
    }

    public String getParentTypeIndex() {
        return parentTypeIndex;
    }

    public void setParentTypeIndex(String parentTypeIndex) {
        this.parentTypeIndex = parentTypeIndex;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }
}
