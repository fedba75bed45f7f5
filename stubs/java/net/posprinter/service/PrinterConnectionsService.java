package net.posprinter.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import net.posprinter.posprinterface.PrinterBinder;
import net.posprinter.posprinterface.ProcessData;
import net.posprinter.posprinterface.UiExecute;

import standin.PrinterOut;

/**
 * Stand-in for the Xprinter POS SDK connection service (vendor jar, not served). A device, not a
 * radio: its binder connects to the address it is given and sends the bytes of
 * writeDataByYouself to standin.PrinterOut under that address, answering through UiExecute.
 */
public class PrinterConnectionsService extends Service {
    private String address;

    private final Binder binder = new PortBinder();

    private class PortBinder extends Binder implements PrinterBinder {
        @Override
        public void connectBtPort(String a, UiExecute execute) {
            address = a == null || a.isEmpty() ? null : a;
            if (address != null) execute.onsucess(); else execute.onfailed();
        }

        @Override
        public void disconnectCurrentPort(String a, UiExecute execute) {
            boolean was = address != null;
            address = null;
            if (was) execute.onsucess(); else execute.onfailed();
        }

        @Override
        public void writeDataByYouself(String a, UiExecute execute, ProcessData data) {
            if (address == null || !address.equals(a)) {
                execute.onfailed();
                return;
            }
            for (byte[] b : data.processDataBeforeSend()) {
                PrinterOut.send(address, b);
            }
            execute.onsucess();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
