package com.renvanix.warehous.modules.program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renvanix.warehous.JobRun;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.modules.MainActivity;
import com.renvanix.warehous.modules.program.modules.application.bill.BillActivity;
import com.renvanix.warehous.modules.program.modules.application.bill.WaybillForm;
import com.renvanix.warehous.modules.program.modules.application.dispatch.info.DispatchInfoContract;
import com.renvanix.warehous.modules.program.modules.application.dispatch.info.DispatchInfoPresenter;
import com.renvanix.warehous.modules.program.modules.application.transfer.edit.TransferEditContract;
import com.renvanix.warehous.modules.program.modules.application.transfer.edit.TransferEditPresenter;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.StandInRunner;

/**
 * The report jobs, each from its grid tile, on three waybills saved from 开单
 * (运费 80 / 120 / 200, 代收货款 1000 / 500 / 0), loaded on one trip of the seed's vehicle, the
 * first handed to the seed's carrier, the second to 安达物流 (owed nothing either way once collected),
 * the goods money of the first two collected (回款), the first's paid out (货款) and the second's 现付
 * settled (收款结算): each report's totals row adds up to them.
 */
@RunWith(StandInRunner.class)
public class ProgramReportJobsTest {

    /** The three waybills' numbers, once saved in this run (the stand-in server outlives each test). */
    static String[] saved;

    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
    }

    /** Logs in and, the first time, saves the three waybills from 开单, sends them on their trip and transfer and books their money. */
    public static MainActivity withWaybills() throws Exception {
        MainActivity main = ProgramSession.login();
        if (saved == null) {
            String[][] bills = {{"张三", "提付", "3", "12.5", "0.5", "80", "1000"}, {"王五", "现付", "2", "20", "1", "120", "500"},
                    {"张三", "提付", "5", "30", "1.5", "200", "0"}};
            String[] ids = new String[3];
            for (int i = 0; i < 3; i++) {
                BillActivity bill = ProgramSession.tile(main, "开单");
                ShadowToast.reset();
                ids[i] = "R" + System.nanoTime();
                String[] b = bills[i];
                if (b[1].equals("现付")) {
                    bill.findViewById(R.id.ll_pay_selector).performClick();   // paid in cash: no online pay
                }
                WaybillForm.save(bill, "FTID", ids[i], "Est", "广州分部", "LEndSite", "广州分部", "Shipper", b[0], "Csige", "李四",
                        "Payment", b[1], "#FName", "家具", "#Pack", "纸箱", "#Qty", b[2], "#Weight", b[3], "#Volume", b[4], "FBasic", b[5], "FCod", b[6]);
                JobRun.toast("成功");
                bill.finish();
            }
            Map<String, String> trip = new HashMap<>();
            for (String[] f : new String[][]{{"VEst", "广州分部"}, {"Vechileno", "浙A12345"}, {"Driver", "张师傅"}, {"FVCash", "150"},
                    {"FVCarry", "100"}, {"PassSite", ""}}) {
                trip.put(f[0], f[1]);
            }
            attach(new DispatchInfoPresenter(), DispatchInfoContract.View.class).pushDispatchinfo(trip, Arrays.asList(ids));
            Map<String, String> transfer = new HashMap<>();
            for (String[] f : new String[][]{{"FTID", ids[0]}, {"TranNo", "T1"}, {"TranName", "顺达物流"}, {"FTCash", "50"}}) {
                transfer.put(f[0], f[1]);
            }
            attach(new TransferEditPresenter(), TransferEditContract.View.class).submitTransfer(transfer);
            transfer.put("FTID", ids[1]);
            transfer.put("TranName", "安达物流");
            transfer.remove("FTCash");
            attach(new TransferEditPresenter(), TransferEditContract.View.class).submitTransfer(transfer);
            Thread.sleep(1000);
            ProgramCashJobsTest.recover(main, ids[0], ids[1]).finish();
            ProgramCashJobsTest.cashier(main, "货款", ids[0]).finish();
            ProgramFinanceJobsTest.settle(main, R.id.ll_collection_settlement, "科目", ids[1]).finish();
            JobRun.tap(main.getWindow().getDecorView(), "业务");
            saved = ids;
        }
        return main;
    }

    @SuppressWarnings("unchecked")
    static <V extends BaseContract.View, P extends BasePresenter<V>> P attach(P presenter, Class<V> type) {
        presenter.attachView((V) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (p, m, args) ->
                m.getName().equals("getContext") ? RuntimeEnvironment.getApplication() : m.getReturnType() == boolean.class ? (Object) true : null));
        return presenter;
    }

    /** The report table's totals row: its row count ("统计 n") and the total of each column asked for, once filled. */
    public static String totals(View root, String... columns) throws Exception {
        StringBuilder b = new StringBuilder();
        StandInRunner.await(() -> {
            b.setLength(0);
            TextView count = root.findViewWithTag("Excel_SizeStatistics");
            b.append(count == null ? "" : count.getText());
            for (String c : columns) {
                TextView t = root.findViewWithTag("Excel_Statistics" + c);
                b.append(" ").append(t == null ? "" : t.getText());
            }
            return count != null && !count.getText().toString().equals("统计 0");
        });
        return b.toString();
    }

    @Test
    public void turnoverSummaryAddsUpTheDaysWaybills() throws Exception {
        Activity screen = ProgramSession.tile(withWaybills(), "营业汇总表");
        assertTrue(((RadioButton) screen.findViewById(R.id.rb_summary)).isChecked());   // it opens on 汇总's page and tab
        assertEquals("统计 1 3.00 10.00 62.50 3.00 400.00 120.00 280.00 1500.00",
                totals(screen.getWindow().getDecorView(), "CCountFT", "CQty", "CWeight", "CVolume", "FTTotal", "FCash", "FCarry", "FCod"));
        screen.findViewById(R.id.rb_entry).performClick();   // the 明细 tab
        ShadowLooper.idleMainLooper();
        // 明细 shows its own filter bar alone (汇总's 按天 hidden under it), then its table
        assertEquals(Arrays.asList("今日", "总部", "总部", "运单号"), JobRun.texts(screen.findViewById(R.id.fl_content)).subList(0, 4));
        View entry = ((FragmentActivity) screen).getSupportFragmentManager().getFragments().get(1).getView();
        assertEquals("统计 3 10 62.50 400.00 1500.00", totals(entry, "Qty", "Weight", "FTotal", "FCod"));
    }

    @Test
    public void carProfitIsTheTripsFreightLessItsCost() throws Exception {
        Activity screen = ProgramSession.tile(withWaybills(), "车货利润表");
        assertEquals("统计 1 62.50 10 400.00 250.00 150.00",
                totals(screen.getWindow().getDecorView(), "RealWt", "VQty", "FTTotal", "SumCB", "Profit"));
    }

    @Test
    public void customerVerifyHasARowPerShipper() throws Exception {
        Activity screen = ProgramSession.tile(withWaybills(), "客户直发缴款核准表");
        // 已付: the first's 1000 paid out; 结余: 张三 280 still to receive, 王五 500 still to pay
        assertEquals("统计 2 400.00 120.00 280.00 1000.00 500.00 -220.00 3",
                totals(screen.getWindow().getDecorView(), "FTTotal", "YTotal", "NTotal", "YFTotal", "NFTotal", "BalanceTotal", "FTCount"));
        JobRun.tap(screen.getWindow().getDecorView(), "张三");   // the customer's waybills
        assertEquals("统计 2 280.00 1000.00", totals(((Activity) JobRun.next()).getWindow().getDecorView(), "FTotal", "FCod"));
    }

    /** 收货客户: a row per consignee (李四 of all three), his waybills behind it. */
    @Test
    public void customerVerifyByConsignee() throws Exception {
        Activity screen = ProgramSession.tile(withWaybills(), "客户直发缴款核准表");
        ProgramFilterJobsTest.pick(screen.findViewById(android.R.id.content), "发货客户", "收货客户");
        JobRun.tap(screen.getWindow().getDecorView(), "李四");
        assertEquals("统计 3 400.00", totals(((Activity) JobRun.next()).getWindow().getDecorView(), "FTotal"));
    }

    @Test
    public void carrierVerifyHasARowPerCarrier() throws Exception {
        Activity screen = ProgramSession.tile(withWaybills(), "承运单位核准表");
        // 顺达物流: of his 提付 80 and 代收货款 1000, the 1000 came in (回款); his charge of 50 is unpaid;
        // 安达物流: the second's 代收货款 500 came in
        assertEquals("统计 2 200.00 1500.00 80.00 0.00 50.00 30.00",
                totals(screen.getWindow().getDecorView(), "FTTotal", "YSTotal", "NSTotal", "YFTotal", "NFTotal", "JY"));
        View page = screen.findViewById(android.R.id.content), table = screen.findViewById(R.id.esp_panel);
        ProgramFilterJobsTest.pick(page, "全部", "已核准");   // nothing left either way
        ProgramFilterJobsTest.shows(table, "安达物流", "顺达物流");
        ProgramFilterJobsTest.pick(page, "已核准", "未核准");
        ProgramFilterJobsTest.shows(table, "顺达物流", "安达物流");
    }

    @Test
    public void carVerifyHasARowPerDriver() throws Exception {
        Activity screen = ProgramSession.tile(withWaybills(), "车辆运输核准表");
        assertTrue(((RadioButton) screen.findViewById(R.id.rb_today)).isChecked());   // the dates it lists first
        // 现付 150 and 运费 100 owed, nothing paid: 已付 is what the driver's trips (his entry) call paid
        assertEquals("统计 1 250.00 0.00 250.00 1", totals(screen.getWindow().getDecorView(), "FTTotal", "YFTotal", "BalanceTotal", "FTCount"));
        JobRun.tap(screen.getWindow().getDecorView(), "张师傅");
        assertEquals("统计 1 150.00 0.00 250.00 0.00", totals(((Activity) JobRun.next()).getWindow().getDecorView(), "FVCash", "CChMoney", "TotalPay", "FTotalPay"));
    }

    @Test
    public void receiverPayHasARowPerFee() throws Exception {
        Activity screen = ProgramSession.tile(withWaybills(), "收退款月报表");
        // 应收 现付 120 (settled), 提付 280, 代收货款 1500 (collected); 应付 代收货款 1500 (1000 paid out)
        assertEquals("统计 4 3400.00 2620.00 780.00 7", totals(screen.getWindow().getDecorView(), "FMoney", "PMoney", "NMoney", "FTCount"));
    }

    @Test
    public void turnoverSummaryTitlesEachColumnOnce() throws Exception {
        Activity screen = ProgramSession.tile(ProgramSession.login(), "营业汇总表");
        View summary = ((FragmentActivity) screen).getSupportFragmentManager().getFragments().get(0).getView();
        JobRun.layout(summary);
        assertEquals(1, java.util.Collections.frequency(JobRun.texts(summary.findViewById(R.id.esp_panel)), "接货成本"));
    }
}
