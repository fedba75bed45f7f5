/*
 * Parameterless command: the inherited clause sends just PRINT.
 */
package com.printer.psdk.cpcl.args;

import lombok.Builder;

/**
 * 打印当前页并结束页
 */
@Builder
public class CPrint extends BasicCPCLArg<CPrint> {

    @Override
    public String header() {
        return "PRINT";
    }
}
