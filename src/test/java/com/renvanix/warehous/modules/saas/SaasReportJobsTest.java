/*
 * Runs the saas report screens end to end against waybills created in the test. Each test logs in
 * and saves waybills through SaasWaybills. Some tests then move those waybills on with the app's
 * own presenters: a transfer, a changed date or a dispatch trip. Each test then opens a report
 * tile and checks the totals. Rows are found by the waybill, shipper, carrier or trip text they
 * show, and figures are read from the cell carrying a column's view tag. The attach helper gives a
 * presenter a proxy view that records each callback name, so a test can await the presenter's
 * success callback before opening the report.
 */
package com.renvanix.warehous.modules.saas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.StandInRunner.await;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renvanix.warehous.JobRun;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.saas.entity.BillEntity;
import com.renvanix.warehous.modules.saas.entity.ComprehensiveEntity;
import com.renvanix.warehous.modules.saas.modules.MainActivity;
import com.renvanix.warehous.modules.saas.modules.application.bill.SaasWaybills;
import com.renvanix.warehous.modules.saas.modules.application.bill.edit.BillChangePresenter;
import com.renvanix.warehous.modules.saas.modules.application.dispatch.stock.DispatchStockContract;
import com.renvanix.warehous.modules.saas.modules.application.dispatch.stock.DispatchStockPresenter;
import com.renvanix.warehous.modules.saas.modules.application.transfer.edit.TransferEditContract;
import com.renvanix.warehous.modules.saas.modules.application.transfer.edit.TransferEditPresenter;
import com.renvanix.warehous.modules.saas.modules.lookboard.LookBoardFragment;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.GsonUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.StandInRunner;

/**
 * The saas reports from their tiles, on waybills saved from 开单 (and moved on as the app does):
 * 看板, 客户对账, 承运对账, 应收账, 应付账, 单车利润; their figures add
 * up to the waybills, transfers and trips behind them.
 */
@RunWith(StandInRunner.class)
public class SaasReportJobsTest {

