/*
 * Adds five destination strings to the parameters inherited from ParamterEntity: city, a
 * site-or-line value, two site names and a line name. Values are only stored and read back, and
 * toString prints them.
 */
package com.renvanix.warehous.entity;

import com.renvanix.warehous.modules.program.entity.ParamterEntity;

public class DestinationEntity extends ParamterEntity {
    /**
     * Fixing this value keeps the Java serialized form readable across changes to the class, as
     * long as this class is serialized.
     */
    private static final long serialVersionUID = 2281963392217101185L;
    String cityName;
    String siteOrLine;
    String bstSite;
    String lineName;
    String estSite;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getSiteOrLine() {
        return siteOrLine;
    }

    public void setSiteOrLine(String siteOrLine) {
        this.siteOrLine = siteOrLine;
    }

    public String getBstSite() {
        return bstSite;
    }

    public void setBstSite(String bstSite) {
        this.bstSite = bstSite;
    }

    public String getEstSite() {
        return estSite;
    }

    public void setEstSite(String estSite) {
        this.estSite = estSite;
    }

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    @Override
    public String toString() {
        // Fields are printed in a different order from their declaration, starting with bstSite. A
        // null field prints as 'null' in quotes, and no superclass fields are included.
        return "DestinationEntity{" +
                "bstSite='" + bstSite + '\'' +
                ", cityName='" + cityName + '\'' +
                ", siteOrLine='" + siteOrLine + '\'' +
                ", lineName='" + lineName + '\'' +
                ", estSite='" + estSite + '\'' +
                '}';
    }
}
