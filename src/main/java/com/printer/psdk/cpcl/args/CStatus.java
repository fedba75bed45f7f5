/*
 * The header is the two characters ESC and h, sent through the inherited clause; Commander appends
 * CRLF after it.
 */
package com.printer.psdk.cpcl.args;

import lombok.Builder;

/**
 * 查询打印机状态（ESC h，回复一个状态字节）
 */
@Builder
public class CStatus extends BasicCPCLArg<CStatus> {

    @Override
    public String header() {
        return "\u001Bh";
    }
}
