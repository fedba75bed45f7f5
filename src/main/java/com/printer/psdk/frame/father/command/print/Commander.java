/*
 * Collects clauses in push order and joins them into one byte array for PSDK.write. The methods
 * are synchronized on the instance, so a push, a build and a clear never run at the same time.
 */
package com.printer.psdk.frame.father.command.print;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 按追加顺序收集命令，每条命令以 CRLF 结束
 */
public class Commander {
    private final List<CommandClause> clauses = new ArrayList<>();

    public static Commander make() {
        return new Commander();
    }

    public synchronized void push(CommandClause clause) {
        clauses.add(clause);
    }

    /**
     * CRLF follows every clause, including the last: clauses "FORM" and "PRINT" give
     * "FORM\r\nPRINT\r\n", and an empty queue gives an empty array.
     */
    public synchronized byte[] command() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (CommandClause clause : clauses) {
            out.write(clause.bytes(), 0, clause.bytes().length);
            out.write('\r');
            out.write('\n');
        }
        return out.toByteArray();
    }

    public synchronized void clear() {
        clauses.clear();
    }
}
