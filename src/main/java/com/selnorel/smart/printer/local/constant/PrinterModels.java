/*
 * Lists printer models, each tied to a fixed code string that is read through the public val field
 * or val().
 */
package com.selnorel.smart.printer.local.constant;

public enum PrinterModels {

    MODEL_SPRT("K0"),
    MODEL_JQ("K1"),
    MODEL_JB("K3"),
    MODEL_JB2("K4"),
    MODEL_ZK("K2"),
    MODEL_JP("K5"),
    /**
     * This code is a Chinese word rather than a K-number, and the codes do not follow declaration
     * order.
     */
    MODEL_SUNMI("商米"),
    MODEL_XY("K6"),
    MODEL_JB_N("K7"),
    MODEL_HY("K8"),
    MODEL_IData("K9");
    public String val;

    PrinterModels(String val) {
        this.val = val;
    }
    public String val() {
        return val;
    }
}
