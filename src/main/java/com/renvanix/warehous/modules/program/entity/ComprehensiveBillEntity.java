/*
 * Serializable holder of eight strings, with the quantity and date among them stored as text and
 * null by default. It declares no serialVersionUID, so Java derives one from the class shape, and
 * adding or removing a field changes that id for previously serialized data.
 */
package com.renvanix.warehous.modules.program.entity;

import java.io.Serializable;

public class ComprehensiveBillEntity implements Serializable {

    /**
     * FTID
     */

    String FTID;

    /**
     * BST
     */

    String BST;

    /**
     * EST
     */

    String EST;

    /**
     * 出仓仓库
     */
    String LENDSITE;

    /**
     * FTDATE
     */
    String FTDATE;

    /**
     * FNAME
     */
    String FNAME;

    /**
     * QTY
     */
    String QTY;

    /**
     * AddMan
     */
    String AddMan;

    public String getFTID() {
        return FTID;
    }

    public void setFTID(String FTID) {
        this.FTID = FTID;
    }

    public String getBST() {
        return BST;
    }

    public void setBST(String BST) {
        this.BST = BST;
    }

    public String getEST() {
        return EST;
    }

    public void setEST(String EST) {
        this.EST = EST;
    }

    /**
     * 出仓仓库
     */

    public String getLENDSITE() {
        return LENDSITE;
    }

    public void setLENDSITE(String LENDSITE) {
        this.LENDSITE = LENDSITE;
    }

    public String getFTDATE() {
        return FTDATE;
    }

    public void setFTDATE(String FTDATE) {
        this.FTDATE = FTDATE;
    }

    public String getFNAME() {
        return FNAME;
    }

    public void setFNAME(String FNAME) {
        this.FNAME = FNAME;
    }

    /**
     * QTY is text, so a caller needing a number must parse it and handle null, empty or
     * non-numeric values; for example, "12" parses to 12 but "" throws NumberFormatException.
     */
    public String getQTY() {
        return QTY;
    }

    public void setQTY(String QTY) {
        this.QTY = QTY;
    }

    public String getAddMan() {
        return AddMan;
    }

    public void setAddMan(String addMan) {
        this.AddMan = addMan;
    }
}
