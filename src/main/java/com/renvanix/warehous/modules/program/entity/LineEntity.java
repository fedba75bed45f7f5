/*
 * Holds one line record: an id, a line code and names, a city name and id, four further site
 * strings and an isOk flag. The no-argument constructor leaves every field null or false. The
 * eleven-argument constructor fills them all.
 */
package com.renvanix.warehous.modules.program.entity;

/**
 * 线路表
 */
public class LineEntity {
    Long id;
    String Line;
    String LName;
    String CityName;
    String CityId;

    /**
     * Read and written through two accessor pairs, isOk/setOk and getIsOk/setIsOk. Both pairs use
     * this one field, so a value set through either pair is seen by both getters.
     */
    boolean isOk;

    /**
     * The arguments come in a different order from the field declarations, and nine of them are
     * Strings, so swapped arguments still compile. For example, cityName is the second argument
     * but line is the third.
     */
    public LineEntity(Long id,  String cityName, String line, String cityId, boolean isOk,String lineName,String lBstSite,String lEstSite,String lBst,String lEst,String lName) {
        this.id = id;

        CityName = cityName;
        Line = line;
        CityId = cityId;
        this.isOk = isOk;
        LineName=lineName;
        LBstSite=lBstSite;
        LEstSite=lEstSite;
        LBst=lBst;
        LEst=lEst;
        LName=lName;
    }

    public LineEntity() {

    }

    /**
     * These fields are declared after the constructors, which Java allows. The constructor still
     * assigns them, and because none has an initializer, their position has no effect on
     * construction.
     */
    String LineName;
    String LBstSite;
    String LEstSite;
    String LBst;
    String LEst;
    public String getCityId() {
        return CityId;
    }

    public void setCityId(String cityId) {
        CityId = cityId;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

   
    public boolean isOk() {
        return isOk;
    }

    public void setOk(boolean ok) {
        isOk = ok;
    }

    public String getLBst() {
        return LBst;
    }

    public void setLBst(String LBst) {
        this.LBst = LBst;
    }

    public String getLBstSite() {
        return LBstSite;
    }

    public void setLBstSite(String LBstSite) {
        this.LBstSite = LBstSite;
    }

    public String getLEst() {
        return LEst;
    }

    public void setLEst(String LEst) {
        this.LEst = LEst;
    }

    public String getLEstSite() {
        return LEstSite;
    }

    public void setLEstSite(String LEstSite) {
        this.LEstSite = LEstSite;
    }

    public String getLine() {
        return Line;
    }

    public void setLine(String line) {
        Line = line;
    }

    public String getLineName() {
        return LineName;
    }

    public void setLineName(String lineName) {
        LineName = lineName;
    }

    public boolean getIsOk() {
        return isOk;
    }

    public void setIsOk(boolean isOk) {
        this.isOk = isOk;
    }

    public String getLName() {
        return LName;
    }

    public void setLName(String LName) {
        this.LName = LName;
    }
}
