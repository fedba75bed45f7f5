/*
 * Holds a start and an end date as plain strings; no format is checked, and nothing requires the
 * start to come before the end.
 */
package com.renvanix.warehous.entity;

public class DateEntity {
    String startDate;
    String endDate;

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
