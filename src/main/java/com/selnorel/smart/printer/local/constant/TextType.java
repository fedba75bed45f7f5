/*
 * Names two text kinds, static and dynamically loaded; val() is the ordinal, giving 0 and 1.
 */
package com.selnorel.smart.printer.local.constant;

public enum TextType {
    /**
     * 静态
     */
    STATICTEXT,
    /**
     * 动态加载
     */
    DYNAMICTEXT;

    public int val() {
        return super.ordinal();
    }
}
