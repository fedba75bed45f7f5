package com.renvanix.warehous.modules.program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renvanix.warehous.JobRun;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.modules.MainActivity;
import com.renvanix.warehous.modules.program.modules.application.arrange.info.ArrangeInfoFragment;
import com.renvanix.warehous.modules.program.modules.application.arrange.record.ArrangeRecordFragment;
import com.renvanix.warehous.modules.program.modules.application.arrange.stock.ArrangeStockFragment;
import com.renvanix.warehous.modules.program.modules.application.comprehensive.bill.ComprehensiveBillFragment;
import com.renvanix.warehous.modules.program.modules.application.comprehensive.transfer.ComprehensiveTransferFragment;
import com.renvanix.warehous.modules.program.modules.application.dispatch.info.DispatchInfoFragment;
import com.renvanix.warehous.modules.program.modules.application.endarrange.info.EndArrangeInfoFragment;
import com.renvanix.warehous.modules.program.modules.application.endarrange.record.EndArrangeRecordFragment;
import com.renvanix.warehous.modules.program.modules.application.endarrange.stock.EndArrangeStockFragment;
import com.renvanix.warehous.modules.program.modules.application.transfer.record.TransferRecordFragment;
import com.renvanix.warehous.modules.program.modules.application.transfer.stock.TransferStockFragment;
import com.renvanix.warehous.widget.CustomInputView;
import com.renvanix.warehous.widget.SearchBar;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInRunner;
import standin.server.SdkService;

/**
 * The delivery jobs (单件到达 / 单件签收, 安排件, 派送安排, trip sign-off, exceptions, 转仓, 综合管理's
 * tracking) from their tiles, on waybills saved from 开单 on the shipped seed.
 */
