/*
 * Drives the cashier screens of the program module end to end under StandInRunner, from a
 * logged-in MainActivity and the three waybills ProgramWaybills.save returns. By the assertions,
 * ft[0] carries 1000 of 代收货款, ft[1] carries 500 and ft[2] none; ft[0]'s freight is 80, and ft[0]
 * with ft[1] charges 140. recover and cashier walk 收银管理 through ticking rows, picking a 科目 and
 * saving. today reads today's row of 现金支出汇总 so that tests can compare before and after. detail
 * opens a bill's detail once its pay state shows. tearDown destroys ARouter after each test.
 */
package com.renvanix.warehous.modules.program;

import static com.renvanix.warehous.modules.program.ProgramWaybills.numbers;
import static com.renvanix.warehous.modules.program.ProgramWaybills.row;
import static com.renvanix.warehous.modules.program.ProgramWaybills.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.JobRun;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.entity.PaymentSummaryEntity;
import com.renvanix.warehous.modules.program.modules.MainActivity;
import com.renvanix.warehous.modules.program.modules.application.bill.detial.BillDetialActivity;
import com.renvanix.warehous.modules.program.modules.application.paymentmanagement.paymentrecovery.PaymentRecoveryActivity;
import com.renvanix.warehous.modules.program.modules.application.paymentmanagement.paymentrecovery.info.PaymentInfoContract;
import com.renvanix.warehous.modules.program.modules.application.paymentmanagement.paymentrecovery.info.PaymentInfoPresenter;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.widget.CustomInputView;
import com.selnorel.smart.sdk.modules.pay.PayActivity;
import com.selnorel.smart.sdk.modules.pay.model.reverse.PayQrWidget;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.StandInRunner;

/** The cashier's jobs (收银管理, 货款汇总, 现金支出汇总, 在线支付) on the three waybills of ProgramWaybills. */
@RunWith(StandInRunner.class)
public class ProgramCashJobsTest {

    @After
    public void tearDown() {
        // ARouter keeps its routing in a singleton, so each test's session has to start from a
        // fresh init.
        ARouter.getInstance().destroy();
    }

    /** 收银管理 > 回款: ticks the waybills in 回收库存, books them on the panel's first 科目 and saves; returns the screen. */
    static PaymentRecoveryActivity recover(MainActivity main, String... ftids) throws Exception {
        return cashier(main, "回款", ftids);
    }

