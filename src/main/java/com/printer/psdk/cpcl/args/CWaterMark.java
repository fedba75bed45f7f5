/*
 * Builds a WATERMARK line carrying value exactly as given, with no range check here.
 */
package com.printer.psdk.cpcl.args;

import com.printer.psdk.frame.father.command.print.CommandClause;

import lombok.Builder;
import lombok.Getter;

/**
 * 水印（底纹灰度）
 */
@Builder
@Getter
public class CWaterMark extends BasicCPCLArg<CWaterMark> {
    private int value;

    @Override
    public String header() {
        return "WATERMARK";
    }

    @Override
    public CommandClause clause() {
        // A value of 50 gives "WATERMARK 50".
        return new CommandClause(header() + " " + value);
    }
}
