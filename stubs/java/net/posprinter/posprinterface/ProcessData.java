package net.posprinter.posprinterface;

import java.util.List;

/** Stand-in for the Xprinter POS SDK data source of writeDataByYouself (vendor jar, not served). */
public interface ProcessData {
    List<byte[]> processDataBeforeSend();
}
