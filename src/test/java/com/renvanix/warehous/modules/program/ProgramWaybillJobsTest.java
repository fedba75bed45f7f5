package com.renvanix.warehous.modules.program;

import static com.renvanix.warehous.modules.program.ProgramReportJobsTest.saved;
import static com.renvanix.warehous.modules.program.ProgramReportJobsTest.totals;
import static com.renvanix.warehous.modules.program.ProgramReportJobsTest.withWaybills;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.JobRun;
import com.renvanix.warehous.R;
import com.renvanix.warehous.local.constant.Constants;
import com.renvanix.warehous.modules.program.adapter.LookBoardAdapter;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.entity.ComprehensiveImageEntity;
import com.renvanix.warehous.modules.program.entity.ComprehensiveImageSectionEntity;
import com.renvanix.warehous.modules.program.entity.LookBoardEntity;
import com.renvanix.warehous.modules.program.modules.MainActivity;
import com.renvanix.warehous.modules.program.modules.application.bill.BillActivity;
import com.renvanix.warehous.modules.program.modules.application.bill.WaybillForm;
import com.renvanix.warehous.modules.program.modules.application.comprehensive.img.ComprehensiveImageFragment;
import com.renvanix.warehous.modules.program.modules.application.sign.signself.SignActivity;
import com.renvanix.warehous.modules.program.modules.finance.accountspayable.bill.AccountsPayableBillFragment;
import com.renvanix.warehous.modules.program.modules.finance.accountsreceivable.bill.AccountsReceivableBillFragment;
import com.renvanix.warehous.utils.FileUtils;
import com.renvanix.warehous.widget.SearchBar;
import com.renvanix.warehous.widget.SearchCustomerBar;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.StandInRunner;

/**
 * The waybill jobs on the three waybills of ProgramReportJobsTest: 开单查询 voids one of its own
 * and counts its rows (票数, 切换列表's 统计), as 到货签收状态查询 counts the waybills to the user's site,
 * 改单 changes one and reads it back, the 看板 cards and 应收 / 应付 list
 * them with their freight and 代收货款, a photo uploaded from 综合管理 shows in its 图片 tab;
 * 库存查询 on waybills of its own.
 */
