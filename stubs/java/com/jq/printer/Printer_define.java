package com.jq.printer;

/** Stand-in for the JQ printer SDK model list (vendor jar, not served). */
public class Printer_define {
    public enum PRINTER_MODEL {JLP351}
}
