/*
 * Base for CPCL command arguments: each subclass names its command in header, and clause turns it
 * into the bytes that Commander queues.
 */
package com.printer.psdk.cpcl.args;

import com.printer.psdk.frame.father.command.print.CommandClause;

/**
 * CPCL 命令参数
 */
public abstract class BasicCPCLArg<T extends BasicCPCLArg> {

    /**
     * 命令名
     */
    public abstract String header();

    /**
     * 命令子句；无参数的命令只有命令名
     */
    public CommandClause clause() {
        return new CommandClause(header());
    }
}
