/*
 * Builds LINE commands: one for a solid line, or several short LINEs for a dashed line, joined by
 * CRLF into a single clause.
 */
package com.printer.psdk.cpcl.args;

import com.printer.psdk.frame.father.command.print.CommandClause;

import lombok.Builder;
import lombok.Getter;

/**
 * 直线：从 startX, startY 到 endX, endY；虚线由长 DASH 点、间隔 DASH 点的短线组成
 */
@Builder
@Getter
public class CLine extends BasicCPCLArg<CLine> {
    private static final int DASH = 8;
    private int startX;
    private int startY;
    private int endX;
    private int endY;
    @Builder.Default
    private int lineWidth = 1;
    @Builder.Default
    private boolean isSolidLine = true;

    @Override
    public String header() {
        return "LINE";
    }

    @Override
    public CommandClause clause() {
        if (isSolidLine) {
            return new CommandClause(line(startX, startY, endX, endY));
        }
        // Dashes are laid out along the true length: from (0, 0) to (30, 0) the length is 30 and a
        // dash starts every 16 points, giving segments 0 to 8 and 16 to 24.
        double length = Math.hypot(endX - startX, endY - startY);
        StringBuilder lines = new StringBuilder();
        // A zero-length dashed line produces no segments and an empty clause, so the division by
        // length is never reached.
        for (double dashStart = 0; dashStart < length; dashStart += 2 * DASH) {
            // The last dash is clipped at the end point so it does not overshoot.
            double dashEnd = Math.min(dashStart + DASH, length);
            if (lines.length() > 0) {
                lines.append("\r\n");
            }
            // Each dash end is found by interpolating along the line as a fraction of its length,
            // so diagonal lines are split the same way as straight ones.
            lines.append(line(at(startX, endX, dashStart / length), at(startY, endY, dashStart / length), at(startX, endX, dashEnd / length), at(startY, endY, dashEnd / length)));
        }
        return new CommandClause(lines.toString());
    }

    private static int at(int from, int to, double t) {
        // Rounds to the nearest dot; for example, from 0 to 30 at t = 0.5 gives 15.
        return (int) Math.round(from + (to - from) * t);
    }

    private String line(int x0, int y0, int x1, int y1) {
        return header() + " " + x0 + " " + y0 + " " + x1 + " " + y1 + " " + lineWidth;
    }
}
