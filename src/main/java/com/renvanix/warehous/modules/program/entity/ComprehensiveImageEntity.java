/*
 * Describes one image entry with six strings (type, file name, URL, date, operator and a delete
 * mark), each stored and returned unchanged and null until set. ComprehensiveEntity holds these in
 * ImgList, and ComprehensiveImageSectionEntity wraps them for sectioned lists.
 */
package com.renvanix.warehous.modules.program.entity;

/**
 * ImgList
 */
public class ComprehensiveImageEntity {

    /**
     * IMGType
     */

    String IMGType;

    /**
     * IMGFileName
     */

    String IMGFileName;

    /**
     * IMGUrl
     */

    String IMGUrl;

    /**
     * IMGDate
     */

    String IMGDate;

    /**
     * IMGMan
     */

    String IMGMan;

    /**
     * IMGDeleteMark
     */

    String IMGDeleteMark;

    public String getIMGType() {
        return IMGType;
    }

    public void setIMGType(String IMGType) {
        this.IMGType = IMGType;
    }

    public String getIMGFileName() {
        return IMGFileName;
    }

    public void setIMGFileName(String IMGFileName) {
        this.IMGFileName = IMGFileName;
    }

    /**
     * The URL is returned as given; nothing here checks that it is absolute or well formed.
     */
    public String getIMGUrl() {
        return IMGUrl;
    }

    public void setIMGUrl(String IMGUrl) {
        this.IMGUrl = IMGUrl;
    }

    public String getIMGDate() {
        return IMGDate;
    }

    public void setIMGDate(String IMGDate) {
        this.IMGDate = IMGDate;
    }

    public String getIMGMan() {
        return IMGMan;
    }

    public void setIMGMan(String IMGMan) {
        this.IMGMan = IMGMan;
    }

    /**
     * The delete mark is text, not a boolean, so any filtering of deleted images depends on how
     * callers compare this string.
     */
    public String getIMGDeleteMark() {
        return IMGDeleteMark;
    }

    public void setIMGDeleteMark(String IMGDeleteMark) {
        this.IMGDeleteMark = IMGDeleteMark;
    }
}
