/*
 * Builds a single BOX line from builder fields, with line width 1 unless set.
 */
package com.printer.psdk.cpcl.args;

import com.printer.psdk.frame.father.command.print.CommandClause;

import lombok.Builder;
import lombok.Getter;

/**
 * 矩形框：左上角 startX, startY，右下角 endX, endY，线宽 lineWidth
 */
@Builder
@Getter
public class CBox extends BasicCPCLArg<CBox> {
    private int startX;
    private int startY;
    private int endX;
    private int endY;
    @Builder.Default
    private int lineWidth = 1;

    @Override
    public String header() {
        return "BOX";
    }

    @Override
    public CommandClause clause() {
        // The order is start corner, end corner, width; for example, (0, 0) to (100, 50) gives
        // "BOX 0 0 100 50 1".
        return new CommandClause(header() + " " + startX + " " + startY + " " + endX + " " + endY + " " + lineWidth);
    }
}
