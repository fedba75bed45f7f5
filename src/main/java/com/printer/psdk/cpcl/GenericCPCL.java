/*
 * Concrete CPCL printer: passes the lifecycle and the GENERIC printer type to BasicCPCL, using
 * itself as the self type.
 */
package com.printer.psdk.cpcl;

import com.printer.psdk.frame.father.types.lifecycle.Lifecycle;
import com.printer.psdk.frame.father.types.printers.CPCLPrinter;

/**
 * 通用 CPCL 打印机
 */
public class GenericCPCL extends BasicCPCL<GenericCPCL> {
    public GenericCPCL(Lifecycle lifecycle) {
        super(lifecycle, CPCLPrinter.GENERIC);
    }
}
