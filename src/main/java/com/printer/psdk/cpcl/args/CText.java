/*
 * Builds a TEXT command and, depending on the font and the bold flag, wraps it in SETMAG and
 * SETBOLD on/off pairs so these settings are reset after the text.
 */
package com.printer.psdk.cpcl.args;

import com.printer.psdk.cpcl.mark.Font;
import com.printer.psdk.frame.father.command.print.CommandClause;

import lombok.Builder;
import lombok.Getter;

/**
 * 文字：左上角 textX, textY；加粗或放大的字体在 TEXT 前打开、其后关闭
 */
@Builder
@Getter
public class CText extends BasicCPCLArg<CText> {
    private int textX;
    private int textY;
    private Font font;
    private String content;
    private boolean bold;

    @Override
    public String header() {
        return "TEXT";
    }

    @Override
    public CommandClause clause() {
        String text = header() + " " + font.getFamily() + " " + font.getSize() + " " + textX + " " + textY + " " + content;
        // Magnification sits inside bold. For example, TSS24_MAX1 with bold gives SETBOLD 1,
        // SETMAG 2 2, TEXT 24 0 x y content, SETMAG 0 0, SETBOLD 0.
        if (font.getMag() > 1) {
            text = "SETMAG " + font.getMag() + " " + font.getMag() + "\r\n" + text + "\r\nSETMAG 0 0";
        }
        return new CommandClause(bold ? "SETBOLD 1\r\n" + text + "\r\nSETBOLD 0" : text);
    }
}
