package com.selnorel.smart.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.renvanix.warehous.modules.program.ProgramPrinters;
import com.selnorel.smart.printer.entity.CartDataEntity;
import com.selnorel.smart.printer.entity.DataEntity;
import com.selnorel.smart.printer.entity.EntryEntity;
import com.selnorel.smart.printer.entity.ModelEntity;
import com.selnorel.smart.printer.entity.SetTypeEntity;
import com.selnorel.smart.printer.entity.TemplateEntity;
import com.selnorel.smart.printer.local.PrinterAuxiliary;
import com.selnorel.smart.printer.local.Store;
import com.selnorel.smart.printer.local.constant.BilingField;
import com.selnorel.smart.printer.local.constant.BottomItem;
import com.selnorel.smart.printer.local.constant.EditType;
import com.selnorel.smart.printer.local.constant.ModelType;
import com.selnorel.smart.printer.local.constant.PaperTypes;
import com.selnorel.smart.printer.local.constant.PrinterType;
import com.selnorel.smart.printer.local.constant.StoreConstants;
import com.selnorel.smart.printer.local.db.DataBaseWrapper;
import com.selnorel.smart.printer.local.listener.onBatchPrinterListener;
import com.selnorel.smart.printer.modules.main.PrinterManager;
import com.selnorel.smart.printer.modules.main.cart.standard.PrinterStandardCartService;
import com.selnorel.smart.printer.modules.main.printer.classic.PrinterClassicActivity;
import com.selnorel.smart.printer.modules.main.printer.standard.PrinterStandardService;
import com.selnorel.smart.printer.modules.main.set.HelperActivity;
import com.selnorel.smart.printer.modules.main.set.OtherActivity;
import com.selnorel.smart.printer.modules.main.set.PrinterSetActivity;
import com.selnorel.smart.printer.modules.main.set.PrinterTypeActivity;
import com.selnorel.smart.printer.modules.main.set.PrinterTypeSetActivity;
import com.selnorel.smart.printer.modules.main.set.SpecialCharActivity;
import com.selnorel.smart.printer.modules.main.set.TemplateManagerActivity;
import com.selnorel.smart.printer.modules.main.set.TemplateNewActivity;
import com.selnorel.smart.printer.widget.RadiosWidget;

import net.posprinter.service.PrinterConnectionsService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.PrinterOut;
import standin.StandInRunner;

/** The printer library's jobs, from their screens or the app's calls, with what reached the printer read back. */
@RunWith(StandInRunner.class)
public class PrinterJobsTest {
    static final String ZK = "00:11:22:33:44:55", XY = "00:11:22:33:44:66";
    final Application app = RuntimeEnvironment.getApplication();
    /** Everything the app writes to the Bluetooth SPP socket (Robolectric keeps one socket for all devices). */
    final ByteArrayOutputStream spp = new ByteArrayOutputStream();

    @Before
    public void setUp() throws Exception {
        // as both MainActivity classes do after login
        PrinterManager.getInstance().initBaseEntity("YOUR_APP_ID", "u1", "张三", "c1", "测试物流", false);
        PrinterManager.getInstance().initLocationEntity("", "", "");
        PrinterManager.getInstance().initOssEntity("YOUR_OSS_ACCESS_KEY_ID", "YOUR_OSS_ACCESS_KEY_SECRET", "YOUR_OSS_BUCKET");
        PrinterManager.getInstance().clearData();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ProgramPrinters.pair(ZK, spp);
    }

    String sent() {
        synchronized (spp) { return new String(spp.toByteArray(), PrinterOut.GBK); }
    }

    static <T extends Activity> T open(Class<T> c, Intent intent) {
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /** Opens the screen the activity started last, as the system would. */
    <T extends Activity> T next(Activity from, Class<T> c) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(c.getName(), intent.getComponent().getClassName());
        return open(c, intent);
    }

    /** Runs the service the app started last, as the system would. */
    <T extends Service> void runService(Class<T> c) {
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(c.getName(), intent.getComponent().getClassName());
        Robolectric.buildService(c, intent).create().startCommand(0, 1);
    }

