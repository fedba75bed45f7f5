package com.sunmi.peripheral.printer;

/** Stand-in for the SUNMI printer library exception (com.sunmi:printerlibrary, not served). */
public class InnerPrinterException extends Exception {
}
