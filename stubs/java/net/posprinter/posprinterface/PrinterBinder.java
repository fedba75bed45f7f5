package net.posprinter.posprinterface;

/**
 * Stand-in for the Xprinter POS SDK binder interface (vendor jar, not served): what
 * PrinterConnectionsService hands to ModelXYPrinter.
 */
public interface PrinterBinder {
    void connectBtPort(String address, UiExecute execute);

    void disconnectCurrentPort(String address, UiExecute execute);

    void writeDataByYouself(String address, UiExecute execute, ProcessData data);
}