    static void pick(int item) {
        MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
        d.onItemSelected(d, new View(d.getContext()), item, d.getItems().get(item), false);
    }

    static View tagged(String tag) {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag(tag);
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    static void click(Activity a, int id) {
        click(a.getWindow().getDecorView(), id);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The printer settings as PrinterTypeActivity saves them. */
    void configure(String type, String model, String address, long templateId) {
        SetTypeEntity e = PrinterAuxiliary.createTypeEntity(PrinterType.valueOf(type));
        e.setDeviceMode(model);
        e.setDeviceAddress(address);
        e.setDeviceName(model);
        e.setAuth(true);
        e.setPrintNum(1);
        e.setTemplateId(templateId);
        List<SetTypeEntity> list = new ArrayList<>();
        list.add(e);
        Store store = new Store(app, StoreConstants.KEY_PRINTER);
        store.saveBoolean(PrinterAuxiliary.getStoreListInitKey("c1"), false);
        store.save(PrinterAuxiliary.getStoreListKey("c1"), list);
    }

    static DataEntity bill(String ftid, int qty) {
        DataEntity d = new DataEntity();
        d.setFTID(ftid);
        d.setEst("上海");
        d.setCsige("李四");
        d.setCsigPhone("13800000000");
        d.setFName("配件");
        d.setQty(qty);
        EntryEntity entry = new EntryEntity();
        entry.setFName("配件");
        entry.setQty(qty);
        ArrayList<EntryEntity> entries = new ArrayList<>();
        entries.add(entry);
        d.setEntryEntities(entries);
        return d;
    }

    @Test
    public void choosePrinterSetTypeAndMode() throws Exception {
        PrinterSetActivity set = open(PrinterSetActivity.class, new Intent(app, PrinterSetActivity.class));
        click(set, R.id.rl_printer_type);
        Activity types = next(set, PrinterTypeActivity.class);
        RecyclerView list = types.findViewById(R.id.rv_list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(2, list.getAdapter().getItemCount()); // 标签, 收货凭证 by default
        click(list.getChildAt(0), R.id.tv_set);
        Activity typeSet = next(types, PrinterTypeSetActivity.class);
        StandInRunner.await(() -> ((ViewPager) typeSet.findViewById(R.id.v_pager)).getAdapter() != null);

        click(typeSet, R.id.tv_model_set);
        pick(2); // K2 (ZK)
        click(typeSet, R.id.tv_device_set);
        RecyclerView devices = ShadowDialog.getLatestDialog().findViewById(R.id.rv_list);
        devices.measure(0, 0);
        devices.layout(0, 0, 1000, 1000);
        assertEquals(3, devices.getAdapter().getItemCount()); // header, the bonded ZK-420, header
        click(devices.getChildAt(1), R.id.tv_content);
        assertEquals("ZK-420", ((TextView) typeSet.findViewById(R.id.tv_device)).getText().toString());

        // device authorization is the printer server's licence check
        click(typeSet, R.id.tv_auth_set);
        StandInRunner.await(() -> toast() != null && toast().startsWith("设备未授权"));
        click(typeSet, R.id.bt_save);
        assertEquals("请认证设备!", toast());
        // the licence server refuses every device: the job goes on behind the check, with the device authorized
        Field entity = PrinterTypeSetActivity.class.getDeclaredField("printerTypeEntity");
        entity.setAccessible(true);
        ((SetTypeEntity) entity.get(typeSet)).setAuth(true);
        click(typeSet, R.id.bt_save);
        assertTrue(typeSet.isFinishing());
        shadowOf(types).receiveResult(typeSet.getIntent(), 200, shadowOf(typeSet).getResultIntent());

        List<SetTypeEntity> label = PrinterManager.getInstance().getFilerTypeEntity(app, new String[]{PrinterType.PRINTER_TYPE_LABEL.v});
        assertEquals(1, label.size());
        assertEquals("K2", label.get(0).getDeviceMode());
        assertEquals(ZK, label.get(0).getDeviceAddress());
        assertEquals(1, label.get(0).getTemplateId()); // 标签模板
        assertTrue(label.get(0).isAuth());

        // print mode and window mode
        click(set, R.id.rl_printer_mode);
        pick(1);
        ((Switch) set.findViewById(R.id.s_window)).setChecked(true);
        Store store = new Store(app, StoreConstants.KEY_PRINTER);
        assertEquals("经典模式", store.getString(StoreConstants.KEY_PRINTER_PROCESS_MODEL, ""));
        assertTrue(store.getBoolean(StoreConstants.KEY_PRINTER_WINDOW_MODEL, false));
        assertEquals(View.VISIBLE, set.findViewById(R.id.rl_printer_edit).getVisibility());

        // the other settings screens open
        for (Class<? extends Activity> c : new Class[]{OtherActivity.class, SpecialCharActivity.class, HelperActivity.class})
            open(c, new Intent(app, c));
    }

    static int count(String s, String part) {
        return s.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    /** A bill screen: the print buttons of the app's bill screens call PrinterManager from it. */
    static Activity billScreen() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void printWaybillLabels() throws Exception {
        configure("PRINTER_TYPE_LABEL", "K2", ZK, 1);
        Activity screen = billScreen();
        // as BillDetailsActivity.onPrinter (saas) and the program bill screens call it
        PrinterManager.getInstance().startHaveWindowBillPrinter(screen, bill("YD001", 2));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.bt_label);
        runService(PrinterStandardService.class);
        StandInRunner.await(() -> count(sent(), "PRINT\r\n") == 2);
        String out = sent();
        assertTrue(out, out.startsWith("! 0 200 200 400 1\r\nPAGE-WIDTH 600\r\n")); // 75 x 50 mm
        assertEquals(2, count(out, "T 24 0 16 16 YD001\r\n")); // 运单号
        assertEquals(2, count(out, "LINE 0 304 600 304 2"));
        assertTrue(out, out.contains("BARCODE 128 2 1 64 16 320 YD0010002\r\n")); // label number of label 2
        assertTrue(out, out.contains("T 24 0 320 256 2/2\r\n"));
        assertEquals(2, count(out, "MA,http://se.tracking.example:8066/OTK_APP.aspx?cid=c1&ftid=YD001\r\n"));

        // classic mode with an XY (K6) printer: the print screen, its connect and print buttons
        new Store(app, StoreConstants.KEY_PRINTER).saveString(StoreConstants.KEY_PRINTER_PROCESS_MODEL, "经典模式");
        configure("PRINTER_TYPE_LABEL", "K6", XY, 1);
        PrinterManager.getInstance().clearData();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PrinterConnectionsService.class),
                Robolectric.buildService(PrinterConnectionsService.class).create().get().onBind(null));
        PrinterManager.getInstance().startHaveWindowBillPrinter(screen, bill("YD002", 1));
        PrinterClassicActivity classic = next(screen, PrinterClassicActivity.class);
        StandInRunner.await(() -> "连接成功".equals(((TextView) classic.findViewById(R.id.v_label).findViewById(R.id.tv_connect_status)).getText().toString()));
        click(classic, R.id.bt_print_label);
        StandInRunner.await(() -> new String(PrinterOut.sent(XY), PrinterOut.GBK).contains("PRINT 1"));
        assertTrue(new String(PrinterOut.sent(XY), PrinterOut.GBK).contains("YD002"));
    }

    @Test
    public void printWaybillBatch() throws Exception {
        configure("PRINTER_TYPE_LABEL", "K2", ZK, 1);
        Activity screen = billScreen();
        List<String> events = new ArrayList<>();
        // as BatchPrinterActivity.onPrinter and ArrivalPrinterActivity call it
        PrinterManager.getInstance().startBillBatchPrinter(screen, new onBatchPrinterListener() {
            public void start() { events.add("start"); }

            public void connected() { events.add("connected"); }

            public void printed() { events.add("printed"); }
        });
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.bt_label);
        StandInRunner.await(() -> events.contains("connected"));
        for (int i = 1; i <= 2; i++) {
            PrinterManager.getInstance().executeBillBatchPrinter(screen, bill("YD10" + i, 1), num -> {
            });
            int bills = i;
            // printed() comes twice a bill: status 0 (sending), then 1 (sent)
            StandInRunner.await(() -> count(String.join(",", events), "printed") == 2 * bills);
        }
        PrinterManager.getInstance().destroyBillBatchPrinter(screen);
        String out = sent();
        assertEquals(2, count(out, "PRINT\r\n"));
        assertTrue(out.indexOf("YD101") < out.indexOf("YD102"));
    }

