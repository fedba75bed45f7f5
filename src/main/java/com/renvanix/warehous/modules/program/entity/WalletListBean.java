/*
 * Holds three text values for one list item plus a selection flag that starts false and changes
 * only through setSel.
 */
package com.renvanix.warehous.modules.program.entity;

public class WalletListBean {

    private String IID;
    private String IName;
    private String IDes;

    public boolean isSel() {
        return isSel;
    }

    public void setSel(boolean sel) {
        isSel = sel;
    }

    /**
     * Declared after its accessors, which Java allows; the explicit false matches the default.
     */
    private boolean isSel = false;
    public String getIID() {
        return IID;
    }

    public void setIID(String IID) {
        this.IID = IID;
    }

    public String getIName() {
        return IName;
    }

    public void setIName(String IName) {
        this.IName = IName;
    }

    public String getIDes() {
        return IDes;
    }

    public void setIDes(String IDes) {
        this.IDes = IDes;
    }
}
