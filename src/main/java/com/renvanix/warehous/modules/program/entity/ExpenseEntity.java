/*
 * Represents one node in a tree of entries. Each instance carries its own code, name, level,
 * parent id and balance, and holds its sub-entries in childrenData, a list of the same type. A
 * selected flag lets a caller mark nodes. Nothing here links AParentID to childrenData or keeps
 * the two consistent.
 */
package com.renvanix.warehous.modules.program.entity;

import java.util.List;

public class ExpenseEntity {

    String ID;
    String AccountID;
    String ACode;
    String AName;
    String ALevel;
    String AParentID;
    String ABalance;
    /**
     * Starts false.
     */
    boolean selected;
    /**
     * Null until it is set. The getter returns the stored list itself, so a caller that adds to
     * that list changes this node's children.
     */
    List<ExpenseEntity> childrenData;
    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getAccountID() {
        return AccountID;
    }

    public void setAccountID(String accountID) {
        AccountID = accountID;
    }

    public String getACode() {
        return ACode;
    }

    public void setACode(String ACode) {
        this.ACode = ACode;
    }

    public String getAName() {
        return AName;
    }

    public void setAName(String AName) {
        this.AName = AName;
    }

    public String getALevel() {
        return ALevel;
    }

    public void setALevel(String ALevel) {
        this.ALevel = ALevel;
    }

    public String getAParentID() {
        return AParentID;
    }

    public void setAParentID(String AParentID) {
        this.AParentID = AParentID;
    }

    public String getABalance() {
        return ABalance;
    }

    public void setABalance(String ABalance) {
        this.ABalance = ABalance;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }


    public List<ExpenseEntity> getChildrenData() {
        return childrenData;
    }

    public void setChildrenData(List<ExpenseEntity> childrenData) {
        this.childrenData = childrenData;
    }
}
