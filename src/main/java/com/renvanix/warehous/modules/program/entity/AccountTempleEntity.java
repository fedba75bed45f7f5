/*
 * Plain holder for five string fields, each with a getter and setter that store or return the
 * value unchanged. Every field starts as null, and nothing here checks or converts input.
 */
package com.renvanix.warehous.modules.program.entity;

/**
 * 帐目模板
 */
public class AccountTempleEntity {
    private String ID;
    private String ATKID;
    private String ATName;
    private String ATType;
    private String AName;

    public String getID(){
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getATKID() {
        return this.ATKID;
    }
    public void setATKID(String Value) {
        this.ATKID = Value;
    }
    public String getATName() {
        return this.ATName;
    }
    public void setATName(String Value) {
        this.ATName = Value;
    }
    public String getATType() {
        return this.ATType;
    }
    public void setATType(String Value) {
        this.ATType = Value;
    }
    public String getAName() {
        return this.AName;
    }
    public void setAName(String Value) {
        this.AName = Value;
    }
}
