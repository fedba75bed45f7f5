package com.lvrenyang.io;

import android.content.Context;

import com.lvrenyang.io.base.IOCallBack;

/**
 * Stand-in for the lvrenyang IO SDK Bluetooth link (vendor jar, not served). A device, not a
 * radio: Open opens the address it is given and tells the callback; Pos writes through it to
 * standin.PrinterOut under that address.
 */
public class BTPrinting {
    String address;
    private IOCallBack callBack;

    public void SetCallBack(IOCallBack callBack) {
        this.callBack = callBack;
    }

    public boolean Open(String address, Context context) {
        this.address = address == null || address.isEmpty() ? null : address;
        if (callBack != null) {
            if (this.address != null) callBack.OnOpen(); else callBack.OnOpenFailed();
        }
        return this.address != null;
    }

    public void Close() {
        address = null;
        if (callBack != null) callBack.OnClose();
    }
}