    /** 收银管理 > step (回款, or 货款 paid out to 张三), as recover does. */
    static PaymentRecoveryActivity cashier(MainActivity main, String step, String... ftids) throws Exception {
        // Opens the 收银管理 tile and taps the step's label; JobRun.next is used as the screen that
        // tap started.
        Activity cashier = ProgramSession.tile(main, "收银管理");
        JobRun.tap(cashier.getWindow().getDecorView(), step);
        PaymentRecoveryActivity recovery = JobRun.next();
        assertTrue(((android.widget.Checkable) recovery.findViewById(R.id.rb_add)).isChecked());   // the tab of the page it opens on
        RecyclerView stock = recovery.getRecoveryStockFragment().getView().findViewById(R.id.rv_list);
        rows(stock, ftids);
        for (String ftid : ftids) {
            ProgramWaybills.tick(stock, ftid);
        }
        // The label carries the count of ticked rows, so two ftids tap "下一步（已选2）".
        JobRun.tap(recovery.getWindow().getDecorView(), "下一步（已选" + ftids.length + "）");
        // 货款 fills the receipt fragment and asks for a payee; any other step uses the recovery
        // fragment, as 回款 does.
        View info = step.equals("货款") ? recovery.getReceiptFragment().getView() : recovery.getRecoveryFragment().getView();
        if (step.equals("货款")) {   // its payee
            ((CustomInputView) info.findViewById(R.id.civ_payee)).setEditText("张三");
            ((CustomInputView) info.findViewById(R.id.civ_payee_phone)).setEditText("13800000000");
        }
        JobRun.tap(info, "科目类别");
        // The 科目类别 panel is a PopupWindow, reached through Robolectric's latest popup rather than
        // the activity's views.
        View panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        JobRun.find(panel, "现金");
        JobRun.tap(panel, "确定");
        JobRun.tap(info, "保存");
        // Waits for a toast containing 成功 before returning, so callers see the saved state.
        JobRun.toast("成功");
        return recovery;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void cashierRecoversGoodsMoneyIntoItsRecords() throws Exception {
        MainActivity main = ProgramSession.login();
        String[] ft = ProgramWaybills.save(main);
        PaymentRecoveryActivity recovery = recover(main, ft[0], ft[1]);
        assertTrue(JobRun.texts(recovery.getRecoveryFragment().getView()).contains("科目类别"));

        // the stock no longer holds them (nor the waybill without 代收货款); 回收记录 lists them as
        // collected, with what was collected
        RecyclerView stock = recovery.getRecoveryStockFragment().getView().findViewById(R.id.rv_list);
        // Waits because the stock list reloads after the save; ft[0] leaving it marks the reload
        // as done.
        StandInRunner.await(() -> !numbers(((BaseQuickAdapter<BillEntity, ?>) stock.getAdapter()).getData()).contains(ft[0]));
        // ft[2] has no 代收货款, so it was never in the stock to begin with.
        assertFalse(numbers(((BaseQuickAdapter<BillEntity, ?>) stock.getAdapter()).getData()).contains(ft[2]));
        // The third fragment the manager holds is taken as the 回收记录 page, so this index depends on
        // the order the screen adds its fragments.
        RecyclerView record = recovery.getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.rv_list);
        rows(record, ft[0], ft[1]);
        View first = row(record, ft[0]);
        assertEquals("货款已收", ((TextView) first.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("实收金额", ((TextView) first.findViewById(R.id.tv_sum_title)).getText().toString());
        // ft[0]'s 代收货款 is 1000, all of it collected.
        assertTrue(((TextView) first.findViewById(R.id.tv_sum_money)).getText().toString().contains("1000"));
    }

    @Test
    public void goodsSummaryShowsWhatWasCollected() throws Exception {
        MainActivity main = ProgramSession.login();
        String[] ft = ProgramWaybills.save(main);
        // Only ft[0] is recovered, so ft[1] stays open with its 500.
        recover(main, ft[0]).finish();

        Activity cashier = ProgramSession.tile(main, "收银管理");
        JobRun.tap(cashier.getWindow().getDecorView(), "货款汇总");
        Activity summary = JobRun.next();
        RecyclerView list = summary.findViewById(R.id.rv_list);
        assertFalse(numbers(rows(list, ft[0], ft[1])).contains(ft[2]));
        View collected = row(list, ft[0]), open = row(list, ft[1]);
        assertEquals("货款已收", ((TextView) collected.findViewById(R.id.tv_status)).getText().toString());
        assertTrue(((TextView) collected.findViewById(R.id.tv_ssmoney)).getText().toString().contains("1000"));
        assertEquals("货款未收", ((TextView) open.findViewById(R.id.tv_status)).getText().toString());
        assertTrue(((TextView) open.findViewById(R.id.tv_payment_goods)).getText().toString().contains("500"));

        // 到货日期: the arrived waybill only (单件到达)
        ProgramDataJobsTest.post(ws -> ws.FTArriveConfim(ProgramDataJobsTest.json("{\"Params\":{\"FTID\":\"" + ft[1] + "\"}}")));
        ProgramFilterJobsTest.pick(summary.findViewById(android.R.id.content), "开单日期", "到货日期");
        // With 到货日期 picked, ft[1] stays listed and ft[0], which never arrived, drops out.
        StandInRunner.await(() -> !numbers(rows(list, ft[1])).contains(ft[0]));
    }

    /** 货款: a tap on a stock row's words picks it; 发放信息 shows what it pays out. */
    @Test
    public void goodsPayoutPicksTheRowTappedOnItsWords() throws Exception {
        MainActivity main = ProgramSession.login();
        String[] ft = ProgramWaybills.save(main);
        recover(main, ft[0]).finish();
        Activity cashier = ProgramSession.tile(main, "收银管理");
        JobRun.tap(cashier.getWindow().getDecorView(), "货款");
        PaymentRecoveryActivity goods = JobRun.next();
        RecyclerView stock = goods.getRecoveryStockFragment().getView().findViewById(R.id.rv_list);
        rows(stock, ft[0]);
        JobRun.tap(stock, ft[0]);   // the waybill number's words
        JobRun.tap(goods.getWindow().getDecorView(), "下一步（已选1）");
        assertEquals("￥1000.0", ((TextView) goods.getReceiptFragment().getView().findViewById(R.id.civ_paid_in)).getText().toString());
    }

    /** Today's row of 现金支出汇总 (zeros when there is none yet), by the date type picked in its 按天 slot (once a waybill of today lists). */
    static PaymentSummaryEntity today(MainActivity main, String... type) throws Exception {
        // Each call opens a fresh report; first keeps the table's rows as shown before any date
        // type is picked.
        Activity report = ProgramSession.tile(main, "现金支出汇总");
        PaymentSummaryEntity day = new PaymentSummaryEntity();
        List<Object> first = ProgramWaybills.table(report.findViewById(R.id.esp_panel));
        for (String t : type) {
            ProgramFilterJobsTest.pick(report.findViewById(android.R.id.content), "按天", t);
            // A pick is taken as answered once no row of the table is the very object that was
            // first before it, i.e. the table was rebuilt; this needs the table to hold a row
            // before the pick.
            StandInRunner.await(() -> ProgramWaybills.table(report.findViewById(R.id.esp_panel)).stream().noneMatch(r -> r == first.get(0)));   // its answer came
        }
        // The last row whose FTDate equals today's date wins; with none, the fresh entity is
        // returned.
        for (Object row : ProgramWaybills.table(report.findViewById(R.id.esp_panel))) {
            day = DateUtil.getCurrentDate().equals(((PaymentSummaryEntity) row).getFTDate()) ? (PaymentSummaryEntity) row : day;
        }
        // Finished so that the next call's tile opens a new report instead of this one.
        report.finish();
        return day;
    }

    @Test
    public void cashReportAddsUpTheDaysGoodsMoney() throws Exception {
        MainActivity main = ProgramSession.login();
        PaymentSummaryEntity before = today(main);
        String[] ft = ProgramWaybills.save(main);
        recover(main, ft[0]).finish();
        PaymentSummaryEntity after = today(main);
        // 代收货款 grows by 1000 + 500 (ft[2] adds 0); 1000 of it is collected through ft[0] and 500
        // stays uncollected on ft[1].
        assertEquals(1500, after.getFCod() - before.getFCod(), 0.001);
        assertEquals(1000, after.getSSMoney() - before.getSSMoney(), 0.001);
        assertEquals(500, after.getWeiShouMoney() - before.getWeiShouMoney(), 0.001);
    }

    /** 到货日期 counts a waybill from its arrival (单件到达), not from its billing. */
    @Test
    public void cashReportByArrivalDateCountsArrivedWaybills() throws Exception {
        MainActivity main = ProgramSession.login();
        String[] ft = ProgramWaybills.save(main);
        // before is read after the save, so only the arrival below can change the 到货日期 total.
        PaymentSummaryEntity before = today(main, "到货日期");
        ProgramDataJobsTest.post(ws -> ws.FTArriveConfim(ProgramDataJobsTest.json("{\"Params\":{\"FTID\":\"" + ft[0] + "\"}}")));
        // Arriving ft[0] adds its 1000 to the day's 代收货款 by arrival date.
        assertEquals(1000, today(main, "到货日期").getFCod() - before.getFCod(), 0.001);
    }

    @Test
    public void onlinePayChargesTheTickedFreightAndStaysUnpaid() throws Exception {
        MainActivity main = ProgramSession.login();
        String[] ft = ProgramWaybills.save(main);
        Activity pay = ProgramSession.tile(main, "在线支付");
        RecyclerView list = pay.findViewById(R.id.rv_list);
        rows(list, ft[0], ft[1], ft[2]);
        // ft[0]'s freight is 80.
        assertEquals("￥80.0", ((TextView) row(list, ft[0]).findViewById(R.id.tv_fcarray)).getText().toString());
        ProgramWaybills.tick(list, ft[0]);
        ProgramWaybills.tick(list, ft[1]);
        JobRun.tap(pay.getWindow().getDecorView(), "确认（已选2）");

        // the sdk's pay screen asks 140 by QR code; the billing server answers unpaid, the user leaves
        PayActivity sdk = JobRun.next();
        // 140 is the two ticked freights: ft[0]'s 80 plus ft[1]'s 60.
        assertEquals("¥ 140.0", ((TextView) sdk.findViewById(com.selnorel.smart.sdk.R.id.tv_amount)).getText().toString());
        ((TabLayout) sdk.findViewById(com.selnorel.smart.sdk.R.id.tl_tab)).getTabAt(1).select();
        PayQrWidget qr = sdk.findViewById(com.selnorel.smart.sdk.R.id.v_payqr);
        // querying is private to the SDK widget, so it is read by reflection to tell when the
        // status query has answered.
        java.lang.reflect.Field querying = PayQrWidget.class.getDeclaredField("querying");
        querying.setAccessible(true);
        StandInRunner.await(() -> ((android.widget.ImageView) qr.findViewById(com.selnorel.smart.sdk.R.id.iv_qr)).getDrawable() != null);
        StandInRunner.await(() -> !querying.getBoolean(qr));   // its first answer: unpaid
        assertEquals(View.GONE, qr.findViewById(com.selnorel.smart.sdk.R.id.ll_pay_sucess).getVisibility());
        // Backing out asks for confirmation; the positive button confirms leaving.
        sdk.onBackPressed();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Robolectric does not pass results between activities itself, so the result the SDK
        // screen set is handed back by hand to the screen that started it for a result.
        shadowOf(pay).receiveResult(shadowOf(pay).getNextStartedActivityForResult().intent, shadowOf(sdk).getResultCode(), shadowOf(sdk).getResultIntent());
        assertEquals("支付失败", JobRun.toast("支付失败"));
        // billing stays unpaid: the paid list (已支付) has neither
        pay.findViewById(R.id.rb_record_details).performClick();
        // ft[2] was never ticked; waiting for it to be absent from the paid list marks the reload,
        // after which ft[0] must be absent too.
        StandInRunner.await(() -> !numbers(rows(list)).contains(ft[2]));
        assertFalse(numbers(rows(list)).contains(ft[0]));
    }

    /** A waybill's detail (as 在线支付's row opens it), once its pay state has come. */
    static Activity detail(String ftid) throws Exception {
        // Opens the detail directly with the waybill number under "param_arg0", the key the route
        // table test also passes.
        android.content.Intent i = new android.content.Intent(RuntimeEnvironment.getApplication(), BillDetialActivity.class).putExtra("param_arg0", ftid);
        Activity a = org.robolectric.Robolectric.buildActivity(BillDetialActivity.class, i).setup().get();
        // setup runs the create-to-resume lifecycle; the status view turns visible only once the
        // pay state has arrived.
        StandInRunner.await(() -> a.findViewById(R.id.tv_pay_status).getVisibility() == View.VISIBLE);
        return a;
    }

    @Test
    public void billDetailOffersPayOnlyForUnpaidCash() throws Exception {
        MainActivity main = ProgramSession.login();
        String[] cash = ProgramWaybills.save(main);
        // The second batch is saved with Payment 提付, so its freight is not unpaid cash.
        String[] collect = ProgramWaybills.save(main, new String[]{"Payment", "提付"});
        Activity unpaid = detail(cash[0]);
        assertEquals("未支付", ((TextView) unpaid.findViewById(R.id.tv_pay_status)).getText().toString());
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.tv_pay_click).getVisibility());
        assertEquals(View.GONE, detail(collect[0]).findViewById(R.id.tv_pay_click).getVisibility());
    }

