/*
 * Holds one report entry as a title, an icon string and a long jurisCode, each read and written
 * through plain accessors.
 */
package com.renvanix.warehous.entity;

public class ReportEntity {
    String title;
    String icon;
    /**
     * Reads as 0 until setJurisCode is called.
     */
    long jurisCode;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public long getJurisCode() {
        return jurisCode;
    }

    public void setJurisCode(long jurisCode) {
        this.jurisCode = jurisCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
