/*
 * Holds one image reference as three private strings, FTID, ImgType and ImgUrl. The setters store
 * values without checking them, and the fields stay null until set.
 */
package com.renvanix.warehous.modules.program.entity;

public class OrderDetailsImageEntity {
    private String FTID;
    private String ImgType;
    private String ImgUrl;

    public String getFTID() {
        return FTID;
    }

    public void setFTID(String FTID) {
        this.FTID = FTID;
    }

    public String getImgType() {
        return ImgType;
    }

    public void setImgType(String imgType) {
        ImgType = imgType;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }


}