    @Test
    public void cashierStepsFollowTheirOrderAndRefuseWhatIsDone() throws Exception {
        MainActivity main = ProgramSession.login();
        String[] ft = ProgramWaybills.save(main);
        recover(main, ft[0]).finish();

        // 汇款 takes only what was collected
        Activity cashier = ProgramSession.tile(main, "收银管理");
        JobRun.tap(cashier.getWindow().getDecorView(), "汇款");
        PaymentRecoveryActivity remit = JobRun.next();
        RecyclerView stock = remit.getRecoveryStockFragment().getView().findViewById(R.id.rv_list);
        // ft[1] was never collected, so 汇款 does not offer it.
        assertFalse(numbers(rows(stock, ft[0])).contains(ft[1]));

        // a second 回款 of the same waybill is refused with the server's reason
        List<String> calls = new java.util.concurrent.CopyOnWriteArrayList<>();
        // The presenter's view is a dynamic proxy that records each call's name plus its one
        // String argument, e.g. "submitFail <reason>"; getContext gives the application, boolean
        // methods give true and all others give null.
        PaymentInfoPresenter presenter = new PaymentInfoPresenter();
        presenter.attachView((PaymentInfoContract.View) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{PaymentInfoContract.View.class},
                (proxy, m, args) -> {
                    calls.add(m.getName() + (args != null && args.length == 1 && args[0] instanceof String ? " " + args[0] : ""));
                    return m.getName().equals("getContext") ? RuntimeEnvironment.getApplication() : m.getReturnType() == boolean.class ? (Object) true : null;
                }));
        // The submitted Entry holds one object with ft[0]'s FTID, which recover already took out
        // of the stock.
        com.google.gson.JsonArray entry = new com.google.gson.JsonArray();
        com.google.gson.JsonObject again = new com.google.gson.JsonObject();
        again.addProperty("FTID", ft[0]);
        entry.add(again);
        java.util.Map<String, Object> data = new java.util.HashMap<>();
        data.put("Entry", entry);
        presenter.submitAction("回款", data);
        // Waits for any submit* callback, success or failure, before checking which one came.
        StandInRunner.await(() -> calls.stream().anyMatch(c -> c.startsWith("submit")));
        assertTrue(calls.toString(), calls.contains("submitFail 运单 " + ft[0] + " 不在回款库存"));
    }

    /** 回款's 回收时间 opens the date picker. */
    @Test
    public void recoveryTimeOpensTheDatePicker() throws Exception {
        MainActivity main = ProgramSession.login();
        String[] ft = ProgramWaybills.save(main);
        Activity cashier = ProgramSession.tile(main, "收银管理");
        JobRun.tap(cashier.getWindow().getDecorView(), "回款");
        PaymentRecoveryActivity recovery = JobRun.next();
        RecyclerView stock = recovery.getRecoveryStockFragment().getView().findViewById(R.id.rv_list);
        rows(stock, ft[0]);
        ProgramWaybills.tick(stock, ft[0]);
        JobRun.tap(recovery.getWindow().getDecorView(), "下一步（已选1）");
        View info = recovery.getRecoveryFragment().getView();
        JobRun.tap(info, "回收时间");
        // The date picker shows as a PopupWindow, so the latest popup is checked for its type and
        // showing state.
        android.widget.PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(picker instanceof com.renvanix.warehous.widget.DatePicker && picker.isShowing());
        picker.dismiss();   // not by its buttons: their debounce waits on a view the test never lays out
    }
}
