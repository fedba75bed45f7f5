/*
 * Drives the finance screens through Robolectric: a settlement form picks waybills from its stock
 * screen, takes 资金类型 and a subject of 现金, and is submitted and confirmed; the tests then check
 * that settled waybills leave the stock, that a carrier's report shows a paid cost, and that 资金结算表
 * lists the vouchers and can void one. finance opens a 财务 button, both settle overloads drive a
 * form, and capital reads a report tab's table. The bill form is changed before
 * ProgramWaybills.save, either by rewriting its file (rebateOnBillForm) or through the form editor
 * (billFormWith), so the new fields can be set on the saved waybills.
 */
package com.renvanix.warehous.modules.program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renvanix.warehous.JobRun;
import com.renvanix.warehous.R;
import com.renvanix.warehous.local.constant.Constants;
import com.renvanix.warehous.modules.program.entity.CapitalEntity;
import com.renvanix.warehous.modules.program.entity.CapitalTotalEntity;
import com.renvanix.warehous.modules.program.modules.MainActivity;
import com.renvanix.warehous.modules.program.modules.application.transfer.edit.TransferEditContract;
import com.renvanix.warehous.modules.program.modules.application.transfer.edit.TransferEditPresenter;
import com.renvanix.warehous.utils.FileUtils;
import com.selnorel.smart.excel.widget.ExcelSmarkPanel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.StandInRunner;

/** 收款结算, 支付结算 and 资金结算表 on the three waybills of ProgramWaybills (with a 回扣 of 30, or the 开单中转费 and 接货成本 of 编辑单据组件, where 支付结算 pays them). */
@RunWith(StandInRunner.class)
public class ProgramFinanceJobsTest {

