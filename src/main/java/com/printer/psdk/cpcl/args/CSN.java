/*
 * The whole getvar query is the header, so the inherited clause sends it unchanged.
 */
package com.printer.psdk.cpcl.args;

import lombok.Builder;

/**
 * 查询打印机序列号
 */
@Builder
public class CSN extends BasicCPCLArg<CSN> {

    @Override
    public String header() {
        return "! U1 getvar \"device.unique_id\"";
    }
}
