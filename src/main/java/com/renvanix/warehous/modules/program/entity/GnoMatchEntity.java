/*
 * Bundles the values a number-matching rule can draw on: site and line names with their codes, a
 * quantity, several date fragments in different formats, a serial number field and FTID. Every
 * field is a string that is set and read as is. Nothing here builds one format from another, so a
 * caller that fills the date fields must keep them consistent itself.
 */
package com.renvanix.warehous.modules.program.entity;

/**
 * 单号匹配规则
 */
public class GnoMatchEntity {

    String Qty;
    String Bst;
    /**
     * Each name field is paired with a code field that is set separately. Nothing checks that a
     * code belongs to the name beside it, and either one may be null.
     */
    String BstCode;
    String Est;
    String LEndSite;
    String LEndSiteCode;
    String LLine;
    String LLineCode;
    /**
     * The fields from here to YYYYMMDD are separate strings. Setting YYYYMMDD does not fill YYYY
     * or YYYYMM, and nothing keeps these fields in agreement.
     */
    String YY;
    String YYYY;
    String M;
    String MM;
    String D;
    String DD;
    String YYMMDD;
    String YYYYMM;
    String YYYYMMDD;
    /**
     * Kept as text, so any arithmetic on it needs parsing by the caller.
     */
    String FTAddManMultiSerialNum;
    /**
     * Stored as an unchecked string, the same as the FTID fields in the other entities; nothing
     * here ties them together.
     */
    String FTID;

    public String getFTID() {
        return FTID;
    }

    public void setFTID(String FTID) {
        this.FTID = FTID;
    }

    public String getQty() {
        return Qty;
    }

    public void setQty(String qty) {
        Qty = qty;
    }

    public String getBst() {
        return Bst;
    }

    public void setBst(String bst) {
        Bst = bst;
    }

    public String getBstCode() {
        return BstCode;
    }

    public void setBstCode(String bstCode) {
        BstCode = bstCode;
    }

    public String getEst() {
        return Est;
    }

    public void setEst(String est) {
        Est = est;
    }

    public String getLEndSite() {
        return LEndSite;
    }

    public void setLEndSite(String LEndSite) {
        this.LEndSite = LEndSite;
    }

    public String getLEndSiteCode() {
        return LEndSiteCode;
    }

    public void setLEndSiteCode(String LEndSiteCode) {
        this.LEndSiteCode = LEndSiteCode;
    }

    public String getLLine() {
        return LLine;
    }

    public void setLLine(String LLine) {
        this.LLine = LLine;
    }

    public String getLLineCode() {
        return LLineCode;
    }

    public void setLLineCode(String LLineCode) {
        this.LLineCode = LLineCode;
    }

    public String getYY() {
        return YY;
    }

    public void setYY(String YY) {
        this.YY = YY;
    }

    public String getYYYY() {
        return YYYY;
    }

    public void setYYYY(String YYYY) {
        this.YYYY = YYYY;
    }

    public String getM() {
        return M;
    }

    public void setM(String m) {
        M = m;
    }

    public String getMM() {
        return MM;
    }

    public void setMM(String MM) {
        this.MM = MM;
    }

    public String getD() {
        return D;
    }

    public void setD(String d) {
        D = d;
    }

    public String getDD() {
        return DD;
    }

    public void setDD(String DD) {
        this.DD = DD;
    }

    public String getYYMMDD() {
        return YYMMDD;
    }

    public void setYYMMDD(String YYMMDD) {
        this.YYMMDD = YYMMDD;
    }

    public String getYYYYMM() {
        return YYYYMM;
    }

    public void setYYYYMM(String YYYYMM) {
        this.YYYYMM = YYYYMM;
    }

    public String getYYYYMMDD() {
        return YYYYMMDD;
    }

    public void setYYYYMMDD(String YYYYMMDD) {
        this.YYYYMMDD = YYYYMMDD;
    }

    public String getFTAddManMultiSerialNum() {
        return FTAddManMultiSerialNum;
    }

    public void setFTAddManMultiSerialNum(String FTAddManMultiSerialNum) {
        this.FTAddManMultiSerialNum = FTAddManMultiSerialNum;
    }
}
