/*
 * Builds the page header that starts a label, optionally followed by a PAGE-WIDTH line.
 */
package com.printer.psdk.cpcl.args;

import com.printer.psdk.frame.father.command.print.CommandClause;

import lombok.Builder;
import lombok.Getter;

/**
 * 页头：偏移 0，200 点/英寸，页高 height 点，打印 copies 份；width 大于 0 时设页宽
 */
@Builder
@Getter
public class CPage extends BasicCPCLArg<CPage> {
    private int width;
    private int height;
    @Builder.Default
    private int copies = 1;

    @Override
    public String header() {
        return "!";
    }

    @Override
    public CommandClause clause() {
        String page = header() + " 0 200 200 " + height + " " + copies;
        // Height 400, copies 1 and width 576 give "! 0 200 200 400 1" followed by "PAGE-WIDTH
        // 576"; a width of 0 or less leaves out the second line.
        return new CommandClause(width > 0 ? page + "\r\nPAGE-WIDTH " + width : page);
    }
}
