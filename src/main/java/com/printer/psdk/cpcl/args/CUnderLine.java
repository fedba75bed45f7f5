/*
 * Builds the UNDERLINE switch line.
 */
package com.printer.psdk.cpcl.args;

import com.printer.psdk.frame.father.command.print.CommandClause;

import lombok.Builder;
import lombok.Getter;

/**
 * 下划线开关
 */
@Builder
@Getter
public class CUnderLine extends BasicCPCLArg<CUnderLine> {
    private boolean underline;

    @Override
    public String header() {
        return "UNDERLINE";
    }

    @Override
    public CommandClause clause() {
        // True gives "UNDERLINE ON" and false gives "UNDERLINE OFF"; the command has no other
        // parameters.
        return new CommandClause(header() + (underline ? " ON" : " OFF"));
    }
}
