/*
 * Holds a partner's id and name as two private strings, both null until set and returned unchanged
 * by their getters.
 */
package com.renvanix.warehous.modules.program.entity;

public class PartnerEntity {

    private String PartnerID;
    private String PartnerName;

    public String getPartnerID() {
        return PartnerID;
    }

    public void setPartnerID(String PartnerID) {
        this.PartnerID = PartnerID;
    }

    public String getPartnerName() {
        return PartnerName;
    }

    public void setPartnerName(String PartnerName) {
        this.PartnerName = PartnerName;
    }
}
