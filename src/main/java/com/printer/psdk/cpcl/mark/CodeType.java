/*
 * Maps barcode types to the type token CBar writes after the command name.
 */
package com.printer.psdk.cpcl.mark;

/**
 * 条码类型
 */
public enum CodeType {
    CODE128("128");

    private final String code;

    CodeType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
