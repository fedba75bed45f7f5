package com.tools.io;

import java.io.IOException;
import java.util.Vector;

/**
 * Stand-in for the Gprinter SDK port base class (com.tools.io.PortManager, vendor jar, not served):
 * the members ModelJBPrinter and ModelJBCpclPrinter call.
 */
public abstract class PortManager {
    public abstract boolean openPort();

    public abstract boolean closePort();

    public abstract void writeDataImmediately(Vector<Byte> data, int offset, int len) throws IOException;
}
