/*
 * Parameterless command: the inherited clause sends just the name FEED.
 */
package com.printer.psdk.cpcl.args;

import lombok.Builder;

/**
 * 走纸
 */
@Builder
public class CFeed extends BasicCPCLArg<CFeed> {

    @Override
    public String header() {
        return "FEED";
    }
}
