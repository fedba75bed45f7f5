package com.renvanix.warehous.modules.saas;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renvanix.warehous.JobRun;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.saas.modules.MainActivity;
import com.renvanix.warehous.modules.saas.modules.application.bill.SaasWaybills;
import com.renvanix.warehous.modules.saas.modules.application.bill.entry.BillEntryPreviewActivity;
import com.renvanix.warehous.modules.saas.modules.application.signrecord.SignRecordActivity;
import com.renvanix.warehous.widget.CustomInputView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.StandInRunner;

/**
 * Saas 签收 and 送货签收, each on two waybills from 开单 that arrived at the account's
 * network: one signed from the list, one from a scanned number; 签收记录 then shows both. 直送签收
 * signs two waybills at once; 签收记录, 综合管理 (with the sign tab) and 回单签收 then show them.
 */
@RunWith(StandInRunner.class)
public class SaasSignJobsTest {

    static final String[][] GOODS = {{"配件", "3", "20"}, {"轮胎", "5", "35"}};

    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
    }

    /** Signs on the sign form the list or the preview opened: the signer's name, 确定, confirmed. */
    static void sign(Activity form, String signer) throws Exception {
        ((CustomInputView) form.findViewById(R.id.civ_name)).setEditText(signer);
        ShadowToast.reset();
        form.findViewById(R.id.bt_ok).performClick();
        SaasJobs.confirm();
        JobRun.toast("成功");
    }

    /** Scans the number on the sign list (the scanner answers it) and signs from the preview it opens. */
    static void scanAndSign(Activity list, String shipNo, String signer) throws Exception {
        list.findViewById(R.id.iv_right).performClick();
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("scan_result", shipNo));
        BillEntryPreviewActivity preview = JobRun.next();
        TextView number = preview.findViewById(R.id.tv_ftid);
        StandInRunner.await(() -> shipNo.equals(number.getText().toString()));
        preview.findViewById(R.id.bt_next).performClick();
        sign(JobRun.next(), signer);
    }

    /** Typing no[1] in the list's search field leaves only its row; clearing the field brings both back. */
    static void searches(Activity list, String[] no) throws Exception {
        View rows = list.findViewById(R.id.rv_sign_list);
        JobRun.findIn(rows, no[1]);
        SaasJobs.search(list, no[1]);
        JobRun.findIn(rows, no[1]);
        assertFalse(JobRun.texts(rows).contains(no[0]));
        SaasJobs.search(list, "");
        JobRun.findIn(rows, no[0]);
        JobRun.findIn(rows, no[1]);
    }

    /** Back from the sign form, the signed rows stay out of the list when its search field is typed into and cleared. */
    static void staySigned(Activity list, Activity form, String... signed) throws Exception {
        shadowOf(list).receiveResult(form.getIntent(), shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        View rows = list.findViewById(R.id.rv_sign_list);
        for (String text : new String[]{signed[0], ""}) {
            SaasJobs.search(list, text);
            JobRun.layout(rows);
            for (String n : signed) {
                assertFalse(JobRun.texts(rows).contains(n));
            }
        }
    }

    /** 签收记录 lists the waybills with their signer and sign type. */
    static void recorded(MainActivity main, String type, String[] no, String[] signers) throws Exception {
        SignRecordActivity records = SaasSession.tile(main, "签收记录");
        View list = records.findViewById(R.id.rv_list);
        for (int i = 0; i < no.length; i++) {
            SaasJobs.rowShows(list, no[i], signers[i]);
            SaasJobs.rowShows(list, no[i], type);
        }
    }

    /** 综合管理 shows the waybill signed (type), with its sign tab (tab) holding the signer; returns what it shows. */
    static View signTab(MainActivity main, String shipNo, String type, String tab, String signer) throws Exception {
        Activity query = SaasJobs.comprehensive(main, shipNo);
        StandInRunner.await(() -> query.findViewById(R.id.tv_status) != null && type.equals(((TextView) query.findViewById(R.id.tv_status)).getText().toString()));
        JobRun.find(query.getWindow().getDecorView(), tab);
        JobRun.find(query.getWindow().getDecorView(), signer);
        return query.getWindow().getDecorView();
    }

    @Test
    public void selfSignFromTheListAndByScanShowsInTheSignRecord() throws Exception {
        MainActivity main = SaasSession.login();
        String[] no = SaasWaybills.saveTo(main, "杭州市", "总部网点", "杭州发货人", GOODS);
        SaasTrips.arrive(main, "总部网点", no);

        Activity list = SaasSession.tile(main, "签收");
        assertTrue(((android.widget.Checkable) list.findViewById(R.id.rb_today)).isChecked());   // the dates it lists first
        searches(list, no);
        SaasJobs.tap(list.findViewById(R.id.rv_sign_list), no[0], R.id.bt_sign);
        Activity form = JobRun.next();
        sign(form, "张自提");
        staySigned(list, form, no[0]);
        scanAndSign(list, no[1], "李自提");

        recorded(main, "自提签收", no, new String[]{"张自提", "李自提"});
        signTab(main, no[0], "自提签收", "自提", "张自提");
    }

    /** 自提 then 回单签收 of its receipt: 综合管理 shows both the 自提 tab with the goods' signer and the 回单 tab with the receipt's. */
    @Test
    public void receiptSignKeepsTheSelfSignTab() throws Exception {
        MainActivity main = SaasSession.login();
        String[] no = SaasWaybills.saveTo(main, "杭州市", "总部网点", "杭州发货人", new String[]{"回单配件", "3", "20", "提付", "签字"});
        SaasTrips.arrive(main, "总部网点", no);
        Activity list = SaasSession.tile(main, "签收");
        SaasJobs.tap(list.findViewById(R.id.rv_sign_list), no[0], R.id.bt_sign);
        sign(JobRun.next(), "张自提");
        Activity receipts = SaasSession.tile(main, "回单签收");
        SaasJobs.tap(receipts.findViewById(R.id.rv_sign_list), no[0], R.id.bt_sign);
        Activity form = JobRun.next();
        sign(form, "李回单");
        staySigned(receipts, form, no[0]);

        View query = signTab(main, no[0], "自提签收", "自提", "张自提");
        JobRun.find(query, "回单");
        JobRun.find(query, "李回单");
    }

    @Test
    public void deliverySignFromTheListAndByScanShowsInTheSignRecord() throws Exception {
        MainActivity main = SaasSession.login();
        String[] no = SaasWaybills.saveTo(main, "杭州市", "总部网点", "杭州发货人", GOODS);
        SaasTrips.arrive(main, "总部网点", no);
        SaasTrips.arrange(main, no);

        Activity list = SaasSession.tile(main, "送货签收");
        searches(list, no);
        SaasJobs.tap(list.findViewById(R.id.rv_sign_list), no[0], R.id.bt_sign);
        Activity form = JobRun.next();
        sign(form, "张送货");
        staySigned(list, form, no[0]);
        scanAndSign(list, no[1], "李送货");

        recorded(main, "送货签收", no, new String[]{"张送货", "李送货"});
    }

    @Test
    public void directSignShowsInTheSignRecordAndItsReceiptToSign() throws Exception {
        MainActivity main = SaasSession.login();
        String[] no = SaasWaybills.save(main, new String[]{"直送配件", "3", "20", "提付", "签字"}, new String[]{"直送轮胎", "5", "35"});   // the second 无回单

        Activity list = SaasSession.tile(main, "直送签收");   // 批量: both ticked, 签收
        list.findViewById(R.id.tv_batch).performClick();
        for (String n : no) {
            SaasJobs.tap(list.findViewById(R.id.rv_sign_list), n, R.id.cb_selector);
        }
        list.findViewById(R.id.bt_submit).performClick();
        Activity form = JobRun.next();
        sign(form, "王直送");
        staySigned(list, form, no);

        recorded(main, "直送签收", no, new String[]{"王直送", "王直送"});
        for (String n : no) {   // 综合管理 shows each signed
            signTab(main, n, "直送签收", "直送", "王直送");
        }
        View receipts = SaasSession.tile(main, "回单签收").findViewById(R.id.rv_sign_list);   // only the one that asks for a receipt
        JobRun.findIn(receipts, no[0]);
        assertFalse(JobRun.texts(receipts).contains(no[1]));
    }

    /** 签收记录 opens on 今日 and its own network's signs (a 直送 and a 自提); picking another network drops them. */
    @Test
    public void signRecordListsThePickedNetworksSigns() throws Exception {
        MainActivity main = SaasSession.login();
        String no = SaasWaybills.save(main, new String[]{"直送配件", "3", "20"})[0];
        Activity list = SaasSession.tile(main, "直送签收");
        list.findViewById(R.id.tv_batch).performClick();
        SaasJobs.tap(list.findViewById(R.id.rv_sign_list), no, R.id.cb_selector);
        list.findViewById(R.id.bt_submit).performClick();
        sign(JobRun.next(), "王直送");
        String self = SaasWaybills.saveTo(main, "杭州市", "总部网点", "杭州发货人", new String[]{"自提配件", "3", "20"})[0];
        SaasTrips.arrive(main, "总部网点", self);
        Activity selfList = SaasSession.tile(main, "签收");
        SaasJobs.tap(selfList.findViewById(R.id.rv_sign_list), self, R.id.bt_sign);
        sign(JobRun.next(), "张自提");

        SignRecordActivity records = SaasSession.tile(main, "签收记录");
        JobRun.findIn(records.findViewById(R.id.v_filter), "今日");
        assertTrue(JobRun.texts(records.getWindow().getDecorView()).contains("签收记录"));   // its title line
        View rows = records.findViewById(R.id.rv_list);
        JobRun.findIn(rows, no);
        JobRun.findIn(rows, self);
        JobRun.sites(records, R.id.lin_select_4, "总部网点", "上海网点");   // 总部网点 off, 上海网点 on
        StandInRunner.await(() -> !JobRun.texts(rows).contains(no) && !JobRun.texts(rows).contains(self));
    }

    /** 直送签收: a row's 签收 left without signing is not picked in 批量, so 签收 there asks for a pick instead of opening the form with it. */
    @Test
    public void rowLeftUnsignedIsNotPickedInBatch() throws Exception {
        MainActivity main = SaasSession.login();
        String no = SaasWaybills.save(main, new String[]{"直送配件", "3", "20"})[0];
        Activity list = SaasSession.tile(main, "直送签收");
        SaasJobs.tap(list.findViewById(R.id.rv_sign_list), no, R.id.bt_sign);
        Activity form = JobRun.next();
        form.onBackPressed();   // back without signing
        shadowOf(list).receiveResult(form.getIntent(), shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        list.findViewById(R.id.tv_batch).performClick();
        ShadowLooper.idleMainLooper();
        ShadowToast.reset();
        list.findViewById(R.id.bt_submit).performClick();
        ShadowLooper.idleMainLooper();
        JobRun.toast("您还未选择运单");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    /** 签收: a row picked in 批量 and shown on its 已选 tab, then signed from that tab back in single mode, is the row signed (签收记录 shows it, not the other). */
    @Test
    public void rowSignedFromThePickedTabIsTheOneSigned() throws Exception {
        MainActivity main = SaasSession.login();
        String[] no = SaasWaybills.saveTo(main, "杭州市", "总部网点", "杭州发货人", GOODS);
        SaasTrips.arrive(main, "总部网点", no);
        Activity list = SaasSession.tile(main, "签收");
        View rows = list.findViewById(R.id.rv_sign_list);
        JobRun.findIn(rows, no[0]);
        JobRun.findIn(rows, no[1]);
        java.util.List<String> shown = JobRun.texts(rows);
        String first = shown.indexOf(no[0]) < shown.indexOf(no[1]) ? no[0] : no[1];
        String second = first.equals(no[0]) ? no[1] : no[0];
        list.findViewById(R.id.tv_batch).performClick();
        ShadowLooper.idleMainLooper();
        SaasJobs.tap(rows, second, R.id.cb_selector);
        list.findViewById(R.id.tv_tab_right).performClick();   // 已选: only the picked row
        ShadowLooper.idleMainLooper();
        list.findViewById(R.id.tv_batch).performClick();   // back to single mode on that tab
        ShadowLooper.idleMainLooper();
        JobRun.layout(rows);
        SaasJobs.tap(rows, second, R.id.bt_sign);
        sign(JobRun.next(), "张自提");

        View records = SaasSession.tile(main, "签收记录").findViewById(R.id.rv_list);
        SaasJobs.rowShows(records, second, "张自提");
        assertFalse(JobRun.texts(records).contains(first));
    }
}
