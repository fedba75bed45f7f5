/*
 * Two canvas states; val() returns the declaration index, 0 or 1.
 */
package com.selnorel.smart.printer.local.constant;

public enum DrawStatus {
    /**
     * 画布线框状态
     */
    DRAW_COMPELETED,
    DRAW_EDIT;

    public int val() {
        return ordinal();
    }
}
