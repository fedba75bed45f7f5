/*
 * Maps each orientation to the command name that CBar uses as its header.
 */
package com.printer.psdk.cpcl.mark;

/**
 * 条码方向：横向 BARCODE，竖向（旋转 90 度）VBARCODE
 */
public enum CodeRotation {
    ROTATION_0("BARCODE"),
    ROTATION_90("VBARCODE");

    private final String command;

    CodeRotation(String command) {
        this.command = command;
    }

    public String getCommand() {
        return command;
    }
}
