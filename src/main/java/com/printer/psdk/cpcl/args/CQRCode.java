/*
 * Builds a multi-line QR block ending in ENDQR, with unit width 6 and level M by default.
 */
package com.printer.psdk.cpcl.args;

import com.printer.psdk.cpcl.mark.CorrectLevel;
import com.printer.psdk.frame.father.command.print.CommandClause;

import lombok.Builder;
import lombok.Getter;

/**
 * 二维码：左上角 x, y，模型 2，单元宽 width 点，纠错等级 level，数据自动编码（A）
 */
@Builder
@Getter
public class CQRCode extends BasicCPCLArg<CQRCode> {
    private int x;
    private int y;
    @Builder.Default
    private int width = 6;
    @Builder.Default
    private CorrectLevel level = CorrectLevel.M;
    private String content;

    @Override
    public String header() {
        return "B QR";
    }

    @Override
    public CommandClause clause() {
        // The data line is the level letter, then A and a comma, then the content; for example,
        // level H with "abc" gives "HA,abc" between the header line and ENDQR.
        return new CommandClause(header() + " " + x + " " + y + " M 2 U " + width + "\r\n" + level.name() + "A," + content + "\r\nENDQR");
    }
}
