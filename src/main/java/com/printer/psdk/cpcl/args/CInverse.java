/*
 * Builds one INVERSE-LINE command from builder fields, with line width 1 unless set.
 */
package com.printer.psdk.cpcl.args;

import com.printer.psdk.frame.father.command.print.CommandClause;

import lombok.Builder;
import lombok.Getter;

/**
 * 反白线：从 startX, startY 到 endX, endY、宽 lineWidth 的区域内已画的内容黑白互换
 */
@Builder
@Getter
public class CInverse extends BasicCPCLArg<CInverse> {
    private int startX;
    private int startY;
    private int endX;
    private int endY;
    @Builder.Default
    private int lineWidth = 1;

    @Override
    public String header() {
        return "INVERSE-LINE";
    }

    @Override
    public CommandClause clause() {
        return new CommandClause(header() + " " + startX + " " + startY + " " + endX + " " + endY + " " + lineWidth);
    }
}