@RunWith(StandInRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)   // the photo upload decodes its file on an RxJava io thread
public class ProgramWaybillJobsTest {

    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
    }

    /** The waybills a list screen shows, once its answer has come (at least one of the three saved). */
    static List<BillEntity> rows(Activity screen, int list) throws Exception {
        List<BillEntity> rows = new ArrayList<>();
        StandInRunner.await(() -> {
            rows.clear();
            RecyclerView rv = screen.findViewById(list);
            for (Object b : rv.getAdapter() == null ? new ArrayList<>() : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) {
                rows.add((BillEntity) b);
            }
            return rows.stream().anyMatch(b -> b.getFTID().equals(saved[0]));
        });
        return rows;
    }

    /** Types the waybill number into the screen's search bar (read after its debounce) and taps search. */
    static void search(Activity screen, String ftid) throws Exception {
        ((SearchBar) screen.findViewById(R.id.v_search)).setSearchText(ftid);
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.bt_search).performClick();
    }

    /** The query's 票数 reads its count of rows, and 切换列表 shows the table with 统计 of as many. */
    static void counted(Activity query, int count) throws Exception {
        View table = query.findViewById(R.id.bt_table);
        JobRun.layout(table);
        List<String> shown = JobRun.texts(table);
        assertEquals(shown.toString(), String.valueOf(count), shown.get(shown.indexOf("票数") + 1));
        JobRun.tap(query.getWindow().getDecorView(), "切换列表");
        View root = query.getWindow().getDecorView();
        StandInRunner.await(() -> root.findViewWithTag("Excel_SizeStatistics") != null
                && ((TextView) root.findViewWithTag("Excel_SizeStatistics")).getText().toString().matches("统计" + count + "(\\.0)?"));   // the app takes the totals as an Object: a count reads 2.0
    }

    static double sum(List<BillEntity> rows, java.util.function.ToDoubleFunction<BillEntity> f) {
        return rows.stream().filter(b -> java.util.Arrays.asList(saved).contains(b.getFTID())).mapToDouble(f).sum();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void voidedWaybillLeavesTheQueryList() throws Exception {
        MainActivity main = withWaybills();
        BillActivity bill = ProgramSession.tile(main, "开单");
        JobRun.phone(bill);   // on a phone's window 保存 stands below the form, not pushed out of it
        assertTrue(bill.findViewById(R.id.bt_save).getGlobalVisibleRect(new Rect()));
        String ftid = "V" + System.nanoTime();
        ShadowToast.reset();
        WaybillForm.save(bill, "FTID", ftid, "Est", "广州分部", "LEndSite", "广州分部", "Shipper", "张三", "Csige", "李四",
                "Payment", "提付", "#FName", "家具", "#Pack", "纸箱", "#Qty", "1", "FBasic", "60");
        JobRun.toast("成功");
        bill.findViewById(R.id.tv_right).performClick();   // 预约单 opens its popup under that word
        ShadowLooper.idleMainLooper();
        assertEquals("预约单", ((TextView) bill.getSupportFragmentManager().findFragmentByTag("orderPopWindow").getView().findViewById(R.id.tv_title)).getText().toString());
        bill.finish();

        Activity query = ProgramSession.tile(main, "开单查询");
        List<BillEntity> rows = rows(query, R.id.rv_bq_list);
        assertEquals(400, sum(rows, BillEntity::getFTotal), 0.001);
        int at = rows.indexOf(rows.stream().filter(b -> b.getFTID().equals(ftid)).findFirst().get());
        RecyclerView rv = query.findViewById(R.id.rv_bq_list);
        JobRun.layout(rv);
        rv.getChildAt(at).findViewById(R.id.tv_delete).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("删除成功", JobRun.toast("删除成功"));

        Activity again = ProgramSession.tile(main, "开单查询");
        rows = rows(again, R.id.rv_bq_list);
        assertFalse(rows.stream().anyMatch(b -> b.getFTID().equals(ftid)));
        assertTrue(rows.stream().map(BillEntity::getFTID).collect(java.util.stream.Collectors.toList()).containsAll(java.util.Arrays.asList(saved)));
        counted(again, rows.size());
    }

    /** The seed's 开单员 (clerk, role 2) sees the tiles of its codes, 开单, 开单查询 and 签收: 开单 saves a waybill, 开单查询 lists it, 签收 opens its list. */
    @Test
    public void clerkOpensTheTilesOfItsRole() throws Exception {
        MainActivity main = ProgramSession.login("clerk");
        List<String> shown = JobRun.texts(main.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("开单", "开单查询", "签收")) && !shown.contains("综合管理"));
        String ftid = ProgramTripJobsTest.waybills(main, "总部").get(0);
        Activity query = ProgramSession.tile(main, "开单查询");
        ProgramTripJobsTest.row(query, ftid);
        query.finish();
        assertEquals(SignActivity.class, ProgramSession.tile(main, "签收").getClass());
    }

    /** 开单查询's bottom figures are named for what they add up: 提付 reads the rows' 提付 (FCarry) added up, and none is called 运费. */
    @Test
    public void queryBottomNamesTheSumOfCarry() throws Exception {
        Activity query = ProgramSession.tile(withWaybills(), "开单查询");
        assertEquals("请输入运单号/货号", String.valueOf(((SearchCustomerBar) query.findViewById(R.id.search_bar)).getEditView().getHint()));   // its search field names what it finds
        List<BillEntity> rows = rows(query, R.id.rv_bq_list);
        View table = query.findViewById(R.id.bt_table);
        JobRun.layout(table);
        List<String> shown = JobRun.texts(table);
        assertTrue(shown.toString(), shown.contains("提付") && !shown.contains("运费"));
        assertEquals(shown.toString(), rows.stream().mapToDouble(BillEntity::getFCarry).sum(), Double.parseDouble(shown.get(shown.indexOf("提付") + 1)), 0.001);
    }

    /** 到货签收状态查询: the waybills to the user's site, with their 票数 and the table's 统计. */
    @Test
    public void arrivalQueryCountsItsWaybills() throws Exception {
        MainActivity main = ProgramSession.login();
        List<String> ftids = ProgramTripJobsTest.waybills(main, "总部", "总部");
        Activity query = ProgramSession.tile(main, "到货签收状态查询");
        RecyclerView rv = query.findViewById(R.id.rv_bq_list);
        StandInRunner.await(() -> rv.getAdapter() != null && ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().stream().anyMatch(b -> ftids.contains(((BillEntity) b).getFTID())));
        counted(query, ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size());
    }

    /** 库存查询: a waybill on a departed trip reads 在途中, one in stock 在库存 and only it swipes open, to 删除 / 修改. */
    @Test
    public void stockQueryShowsStatusAndDeletesAnInStockRow() throws Exception {
        MainActivity main = ProgramSession.login();
        String car = ProgramTripJobsTest.car();
        List<String> ftids = ProgramTripJobsTest.waybills(main, "广州分部", "广州分部");
        ProgramTripJobsTest.depart(ProgramTripJobsTest.dispatch(main, car, "总部", "", ftids.subList(0, 1)), car);
        RecyclerView list = ProgramSession.tile(main, "库存查询").findViewById(R.id.rv_bq_list);
        ProgramWaybills.rows(list, ftids.get(0), ftids.get(1));
        View onWay = ProgramWaybills.row(list, ftids.get(0)), in = ProgramWaybills.row(list, ftids.get(1));
        assertEquals("在途中", ((TextView) onWay.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("在库存", ((TextView) in.findViewById(R.id.tv_status)).getText().toString());
        assertEquals(Collections.emptyList(), swipe(onWay, R.id.swipe_menu));
        assertEquals(java.util.Arrays.asList("删除", "修改"), swipe(in, R.id.swipe_menu));
        in.findViewById(R.id.tv_delete).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("删除成功", JobRun.toast("删除成功"));
        list = ProgramSession.tile(main, "库存查询").findViewById(R.id.rv_bq_list);
        assertFalse(ProgramWaybills.numbers(ProgramWaybills.rows(list, ftids.get(0))).contains(ftids.get(1)));
    }

    /** 库存查询's picks: 发货库存 lists 总部's unsent waybill, not the arrived one, and 广州分部 picked drops it; 到货库存 there lists the arrived one. */
    @Test
    public void stockQueryListsWhatItsPicksName() throws Exception {
        MainActivity main = ProgramSession.login();
        String car = ProgramTripJobsTest.car();
        List<String> ftids = ProgramTripJobsTest.waybills(main, "广州分部", "广州分部");
        ProgramTripJobsTest.depart(ProgramTripJobsTest.dispatch(main, car, "总部", "", ftids.subList(0, 1)), car);
        ProgramTripJobsTest.arrived(main, car);
        Activity stock = ProgramSession.tile(main, "库存查询");
        assertEquals("请输入运单号/货号", String.valueOf(((SearchBar) stock.findViewById(R.id.search_bar)).getEditView().getHint()));   // its search field names what it finds
        RecyclerView list = stock.findViewById(R.id.rv_bq_list);
        assertFalse(ProgramWaybills.numbers(ProgramWaybills.rows(list, ftids.get(1))).contains(ftids.get(0)));
        JobRun.sites(stock, R.id.lin_select_3, "总部", "广州分部");   // 总部 off, 广州分部 on
        StandInRunner.await(() -> !ProgramWaybills.numbers(((BaseQuickAdapter<BillEntity, ?>) list.getAdapter()).getData()).contains(ftids.get(1)));
        stock.findViewById(R.id.lin_select_4).performClick();
        JobRun.tap(JobRun.popup(), "到货库存");
        assertFalse(ProgramWaybills.numbers(ProgramWaybills.rows(list, ftids.get(0))).contains(ftids.get(1)));
    }

    /** The words a finger's swipe to the left across a row brings into view: its menu's buttons, none when the row doesn't swipe. */
    static List<String> swipe(View row, int menu) {
        android.view.ViewGroup m = row.findViewById(menu);
        for (int[] e : new int[][]{{android.view.MotionEvent.ACTION_DOWN, 1000}, {android.view.MotionEvent.ACTION_MOVE, 600},
                {android.view.MotionEvent.ACTION_MOVE, -50}, {android.view.MotionEvent.ACTION_UP, -50}}) {
            m.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, e[0], e[1], 10, 0));
        }
        List<String> shown = new ArrayList<>();
        for (int i = 1; i < m.getChildCount(); i++) {
            View b = m.getChildAt(i);
            if (b.getVisibility() == View.VISIBLE && b.getLeft() < m.getScrollX() + m.getWidth()) {
                shown.add(((TextView) b).getText().toString());
            }
        }
        return shown;
    }

    @Test
    public void changedWaybillReadsBack() throws Exception {
        MainActivity main = withWaybills();
        new File(FileUtils.getLocalMkdir(), Constants.PROGRAM_BILL_XML).delete();   // as on a fresh install: no local copy of 开单's layout yet
        Activity preview = ProgramSession.tile(main, "改单");
        search(preview, saved[1]);
        JobRun.find(preview.getWindow().getDecorView(), "王五");
        preview.findViewById(R.id.bt_next).performClick();
        Activity change = JobRun.next();
        StandInRunner.await(() -> change.getWindow().getDecorView().findViewWithTag("Csige") != null
                && ((TextView) change.getWindow().getDecorView().findViewWithTag("Csige")).getText().toString().equals("李四"));
        ((TextView) change.getWindow().getDecorView().findViewWithTag("Csige")).setText("赵六");
        ShadowToast.reset();
        change.findViewById(R.id.bt_save).performClick();
        ShadowLooper.idleMainLooper();
        JobRun.toast("成功");

        search(preview, saved[1]);
        assertEquals("赵六", JobRun.find(preview.getWindow().getDecorView(), "赵六").getText().toString());
        assertEquals("王五", ((TextView) preview.findViewById(R.id.tv_shipper)).getText().toString());
    }

    /** 改单 on a waybill saved with 保险 ticked: a save its form check refuses (声明价值 cleared) sends no 投保 (OnlineTBFT); the accepted save sends one. */
    @Test
    public void insuredWaybillChangeInsuresOnlyWhenAccepted() throws Exception {
        MainActivity main = ProgramSession.login();
        BillActivity bill = ProgramSession.tile(main, "开单");
        String ftid = "I" + System.nanoTime();
        ((android.view.ViewGroup) bill.getWindow().getDecorView().findViewWithTag("IsInsure")).getChildAt(0).performClick();   // 保险: 否 to 是
        ShadowToast.reset();
        WaybillForm.save(bill, "FTID", ftid, "Est", "广州分部", "LEndSite", "广州分部", "Shipper", "张三", "Csige", "李四",
                "Payment", "提付", "FDValue", "1000", "#FName", "家具", "#Pack", "纸箱", "#Qty", "1", "FBasic", "60");
        JobRun.toast("成功");
        bill.finish();

        Activity preview = ProgramSession.tile(main, "改单");
        search(preview, ftid);
        StandInRunner.await(() -> ((TextView) preview.findViewById(R.id.tv_ftid)).getText().toString().equals(ftid));   // its card, not the search field
        preview.findViewById(R.id.bt_next).performClick();
        View form = ((Activity) JobRun.next()).getWindow().getDecorView();
        StandInRunner.await(() -> form.findViewWithTag("Csige") != null && ((TextView) form.findViewWithTag("Csige")).getText().toString().equals("李四"));
        ((TextView) form.findViewWithTag("FDValue")).setText("");
        form.findViewById(R.id.bt_save).performClick();
        assertEquals("声明价值必须大于0！", JobRun.toast("声明价值"));
        ((TextView) form.findViewWithTag("FDValue")).setText("2000");
        form.findViewById(R.id.bt_save).performClick();
        JobRun.toast("成功");
        // the app's request log (LoggingInterceptor): 开单's 投保 and the accepted change's, each answered
        java.util.function.Function<String, Long> logged = line -> ShadowLog.getLogsForTag("请求日志").stream()
                .filter(l -> l.msg.startsWith(line) && l.msg.contains("/OnlineTBFT")).count();
        StandInRunner.await(() -> logged.apply("200 ") >= 2);
        assertEquals("投保 sent", 2L, (long) logged.apply("POST "));
    }

    @Test
    public void boardCardListsTheWaybillsOfItsFee() throws Exception {
        MainActivity main = withWaybills();
        JobRun.tap(main.getWindow().getDecorView(), "看板");
        JobRun.find(main.getWindow().getDecorView(), "开单票数");
        RecyclerView cards = main.findViewById(R.id.v_list);
        List<LookBoardEntity> shown = ((LookBoardAdapter) cards.getAdapter()).getData();
        cards.scrollToPosition(shown.indexOf(shown.stream().filter(c -> c.getTitle().equals("代收货款")).findFirst().get()));
        JobRun.tap(main.getWindow().getDecorView(), "代收货款");
        Activity cost = JobRun.next();
        assertEquals("统计 2 1500.00", totals(cost.getWindow().getDecorView(), "FCod"));

        main.findViewById(R.id.bt_check).performClick();
        Activity entry = JobRun.next();
        List<BillEntity> rows = rows(entry, R.id.rv_list);
        assertEquals(400, sum(rows, BillEntity::getFTotal), 0.001);
        assertEquals(1500, sum(rows, BillEntity::getFCod), 0.001);
        JobRun.find(entry.getWindow().getDecorView(), saved[2]);   // its rows are shown
    }

    @Test
    public void receivablesAndPayablesListEachFee() throws Exception {
        MainActivity main = withWaybills();
        JobRun.tap(main.getWindow().getDecorView(), "财务");
        main.findViewById(R.id.ll_account_receivable).performClick();
        Activity earn = JobRun.next();
        assertEquals("请输入运单号/货号", String.valueOf(((SearchBar) earn.findViewById(R.id.search_bar)).getEditView().getHint()));   // its search's word
        // 提付 80 + 200, 现付 120, 代收货款 1000 + 500
        assertEquals("统计 5 1900.00", totals(earn.getWindow().getDecorView(), "Moneys"));
        // by vehicle: the trip's waybills owe 现付 120, 提付 280, 代收货款 1500; it pays its vehicle 现付 150, 运费 100
        assertEquals("统计 3 1900.00", totals(byVehicle(earn), "FMoney"));
        main.findViewById(R.id.ll_account_payable).performClick();
        Activity pay = JobRun.next();
        assertEquals("统计 2 1500.00", totals(pay.getWindow().getDecorView(), "Moneys"));
        View bills = ProgramForms.page(pay, AccountsPayableBillFragment.class);
        assertEquals("统计 1 500.00", searched(bills, saved[1], "Moneys"));   // 按票: the waybill typed
        assertEquals("统计 2 1500.00", searched(bills, "", "Moneys"));
        View cars = byVehicle(pay);
        assertEquals("统计 2 250.00", totals(cars, "FMoney"));
        List<String> shown = JobRun.texts(cars);
        assertEquals("统计 2 250.00", searched(cars, shown.get(shown.indexOf("备注") + 1), "FMoney"));   // 按车: the trip typed, its two fees
        assertEquals("请输入发车批次/目的地/司机", String.valueOf(((SearchBar) cars.findViewById(R.id.search_bar)).getEditView().getHint()));
    }

    /** Picks 按车 in the screen's type selector; the by-vehicle tab's view. */
    static View byVehicle(Activity screen) throws Exception {
        screen.findViewById(R.id.lin_select_5).performClick();
        JobRun.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "按车");
        return ((FragmentActivity) screen).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getClass().getSimpleName().endsWith("CarFragment")).findFirst().get().getView();
    }

    /** Types key into the page's search bar; its 统计 and column total once the search has run. */
    static String searched(View page, String key, String column) throws Exception {
        ((SearchBar) page.findViewById(R.id.search_bar)).setSearchText(key);
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        return totals(page, column);
    }

    @Test
    public void uploadedPhotoShowsInTheImageTab() throws Exception {
        Activity comprehensive = ProgramSession.tile(withWaybills(), "综合管理");
        search(comprehensive, saved[0]);
        JobRun.tap(comprehensive.getWindow().getDecorView(), "图片");
        View images = ((FragmentActivity) comprehensive).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ComprehensiveImageFragment).findFirst().get().getView();
        images.findViewById(R.id.bt_search).performClick();
        Activity upload = JobRun.next();

        // the picker hands back the photo the user took (a small JPEG on the device)
        File photo = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent picked = new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(photo.getPath())));
        RecyclerView grid = upload.findViewById(R.id.rv_list);
        JobRun.layout(grid);
        grid.getChildAt(0).findViewById(R.id.add).performClick();
        shadowOf(upload).receiveResult(shadowOf(upload).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        upload.findViewById(R.id.bt_submit).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        StandInRunner.await(upload::isFinishing);
        shadowOf(comprehensive).receiveResult(upload.getIntent(), shadowOf(upload).getResultCode(), shadowOf(upload).getResultIntent());

        // the 图片 tab reads the waybill's photos back: its type, and the file in the bucket
        List<Object> shown = new ArrayList<>();
        StandInRunner.await(() -> {
            RecyclerView rv = images.findViewById(R.id.rv_img);
            shown.clear();
            shown.addAll(((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData());
            return shown.size() > 1;
        });
        ComprehensiveImageEntity img = ((ComprehensiveImageSectionEntity) shown.get(1)).t;
        assertEquals(((ComprehensiveImageSectionEntity) shown.get(0)).header, img.getIMGType());
        assertTrue(img.getIMGUrl().startsWith("https://wlerpt0.oss-cn-hangzhou.aliyuncs.com/demo/" + img.getIMGType() + "/app_"));
        HttpURLConnection get = (HttpURLConnection) new URL(new java.net.URI(img.getIMGUrl()).toASCIIString()).openConnection();
        assertEquals(200, get.getResponseCode());
    }

    @Test
    public void receivableBillsKeepTheirColumnsOnceTheCarColumnsAreSaved() throws Exception {
        MainActivity main = ProgramSession.login();
        JobRun.tap(main.getWindow().getDecorView(), "财务");
        main.findViewById(R.id.ll_account_receivable).performClick();
        Activity earn = JobRun.next();
        byVehicle(earn).findViewById(R.id.cl_filter_button).performClick();   // 按车's 筛选, confirmed as it stands
        ShadowLooper.idleMainLooper();
        JobRun.tap(JobRun.popup(), "确定");
        earn.finish();
        main.findViewById(R.id.ll_account_receivable).performClick();
        View bills = ProgramForms.page(JobRun.next(), AccountsReceivableBillFragment.class);
        JobRun.findIn(bills, "费用金额");   // 按票 still titles its own columns
    }
}
