package com.tools.io;

import java.io.IOException;
import java.util.Vector;

import standin.PrinterOut;

/**
 * Stand-in for the Gprinter SDK Bluetooth port (vendor jar, not served). A device, not a radio: it
 * opens on the address it is given and hands every written byte to standin.PrinterOut under that
 * address.
 */
public class BluetoothPort extends PortManager {
    private final String address;
    private boolean open;

    public BluetoothPort(String address) {
        this.address = address;
    }

    @Override
    public boolean openPort() {
        open = address != null && !address.isEmpty();
        return open;
    }

    @Override
    public boolean closePort() {
        boolean was = open;
        open = false;
        return was;
    }

    @Override
    public void writeDataImmediately(Vector<Byte> data, int offset, int len) throws IOException {
        if (!open) {
            throw new IOException("port not open: " + address);
        }
        byte[] b = new byte[len];
        for (int i = 0; i < len; i++) {
            b[i] = data.get(offset + i);
        }
        PrinterOut.send(address, b);
    }
}
