/*
 * Runs the saas waybill jobs that follow 开单, each from its tile. Each test logs in and saves its
 * waybills. Where a job needs waybills that have moved on, they are moved first: by a trunk trip
 * through SaasTrips.arrive, or by calling ReachOrderPresenter or SignReceiptBatchPresenter
 * directly with the recording view from SaasReportJobsTest.attach and waiting for submitSuccess.
 * Screens started by a tap are fetched with JobRun.next. A child screen's result is handed back to
 * its parent by hand with receiveResult once the child is finishing. The repeated steps live in
 * helpers: tapInRow, confirm, transferred, receipt and picked.
 */
package com.renvanix.warehous.modules.saas;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.StandInRunner.await;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.JobRun;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.saas.entity.ComprehensiveSaasImageEntity;
import com.renvanix.warehous.modules.saas.entity.DeliveryEntity;
import com.renvanix.warehous.modules.saas.entity.SignEntity;
import com.renvanix.warehous.modules.saas.modules.MainActivity;
import com.renvanix.warehous.modules.saas.modules.application.bill.SaasWaybills;
import com.renvanix.warehous.modules.saas.modules.application.delivery.record.ArrangeDeliveryRecordFragment;
import com.renvanix.warehous.modules.saas.modules.application.delivery.stock.ArrangeDeliveryStockFragment;
import com.renvanix.warehous.modules.saas.modules.application.dispatch.arrivate.reachorder.ReachOrderContract;
import com.renvanix.warehous.modules.saas.modules.application.dispatch.arrivate.reachorder.ReachOrderPresenter;
import com.renvanix.warehous.modules.saas.modules.application.sign.edit.receiptsign.SignReceiptBatchContract;
import com.renvanix.warehous.modules.saas.modules.application.sign.edit.receiptsign.SignReceiptBatchPresenter;
import com.renvanix.warehous.modules.saas.modules.application.transfer.record.TransferRecordFragment;
import com.renvanix.warehous.modules.saas.modules.application.transfer.stcok.TransferStockFragment;
import com.renvanix.warehous.utils.GsonUtil;
import com.renvanix.warehous.widget.CustomInputView;
import com.renvanix.warehous.widget.SearchBar;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.StandInRunner;

/**
 * Saas waybill jobs after 开单, each from its tile: a first image uploaded from 综合管理, a
 * transfer (转仓), the receipts of 回单管理 and a delivery arranged (安排件).
 */
@RunWith(StandInRunner.class)
public class SaasWaybillJobsTest {

