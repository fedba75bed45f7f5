package com.renvanix.warehous;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renvanix.warehous.modules.program.ProgramSession;
import com.renvanix.warehous.modules.program.modules.MainActivity;
import com.renvanix.warehous.modules.program.modules.application.bill.BillActivity;
import com.renvanix.warehous.modules.program.modules.application.bill.WaybillForm;
import com.selnorel.smart.printer.local.constant.BottomItem;
import com.selnorel.smart.printer.modules.main.set.PrinterSetActivity;
import com.selnorel.smart.sdk.modules.pay.PayActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInRunner;
import standin.server.SdkService;

/** The jobs both systems share: printer templates kept in the cloud, a waybill paid online. */
@RunWith(StandInRunner.class)
public class SharedJobsTest {

    @After
    public void exit() {
        ARouter.getInstance().destroy();
    }

    static void confirm() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    static View tagged(String tag) {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag(tag);
    }

    /** The template list of 模板管理, as its pages' titles. */
    static int templates(PrinterSetActivity set) throws Exception {
        set.findViewById(com.selnorel.smart.printer.R.id.rl_manager_template).performClick();
        Activity manager = JobRun.next();
        ViewPager pager = manager.findViewById(com.selnorel.smart.printer.R.id.v_pager);
        StandInRunner.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        return pager.getAdapter().getCount();
    }

    /** C06: a new template uploaded from 我的 > 打印设置 comes back by 模板下载 after the defaults were restored, as on a fresh install. */
    @Test
    public void printerTemplatesRoundTripThroughTheCloud() throws Exception {
        MainActivity main = ProgramSession.login();
        JobRun.tap(main.getWindow().getDecorView(), "我的");
        main.findViewById(R.id.rl_printer).performClick();
        PrinterSetActivity set = JobRun.next();
        assertEquals(2, templates(set));   // the two of raw/jy_bluetooth_model, copied in place by the app

        // a new template, saved with its name
        set.findViewById(com.selnorel.smart.printer.R.id.rl_new_template).performClick();
        Activity edit = JobRun.next();
        ViewGroup bar = (ViewGroup) ((ViewGroup) edit.findViewById(com.selnorel.smart.printer.R.id.bottomBar)).getChildAt(0);
        bar.getChildAt(BottomItem.ITEM_HORI.ordinal()).performClick();   // a line across the label
        ((TextView) tagged("lineWdith")).setText("70");
        tagged("positive").performClick();
        bar.getChildAt(BottomItem.ITEM_COMPLETED.ordinal()).performClick();
        edit.findViewById(com.selnorel.smart.printer.R.id.tv_right).performClick();
        ShadowLooper.idleMainLooper();
        tagged("positive").performClick();   // 保存
        ShadowLooper.idleMainLooper();
        ((TextView) tagged("modelName")).setText("云端模板");
        tagged("positive").performClick();
        StandInRunner.await(edit::isFinishing);
        assertEquals(3, templates(set));

        set.findViewById(com.selnorel.smart.printer.R.id.rl_upload_template).performClick();
        confirm();
        assertEquals("上传成功!", JobRun.toast("上传"));
        set.findViewById(com.selnorel.smart.printer.R.id.rl_restore_template).performClick();
        confirm();
        assertEquals(2, templates(set));
        set.findViewById(com.selnorel.smart.printer.R.id.rl_synchronization).performClick();
        confirm();
        assertEquals("下载成功!", JobRun.toast("下载"));
        assertEquals(3, templates(set));
    }

    /** C09: a program waybill paid 现付 with the pay selector on opens PayActivity at its freight; the billing server answers unpaid. */
    @Test
    public void waybillPaidOnlineOpensPayAtItsFreightAndStaysUnpaid() throws Exception {
        MainActivity main = ProgramSession.login();
        BillActivity bill = ProgramSession.tile(main, "开单");
        String ftid = "P" + System.nanoTime();
        WaybillForm.save(bill, "FTID", ftid, "Est", "广州分部", "LEndSite", "广州分部", "Shipper", "张三", "Csige", "李四",
                "Payment", "现付", "#FName", "家具", "#Qty", "2", "#Weight", "10", "FBasic", "80");
        PayActivity pay = JobRun.next();
        assertEquals("¥ 80.0", ((TextView) pay.findViewById(com.selnorel.smart.sdk.R.id.tv_amount)).getText().toString());
        ((TabLayout) pay.findViewById(com.selnorel.smart.sdk.R.id.tl_tab)).getTabAt(1).select();   // 反扫: the order's QR code
        StandInRunner.await(() -> SdkService.kept("payOrder").contains(ftid));   // the pay order for this waybill
        assertTrue(SdkService.kept("payOrder").contains("\"amount\":80"));
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);   // the widget asks for the order's state
        assertEquals(View.GONE, pay.findViewById(com.selnorel.smart.sdk.R.id.ll_pay_sucess).getVisibility());
        pay.onBackPressed();
        confirm();   // 当前支付任务未完成，确认是否退出支付界面
        assertFalse(shadowOf(pay).getResultIntent().getBooleanExtra("pay_result", true));
    }
}
