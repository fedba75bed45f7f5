/*
 * Parameterless command whose name carries the choice: journal true sends JOURNAL, and false sends
 * GAP-SENSE.
 */
package com.printer.psdk.cpcl.args;

import lombok.Builder;
import lombok.Getter;

/**
 * 纸张模式：连续纸（JOURNAL）或间隙标签纸（GAP-SENSE）
 */
@Builder
@Getter
public class CPageMode extends BasicCPCLArg<CPageMode> {
    private boolean journal;

    @Override
    public String header() {
        return journal ? "JOURNAL" : "GAP-SENSE";
    }
}