    @After
    public void tearDown() {
        // ARouter's single instance is destroyed after each test, so no routing state carries over
        // into the next one.
        ARouter.getInstance().destroy();
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);   // the screens a test left open are gone, as on a device
    }

    /** Taps the row child (id) of the list row that shows text. */
    static void tapInRow(Activity screen, String text, int id) throws Exception {
        // Starts at the view that shows the text and climbs through its parents until one holds a
        // child with id, which is the row that the text sits in.
        View v = JobRun.find(screen.getWindow().getDecorView(), text);
        while (v.findViewById(id) == null) {
            // If no ancestor holds id, the climb runs past the window's root and ends in an
            // exception instead of tapping anything.
            v = (View) v.getParent();
        }
        v.findViewById(id).performClick();
        // Lays the window out again after the click, so the next find reads the list as the click
        // left it.
        JobRun.layout(screen.getWindow().getDecorView());
    }

    /** Confirms the MaterialDialog the screen asked with. */
    static void confirm() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    /**
     * A fresh waybill has no image. The test uploads one through 综合管理's 上传图片 screen, then
     * downloads it from the path the grid lists and checks that the bytes are unchanged.
     */
    @Test
    public void firstImageOfANewWaybillIsUploadedAndShown() throws Exception {
        MainActivity main = SaasSession.login();
        String no = SaasWaybills.save(main, new String[]{"图片配件", "1", "15"})[0];
        Activity query = SaasJobs.comprehensive(main, no);
        JobRun.tap(query.getWindow().getDecorView(), "图片");   // the tab shows though the waybill has no image yet
        JobRun.tap(query.getWindow().getDecorView(), "上传图片");
        Activity upload = JobRun.next();

        // The upload screen is laid out before its add view is clicked.
        JobRun.layout(upload.getWindow().getDecorView());
        upload.findViewById(R.id.add).performClick();
        // Writes a small file into the app's cache directory. Its exact bytes are what the
        // download below must return.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        // Answers the activity that add started for a result by hand: RESULT_OK, with
        // select_result holding the one path of the file.
        shadowOf(upload).receiveResult(shadowOf(upload).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(photo.getPath()))));
        JobRun.tap(upload.getWindow().getDecorView(), "提交");
        // 提交 asks with a MaterialDialog, which confirm() answers positively. The screen then
        // finishes after the upload.
        confirm();
        await(upload::isFinishing);
        // The upload screen's result code and data are passed to the query screen by hand, so its
        // image grid reloads.
        shadowOf(query).receiveResult(upload.getIntent(), shadowOf(upload).getResultCode(), shadowOf(upload).getResultIntent());

        RecyclerView grid = query.findViewById(R.id.rv_img);
        // The grid fills after its reload answers, so the test waits until it holds exactly one
        // image.
        await(() -> grid.getAdapter().getItemCount() == 1);
        // The first image's file path is a URL that the test opens below.
        String path = ((BaseQuickAdapter<ComprehensiveSaasImageEntity, ?>) grid.getAdapter()).getData().get(0).getFilePath();
        try (InputStream in = new URL(path).openStream()) {   // the server kept it in its OSS bucket
            assertArrayEquals(Files.readAllBytes(photo.toPath()), readAll(in));
        }
    }

    /**
     * Copies the stream one byte at a time until read returns -1. For the 7-byte file written
     * above, that is 7 writes, and the output holds the same 7 bytes.
     */
    static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (int b; (b = in.read()) >= 0; ) {
            out.write(b);
        }
        return out.toByteArray();
    }

    /** 转仓: 本地外发 lists the waybill still in stock, 终端外发 the one arrived at the network; the transferred one shows in the records. */
    @Test
    public void transferredWaybillIsListedInTheTransferRecords() throws Exception {
        // The first waybill is sent to 总部网点 and its arrival confirmed, so it is listed under 终端外发.
        // The second one, saved afterwards, stays in stock and is listed under 本地外发.
        MainActivity main = SaasSession.login();
        String arrived = SaasWaybills.saveTo(main, "杭州市", "总部网点", "杭州发货人", new String[]{"到站配件", "1", "10"})[0];
        SaasTrips.arrive(main, "总部网点", arrived);
        String no = SaasWaybills.save(main, new String[]{"中转配件", "2", "40"})[0];
        Activity transfer = SaasSession.tile(main, main.getString(R.string.app_transfer));
        assertTrue(((RadioButton) transfer.findViewById(R.id.rb_stock_details)).isChecked());   // the tab of the page it opens on
        View stock = SaasJobs.page(transfer, TransferStockFragment.class), list = stock.findViewById(R.id.rv_list);
        assertEquals("请输入运单号/货号", String.valueOf(((SearchBar) stock.findViewById(R.id.v_search)).getEditView().getHint()));   // its search's word
        JobRun.findIn(list, no);   // its first answer (本地外发) in, so that it does not land after the pick's
        JobRun.findIn(stock.findViewById(R.id.lin_select_5), "本地外发");   // the slot words the type it lists
        // Each pick of the filter slot must show one waybill and hide the other, and switching
        // back must swap them again.
        picked(stock.findViewById(R.id.lin_select_5), "终端外发", list, arrived, no);
        picked(stock.findViewById(R.id.lin_select_5), "本地外发", list, no, arrived);
        transferred(transfer, no);   // 本地外发 posts insertLocalSwitchOrder
        picked(stock.findViewById(R.id.lin_select_5), "终端外发", list, arrived, no);
        transferred(transfer, arrived);   // and 终端外发 insertDestSwitchOrder

        // The record tab must show the transferred waybill's number, its goods and pieces, and the
        // carrier picked in the form.
        transfer.findViewById(R.id.rb_record_details).performClick();
        JobRun.find(transfer.getWindow().getDecorView(), no);
        JobRun.find(transfer.getWindow().getDecorView(), "中转配件,2件");
        JobRun.find(transfer.getWindow().getDecorView(), "示例承运商");
        View records = SaasJobs.page(transfer, TransferRecordFragment.class);
        // The records are filtered too: under 终端外发 they show the arrived waybill and not the local
        // one.
        picked(records.findViewById(R.id.lin_select_5), "终端外发", records.findViewById(R.id.rv_list), arrived, no);
        Activity query = SaasJobs.comprehensive(main, no);
        JobRun.find(query.getWindow().getDecorView(), "示例承运商");   // its 中转 tab names the carrier
    }

    /** 转仓's form for the waybill no of the stock page's list: carrier, its number and fees, 提交; back on the list. */
    private static void transferred(Activity transfer, String no) throws Exception {
        // The waybill's row is tapped on its bt_transfer button, which opens the transfer form
        // that JobRun.next returns.
        tapInRow(transfer, no, R.id.bt_transfer);
        Activity edit = JobRun.next();

        ((CustomInputView) edit.findViewById(R.id.civ_supplier_name)).getEditTextView().performClick();
        // Clicking the supplier field opens a popup window, and the carrier is picked from the
        // latest popup's content.
        JobRun.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "示例承运商");
        ((CustomInputView) edit.findViewById(R.id.civ_tranno)).setEditText("ZZ" + no);
        ((CustomInputView) edit.findViewById(R.id.civ_pay_money)).setEditText("30");
        ((CustomInputView) edit.findViewById(R.id.civ_discharge_money)).setEditText("5.5");
        assertEquals("35.5", ((CustomInputView) edit.findViewById(R.id.civ_total_money)).getEditText());   // 合计 takes the pay money in
        JobRun.tap(edit.getWindow().getDecorView(), "提交");
        confirm();
        // The form finishes after 提交 and its confirmation. Its result code is then handed to the
        // transfer screen, with no data intent.
        await(edit::isFinishing);
        shadowOf(transfer).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), null);
    }

    /** One step of 回单管理 from its grid: the form's name, the waybill picked from the list, 提交; the record list shows it. */
    static void receipt(Activity grid, int tile, String no) throws Exception {
        // The tile is found by its string resource's text in the grid.
        JobRun.tap(grid.getWindow().getDecorView(), grid.getString(tile));
        Activity screen = JobRun.next();
        ((CustomInputView) screen.findViewById(R.id.civ_name)).setEditText("回单员");
        // On the details tab, tapping the waybill's number picks it for the form.
        screen.findViewById(R.id.rb_details).performClick();
        JobRun.tap(screen.getWindow().getDecorView(), no);
        assertTrue(((RadioButton) screen.findViewById(R.id.rb_today)).isChecked());   // the dates its 库存 lists first
        assertEquals("请输入运单号/货号", String.valueOf(((SearchBar) screen.findViewById(R.id.v_search)).getEditView().getHint()));
        screen.findViewById(R.id.tv_submit).performClick();
        JobRun.toast(screen.getString(R.string.success));
        // Clears the toast, so the next step's success check cannot pass on this one, and runs
        // what the submit posted to the main looper.
        ShadowToast.reset();
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.rb_record).performClick();
        JobRun.find(screen.getWindow().getDecorView(), no);
        // Takes the first fragment whose class name ends in RecordFragment. If none is found,
        // get() throws and the step fails.
        View record = ((android.support.v4.app.FragmentActivity) screen).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getClass().getSimpleName().endsWith("RecordFragment")).findFirst().get().getView();
        assertTrue(((RadioButton) record.findViewById(R.id.rb_today)).isChecked());   // the dates it lists first
        screen.finish();   // and ends as on a device, so its EventBus subscriptions do not answer the next screen's posts
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(screen);
    }

    /**
     * The receipt is first signed through the presenter. It then goes through 回单录入, 回厂回单 and 接货回单
     * in that order, and the summary table must list the waybill.
     */
    @Test
    public void signedReceiptGoesBackToTheFactoryIsAcceptedAndSummed() throws Exception {
        MainActivity main = SaasSession.login();
        String no = SaasWaybills.save(main, new String[]{"回单配件", "1", "12"})[0];
        SignReceiptBatchPresenter sign = new SignReceiptBatchPresenter();   // 回单签收 signs its receipt
        List<String> calls = SaasReportJobsTest.attach(sign, SignReceiptBatchContract.View.class);
        // The SignEntity is parsed from JSON that sets only shipNo, so the sign names just this
        // waybill.
        sign.submitBackSigns(Collections.singletonList(GsonUtil.parseJsonWithGson("{shipNo:'" + no + "'}", SignEntity.class)), "签收人", "1", "", new ArrayList<>());
        // The presenter reports through the recording view, so the test waits until submitSuccess
        // has been called.
        await(() -> calls.contains("submitSuccess"));

        Activity grid = SaasSession.tile(main, main.getString(R.string.app_receipt_management));
        receipt(grid, R.string.app_retrun_receipt, no);   // 回单录入
        receipt(grid, R.string.app_return_to_factory_receipt, no);   // 回厂回单
        receipt(grid, R.string.app_receive_receipt, no);   // 接货回单
        JobRun.tap(grid.getWindow().getDecorView(), main.getString(R.string.app_summary_table_receipt));
        Activity summary = JobRun.next();
        JobRun.find(summary.getWindow().getDecorView(), no);
        assertTrue(((RadioButton) summary.findViewById(R.id.rb_today)).isChecked());   // the dates it lists first
    }

    @Test
    public void arrangedDeliveryCarriesItsWaybillsPieces() throws Exception {
        MainActivity main = SaasSession.login();
        // Saves three waybills of 3, 4 and 1 pieces. The first two go on the delivery, and the
        // third is added later from its details.
        String[] nos = SaasWaybills.save(main, new String[]{"送货配件", "3", "12"}, new String[]{"送货轮胎", "4", "16"}, new String[]{"送货灯泡", "1", "8"});
        ReachOrderPresenter reach = new ReachOrderPresenter();   // 到车确认: arrived at 上海网点
        List<String> calls = SaasReportJobsTest.attach(reach, ReachOrderContract.View.class);
        // The numbers are joined with commas into one string, so one call marks all three as
        // arrived.
        reach.submitShipOrderArrvied(String.join(",", nos), "上海网点");
        await(() -> calls.contains("submitSuccess"));

        Activity arrange = SaasSession.tile(main, main.getString(R.string.app_arrange));
        assertTrue(((android.widget.Checkable) arrange.findViewById(R.id.rb_info)).isChecked());   // the tab of the page it opens on
        ((CustomInputView) arrange.findViewById(R.id.civ_carno)).setEditText("沪B00001");
        ((CustomInputView) arrange.findViewById(R.id.civ_name)).setEditText("送货司机");
        // Only the first two waybills are picked on the stock tab, so the delivery counts 3 + 4
        // pieces.
        arrange.findViewById(R.id.rb_stock).performClick();
        JobRun.tap(arrange.getWindow().getDecorView(), nos[0]);
        JobRun.tap(arrange.getWindow().getDecorView(), nos[1]);
        View stock = SaasJobs.page(arrange, ArrangeDeliveryStockFragment.class);
        assertEquals("请输入运单号/货号", String.valueOf(((SearchBar) stock.findViewById(R.id.search_bar)).getEditView().getHint()));
        JobRun.stockLaidOut(arrange, stock);
        arrange.findViewById(R.id.bt_submit).performClick();
        JobRun.toast(arrange.getString(R.string.success));
        ShadowLooper.idleMainLooper();

        arrange.findViewById(R.id.rb_record).performClick();
        View record = ((android.support.v4.app.FragmentActivity) arrange).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ArrangeDeliveryRecordFragment).findFirst().get().getView();
        record.findViewById(R.id.lin_select_5).performClick();   // 按车: the deliveries themselves
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        JobRun.tap(menu, "按车");
        JobRun.find(record, "送货司机");
        RecyclerView list = record.findViewById(R.id.rv_list);
        // Finds the delivery by its driver's name, so other deliveries in the list do not match.
        // get() throws if none has that name.
        DeliveryEntity delivery = ((BaseQuickAdapter<DeliveryEntity, ?>) list.getAdapter()).getData().stream()
                .filter(d -> "送货司机".equals(d.getDriverName())).findFirst().get();
        assertEquals(7, delivery.getAmount());   // 3 + 4 pieces
        JobRun.tap(record, delivery.getDeliveryNo());   // its details' 新增 adds the third waybill
        Activity details = JobRun.next();
        // The details screen's 新增 button opens a stock list, where the third waybill is picked and
        // submitted.
        JobRun.tap(details.getWindow().getDecorView(), details.getString(R.string.add));
        Activity add = JobRun.next();
        assertTrue(((RadioButton) add.findViewById(R.id.rb_today)).isChecked());   // the dates it lists first
        JobRun.tap(add.getWindow().getDecorView(), nos[2]);
        JobRun.stockLaidOut(add, add.getWindow().getDecorView(), R.id.tv_date, R.id.search_bar, R.id.rv_stock_list);
        add.findViewById(R.id.bt_submit).performClick();
        JobRun.toast(add.getString(R.string.success));
        ShadowLooper.idleMainLooper();
    }

    /** 库存查询: 发货库存 lists the waybill yet to go, 到货库存 the one arrived at the network. */
    @Test
    public void stockListsWhatWaitsToGoOrHasArrived() throws Exception {
        // One waybill has arrived at 总部网点 and one has not left. The default list and 到货库存 must
        // each show only one of them.
        MainActivity main = SaasSession.login();
        String arrived = SaasWaybills.saveTo(main, "杭州市", "总部网点", "杭州发货人", new String[]{"到货配件", "1", "10"})[0];
        SaasTrips.arrive(main, "总部网点", arrived);
        String unsent = SaasWaybills.save(main, new String[]{"发货配件", "1", "10"})[0];

        Activity stock = SaasSession.tile(main, "库存查询");
        View list = stock.findViewById(R.id.rv_bq_list);
        // The default type lists the unsent waybill and not the arrived one.
        JobRun.findIn(list, unsent);
        assertFalse(JobRun.texts(list).contains(arrived));
        picked(stock.findViewById(R.id.lin_select_4), "到货库存", list, arrived, unsent);
    }

    /** Picks option in the filter slot: the list shows the waybill shown and not the one hidden. */
    private static void picked(View slot, String option, View list, String shown, String hidden) throws Exception {
        // Clicking the slot opens a popup with the types, and the option is tapped from it.
        slot.performClick();
        JobRun.tap(JobRun.popup(), option);
        // shown is looked up first, so the absence check runs on a list that already holds the
        // option's answer.
        JobRun.findIn(list, shown);
        assertFalse(JobRun.texts(list).contains(hidden));
    }

    /** A waybill cancelled from a delivery's details leaves the count of those still on it. */
    @Test
    public void deliveryDetailsCountFollowsACancelledWaybill() throws Exception {
        // A delivery of two waybills, 2 and 3 pieces, is made first. Cancelling one from its
        // details must drop the count from 2 to 1.
        MainActivity main = SaasSession.login();
        String[] nos = SaasWaybills.save(main, new String[]{"明细配件", "2", "10"}, new String[]{"明细轮胎", "3", "15"});
        ReachOrderPresenter reach = new ReachOrderPresenter();   // 到车确认: arrived at 上海网点
        List<String> calls = SaasReportJobsTest.attach(reach, ReachOrderContract.View.class);
        reach.submitShipOrderArrvied(String.join(",", nos), "上海网点");
        await(() -> calls.contains("submitSuccess"));

        Activity arrange = SaasSession.tile(main, main.getString(R.string.app_arrange));
        ((CustomInputView) arrange.findViewById(R.id.civ_carno)).setEditText("沪B00002");
        ((CustomInputView) arrange.findViewById(R.id.civ_name)).setEditText("明细司机");
        arrange.findViewById(R.id.rb_stock).performClick();
        JobRun.tap(arrange.getWindow().getDecorView(), nos[0]);
        JobRun.tap(arrange.getWindow().getDecorView(), nos[1]);
        JobRun.stockLaidOut(arrange, SaasJobs.page(arrange, ArrangeDeliveryStockFragment.class));
        arrange.findViewById(R.id.bt_submit).performClick();
        JobRun.toast(arrange.getString(R.string.success));
        ShadowLooper.idleMainLooper();

        arrange.findViewById(R.id.rb_record).performClick();
        View record = SaasJobs.page(arrange, ArrangeDeliveryRecordFragment.class);
        // Switches the record list to 按车, which lists the deliveries themselves, so the driver's
        // delivery can be found by name.
        record.findViewById(R.id.lin_select_5).performClick();   // 按车
        JobRun.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "按车");
        JobRun.find(record, "明细司机");
        DeliveryEntity delivery = ((BaseQuickAdapter<DeliveryEntity, ?>) ((RecyclerView) record.findViewById(R.id.rv_list)).getAdapter()).getData().stream()
                .filter(d -> "明细司机".equals(d.getDriverName())).findFirst().get();
        JobRun.tap(record, delivery.getDeliveryNo());
        Activity details = JobRun.next();
        View shown = details.getWindow().getDecorView();
        JobRun.find(shown, "共2条记录");
        // tv_cancle on the first waybill's row asks for a confirmation, and the list is then
        // redrawn with the remaining waybill.
        SaasJobs.tap(shown, nos[0], R.id.tv_cancle);
        SaasJobs.confirm();
        JobRun.find(shown, "共1条记录");
        // The cancelled number must be gone from the details as well as from the count.
        assertFalse(JobRun.texts(shown).contains(nos[0]));
    }

    /** 转仓's 合计 of fees with cents: 10.1 + 20.2 shows 30.3, the text it submits. */
    @Test
    public void transferTotalOfFeesWithCentsShowsTheirSum() throws Exception {
        // Only the transfer form's totals are checked here. The form is not submitted.
        MainActivity main = SaasSession.login();
        String no = SaasWaybills.save(main, new String[]{"合计配件", "1", "10"})[0];
        Activity transfer = SaasSession.tile(main, main.getString(R.string.app_transfer));
        JobRun.findIn(SaasJobs.page(transfer, TransferStockFragment.class).findViewById(R.id.rv_list), no);
        tapInRow(transfer, no, R.id.bt_transfer);
        Activity edit = JobRun.next();
        ((CustomInputView) edit.findViewById(R.id.civ_pay_money)).setEditText("10.1");
        ((CustomInputView) edit.findViewById(R.id.civ_discharge_money)).setEditText("20.2");
        // In double arithmetic 10.1 + 20.2 gives 30.299999999999997, so the field must show
        // exactly 30.3.
        assertEquals("30.3", ((CustomInputView) edit.findViewById(R.id.civ_total_money)).getEditText());
    }

    /** 转仓: the waybill transferred stays off the stock list when a search it matches is typed. */
    @Test
    public void transferredWaybillStaysOffTheStockListWhenSearched() throws Exception {
        // Two waybills are saved and the first is transferred. A search that both match must then
        // show the second and still leave out the first.
        MainActivity main = SaasSession.login();
        String[] nos = SaasWaybills.save(main, new String[]{"搜索配件", "1", "10"}, new String[]{"留库配件", "1", "10"});
        Activity transfer = SaasSession.tile(main, main.getString(R.string.app_transfer));
        View stock = SaasJobs.page(transfer, TransferStockFragment.class), list = stock.findViewById(R.id.rv_list);
        JobRun.findIn(list, nos[0]);
        transferred(transfer, nos[0]);
        JobRun.layout(transfer.getWindow().getDecorView());
        // Right after the transfer, the list no longer shows the waybill before any search is
        // typed.
        assertFalse(JobRun.texts(list).contains(nos[0]));
        SearchBar search = stock.findViewById(R.id.v_search);
        search.setSearchText("上海网点");   // the network both waybills go to
        Thread.sleep(SearchBar.searchDelay + 200);   // typed, then the search bar's pause
        ShadowLooper.idleMainLooper();
        // The second waybill is found first, so the absence check reads the list the search
        // produced.
        JobRun.findIn(list, nos[1]);
        assertFalse(JobRun.texts(list).contains(nos[0]));
    }
}