@RunWith(StandInRunner.class)
public class ProgramDeliveryJobsTest {

    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
        ARouter.getInstance().destroy();
    }

    /** Finds ftid by its number on a 单件 screen and picks it from the list that drops down. */
    static void find(Activity screen, String ftid) throws Exception {
        java.lang.reflect.Field f = screen.getClass().getDeclaredField("exceptionPopuwindow");
        f.setAccessible(true);
        f.set(screen, null);   // the list the search drops down comes anew
        ((SearchBar) screen.findViewById(R.id.v_search)).setSearchText(ftid);
        Thread.sleep(SearchBar.searchDelay + 200);   // typed, then the search bar's pause
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.bt_search).performClick();
        ShadowLooper.idleMainLooper();
        PopupWindow[] drop = new PopupWindow[1];
        StandInRunner.await(() -> (drop[0] = ProgramTripJobsTest.field(screen, "exceptionPopuwindow")) != null);
        JobRun.tap(drop[0].getContentView(), ftid);
        List<String> shown = JobRun.texts(drop[0].getContentView());
        assertEquals(ftid, shown.get(shown.indexOf("运单号 ") + 1));   // the one waybill of that number
    }

    /** 单件到达: a waybill on the way is confirmed arrived and signed; 单件签收: an arrived one found by number is signed, one on the way or signed shows no 签收. */
    @Test
    public void singleArriveAndSignByNumber() throws Exception {
        MainActivity main = ProgramSession.login();
        List<String> ftids = ProgramTripJobsTest.waybills(main, "总部", "总部");
        String one = ftids.get(0), two = ftids.get(1), car = ProgramTripJobsTest.car();
        FragmentActivity dispatch = ProgramSession.tile(main, "干线调度");   // a trip to 总部 with both, departed
        DispatchInfoFragment info = ProgramTripJobsTest.fragment(dispatch, DispatchInfoFragment.class);
        ((CustomInputView) ProgramTripJobsTest.field(info, "civEnd")).setEditText("总部");
        ((CustomInputView) ProgramTripJobsTest.field(info, "civCarno")).setEditText(car);
        JobRun.tap(info.getView(), "下一步");
        for (String ftid : ftids) {
            ProgramTripJobsTest.row(dispatch, ftid).performClick();
        }
        dispatch.findViewById(R.id.tv_submit).performClick();
        ShadowLooper.idleMainLooper();
        ProgramTripJobsTest.done();
        dispatch.findViewById(R.id.rb_record).performClick();
        ProgramTripJobsTest.depart(dispatch, car);
        dispatch.finish();
        Activity single = ProgramSession.tile(main, "单件签收");
        find(single, one);
        TextView arrived = single.findViewById(R.id.tv_status);
        StandInRunner.await(() -> "在途中".equals(arrived.getText().toString()));
        assertFalse(single.findViewById(R.id.bt_sure).isShown());

        Activity reach = ProgramSession.tile(main, "单件到达");
        find(reach, one);
        TextView status = reach.findViewById(R.id.tv_status);
        StandInRunner.await(() -> "在途中".equals(status.getText().toString()));
        reach.findViewById(R.id.bt_reach).performClick();
        ProgramSignJobsTest.confirm(reach);
        StandInRunner.await(() -> "已到达".equals(status.getText().toString()));
        reach.findViewById(R.id.bt_sure).performClick();
        ShadowLooper.idleMainLooper();
        Activity sign = JobRun.next();
        sign.findViewById(R.id.bt_ok).performClick();
        ProgramSignJobsTest.confirm(sign);
        ProgramTripJobsTest.done();
        find(reach, one);
        StandInRunner.await(() -> "自提签收".equals(status.getText().toString()));
        assertFalse(reach.findViewById(R.id.bt_sure).isShown());
        find(reach, two);
        StandInRunner.await(() -> "在途中".equals(status.getText().toString()));
        reach.findViewById(R.id.bt_reach).performClick();
        ProgramSignJobsTest.confirm(reach);
        StandInRunner.await(() -> "已到达".equals(status.getText().toString()));
        reach.finish();

        find(single, two);
        StandInRunner.await(() -> "已到达".equals(arrived.getText().toString()));
        assertTrue(single.findViewById(R.id.bt_sure).isShown());
        single.findViewById(R.id.bt_sure).performClick();
        ShadowLooper.idleMainLooper();
        sign = JobRun.next();
        sign.findViewById(R.id.bt_ok).performClick();
        ProgramSignJobsTest.confirm(sign);
        ProgramTripJobsTest.done();
        find(single, two);
        StandInRunner.await(() -> "自提签收".equals(arrived.getText().toString()));
        assertFalse(single.findViewById(R.id.bt_sure).isShown());   // signed: not signed twice
        single.finish();
        ProgramSignJobsTest.tracked(main, one, "总部 管理员 开单", "总部 管理员 干线装车", "总部 管理员 发车", "总部 管理员 到达", "总部 管理员 自提签收");
    }

    /** 安排件: a delivery trip (运费 left blank) with two waybills from stock (the second ticked through the search), in the record list, its details listing them, a waybill's detail 已送货. */
    @Test
    public void arrangeLoadsAndLists() throws Exception {
        MainActivity main = ProgramSession.login();
        List<String> ftids = ProgramTripJobsTest.waybills(main, "广州分部", "广州分部");
        String one = ftids.get(0), two = ftids.get(1);
        String car = "浙C" + System.nanoTime() % 100000;
        FragmentActivity arrange = ProgramSession.tile(main, "安排件");
        assertTrue(((android.widget.Checkable) arrange.findViewById(R.id.rb_info)).isChecked());   // the tab of the page it opens on
        ArrangeInfoFragment info = ProgramTripJobsTest.fragment(arrange, ArrangeInfoFragment.class);
        ((CustomInputView) ProgramTripJobsTest.field(info, "civCarno")).setEditText(car);
        ((CustomInputView) ProgramTripJobsTest.field(info, "civName")).setEditText("王五");
        info.getView().findViewById(R.id.bt_next).performClick();
        ShadowLooper.idleMainLooper();
        View stock = ProgramTripJobsTest.fragment(arrange, ArrangeStockFragment.class).getView();
        ProgramTripJobsTest.row(arrange, one).findViewById(R.id.ll_item).performClick();   // one ticked; two found by its number and ticked
        SearchBar search = stock.findViewById(R.id.search_bar);
        search.setSearchText(two);
        StandInRunner.await(() -> ProgramTripJobsTest.shownRow(stock, one) == null);
        ProgramTripJobsTest.row(stock, two, true).findViewById(R.id.ll_item).performClick();
        search.setSearchText("");   // cleared: both ticked, both counted
        StandInRunner.await(() -> ProgramTripJobsTest.shownRow(stock, one) != null);
        assertEquals("提交送货（已选2）", ((TextView) stock.findViewById(R.id.bt_submit)).getText().toString());
        JobRun.stockLaidOut(arrange, stock);
        assertTrue(((RadioButton) stock.findViewById(R.id.rb_today)).isChecked());   // the dates it lists first
        arrange.findViewById(R.id.bt_submit).performClick();
        ShadowLooper.idleMainLooper();
        ProgramTripJobsTest.done();

        arrange.findViewById(R.id.rb_record).performClick();
        ShadowLooper.idleMainLooper();
        arrange.findViewById(R.id.rb_info).performClick();   // the tabs are one choice: to 新增送货 and back
        arrange.findViewById(R.id.rb_record).performClick();
        assertEquals(2, ((ViewPager) arrange.findViewById(R.id.viewpage)).getCurrentItem());
        assertTrue(((RadioButton) ProgramTripJobsTest.fragment(arrange, ArrangeRecordFragment.class).getView().findViewById(R.id.rb_today)).isChecked());   // the dates it lists first
        ProgramTripJobsTest.row(arrange, car).findViewById(R.id.ll_item).performClick();
        ShadowLooper.idleMainLooper();
        Activity details = JobRun.next();
        ProgramTripJobsTest.row(details, one);
        ProgramTripJobsTest.row(details, two).findViewById(R.id.bt_check).performClick();
        ShadowLooper.idleMainLooper();
        TextView state = JobRun.<Activity>next().findViewById(R.id.tv_status);   // its detail: out for delivery
        StandInRunner.await(() -> "已送货".equals(state.getText().toString()));
    }

    /** 安排件 on a phone: a cost typed into a row scrolled out of view is cleared by a submit of another row; scrolled back, its field is empty. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void arrangeSubmitClearsCostOfRowOutOfView() throws Exception {
        MainActivity main = ProgramSession.login();
        List<String> ftids = ProgramTripJobsTest.waybills(main, "广州分部", "广州分部", "广州分部", "广州分部");
        String one = ftids.get(0), last = ftids.get(3);
        FragmentActivity arrange = ProgramSession.tile(main, "安排件");
        ArrangeInfoFragment info = ProgramTripJobsTest.fragment(arrange, ArrangeInfoFragment.class);
        ((CustomInputView) ProgramTripJobsTest.field(info, "civCarno")).setEditText(ProgramTripJobsTest.car());
        ((CustomInputView) ProgramTripJobsTest.field(info, "civName")).setEditText("王五");
        info.getView().findViewById(R.id.bt_next).performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) ProgramTripJobsTest.row(arrange, one).findViewById(R.id.et_cost)).setText("12");
        ProgramTripJobsTest.row(arrange, last).findViewById(R.id.ll_item).performClick();
        RecyclerView list = arrange.findViewById(R.id.rv_list);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);   // down to the last row: the first out of view
        JobRun.phone(arrange);
        assertFalse(JobRun.texts(list).contains(one));
        arrange.findViewById(R.id.bt_submit).performClick();
        ShadowLooper.idleMainLooper();
        ProgramTripJobsTest.done();
        assertEquals("", ((EditText) ProgramTripJobsTest.row(arrange, one).findViewById(R.id.et_cost)).getText().toString());
    }

    /**
     * 派送安排 (opened and closed once before): a delivery trip, two waybills picked from stock added to it one by one
     * (SubmitSHInfo_CarEntry_App), its 配送明细 listing them; the trip's sign-off with a photo.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)   // the photo upload decodes its file on an RxJava io thread
    public void endArrangeTripSignedOffWithPhoto() throws Exception {
        MainActivity main = ProgramSession.login();
        List<String> ftids = ProgramTripJobsTest.waybills(main, "广州分部", "广州分部");
        String one = ftids.get(0), two = ftids.get(1);
        String car = "浙D" + System.nanoTime() % 100000;
        FragmentActivity closed = ProgramSession.tile(main, "派送安排");
        closed.finish();
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(closed);
        FragmentActivity end = endArrangeTrip(main, car, ftids);

        // the trip's sign-off: a photo of the first waybill's delivery, then both signed
        Activity signoff = signOff(end, car);
        ProgramTripJobsTest.row(signoff, one).findViewById(R.id.bt_pic).performClick();
        ShadowLooper.idleMainLooper();
        Activity upload = JobRun.next();
        File photo = File.createTempFile("photo", ".jpg");   // the picker hands back the photo taken
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        RecyclerView grid = upload.findViewById(R.id.rv_list);
        JobRun.layout(grid);
        grid.getChildAt(0).findViewById(R.id.add).performClick();
        shadowOf(upload).receiveResult(shadowOf(upload).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(photo.getPath()))));
        upload.findViewById(R.id.bt_submit).performClick();
        ProgramSignJobsTest.confirm(upload);
        StandInRunner.await(upload::isFinishing);
        ProgramTripJobsTest.row(signoff, one).findViewById(R.id.bt_checkpic).performClick();
        ShadowLooper.idleMainLooper();
        Activity pictures = JobRun.next();
        StandInRunner.await(() -> ((RecyclerView) pictures.findViewById(R.id.rv_vehicle_list)).getAdapter().getItemCount() == 1);
        for (String ftid : ftids) {
            ProgramTripJobsTest.row(signoff, ftid).findViewById(R.id.ll_item).performClick();
        }
        signoff.findViewById(R.id.bt_submit).performClick();
        ShadowLooper.idleMainLooper();
        Activity batch = JobRun.next();
        ((CustomInputView) batch.findViewById(R.id.civ_name)).setEditText("李四");
        ((CustomInputView) batch.findViewById(R.id.civ_phone)).setEditText("13800000000");
        batch.findViewById(R.id.bt_ok).performClick();
        ProgramSignJobsTest.confirm(batch);
        StandInRunner.await(batch::isFinishing);
        signoff.finish();
        ProgramTripJobsTest.row(end, car).findViewById(R.id.bt_check).performClick();   // the trip's details: both signed
        ShadowLooper.idleMainLooper();
        Activity details = JobRun.next();
        ProgramTripJobsTest.status(details, one, "送货签收");
        ProgramTripJobsTest.status(details, two, "送货签收");
    }

    /** 行包运输签收 on a phone (360 x 640 dp): the trip's two waybills both stand in the list, a tap on a row's words picks it, and 已选's row takes its 收款. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void tripSignOffListsBothRowsOnPhone() throws Exception {
        MainActivity main = ProgramSession.login();
        List<String> ftids = ProgramTripJobsTest.waybills(main, "广州分部", "广州分部");
        String car = "浙D" + System.nanoTime() % 100000;
        FragmentActivity end = endArrangeTrip(main, car, ftids);
        Activity signoff = signOff(end, car);
        assertTrue(((RadioButton) end.findViewById(R.id.rb_today)).isChecked());   // the dates it lists first (配送记录)
        JobRun.phone(end);
        assertEquals(0, ProgramTripJobsTest.fragment(end, EndArrangeRecordFragment.class).getView().findViewById(R.id.tv_date).getTop());   // the dates at the page's top
        end.finish();   // closed, so that its 配送明细 takes no later trip's waybills
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(end);
        ProgramTripJobsTest.row(signoff, ftids.get(1));   // the server has answered
        RecyclerView list = signoff.findViewById(R.id.rv_vehicle_list);
        list.requestLayout();   // laid out anew in the phone's window
        JobRun.phone(signoff);
        assertEquals(2, list.getChildCount());
        assertTrue(list.getChildAt(1).getBottom() <= list.getHeight());   // the second row whole, above 全选 / 签收
        JobRun.tap(signoff.getWindow().getDecorView(), ftids.get(1));   // its 运单号
        assertEquals("签收（已选1）", ((TextView) signoff.findViewById(R.id.bt_submit)).getText().toString());
        signoff.findViewById(R.id.tv_tab_right).performClick();   // 已选: the picked row alone, its 收款 ticked or unticked there
        JobRun.layout(list);
        assertEquals(1, list.getChildCount());
        View picked = ProgramTripJobsTest.row(signoff, ftids.get(1));
        boolean paid = ((CheckBox) picked.findViewById(R.id.cb_fcarry_selector)).isChecked();
        picked.findViewById(R.id.ll_sk_fcarry).performClick();
        assertEquals(!paid, ((CheckBox) ProgramTripJobsTest.row(signoff, ftids.get(1)).findViewById(R.id.cb_fcarry_selector)).isChecked());
    }

    /** 派送安排 from its tile: a delivery trip of car (driver 赵六) with the waybills added from stock (手动录入), in its 配送明细. */
    static FragmentActivity endArrangeTrip(MainActivity main, String car, List<String> ftids) throws Exception {
        FragmentActivity end = ProgramSession.tile(main, "派送安排");
        assertTrue(((android.widget.Checkable) end.findViewById(R.id.rb_info)).isChecked());   // the tab of the page it opens on
        EndArrangeInfoFragment info = ProgramTripJobsTest.fragment(end, EndArrangeInfoFragment.class);
        ((CustomInputView) ProgramTripJobsTest.field(info, "civCarno")).setEditText(car);
        ((CustomInputView) ProgramTripJobsTest.field(info, "civName")).setEditText("赵六");
        info.getView().findViewById(R.id.bt_next).performClick();
        ProgramSignJobsTest.confirm(end);
        EndArrangeStockFragment stock = ProgramTripJobsTest.fragment(end, EndArrangeStockFragment.class);
        StandInRunner.await(() -> ProgramTripJobsTest.field(stock, "sid") != null);
        stock.getView().findViewById(R.id.bt_manualscan).performClick();
        ShadowLooper.idleMainLooper();
        Activity pick = JobRun.next();
        assertTrue(((RadioButton) pick.findViewById(R.id.rb_today)).isChecked());   // the dates it lists first
        for (String ftid : ftids) {
            ProgramTripJobsTest.row(pick, ftid).findViewById(R.id.ll_item).performClick();
        }
        pick.findViewById(R.id.bt_submit).performClick();
        ShadowLooper.idleMainLooper();
        for (String ftid : ftids) {
            ProgramTripJobsTest.row(end, ftid);
        }
        return end;
    }

    /** 配送记录 › 签收 on the trip of car: 行包运输签收. */
    static Activity signOff(FragmentActivity end, String car) throws Exception {
        end.findViewById(R.id.rb_record).performClick();
        ShadowLooper.idleMainLooper();
        View trip = ProgramTripJobsTest.row(end, car);
        assertEquals("总部", ((TextView) trip.findViewById(R.id.tv_end_site)).getText().toString());   // the site it was arranged at
        trip.findViewById(R.id.bt_sign).performClick();
        ShadowLooper.idleMainLooper();
        return JobRun.next();
    }

    /** 异常件管理: an exception of a type from its lookup added to a waybill found by number, listed, handled. */
    @Test
    public void exceptionAddedListedAndHandled() throws Exception {
        MainActivity main = ProgramSession.login();
        String ftid = ProgramSignJobsTest.waybill(main);
        FragmentActivity exceptions = ProgramSession.tile(main, "异常件管理");
        View newly = exceptions.getSupportFragmentManager().getFragments().get(0).getView();
        ((SearchBar) newly.findViewById(R.id.v_search)).setSearchText(ftid);
        Thread.sleep(SearchBar.searchDelay + 200);
        ShadowLooper.idleMainLooper();
        newly.findViewById(R.id.bt_search).performClick();
        StandInRunner.await(() -> ftid.equals(((TextView) newly.findViewById(R.id.tv_ftid)).getText().toString()));
        newly.findViewById(R.id.bt_ok).performClick();
        ShadowLooper.idleMainLooper();
        Activity add = JobRun.next();
        add.findViewById(R.id.civ_exception_type).findViewWithTag("civExceptionType").performClick();   // 异常类型's lookup
        ShadowLooper.idleMainLooper();
        JobRun.tap(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "破损");
        assertEquals("破损", ((CustomInputView) add.findViewById(R.id.civ_exception_type)).getEditText());
        ((CustomInputView) add.findViewById(R.id.civ_lose_money)).setEditText("50");
        ((CustomInputView) add.findViewById(R.id.civ_exception_qty)).setEditText("1");
        add.findViewById(R.id.bt_ok).performClick();
        ProgramTripJobsTest.done();

        exceptions.findViewById(R.id.rb_record_details).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(((RadioButton) exceptions.findViewById(R.id.rb_today)).isChecked());   // the dates it lists first
        View row = ProgramTripJobsTest.row(exceptions, ftid);
        assertEquals("异常处理", ((TextView) row.findViewById(R.id.bt_exception)).getText().toString());
        row.findViewById(R.id.bt_exception).performClick();
        Activity edit = JobRun.next();
        edit.findViewById(R.id.rb_processed).performClick();
        edit.findViewById(R.id.bt_ok).performClick();
        ProgramSignJobsTest.confirm(edit);
        StandInRunner.await(edit::isFinishing);
        exceptions.finish();
        FragmentActivity again = ProgramSession.tile(main, "异常件管理");
        again.findViewById(R.id.rb_record_details).performClick();
        ShadowLooper.idleMainLooper();
        ProgramTripJobsTest.status(again, ftid, "已处理");
    }

    /** 转仓: a waybill from stock handed to a carrier (本地外发, the first type), in 中转记录 (the clerk's and site's transfers). */
    @Test
    public void transferShowsInTransferRecords() throws Exception {
        MainActivity main = ProgramSession.login();
        String ftid = ProgramSignJobsTest.waybill(main);
        FragmentActivity transfer = ProgramSession.tile(main, "转仓");
        assertTrue(((RadioButton) transfer.findViewById(R.id.rb_stock_details)).isChecked());   // the tab of the page it opens on
        assertTrue(((RadioButton) transfer.findViewById(R.id.rb_today)).isChecked());   // the dates it lists first
        transferred(transfer, ftid);
        notified(ftid, "本地外发");

        View row = ProgramTripJobsTest.row(records(transfer), ftid, true);
        assertEquals("顺丰物流 未签收 家具,3件,12.5公斤,0.5立方", ((TextView) row.findViewById(R.id.tv_tranname)).getText() + " "
                + ((TextView) row.findViewById(R.id.tv_status)).getText() + " " + ((TextView) row.findViewById(R.id.tv_info)).getText());
        typed(row, "本地外发", R.color.green);
        String date = ((TextView) row.findViewById(R.id.tv_date)).getText().toString();
        signed(row);   // 中转外发 signed: a step of its 跟踪
        ProgramSignJobsTest.tracked(main, ftid, "总部 管理员 中转外发签收");
        View tab = ProgramSignJobsTest.shows(main, ftid, ComprehensiveTransferFragment.class, "顺丰物流", date,   // 综合管理's 中转: 中转时间 as 中转记录 reads it,
                "赵六证件", "13800000000", "本地外发");   // the sign's card, phone and type
        assertEquals("￥0", ((TextView) tab.findViewById(R.id.tv_ftland)).getText().toString());   // 落地费, which the form does not ask
        String signedAt = ((TextView) tab.findViewById(R.id.tv_sdate)).getText().toString();
        assertTrue(signedAt, signedAt.compareTo(date) >= 0);   // and its time, once transferred
        ProgramSignJobsTest.shows(main, ftid, ComprehensiveBillFragment.class, "赵六", signedAt, "外发签收");   // 运单: its signer, time and status
    }

    /** 转仓 by 终端外发: its own notice and colour in 中转记录; 单件到达 finds the waybill 终端外发 and signs it as 中转外发 (外发签收). */
    @Test
    public void terminalTransferSignsInSingleReach() throws Exception {
        MainActivity main = ProgramSession.login();
        String ftid = ProgramSignJobsTest.waybill(main);
        FragmentActivity transfer = ProgramSession.tile(main, "转仓");
        ProgramFilterJobsTest.pick(ProgramTripJobsTest.fragment(transfer, TransferStockFragment.class).getView(), "本地外发", "终端外发");
        transferred(transfer, ftid);
        notified(ftid, "终端外发");
        View records = records(transfer);
        ProgramFilterJobsTest.pick(records, "本地外发", "终端外发");
        typed(ProgramTripJobsTest.row(records, ftid, true), "终端外发", R.color.orange_dark);
        transfer.finish();

        Activity reach = ProgramSession.tile(main, "单件到达");
        find(reach, ftid);
        TextView status = reach.findViewById(R.id.tv_status);
        StandInRunner.await(() -> "终端外发".equals(status.getText().toString()));
        assertTrue(reach.findViewById(R.id.bt_sure).isShown());   // 签收, as 中转外发
        reach.findViewById(R.id.bt_sure).performClick();
        ShadowLooper.idleMainLooper();
        signs(JobRun.next());
        find(reach, ftid);
        StandInRunner.await(() -> "外发签收".equals(status.getText().toString()));
        ProgramSignJobsTest.shows(main, ftid, ComprehensiveTransferFragment.class, "赵六证件", "终端外发");   // the sign's card and type
    }

    /** The sdk's SMS server got the notice of business (the transfer's type) for ftid. */
    static void notified(String ftid, String business) throws Exception {
        StandInRunner.await(() -> SdkService.kept("sms").contains("\"FTID\":\"" + ftid + "\",\"Business\":\"" + business + "\""));
    }

    /** A 中转记录 row's type, in its colour. */
    static void typed(View row, String type, int color) {
        TextView shown = row.findViewById(R.id.tv_transfer_type);
        assertEquals(type, shown.getText().toString());
        assertEquals(row.getResources().getColor(color), shown.getCurrentTextColor());
    }

    /** 转仓 › 中转 of a waybill from stock: handed to 顺丰物流, number SF + its own. */
    static void transferred(FragmentActivity transfer, String ftid) throws Exception {
        ProgramTripJobsTest.row(transfer, ftid).findViewById(R.id.bt_transfer).performClick();
        ShadowLooper.idleMainLooper();
        Activity edit = JobRun.next();
        ((CustomInputView) edit.findViewById(R.id.civ_trans)).setEditText("顺丰物流");
        ((CustomInputView) edit.findViewById(R.id.civ_tranno)).setEditText("SF" + ftid);
        edit.findViewById(R.id.bt_ok).performClick();
        ShadowLooper.idleMainLooper();
        ProgramTripJobsTest.done();
    }

    /** 转仓's 中转记录 page. */
    static View records(FragmentActivity transfer) {
        transfer.findViewById(R.id.rb_record_details).performClick();
        ShadowLooper.idleMainLooper();
        return ProgramTripJobsTest.fragment(transfer, TransferRecordFragment.class).getView();
    }

    /** A transfer record's 签收 (中转外发签收) by 赵六 (card 赵六证件), confirmed. */
    static void signed(View row) throws Exception {
        row.findViewById(R.id.tv_transfer_sign).performClick();
        ShadowLooper.idleMainLooper();
        signs(JobRun.next());
    }

    /** The 中转外发 sign form filled by 赵六 (card 赵六证件) and confirmed. */
    static void signs(Activity sign) throws Exception {
        ((CustomInputView) sign.findViewById(R.id.civ_name)).setEditText("赵六");
        ((CustomInputView) sign.findViewById(R.id.civ_carno)).setEditText("赵六证件");
        sign.findViewById(R.id.bt_ok).performClick();
        ProgramSignJobsTest.confirm(sign);
        ProgramTripJobsTest.done();
    }

    /** 转仓's stock rows show their 中转 button; 批量中转 shows check boxes instead, and a reload drops a 全选 selection, its label back to 全选. */
    @Test
    public void transferStockBatchSelectionEndsWithAReload() throws Exception {
        MainActivity main = ProgramSession.login();
        String ftid = ProgramSignJobsTest.waybill(main);
        FragmentActivity transfer = ProgramSession.tile(main, "转仓");
        View row = ProgramTripJobsTest.row(transfer, ftid);
        assertTrue(row.findViewById(R.id.bt_transfer).isShown());
        assertFalse(row.findViewById(R.id.cb_selector).isShown());
        transfer.findViewById(R.id.tv_right).performClick();   // 批量中转
        ShadowLooper.idleMainLooper();
        row = ProgramTripJobsTest.row(transfer, ftid);
        assertTrue(row.findViewById(R.id.cb_selector).isShown());
        assertFalse(row.findViewById(R.id.bt_transfer).isShown());
        View stock = ProgramTripJobsTest.fragment(transfer, TransferStockFragment.class).getView();
        TextView all = stock.findViewById(R.id.tv_all);
        all.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("取消", all.getText().toString());
        stock.findViewById(R.id.rb_today).performClick();
        StandInRunner.await(() -> "全选".equals(all.getText().toString()));
    }
}
