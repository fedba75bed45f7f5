/*
 * Holds what the one-ticket path returns: a goods number, a date and two pay-code URLs. All are
 * strings, all start null, and the only logic is plain get and set.
 */
package com.renvanix.warehous.modules.program.entity;

/**
 * 一票到底返回的结果
 */
public class BillResult2Entity {
    String GNo;

    public String getGNo() {
        return GNo;
    }

    public void setGNo(String GNo) {
        this.GNo = GNo;
    }

    String FTDate;

    public String getFTDate() {
        return FTDate;
    }

    public void setFTDate(String FTDate) {
        this.FTDate = FTDate;
    }

    /**
     * Same field names as in BillEntity, but the two classes do not share a type, so values must
     * be copied across by hand.
     */
    String BstPayCodeUrl;
    String EstPayCodeUrl;

    public String getBstPayCodeUrl() {
        return BstPayCodeUrl;
    }

    public void setBstPayCodeUrl(String bstPayCodeUrl) {
        BstPayCodeUrl = bstPayCodeUrl;
    }

    public String getEstPayCodeUrl() {
        return EstPayCodeUrl;
    }

    public void setEstPayCodeUrl(String estPayCodeUrl) {
        EstPayCodeUrl = estPayCodeUrl;
    }
}
