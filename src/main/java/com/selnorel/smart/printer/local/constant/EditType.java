/*
 * Edit modes whose val() is the ordinal: EDIT_NEW 0, EDIT_CHANGE 1, EDIT_OTHER 2.
 */
package com.selnorel.smart.printer.local.constant;

public enum EditType {
    EDIT_NEW,
    EDIT_CHANGE,
    EDIT_OTHER;
    public int val(){
        return super.ordinal();
    }
}
