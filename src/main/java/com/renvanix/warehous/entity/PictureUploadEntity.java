/*
 * Pairs a title with a list of photos and an int marker used during upload.
 */
package com.renvanix.warehous.entity;

import com.smart.picture.selector.entity.PhotoBean;

import java.util.ArrayList;

public class PictureUploadEntity {
    String title;
    /**
     * The constructor always replaces this empty list, so passing null leaves the field null.
     */
    ArrayList<PhotoBean> photoBeanList = new ArrayList<>();
    int uploadPosition;//上传位置标记

    /**
     * The list is stored by reference, so later changes made by the caller show up here;
     * uploadPosition starts at 0.
     */
    public PictureUploadEntity(String title, ArrayList<PhotoBean> photoBeanList) {
        this.title = title;
        this.photoBeanList = photoBeanList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<PhotoBean> getPhotoBeanList() {
        return photoBeanList;
    }

    public void setPhotoBeanList(ArrayList<PhotoBean> photoBeanList) {
        this.photoBeanList = photoBeanList;
    }

    public int getUploadPosition() {
        return uploadPosition;
    }

    public void setUploadPosition(int uploadPosition) {
        this.uploadPosition = uploadPosition;
    }
}
