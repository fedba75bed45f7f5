/*
 * Plain data holder for one app grid item. The fields are package-private and there is no
 * constructor, so values arrive by direct field assignment from this package or from a parser that
 * writes fields directly. Only url, groupType, status and showTip can be changed through setters.
 */
package com.renvanix.warehous.entity;

/**
 * 应用宫格中的一项，由 asset 中的 json 列表解析（字段名即 json 的 key）。
 */
public class AppSingleEntity {
    String title;
    String icon;
    String url;
    String webUrl;
    int itemType;
    int groupType;
    /**
     * Held as a long, so codes beyond the int range fit.
     */
    long jurisCode;
    int status;
    boolean showTip;

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public int getItemType() {
        return itemType;
    }

    public int getGroupType() {
        return groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public long getJurisCode() {
        return jurisCode;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isShowTip() {
        return showTip;
    }

    public void setShowTip(boolean showTip) {
        this.showTip = showTip;
    }
}
