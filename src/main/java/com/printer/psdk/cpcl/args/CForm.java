/*
 * Parameterless command: the inherited clause sends just the name FORM.
 */
package com.printer.psdk.cpcl.args;

import lombok.Builder;

/**
 * 换页到下一张标签的开头
 */
@Builder
public class CForm extends BasicCPCLArg<CForm> {

    @Override
    public String header() {
        return "FORM";
    }
}
