/*
 * Builds the SETBOLD switch line.
 */
package com.printer.psdk.cpcl.args;

import com.printer.psdk.frame.father.command.print.CommandClause;

import lombok.Builder;
import lombok.Getter;

/**
 * 加粗开关
 */
@Builder
@Getter
public class CBold extends BasicCPCLArg<CBold> {
    private boolean bold;

    @Override
    public String header() {
        return "SETBOLD";
    }

    @Override
    public CommandClause clause() {
        // True gives "SETBOLD 1" and false gives "SETBOLD 0"; CText writes the same lines itself
        // around bold text.
        return new CommandClause(header() + (bold ? " 1" : " 0"));
    }
}
