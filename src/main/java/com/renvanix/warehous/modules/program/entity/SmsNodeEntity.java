/*
 * Holds one SMS send node and two default markers, SIsDefault and CIsDefault, all as strings
 * returned unchanged.
 */
package com.renvanix.warehous.modules.program.entity;

public class SmsNodeEntity {
    String SendNode;
    /**
     * Both markers are strings, so a caller compares their text rather than testing a boolean.
     */
    String SIsDefault;
    String CIsDefault;

    public String getSendNode() {
        return SendNode;
    }

    public void setSendNode(String sendNode) {
        SendNode = sendNode;
    }

    public String getSIsDefault() {
        return SIsDefault;
    }

    public void setSIsDefault(String SIsDefault) {
        this.SIsDefault = SIsDefault;
    }

    public String getCIsDefault() {
        return CIsDefault;
    }

    public void setCIsDefault(String CIsDefault) {
        this.CIsDefault = CIsDefault;
    }
}
