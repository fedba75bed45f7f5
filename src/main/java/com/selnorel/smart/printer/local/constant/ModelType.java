/*
 * Element kinds a template can hold; val() gives the ordinal, from HORI_LINE 0 through SIGNATURE
 * 6.
 */
package com.selnorel.smart.printer.local.constant;

public enum  ModelType {
    /**
     * 建立模板类型
     */
    HORI_LINE,
    VER_LINE,
    TEXT,
    QR,
    OD,
    IMAGE,
    SIGNATURE;


    public int val(){
        return ordinal();
    }
}