    /**
     * ARouter is a process-wide singleton, so it is destroyed after each test to keep one test's
     * routing setup out of the next login.
     */
    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
    }

    /** The text of the report cell in column key of the row that shows row (its left column or any cell). */
    static String cell(Activity report, String row, String key) throws Exception {
        // Finds the view showing the row text, then climbs its parents until one contains a view
        // tagged with the column key. The first such ancestor is the row's own container, so the
        // cell comes from that row. The loop has no bound, so the tag must exist somewhere above
        // the row.
        View v = JobRun.find(report.getWindow().getDecorView(), row);
        while (v.findViewWithTag(key) == null) {
            v = (View) v.getParent();
        }
        return ((TextView) v.findViewWithTag(key)).getText().toString();
    }

    /** Picks choice in the report's filter selector (FilterSelect's lin_select_N). */
    static void filter(Activity report, int selector, String choice) throws Exception {
        // The click must come first: it opens the selector's popup, and the latest popup window of
        // the application is that list, where the choice is tapped.
        report.findViewById(selector).performClick();
        JobRun.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), choice);
    }

    /** A presenter of the app attached to a view that records its callbacks. */
    @SuppressWarnings("unchecked")
    static <V extends BaseContract.View> List<String> attach(BasePresenter<V> presenter, Class<V> type) {
        // A copy-on-write list lets presenter callbacks add names while await polls the list from
        // the test thread.
        List<String> calls = new CopyOnWriteArrayList<>();
        // The proxy implements only the given view interface and records every call by method
        // name, whatever its arguments.
        presenter.attachView((V) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (p, m, args) -> {
            calls.add(m.getName());
            // getContext gets the application, and boolean methods get true, so any boolean check
            // the presenter makes on the view passes. Returning null for a primitive boolean would
            // throw a NullPointerException on unboxing.
            return m.getName().equals("getContext") ? RuntimeEnvironment.getApplication() : m.getReturnType() == boolean.class ? (Object) true : null;
        }));
        return calls;
    }

    /** Transfers the waybill to supplier as TransferEditActivity submits it (pay money, discharge, payment mode index, the fee the carrier returns). */
    static void transfer(String shipNo, String supplier, String pay, String discharge, String mode, String returnMid) throws Exception {
        TransferEditPresenter presenter = new TransferEditPresenter();
        List<String> calls = attach(presenter, TransferEditContract.View.class);
        Map<String, Object> params = new HashMap<>();
        // The array holds key and value pairs. switchNo is "ZZ" plus the waybill number, so each
        // transfer gets its own number. Loading, mid-send and other fees are zero, so the carrier
        // is owed pay plus discharge; for example, pay 30 and discharge 5 show as 35.
        String[] fields = {"shipNo", shipNo, "supplierName", supplier, "switchNo", "ZZ" + shipNo, "balanceTypeT", mode, "payMoney", pay,
                "dischargeMoney", discharge, "loadingMoney", "0", "miDSendMoney", "0", "ohterMoney", "0", "returnMidMoney", returnMid};
        // The loop steps by two, so the array must keep an even length.
        for (int i = 0; i < fields.length; i += 2) {
            params.put(fields[i], fields[i + 1]);
        }
        presenter.submitInsertLocalOrder(params);
        // Blocks until the presenter reports submitSuccess to the recording view.
        await(() -> calls.contains("submitSuccess"));
    }

    /** Dates the waybill day as 改单 posts it back (its ship order as the edit screen loads it): the stand-in keeps what an edit posts. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static void dated(String shipNo, String day) throws Exception {
        BillChangePresenter presenter = new BillChangePresenter();
        // The contract's View is package-private, so it is loaded by name, built from the
        // presenter's package.
        Class<?> view = Class.forName(BillChangePresenter.class.getPackage().getName() + ".BillChangeContract$View");   // the screen's own view (package-private)
        Map<String, Object> calls = new ConcurrentHashMap<>();
        ((BasePresenter) presenter).attachView((BaseContract.View) Proxy.newProxyInstance(view.getClassLoader(), new Class[]{view}, (p, m, args) -> {
            // Each callback is stored under its name, with its single non-null argument as the
            // value if it has one, or the name otherwise. showData therefore maps to the loaded
            // ComprehensiveEntity.
            calls.put(m.getName(), args != null && args.length == 1 && args[0] != null ? args[0] : m.getName());
            return m.getName().equals("getContext") ? RuntimeEnvironment.getApplication() : m.getReturnType() == boolean.class ? (Object) true : null;
        }));
        // Loads the waybill as the edit screen does, then waits for showData before reading the
        // ship order out of it.
        presenter.loadOrderLifeData(shipNo);
        await(() -> calls.containsKey("showData"));
        BillEntity bill = ((ComprehensiveEntity) calls.get("showData")).getShipOrderInfo();
        // Only the create time changes: day D becomes "D 09:00:00". The whole bill is then posted
        // back with submitOnline.
        bill.setCreateTime(day + " 09:00:00");
        presenter.submitOnline(bill);
        await(() -> calls.containsKey("submitSuccessful"));
    }

    /** 看板's 应收 and 应付 (each the figure beside its label) and its 提付 tile, once loaded. */
    static double[] board(View page) throws Exception {
        // The parents of tv_sk and tv_fk each hold a label followed by its figure, so index 0 is
        // the label and index 1 the amount.
        List<String> receive = JobRun.texts((View) page.findViewById(R.id.tv_sk).getParent());
        List<String> pay = JobRun.texts((View) page.findViewById(R.id.tv_fk).getParent());
        // Checking both labels guards against reading the figures of the wrong pair of views.
        assertEquals("应收 应付", receive.get(0) + " " + pay.get(0));
        // Returns receivable, payable and the 提付 tile's figure, in that order.
        return new double[]{Double.parseDouble(receive.get(1)), Double.parseDouble(pay.get(1)), Double.parseDouble(JobRun.texts(SaasJobs.row(page, "提付")).get(1))};
    }

    @Test
    public void boardAddsTheNewWaybillsToItsFigures() throws Exception {
        MainActivity main = SaasSession.login();
        JobRun.tap(main.getWindow().getDecorView(), main.getString(R.string.main_bottom_lookboard));
        View page = SaasJobs.page(main, LookBoardFragment.class);
        // An empty tv_sk means the board has not loaded yet, so the before figures wait for its
        // first text.
        await(() -> ((TextView) page.findViewById(R.id.tv_sk)).length() > 0);
        double[] before = board(page);
        // Weight and volume are read before the save, so the later checks compare differences and
        // hold whatever the account already holds.
        double weight = Double.parseDouble(JobRun.texts(SaasJobs.row(page, "总重量")).get(1)), volume = Double.parseDouble(JobRun.texts(SaasJobs.row(page, "总体积")).get(1));
        JobRun.tap(main.getWindow().getDecorView(), "业务");
        // Three waybills: two 提付 (20 and 35) carrying weight and volume, and one 现付 of 30.
        SaasWaybills.save(main, "看板发货人", new String[]{"看板收A", "2", "20", "提付", "无回单", "0.1", "0.1"}, new String[]{"看板收B", "2", "35", "提付", "无回单", "0.2", "0.2"},
                new String[]{"看板收C", "2", "30", "现付"});

        JobRun.tap(main.getWindow().getDecorView(), main.getString(R.string.main_bottom_lookboard));
        // The board is switched to 当日 so the waybills just saved fall in its period.
        JobRun.tap(page, "当日");
        await(() -> board(page)[2] == before[2] + 55);   // 提付: 20 + 35
        // 85 is 20 + 35 + 30: both 提付 waybills and the 现付 one.
        assertEquals(before[0] + 85, board(page)[0], 0.001);   // 应收: the 提付 and the 现付
        assertEquals(before[1], board(page)[1], 0.001);   // 应付: 开单 took no 返款 or 接货成本
        assertEquals(String.valueOf(Math.round((weight + 0.3) * 1000) / 1000.0), JobRun.texts(SaasJobs.row(page, "总重量")).get(1));   // 0.1 + 0.2, without float noise
        assertEquals(String.valueOf(Math.round((volume + 0.3) * 1000) / 1000.0), JobRun.texts(SaasJobs.row(page, "总体积")).get(1));
    }

    @Test
    public void customerStatementAddsUpTheShippersWaybills() throws Exception {
        MainActivity main = SaasSession.login();
        // Money 30 (现付), 20 and 50 for one shipper. The returned numbers keep the order of the
        // arrays.
        String[] nos = SaasWaybills.save(main, "对账发货人", new String[]{"对账收A", "2", "30", "现付"}, new String[]{"对账收B", "2", "20"}, new String[]{"对账收C", "2", "50"});

        Activity statement = SaasSession.tile(main, main.getString(R.string.report_customerverify));   // 发货客户, 全部
        // 3 is the number of waybills.
        assertEquals("3.00", cell(statement, "对账发货人", "totalItem"));
        // 100 is 30 + 20 + 50.
        assertEquals("100.00", cell(statement, "对账发货人", "totalMoneyYinShou"));
        assertEquals("30.00", cell(statement, "对账发货人", "totalMoneyYiShou"));   // 现付 is paid when the waybill is made
        // The balance is 应收 less 已收: 100 − 30 = 70.
        assertEquals("70.00", cell(statement, "对账发货人", "yinShouJieYu"));

        // Tapping the shipper's row starts its entry screen, and JobRun.next returns that
        // activity.
        JobRun.tap(statement.getWindow().getDecorView(), "对账发货人");
        Activity entry = JobRun.next();
        assertEquals("30.00 20.00 50.00", cell(entry, nos[0], "totalMoney") + " " + cell(entry, nos[1], "totalMoney") + " " + cell(entry, nos[2], "totalMoney"));
    }

    @Test
    public void receivablesShowEachWaybillsMoneyAndTheUnpaidFilter() throws Exception {
        MainActivity main = SaasSession.login();
        String[] nos = SaasWaybills.save(main, "应收发货人", new String[]{"应收A", "2", "30", "现付"}, new String[]{"应收B", "2", "20"}, new String[]{"应收C", "2", "50"});

        Activity account = SaasSession.tile(main, main.getString(R.string.report_receiveaccount));
        // The 现付 waybill is fully collected at creation: total and collected are both 30.
        assertEquals("30.00 30.00 已收款", cell(account, nos[0], "jsTotalMoney") + " " + cell(account, nos[0], "jsMoney") + " " + cell(account, nos[0], "jsStatusStr"));
        assertEquals("20.00 0.00 未收款", cell(account, nos[1], "jsTotalMoney") + " " + cell(account, nos[1], "jsMoney") + " " + cell(account, nos[1], "jsStatusStr"));
        assertEquals("50.00", cell(account, nos[2], "jsTotalMoney"));

        // The second selector narrows the list to 未收款, so the paid waybill must drop out.
        filter(account, R.id.lin_select_2, "未收款");
        await(() -> !JobRun.texts(account.getWindow().getDecorView()).contains(nos[0]));
        // The 50 waybill, never paid, stays and keeps its status.
        assertEquals("未收款", cell(account, nos[2], "jsStatusStr"));
    }

    @Test
    public void receivablesReloadByThePeriodPicked() throws Exception {
        MainActivity main = SaasSession.login();
        // The first waybill is later dated to the first of this month, the second to the first of
        // last month, and the third keeps today.
        String[] nos = SaasWaybills.save(main, "本月发货人", new String[]{"本月A", "2", "20"}, new String[]{"上月B", "2", "30"}, new String[]{"今日C", "2", "40"});
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar month = Calendar.getInstance();
        // The calendar is set to day 1 before the month is subtracted, so the add lands on the
        // first day of last month.
        month.set(Calendar.DAY_OF_MONTH, 1);
        String first = format.format(month.getTime());
        month.add(Calendar.MONTH, -1);
        dated(nos[0], first);   // this month's first day
        dated(nos[1], format.format(month.getTime()));   // last month's

        Activity account = SaasSession.tile(main, main.getString(R.string.report_receiveaccount));
        View screen = account.getWindow().getDecorView();
        JobRun.find(screen, nos[2]);   // 今日, as the period slot shows
        // The report opens on 今日, so this month's first-day waybill shows only when today is that
        // first day. The expected value follows the date.
        assertEquals(first.equals(DateUtil.getCurrentDate()), JobRun.texts(screen).contains(nos[0]));
        assertFalse(JobRun.texts(screen).contains(nos[1]));

        // Tapping the period slot opens its popup, where 本月 is picked. The list then holds this
        // month's first-day waybill and today's waybill, but not last month's.
        JobRun.tap(screen, "今日");
        JobRun.tap(JobRun.popup(), "本月");
        JobRun.find(screen, nos[0]);
        assertTrue(JobRun.texts(screen).containsAll(Arrays.asList("本月", nos[2])));
        assertFalse(JobRun.texts(screen).contains(nos[1]));
    }

    @Test
    public void receivablesAndPayablesListOnlyThePickedNetworks() throws Exception {
        MainActivity main = SaasSession.login();
        String[] nos = SaasWaybills.save(main, "网点发货人", new String[]{"网点收A", "2", "30", "现付"});
        // Mode "2" leaves the transfer fee owed, so the waybill also appears on the payables
        // report.
        transfer(nos[0], "丁承运商", "20", "0", "2", "0");
        String[] types = {"现付", "应付中转费"};   // 应收类型: the waybill's 现付 freight, its transfer's fee
        int[] reports = {R.string.report_receiveaccount, R.string.report_paymentaccount};
        // The same steps run on receivables and then payables. types[i] is the 应收类型 expected in
        // each.
        for (int i = 0; i < reports.length; i++) {
            Activity account = SaasSession.tile(main, main.getString(reports[i]));
            JobRun.find(account.getWindow().getDecorView(), nos[0]);   // the login's 总部网点, as the slot opens
            assertEquals(types[i], cell(account, nos[0], "sfTypeStr"));
            // Toggling both sites leaves 上海网点 alone. The waybill belongs to 总部网点, so the list must
            // lose it.
            JobRun.sites(account, R.id.lin_select_3, "总部网点", "上海网点");   // 上海网点 alone
            await(() -> !JobRun.texts(account.getWindow().getDecorView()).contains(nos[0]));
        }
    }

    @Test
    public void carrierStatementAddsUpItsTransfers() throws Exception {
        MainActivity main = SaasSession.login();
        String[] nos = SaasWaybills.save(main, "承运发货人", new String[]{"承运收A", "2", "40"}, new String[]{"承运收B", "2", "60"}, new String[]{"承运收C", "2", "10"});
        transfer(nos[0], "甲承运商", "30", "5", "0", "0");   // 现付: paid at once
        transfer(nos[1], "甲承运商", "20", "0", "2", "0");   // 月结
        transfer(nos[2], "丙承运商", "30", "0", "0", "10");   // 现付 less the 10 it returns

        Activity statement = SaasSession.tile(main, main.getString(R.string.report_carrieverify));
        // 甲承运商 is owed (30 + 5) + 20 = 55. Only the 现付 transfer is paid, giving 35 paid and 55 −
        // 35 = 20 left.
        assertEquals("55.00 35.00 20.00 2", cell(statement, "甲承运商", "totalMoneyYinFu") + " " + cell(statement, "甲承运商", "totalMoneyYiFu")
                + " " + cell(statement, "甲承运商", "totalMoneyYinFuJieYu") + " " + cell(statement, "甲承运商", "totalItems"));   // 总票数: its two transfers
        assertEquals("0.00 0.00", cell(statement, "甲承运商", "totalMoneyYinShou") + " " + cell(statement, "甲承运商", "totalMoneyYiShou"));   // 应收 / 已收金额 of the returned fee
        // 丙承运商 returns a fee of 10, which is listed as receivable from it. It is settled at once,
        // so 10 is due, 10 received and 0 remains.
        assertEquals("10.00 10.00 0.00", cell(statement, "丙承运商", "totalMoneyYinShou") + " " + cell(statement, "丙承运商", "totalMoneyYiShou")
                + " " + cell(statement, "丙承运商", "totalMoneyYinShouJieYu"));

        JobRun.tap(statement.getWindow().getDecorView(), "甲承运商");
        Activity entry = JobRun.next();
        // The entry screen shows each transfer on its own: 35 paid at once, and 20 still owed
        // under 月结.
        assertEquals("35.00 35.00", cell(entry, nos[0], "yinfuTotalMoney") + " " + cell(entry, nos[0], "yifuMoney"));
        assertEquals("20.00 0.00", cell(entry, nos[1], "yinfuTotalMoney") + " " + cell(entry, nos[1], "yifuMoney"));
    }

    @Test
    public void payablesShowTheTransferFeesAndTheUnpaidFilter() throws Exception {
        MainActivity main = SaasSession.login();
        String[] nos = SaasWaybills.save(main, "应付发货人", new String[]{"应付收A", "2", "40"}, new String[]{"应付收B", "2", "60"}, new String[]{"应付收C", "2", "10"});
        // The first transfer is paid (mode 0) and the second is 月结 (mode 2), so only the second is
        // unpaid.
        transfer(nos[0], "乙承运商", "30", "0", "0", "0");
        transfer(nos[1], "乙承运商", "25", "0", "2", "0");

        Activity account = SaasSession.tile(main, main.getString(R.string.report_paymentaccount));
        assertEquals("30.00 30.00 已付款", cell(account, nos[0], "jsTotalMoney") + " " + cell(account, nos[0], "jsMoney") + " " + cell(account, nos[0], "jsStatusStr"));
        assertEquals("25.00 0.00 未付款", cell(account, nos[1], "jsTotalMoney") + " " + cell(account, nos[1], "jsMoney") + " " + cell(account, nos[1], "jsStatusStr"));

        // Filtering on 未付款 must drop the paid transfer. The untransferred waybill was never in the
        // list.
        filter(account, R.id.lin_select_2, "未付款");
        await(() -> !JobRun.texts(account.getWindow().getDecorView()).contains(nos[0]));
        assertFalse(JobRun.texts(account.getWindow().getDecorView()).contains(nos[2]));   // its waybill owes no one
        assertEquals("25.00", cell(account, nos[1], "jsTotalMoney"));
    }

    @Test
    public void singleCarProfitIsTheTripsFreightLessItsCosts() throws Exception {
        MainActivity main = SaasSession.login();
        String[] nos = SaasWaybills.save(main, "利润发货人", new String[]{"利润收A", "2", "30", "现付"}, new String[]{"利润收B", "2", "20"}, new String[]{"利润收C", "2", "50"});
        DispatchStockPresenter dispatch = new DispatchStockPresenter();   // 调车 loads them onto a trip
        List<String> calls = attach(dispatch, DispatchStockContract.View.class);
        String trip = "T" + nos[0];
        List<BillEntity> loaded = new ArrayList<>();
        // Each waybill goes onto the trip as a BillEntity holding only its number.
        for (String no : nos) {
            loaded.add(GsonUtil.parseJsonWithGson("{shipNo:'" + no + "'}", BillEntity.class));
        }
        Map<String, Object> params = new HashMap<>();
        // The trip costs 60, all paid now. The trip number is "T" plus the first waybill number,
        // so it is unique per run.
        String[] fields = {"transportNo", trip, "licenseNo", "浙A12345", "driverName", "王师傅", "destNetwork", "上海网点",
                "currentPayMoney", "60", "arrivePayMoney", "0", "returnPayMoney", "0", "totalMoney", "60"};
        for (int i = 0; i < fields.length; i += 2) {
            params.put(fields[i], fields[i + 1]);
        }
        params.put("details", loaded);
        // Dispatch is submitted as the 调车 screen does. The report is opened only after
        // submitSuccess.
        dispatch.submitTransportOrder(params);
        await(() -> calls.contains("submitSuccess"));

        Activity profit = SaasSession.tile(main, main.getString(R.string.report_carprofit));
        // Freight is 30 + 20 + 50 = 100. The 现付 part is 30, and 70 is the other two waybills (20 +
        // 50).
        assertEquals("100.00 30.00 70.00", cell(profit, trip, "yf_TotalMoney") + " " + cell(profit, trip, "yf_CurrentPayMoney") + " " + cell(profit, trip, "yf_DeliveryPayMoney"));
        // Profit is freight less the trip cost: 100 − 60 = 40.
        assertEquals("60.00 40.00", cell(profit, trip, "dc_TotalMoney") + " " + cell(profit, trip, "lr_ProfitMoney"));
    }

    @Test
    public void singleCarProfitListsTheTripsToThePickedNetwork() throws Exception {
        MainActivity main = SaasSession.login();
        // The plate numbers take the last five digits of nanoTime, so repeated runs create new
        // trips.
        String toShanghai = "沪A" + System.nanoTime() % 100000, toNanjing = "苏A" + System.nanoTime() % 100000;
        // Each trip is dispatched to its own destination network, and its screen is finished so
        // the tile opens from main.
        SaasTrips.dispatch(main, toShanghai, "上海网点", SaasWaybills.save(main, new String[]{"到沪", "1", "10"})).finish();
        SaasTrips.dispatch(main, toNanjing, "南京网点", SaasWaybills.saveTo(main, "南京市", "南京网点", "杭州发货人", new String[]{"到宁", "1", "10"})).finish();

        Activity profit = SaasSession.tile(main, main.getString(R.string.report_carprofit));
        View screen = profit.getWindow().getDecorView();
        JobRun.find(screen, toNanjing);   // 到达网点 opens on every network
        JobRun.sites(profit, R.id.lin_select_4, "总部网点", "南京网点");   // 上海网点 alone
        // Narrowing 到达网点 to 上海网点 must drop the Nanjing trip, while the Shanghai trip stays listed.
        await(() -> !JobRun.texts(screen).contains(toNanjing));
        JobRun.find(screen, toShanghai);
    }

    @Test
    public void carrierStatementHeadsTheReturnedFeeAsReceivable() throws Exception {
        MainActivity main = SaasSession.login();
        Activity statement = SaasSession.tile(main, main.getString(R.string.report_carrieverify));
        View screen = statement.getWindow().getDecorView();
        // Waits for the header 总票数 to appear before reading every text of the screen.
        JobRun.find(screen, "总票数");
        List<String> texts = JobRun.texts(screen);
        assertTrue(texts.containsAll(Arrays.asList("应收金额", "已收金额", "应收结余")));   // the fee the carrier returns is owed to us
        // Counting exactly one 应付结余 makes sure the payable side keeps a single balance column
        // beside the receivable headings.
        assertEquals(1, texts.stream().filter("应付结余"::equals).count());
    }
}
