package com.renvanix.warehous.modules.program;

import static com.renvanix.warehous.modules.program.ProgramWaybills.numbers;
import static com.renvanix.warehous.modules.program.ProgramWaybills.row;
import static com.renvanix.warehous.modules.program.ProgramWaybills.rows;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renvanix.warehous.JobRun;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.modules.program.modules.MainActivity;
import com.selnorel.smart.printer.entity.SetTypeEntity;
import com.selnorel.smart.printer.local.PrinterAuxiliary;
import com.selnorel.smart.printer.local.Store;
import com.selnorel.smart.printer.local.constant.PrinterType;
import com.selnorel.smart.printer.local.constant.StoreConstants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.PipedOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import standin.PrinterOut;
import standin.StandInRunner;

/** 批量打印 (P51) and 到达打印 (P52) of the three waybills of ProgramWaybills on a label printer set up as 打印设置 saves it. */
@RunWith(StandInRunner.class)
public class ProgramPrintJobsTest {

    /** What the app writes to the printer's Bluetooth socket. */
    final ByteArrayOutputStream spp = new ByteArrayOutputStream();

    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
    }

    /** A paired ZK label printer (K2, 标签模板), as 打印设置 leaves it for the logged-in company. */
    void labelPrinter() throws Exception {
        String address = "00:11:22:33:44:55";
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice zk = adapter.getRemoteDevice(address);
        shadowOf(zk).setName("ZK-420");
        shadowOf(zk).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(zk).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class,
                ReflectionHelpers.ClassParameter.from(int.class, BluetoothClass.Device.Major.IMAGING)));
        shadowOf(adapter).setBondedDevices(Collections.singleton(zk));
        shadowOf(zk.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"))).setOutputStream(new PipedOutputStream() {
            public void write(int b) { synchronized (spp) { spp.write(b); } }

            public void write(byte[] b, int off, int len) { synchronized (spp) { spp.write(b, off, len); } }

            public void flush() { }
        });
        SetTypeEntity label = PrinterAuxiliary.createTypeEntity(PrinterType.PRINTER_TYPE_LABEL);
        label.setDeviceMode("K2");
        label.setDeviceAddress(address);
        label.setDeviceName("ZK-420");
        label.setAuth(true);
        label.setPrintNum(1);
        label.setTemplateId(1);
        List<SetTypeEntity> list = new ArrayList<>();
        list.add(label);
        String company = UserHelpers.getInstance().getUser().getCompanyId();
        Store store = new Store(RuntimeEnvironment.getApplication(), StoreConstants.KEY_PRINTER);
        store.saveBoolean(PrinterAuxiliary.getStoreListInitKey(company), false);
        store.save(PrinterAuxiliary.getStoreListKey(company), list);
    }

    /** Taps 批量打印 and the label printer in its dialog, and waits (the screen prints a bill a second) until every number was printed. */
    void print(Activity screen, String... ftids) throws Exception {
        View root = screen.getWindow().getDecorView();
        JobRun.tap(root, JobRun.texts(root).stream().filter(t -> t.startsWith("批量打印（已选")).findFirst().get());
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(com.selnorel.smart.printer.R.id.bt_label).performClick();
        StandInRunner.await(() -> {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            String out;
            synchronized (spp) { out = new String(spp.toByteArray(), PrinterOut.GBK); }
            boolean all = true;
            for (String ftid : ftids) {
                all &= out.contains(ftid);
            }
            return all;
        });
    }

    @Test
    public void batchPrintPrintsTheTickedWaybills() throws Exception {
        MainActivity main = ProgramSession.login();
        labelPrinter();
        String[] ft = ProgramWaybills.save(main);
        Activity screen = ProgramSession.tile(main, "批量打印");
        RecyclerView list = screen.findViewById(R.id.rv_list);
        rows(list, ft);
        ProgramWaybills.tick(list, ft[0]);
        ProgramWaybills.tick(list, ft[2]);
        print(screen, ft[0], ft[2]);
        synchronized (spp) {
            assertFalse(new String(spp.toByteArray(), PrinterOut.GBK).contains(ft[1]));
        }
    }

    @Test
    public void arrivalPrintMarksWhatItPrinted() throws Exception {
        MainActivity main = ProgramSession.login();
        labelPrinter();
        String[] ft = ProgramWaybills.save(main);
        Activity screen = ProgramSession.tile(main, "到达打印");
        View root = screen.getWindow().getDecorView();
        // 已到达 holds none of them yet; all of this site's unprinted waybills do
        JobRun.tap(root, "已到达");
        JobRun.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "全部");
        RecyclerView list = screen.findViewById(R.id.rv_list);
        rows(list, ft);
        row(list, ft[1]).performClick();
        ShadowLooper.idleMainLooper();
        print(screen, ft[1]);

        // reloaded, the printed one has left 未打印 and shows under 已打印
        JobRun.tap(root, "未打印");
        JobRun.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "已打印");
        StandInRunner.await(() -> !numbers(rows(list)).contains(ft[0]));
        assertTrue(numbers(rows(list)).contains(ft[1]));
    }
}
