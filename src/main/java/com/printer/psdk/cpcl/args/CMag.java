/*
 * Builds a SETMAG line carrying the width and height factors.
 */
package com.printer.psdk.cpcl.args;

import com.printer.psdk.frame.father.command.print.CommandClause;

import lombok.Builder;
import lombok.Getter;

/**
 * 文字放大倍数，0 0 为恢复原大小
 */
@Builder
@Getter
public class CMag extends BasicCPCLArg<CMag> {
    private int width;
    private int height;

    @Override
    public String header() {
        return "SETMAG";
    }

    @Override
    public CommandClause clause() {
        // Width 2 and height 2 give "SETMAG 2 2"; CText writes its own SETMAG pair for magnified
        // fonts.
        return new CommandClause(header() + " " + width + " " + height);
    }
}
