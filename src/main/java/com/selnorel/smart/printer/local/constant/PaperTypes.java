/*
 * Paper kinds; val() returns the ordinal, PAPER_LABEL 0 and PAPER_POS 1.
 */
package com.selnorel.smart.printer.local.constant;

public enum PaperTypes {
    PAPER_LABEL,
    PAPER_POS;

    public int val() {
        return ordinal();
    }
}
