package com.jq.printer;

import com.jq.printer.jpl.JPL;

import standin.PrinterOut;

/**
 * Stand-in for the JQ printer SDK JQPrinter (vendor jar, not served): the members ModelJQPrinter
 * calls. A device, not a radio: open opens the address it is given; the jpl calls are kept, one
 * text line each, in standin.PrinterOut under that address (the binary JPL framing is not
 * reproduced).
 */
public class JQPrinter {
    public boolean isOpen;
    public final JPL jpl = new JPL(this::write);
    private final Printer_define.PRINTER_MODEL model;
    private String address;

    public JQPrinter(Printer_define.PRINTER_MODEL model) {
        this.model = model;
    }

    private void write(String line) {
        if (isOpen) {
            PrinterOut.send(address, PrinterOut.gbk(line + "\r\n"));
        }
    }

    public boolean open(String address) {
        this.address = address;
        isOpen = address != null && !address.isEmpty();
        return isOpen;
    }

    public boolean wakeUp() {
        write("WAKEUP " + model);
        return isOpen;
    }

    public boolean close() {
        boolean was = isOpen;
        isOpen = false;
        return was;
    }
}
