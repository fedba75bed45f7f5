/*
 * Links an FTID to one image through a type string and a URL string. All three fields are private,
 * start as null and are stored without checks.
 */
package com.renvanix.warehous.modules.program.entity;

public class ImgEntity {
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
