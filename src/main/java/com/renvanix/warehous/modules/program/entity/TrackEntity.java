/*
 * One tracking entry, a time and a message, both kept as text exactly as set, with no parsing or
 * formatting.
 */
package com.renvanix.warehous.modules.program.entity;

public class TrackEntity {
    private String ProTime;
    private String Msg;
    public String getProTime() {
        return ProTime;
    }
    public void setProTime(String proTime) {
        ProTime = proTime;
    }
    public String getMsg() {
        return Msg;
    }
    public void setMsg(String msg) {
        Msg = msg;
    }
}
