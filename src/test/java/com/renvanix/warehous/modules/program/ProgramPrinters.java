/*
 * Sets up a fake label printer for a test. pair registers a bonded Bluetooth device whose socket
 * stream copies each written byte into spp, and the constructor stores a printer entry for the
 * logged-in company where the app reads its print settings. sent decodes spp under the same lock
 * the writers take. The company id comes from the logged-in user, so a test must log in before
 * constructing one.
 */
package com.renvanix.warehous.modules.program;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;

import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.selnorel.smart.printer.entity.SetTypeEntity;
import com.selnorel.smart.printer.local.PrinterAuxiliary;
import com.selnorel.smart.printer.local.Store;
import com.selnorel.smart.printer.local.constant.PrinterType;
import com.selnorel.smart.printer.local.constant.StoreConstants;
import com.selnorel.smart.printer.modules.main.printer.standard.PrinterStandardService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.PipedOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import standin.PrinterOut;

/** A printer the logged-in company set up under 我的 > 打印设置. */
public class ProgramPrinters {

    /** What the app wrote to the printer's Bluetooth socket. */
    public final ByteArrayOutputStream spp = new ByteArrayOutputStream();

    /** A paired ZK printer (K2, 标签模板) for that type of print, as 打印设置 saves it. */
    public ProgramPrinters(PrinterType type) {
        String address = "00:11:22:33:44:55";
        pair(address, spp);
        SetTypeEntity printer = PrinterAuxiliary.createTypeEntity(type);
        printer.setDeviceMode("K2");
        printer.setDeviceAddress(address);
        printer.setDeviceName("ZK-420");
        printer.setAuth(true);
        printer.setPrintNum(1);
        printer.setTemplateId(1);
        List<SetTypeEntity> list = new ArrayList<>();
        list.add(printer);
        // This needs a logged-in user, and the stored list is keyed by this company id, so the
        // entry belongs to that company alone.
        String company = UserHelpers.getInstance().getUser().getCompanyId();
        Store store = new Store(RuntimeEnvironment.getApplication(), StoreConstants.KEY_PRINTER);
        // The flag and the one-entry list go into the same store, under keys derived from the
        // company id.
        store.saveBoolean(PrinterAuxiliary.getStoreListInitKey(company), false);
        store.save(PrinterAuxiliary.getStoreListKey(company), list);
    }

    /** A paired ZK-420 label printer at address, switched on, whose Bluetooth socket writes into spp. */
    public static void pair(String address, ByteArrayOutputStream spp) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice zk = adapter.getRemoteDevice(address);
        shadowOf(zk).setName("ZK-420");
        shadowOf(zk).setBondState(BluetoothDevice.BOND_BONDED);
        // BluetoothClass is built by reflection with the int constructor; the device then reports
        // the imaging major class.
        shadowOf(zk).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class,
                ReflectionHelpers.ClassParameter.from(int.class, BluetoothClass.Device.Major.IMAGING)));
        shadowOf(adapter).setBondedDevices(Collections.singleton(zk));
        try {
            // App writes land in spp while holding a lock on spp, and sent reads under that same
            // lock, so a read never sees half a write. The overridden methods never touch the pipe
            // itself, and flush does nothing.
            shadowOf(zk.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"))).setOutputStream(new PipedOutputStream() {
                public void write(int b) { synchronized (spp) { spp.write(b); } }

                public void write(byte[] b, int off, int len) { synchronized (spp) { spp.write(b, off, len); } }

                public void flush() { }
            });
        } catch (java.io.IOException e) {
            // The checked IOException from creating the socket is rethrown unchecked so callers
            // need not declare it.
            throw new IllegalStateException(e);
        }
    }

    /** Runs the print service the app started last, as the system would. */
    public static void runService() {
        Intent started;
        // Started intents are drained until the print service's intent turns up; the ones before
        // it are discarded.
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!PrinterStandardService.class.getName().equals(started.getComponent().getClassName()));
        // The service is created and handed that intent as if the system had started it, with
        // flags 0 and start id 1.
        Robolectric.buildService(PrinterStandardService.class, started).create().startCommand(0, 1);
    }

    /** What was printed so far. */
    public String sent() {
        synchronized (spp) {
            // Bytes are decoded with PrinterOut.GBK so the Chinese text of a label can be searched
            // as a String.
            return new String(spp.toByteArray(), PrinterOut.GBK);
        }
    }
}
