/*
 * Builds one BARCODE or VBARCODE line from builder fields, defaulting to CODE128, 1-dot narrow
 * bars and a horizontal layout.
 */
package com.printer.psdk.cpcl.args;

import com.printer.psdk.cpcl.mark.CodeRotation;
import com.printer.psdk.cpcl.mark.CodeType;
import com.printer.psdk.frame.father.command.print.CommandClause;

import lombok.Builder;
import lombok.Getter;

/**
 * 一维条码：左上角 x, y，窄条宽 lineWidth 点，高 height 点；宽窄比固定为 1（2.0:1，CODE128 不用）
 */
@Builder
@Getter
public class CBar extends BasicCPCLArg<CBar> {
    private int x;
    private int y;
    @Builder.Default
    private int lineWidth = 1;
    private int height;
    private String content;
    @Builder.Default
    private CodeType codeType = CodeType.CODE128;
    @Builder.Default
    private CodeRotation codeRotation = CodeRotation.ROTATION_0;

    @Override
    public String header() {
        return codeRotation.getCommand();
    }

    @Override
    public CommandClause clause() {
        // Fields are written in the order type, narrow width, ratio, height, x, y, content; for
        // example, defaults with height 50 at (10, 20) and "A1" give "BARCODE 128 1 1 50 10 20
        // A1".
        return new CommandClause(header() + " " + codeType.getCode() + " " + lineWidth + " 1 " + height + " " + x + " " + y + " " + content);
    }
}
