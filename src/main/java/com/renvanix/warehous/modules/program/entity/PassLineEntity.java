/*
 * Holds two private strings, LName and LPSite, with plain accessors; both stay null until their
 * setters run.
 */
package com.renvanix.warehous.modules.program.entity;

public class PassLineEntity {
    /**
     * LName : 成都
     * LPSite : 都江堰点部
     */

    private String LName;
    private String LPSite;

    public String getLName() {
        return LName;
    }

    public void setLName(String LName) {
        this.LName = LName;
    }

    public String getLPSite() {
        return LPSite;
    }

    public void setLPSite(String LPSite) {
        this.LPSite = LPSite;
    }
}