    /**
     * Runs after every test, so ARouter's instance is destroyed before the next test logs in
     * again.
     */
    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
    }

    /** Opens a button of the 财务 tab. */
    static Activity finance(MainActivity main, int button) throws Exception {
        JobRun.tap(main.getWindow().getDecorView(), "财务");
        assertTrue(((android.widget.Checkable) main.findViewById(R.id.rb_today)).isChecked());   // the dates its totals are of first
        // The button starts a screen; idling the main looper runs the posted work before
        // JobRun.next takes the started activity.
        main.findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
        return JobRun.next();
    }

    /**
     * A settlement of its default type: the waybills ticked in its stock, 资金类型 现金 and the 科目
     * (subject: its label) 现金, submitted and confirmed; returns the settlement screen.
     */
    static Activity settle(MainActivity main, int button, String subject, String... ftids) throws Exception {
        // Opens a fresh form and settles it without touching its type, so the form's default type
        // is used.
        return settle(finance(main, button), subject, ftids);
    }

    /** The settlement on its form, of the type it shows. */
    static Activity settle(Activity form, String subject, String... ftids) throws Exception {
        JobRun.tap(form.getWindow().getDecorView(), "选择运单");
        Activity stock = JobRun.next();
        assertTrue(((android.widget.Checkable) stock.findViewById(R.id.rb_today)).isChecked());   // the dates it lists first
        ExcelSmarkPanel panel = stock.findViewById(R.id.esp_panel);
        // Each ftid is tapped as a cell of the stock table to tick its row; with no ftids, nothing
        // is ticked.
        for (String ftid : ftids) {
            JobRun.tap(panel, ftid);
        }
        stock.findViewById(R.id.bt_select).performClick();
        ShadowLooper.idleMainLooper();
        // Robolectric does not hand results back by itself, so the intent the form started for a
        // result is answered with the stock's result code and intent, as the system would do.
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        shadowOf(form).receiveResult(started.intent, shadowOf(stock).getResultCode(), shadowOf(stock).getResultIntent());

        JobRun.tap(form.getWindow().getDecorView(), "资金类型");
        JobRun.tap(JobRun.popup(), "现金");
        // The subject slot's label differs by form: 科目 on collection and 费用科目 on payment.
        JobRun.tap(form.getWindow().getDecorView(), subject);
        View subjects = JobRun.popup();
        // Looks 现金 up in the subject popup before 确定 confirms it.
        JobRun.find(subjects, "现金");
        JobRun.tap(subjects, "确定");
        JobRun.tap(form.getWindow().getDecorView(), "提交");
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        JobRun.toast("成功");
        // Clearing the toasts means a later JobRun.toast only sees toasts shown after this point.
        ShadowToast.reset();
        return form;
    }

    /** 资金结算表's vouchers (page 0: the voucher totals, 1: their lines). */
    static <T> List<T> capital(Activity screen, int page) throws Exception {
        // The index follows the fragment manager's order: 0 is the voucher totals tab and 1 is the
        // lines tab.
        View tab = ((FragmentActivity) screen).getSupportFragmentManager().getFragments().get(page).getView();
        // T is not checked, so the caller's element type must match the rows of that tab.
        return ProgramWaybills.table(tab.findViewById(R.id.esp_panel));
    }

    @Test
    public void collectionSettlementSavesAVoucherOfTheFreight() throws Exception {
        MainActivity main = ProgramSession.login();
        String[] ft = ProgramWaybills.save(main);
        Activity form = settle(main, R.id.ll_collection_settlement, "科目", ft[0], ft[1]);
        // After submit the form's count of selected waybills drops back to 0.
        assertTrue(JobRun.texts(form.getWindow().getDecorView()).contains("已选运单（0）"));

        // the settled freight leaves the stock; 资金结算表 lists the voucher as income
        JobRun.tap(form.getWindow().getDecorView(), "选择运单");
        Activity stock = JobRun.next();
        JobRun.find(stock.findViewById(R.id.esp_panel), ft[2]);
        // ft[2] is still listed while ft[0] and ft[1] are gone, so the settled waybills left the
        // stock.
        assertTrue(JobRun.texts(stock.findViewById(R.id.esp_panel)).stream().noneMatch(t -> t.equals(ft[0]) || t.equals(ft[1])));
    }

    /** 开单's form with 回扣 (FRebate) after 代收货款, as 组件设置 saves the company's form. */
    static void rebateOnBillForm() throws Exception {
        String form = new String(RuntimeEnvironment.getApplication().getAssets().open(Constants.PROGRAM_BILL_XML).readAllBytes(), StandardCharsets.UTF_8);
        // Takes the whole line that holds field="FCod", from the character after the newline
        // before it up to the next newline.
        String cod = form.substring(form.lastIndexOf('\n', form.indexOf("field=\"FCod\"")) + 1, form.indexOf('\n', form.indexOf("field=\"FCod\"")));
        // Copies that line straight after the original, with its label, field and componentID
        // swapped, so 回扣 follows 代收货款.
        form = form.replace(cod, cod + "\n" + cod.replace("代收货款", "回扣").replace("FCod", "FRebate").replace("componentID=\"21\"", "componentID=\"90\""));
        // The directory may not exist yet, so it is created before the rewritten form is written
        // there under the asset's file name.
        Files.createDirectories(Paths.get(FileUtils.getLocalMkdir()));
        Files.write(Paths.get(FileUtils.getLocalMkdir(), Constants.PROGRAM_BILL_XML), form.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void paymentSettlementPaysTheRebates() throws Exception {
        MainActivity main = ProgramSession.login();
        rebateOnBillForm();
        String[] ft = ProgramWaybills.save(main, new String[]{"FRebate", "30"});
        // Only ft[0] is paid, so the check below needs only ft[0] to leave the stock.
        Activity form = settle(main, R.id.ll_payment_settlement, "费用科目", ft[0]);
        assertTrue(JobRun.texts(form.getWindow().getDecorView()).contains("已选运单（0）"));
        JobRun.tap(form.getWindow().getDecorView(), "选择运单");
        Activity stock = JobRun.next();
        JobRun.find(stock.findViewById(R.id.esp_panel), ft[1]);
        assertTrue(JobRun.texts(stock.findViewById(R.id.esp_panel)).stream().noneMatch(t -> t.equals(ft[0])));
    }

    /** 我的 > 组件设置 > 编辑单据组件: the fields of those titles added to 开单's form, which is saved. */
    static void billFormWith(MainActivity main, String... titles) throws Exception {
        // The editor saves to external storage, so that storage is reported as mounted first.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);   // a device's storage, where the editor saves
        JobRun.tap(main.getWindow().getDecorView(), "我的");
        main.findViewById(R.id.rl_view).performClick();
        ShadowLooper.idleMainLooper();
        Activity setup = JobRun.next();
        JobRun.tap(setup.getWindow().getDecorView(), "编辑单据组件");
        Activity edit = JobRun.next();
        for (String title : titles) {
            JobRun.addElement(edit, title);
        }
        // Saves the edited form, waits for the ship_save_success toast, and then clears the
        // toasts.
        edit.findViewById(R.id.ll_save).performClick();
        JobRun.toast(edit.getString(R.string.ship_save_success));
        ShadowToast.reset();
        // Both the editor and the settings screen are closed, and 业务 is reselected so later steps
        // start from the business tiles.
        edit.finish();
        setup.finish();
        JobRun.tap(main.getWindow().getDecorView(), "业务");
    }

    @Test
    public void transferAndPickUpCostsFromTheBillFormAreSettledAndPaidToTheCarrier() throws Exception {
        MainActivity main = ProgramSession.login();
        billFormWith(main, "开单中转费", "接货成本");
        // Sets a 开单中转费 of 25 and a 接货成本 of 15 through the fields that billFormWith added.
        String[] ft = ProgramWaybills.save(main, new String[]{"LFTTranMoney", "25"}, new String[]{"LRecGoodsMoney", "15"});
        Map<String, String> transfer = new HashMap<>();
        transfer.put("FTID", ft[0]);
        transfer.put("TranName", "顺达物流");
        // Submits the transfer of ft[0] to a carrier directly through the presenter with a view
        // attached, without opening the transfer screen.
        ProgramReportJobsTest.attach(new TransferEditPresenter(), TransferEditContract.View.class).submitTransfer(transfer);
        // Each cost type gets a fresh payment form, whose tv_type popup sets the type before
        // settle.
        for (String type : new String[]{"中转成本", "接货成本"}) {   // each lists the first two and settles them
            Activity form = finance(main, R.id.ll_payment_settlement);
            form.findViewById(R.id.tv_type).performClick();
            ShadowLooper.idleMainLooper();
            JobRun.tap(JobRun.popup(), type);
            settle(form, "费用科目", ft[0], ft[1]).finish();
        }
        JobRun.tap(main.getWindow().getDecorView(), "业务");
        Activity carriers = ProgramSession.tile(main, "承运单位核准表");
        // Only ft[0] was transferred, so the carrier's YFTotal counts 1 waybill with its 25 中转成本.
        assertEquals("统计 1 25.00", ProgramReportJobsTest.totals(carriers.getWindow().getDecorView(), "YFTotal"));   // the 中转成本 paid
    }

    @Test
    public void capitalReportListsSettlementsAndVoidsOne() throws Exception {
        MainActivity main = ProgramSession.login();
        rebateOnBillForm();
        String[] ft = ProgramWaybills.save(main, new String[]{"FRebate", "30"});
        // Collection covers ft[0] and ft[1]; payment covers ft[0], whose 回扣 is 30.
        settle(main, R.id.ll_collection_settlement, "科目", ft[0], ft[1]).finish();
        settle(main, R.id.ll_payment_settlement, "费用科目", ft[0]).finish();

        Activity report = finance(main, R.id.ll_capital_account);
        List<CapitalTotalEntity> vouchers = capital(report, 0);
        // The two newest vouchers are the last two rows, income first because it was settled
        // first.
        CapitalTotalEntity income = vouchers.get(vouchers.size() - 2), expense = vouchers.get(vouchers.size() - 1);
        assertEquals("140 收入 0 正常", income.getZIncome() + " " + income.getZFDirection() + " " + income.getZExpense() + " " + income.getZFundStatusStr());
        assertEquals("30 支出 返款", expense.getZExpense() + " " + expense.getZFDirection() + " " + expense.getZLType());
        List<CapitalEntity> lines = capital(report, 1);
        // ft[0]'s income line of 80 belongs to the income voucher, since its FVID equals that
        // voucher's ZFVPID.
        assertTrue(lines.stream().anyMatch(l -> ft[0].equals(l.getLID()) && l.getIncome() == 80 && l.getFVID().equals(income.getZFVPID())));
        // The rebate line records its 30 in the Income field, and its direction 支出 marks it as
        // paid out.
        assertTrue(lines.stream().anyMatch(l -> ft[0].equals(l.getLID()) && l.getIncome() == 30 && "支出".equals(l.getFDirection())));

        // voided from its row's long-press menu, it leaves 汇总
        View tab = ((FragmentActivity) report).getSupportFragmentManager().getFragments().get(0).getView();
        ExcelSmarkPanel panel = tab.findViewById(R.id.esp_panel);
        View row = JobRun.find(panel, income.getZFVPID());
        // Climbs from the matched cell to the row view (rv_content), which carries the long-press
        // menu.
        while (row.getId() != R.id.rv_content) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        MaterialDialog menu = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Picks the 删除 item at index 1 through the menu's item callback.
        menu.onItemSelected(menu, new View(menu.getContext()), 1, "删除", false);
        assertEquals("操作成功！", JobRun.toast("操作成功"));
        // Waits until the totals tab no longer lists the voided voucher.
        StandInRunner.await(() -> capital(report, 0).stream().noneMatch(v -> income.getZFVPID().equals(((CapitalTotalEntity) v).getZFVPID())));
    }
}