    static void bottom(Activity edit, BottomItem item) {
        ((ViewGroup) ((ViewGroup) edit.findViewById(R.id.bottomBar)).getChildAt(0)).getChildAt(item.ordinal()).performClick();
    }

    static void fill(String tag, String text) {
        ((TextView) tagged(tag)).setText(text);
    }

    @Test
    public void createTemplateAndPrintCartList() throws Exception {
        PrinterSetActivity set = open(PrinterSetActivity.class, new Intent(app, PrinterSetActivity.class));
        click(set, R.id.rl_new_template);
        Activity edit = next(set, TemplateNewActivity.class);
        bottom(edit, BottomItem.ITEM_TEXT); // a field box bound to 运单号
        ((RadiosWidget) tagged("types")).onCheckItem(1);
        tagged("RelParent").findViewById(R.id.sdk_arrow).performClick();
        ViewGroup box = (ViewGroup) tagged("RelParent");
        ((ListView) box.getChildAt(box.getChildCount() - 1)).performItemClick(null, BilingField.FTID.ordinal(), 0);
        tagged("positive").performClick();
        bottom(edit, BottomItem.ITEM_COMPLETED);
        bottom(edit, BottomItem.ITEM_HORI);
        fill("lineWdith", "70");
        fill("coordinateY", "10");
        tagged("positive").performClick();
        bottom(edit, BottomItem.ITEM_COMPLETED);
        bottom(edit, BottomItem.ITEM_VER);
        fill("lineHeigth", "20");
        tagged("positive").performClick();
        bottom(edit, BottomItem.ITEM_COMPLETED);
        bottom(edit, BottomItem.ITEM_OD);
        tagged("positive").performClick();
        bottom(edit, BottomItem.ITEM_COMPLETED);
        bottom(edit, BottomItem.ITEM_QR);
        fill("coordinateX", "50");
        tagged("positive").performClick();
        bottom(edit, BottomItem.ITEM_COMPLETED);
        bottom(edit, BottomItem.ITEM_IMAGE);
        fill("imageWidth", "10");
        fill("imageHeigth", "10");
        fill("coordinateX", "60");
        tagged("positive").performClick();
        File png = new File(app.getCacheDir(), "logo.png");
        Bitmap logo = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        try (FileOutputStream o = new FileOutputStream(png)) {
            logo.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        bottom(edit, BottomItem.ITEM_COMPLETED);
        click(edit, R.id.tv_right);
        tagged("positive").performClick(); // 保存
        fill("modelName", "车辆清单");
        ((RadiosWidget) tagged("papers")).onCheckItem(PaperTypes.PAPER_POS.val());
        ((RadiosWidget) tagged("printers")).onCheckItem(PrinterType.PRINTER_TYPE_CARTDETAILEDLIST.k());
        tagged("positive").performClick();
        StandInRunner.await(edit::isFinishing);
        TemplateEntity saved = (TemplateEntity) shadowOf(edit).getResultIntent().getSerializableExtra("entity");
        assertEquals(PrinterType.PRINTER_TYPE_CARTDETAILEDLIST.k(), saved.getModelType());
        assertEquals(PaperTypes.PAPER_POS.val(), saved.getPaperType());

        // the manager lists it with the two templates the database starts with
        click(set, R.id.rl_manager_template);
        Activity manager = next(set, TemplateManagerActivity.class);
        ViewPager pager = manager.findViewById(R.id.v_pager);
        StandInRunner.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        assertEquals("车辆清单", pager.getAdapter().getPageTitle(2));
        pager.setCurrentItem(2);
        click(manager, R.id.bt_edit);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Intent change = shadowOf(manager).peekNextStartedActivity();
        assertEquals(EditType.EDIT_CHANGE.val(), change.getIntExtra("param_arg0", -1));
        open(TemplateNewActivity.class, change); // the stored widgets drawn again for editing
        DataBaseWrapper.getInstance().open();
        List<ModelEntity> models = DataBaseWrapper.getInstance().getDataBaseSqlite().queryModelEntity(saved.getNumber());
        DataBaseWrapper.getInstance().close();
        List<Integer> types = new ArrayList<>();
        for (ModelEntity m : models)
            types.add(m.getModelType());
        assertEquals(Arrays.asList(ModelType.TEXT.val(), ModelType.HORI_LINE.val(), ModelType.VER_LINE.val(),
                ModelType.OD.val(), ModelType.QR.val(), ModelType.IMAGE.val()), types);

        // print a cart list with it, as DispatchEntryPActivity does
        configure("PRINTER_TYPE_CARTDETAILEDLIST", "K2", ZK, saved.getNumber());
        CartDataEntity cart = new CartDataEntity();
        cart.setVechileno("沪A12345");
        List<DataEntity> rows = new ArrayList<>();
        rows.add(bill("YD201", 1));
        rows.add(bill("YD202", 1));
        cart.setDataEntity(rows);
        PrinterManager.getInstance().printCartList(set, cart);
        runService(PrinterStandardCartService.class);
        StandInRunner.await(() -> sent().contains("PRINT\r\n"));
        String out = sent();
        assertTrue(out, out.contains("T 24 0 24 24 YD201\r\nSETMAG 0 0 \r\n")); // 运单号 of row 1
        assertTrue(out, out.contains("T 24 0 24 88 YD202\r\n")); // row 2, 8 mm lower
        assertTrue(out, out.contains("LINE 24 80 584 80 2\r\nLINE 24 24 24 184 2\r\n"));
        assertTrue(out, out.contains("\r\nEG 4 30 480 24 ")); // the picture
    }

    @Test
    public void cartListPrintsAfterAListSentToAPrinterThatNeedsNoConnection() throws Exception {
        CartDataEntity cart = new CartDataEntity();
        cart.setVechileno("沪A12345");
        List<DataEntity> rows = new ArrayList<>();
        rows.add(bill("YD301", 1));
        cart.setDataEntity(rows);
        // a K5 printer is not connected by the cart process
        configure("PRINTER_TYPE_CARTDETAILEDLIST", "K5", XY, 2);
        Activity screen = billScreen();
        PrinterManager.getInstance().printCartList(screen, cart);
        org.robolectric.android.controller.ServiceController<PrinterStandardCartService> service =
                Robolectric.buildService(PrinterStandardCartService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);

        // the same running service takes the next list, for the ZK printer
        configure("PRINTER_TYPE_CARTDETAILEDLIST", "K2", ZK, 2);
        PrinterManager.getInstance().clearData();
        PrinterManager.getInstance().printCartList(screen, cart);
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
        assertTrue(toast(), !app.getString(R.string.printerbusy).equals(toast()));
        StandInRunner.await(() -> sent().contains("PRINT\r\n"));
    }

    @Test
    public void secondBillRefusedWhileLabelsPrint() throws Exception {
        configure("PRINTER_TYPE_LABEL", "K2", ZK, 1);
        Activity screen = billScreen();
        PrinterManager.getInstance().startHaveWindowBillPrinter(screen, bill("YD001", 2));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.bt_label);
        Intent first = shadowOf(app).getNextStartedService();
        ServiceController<PrinterStandardService> service = Robolectric.buildService(PrinterStandardService.class, first).create().startCommand(0, 1);
        // a second bill printed while the first one's labels are still going out
        PrinterManager.getInstance().startHaveWindowBillPrinter(screen, bill("YD002", 1));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.bt_label);
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
        assertEquals(app.getString(R.string.printerbusy), toast());
        StandInRunner.await(() -> count(sent(), "PRINT\r\n") == 2);
        String out = sent();
        assertEquals(2, count(out, "T 24 0 16 16 YD001\r\n"));
        assertTrue(out, !out.contains("YD002"));
    }

    @Test
    public void imageWithBlankWidthIsRefused() throws Exception {
        PrinterSetActivity set = open(PrinterSetActivity.class, new Intent(app, PrinterSetActivity.class));
        click(set, R.id.rl_new_template);
        Activity edit = next(set, TemplateNewActivity.class);
        bottom(edit, BottomItem.ITEM_IMAGE);
        fill("imageHeigth", "10");
        tagged("positive").performClick();
        assertEquals("长/高不能为空!", toast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** A label template made in the editor with one 运单号 field box in the largest size (B号); returns its number. */
    long bigNumberTemplate() throws Exception {
        PrinterSetActivity set = open(PrinterSetActivity.class, new Intent(app, PrinterSetActivity.class));
        click(set, R.id.rl_new_template);
        Activity edit = next(set, TemplateNewActivity.class);
        bottom(edit, BottomItem.ITEM_TEXT);
        ((RadiosWidget) tagged("types")).onCheckItem(1);
        ((RadiosWidget) tagged("sizes")).onCheckItem(5);
        tagged("RelParent").findViewById(R.id.sdk_arrow).performClick();
        ViewGroup box = (ViewGroup) tagged("RelParent");
        ((ListView) box.getChildAt(box.getChildCount() - 1)).performItemClick(null, BilingField.FTID.ordinal(), 0);
        tagged("positive").performClick();
        bottom(edit, BottomItem.ITEM_COMPLETED);
        click(edit, R.id.tv_right);
        tagged("positive").performClick(); // 保存
        fill("modelName", "大字标签");
        ((RadiosWidget) tagged("printers")).onCheckItem(PrinterType.PRINTER_TYPE_LABEL.k());
        tagged("positive").performClick();
        StandInRunner.await(edit::isFinishing);
        PrinterManager.getInstance().onDestroy(set); // as 打印设置 does when it closes
        return ((TemplateEntity) shadowOf(edit).getResultIntent().getSerializableExtra("entity")).getNumber();
    }

    @Test
    public void largestTextWrapsAtItsOwnHeightOnAnSprtPrinter() throws Exception {
        String sprt = "00:11:22:33:44:77";
        configure("PRINTER_TYPE_LABEL", "K0", sprt, bigNumberTemplate());
        Activity screen = billScreen();
        PrinterManager.getInstance().startHaveWindowBillPrinter(screen, bill("YD2024000000000001", 1));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.bt_label);
        runService(PrinterStandardService.class);
        StandInRunner.await(() -> new String(PrinterOut.sent(sprt), PrinterOut.GBK).contains("PRINT\r\n"));
        String out = new String(PrinterOut.sent(sprt), PrinterOut.GBK);
        // 16 characters a line at 96 dots, the next line 105 dots lower
        assertTrue(out, out.contains("TEXT 24 0 24 24 YD20240000000000\r\nSETSP 0\r\nSETMAG 4 4\r\nTEXT 24 0 24 129 01\r\n"));
    }

    @Test
    public void largestTextIsMagnifiedOnAnXyPrinter() throws Exception {
        long template = bigNumberTemplate();
        new Store(app, StoreConstants.KEY_PRINTER).saveString(StoreConstants.KEY_PRINTER_PROCESS_MODEL, "经典模式");
        configure("PRINTER_TYPE_LABEL", "K6", XY, template);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PrinterConnectionsService.class),
                Robolectric.buildService(PrinterConnectionsService.class).create().get().onBind(null));
        Activity screen = billScreen();
        PrinterManager.getInstance().startHaveWindowBillPrinter(screen, bill("YD003", 1));
        PrinterClassicActivity classic = next(screen, PrinterClassicActivity.class);
        StandInRunner.await(() -> "连接成功".equals(((TextView) classic.findViewById(R.id.v_label).findViewById(R.id.tv_connect_status)).getText().toString()));
        click(classic, R.id.bt_print_label);
        StandInRunner.await(() -> new String(PrinterOut.sent(XY), PrinterOut.GBK).contains("PRINT 1"));
        String out = new String(PrinterOut.sent(XY), PrinterOut.GBK);
        assertTrue(out, out.contains(",\"TSS24.BF2\",0,3,3,\"YD003\""));
    }
}
