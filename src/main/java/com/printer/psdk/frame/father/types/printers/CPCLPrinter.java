/*
 * Printer types; GENERIC is the one GenericCPCL passes to BasicCPCL.
 */
package com.printer.psdk.frame.father.types.printers;

/**
 * CPCL 打印机类型
 */
public enum CPCLPrinter {
    GENERIC
}
