/*
 * Drives the saas trip screens end to end. Each test logs in through SaasSession and saves
 * waybills with SaasWaybills. It then opens a tile and works through its tabs by tapping list rows
 * and buttons, asserting on the texts, bottom-table totals and toasts they show. Trunk dispatch
 * and departure go through SaasTrips: dispatch returns the DispatchActivity that depart then works
 * on, so dispatch always comes first. Vehicles are told apart by the plates plate() makes, since
 * rows are found by the text they show.
 */
package com.renvanix.warehous.modules.saas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static standin.StandInRunner.await;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.JobRun;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.BTableEntity;
import com.renvanix.warehous.modules.saas.entity.BillEntity;
import com.renvanix.warehous.modules.saas.modules.MainActivity;
import com.renvanix.warehous.modules.saas.modules.application.bill.SaasWaybills;
import com.renvanix.warehous.modules.saas.modules.application.dispatch.DispatchActivity;
import com.renvanix.warehous.modules.saas.modules.application.dispatch.arrivate.ArrivateActivity;
import com.renvanix.warehous.modules.saas.modules.application.dispatch.arrivate.detail.VehicleDetailActivity;
import com.renvanix.warehous.modules.saas.modules.application.dispatch.arrivate.onorder.OnOrderFragment;
import com.renvanix.warehous.modules.saas.modules.application.dispatch.arrivate.reach.ReachFragment;
import com.renvanix.warehous.modules.saas.modules.application.dispatch.arrivate.reachorder.ReachOrderFragment;
import com.renvanix.warehous.modules.saas.modules.application.dispatch.info.DispatchInfoFragment;
import com.renvanix.warehous.modules.saas.modules.application.dispatch.record.DispatchRecordFragment;
import com.renvanix.warehous.modules.saas.modules.application.dispatch.stock.DispatchStockFragment;
import com.renvanix.warehous.modules.saas.modules.application.shorts.ShortDispatchActivity;
import com.renvanix.warehous.modules.saas.modules.application.shorts.arrivate.ShortArrivateRecordActivity;
import com.renvanix.warehous.modules.saas.modules.application.shorts.info.ShortInfoFragment;
import com.renvanix.warehous.modules.saas.modules.application.shorts.record.ShortRecordFragment;
import com.renvanix.warehous.modules.saas.modules.application.shorts.stock.ShortStockFragment;
import com.renvanix.warehous.modules.saas.modules.application.vehicleentry.DispatchEntryActivity;
import com.renvanix.warehous.modules.saas.modules.application.vehicleentry.recorddetails.RecordDetailsFragment;
import com.renvanix.warehous.modules.saas.modules.application.vehicleentry.stockdetails.StockDetailsFragment;
import com.renvanix.warehous.widget.BottomTable;
import com.renvanix.warehous.widget.CustomInputView;
import com.renvanix.warehous.widget.SearchBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.StandInRunner;

/**
 * Saas 干线调度, 干线到达, 短线调度 and 短线到达 from their tiles, through the
 * real login on the shipped seed, on two waybills saved from 开单 to the account's own network
 * (the arrival lists are those of the user's network).
 */
@RunWith(StandInRunner.class)
public class SaasTripJobsTest {

    /**
     * Each row is a goods name and two figures whose sums the tests assert: 3 + 5 gives the 8
     * pieces ("8件", "2 8") and 20 + 35 gives the 55.0 freight ("基本运费￥55.0").
     */
    static final String[][] GOODS = {{"配件", "3", "20"}, {"轮胎", "5", "35"}};

    @After
    public void tearDown() {
        // ARouter keeps one instance for the process, so destroying it after each test keeps one
        // test's routing state out of the next.
        ARouter.getInstance().destroy();
    }

    /**
     * Rows are looked up by the plate they show, so each vehicle needs a plate unlikely to match
     * one left by an earlier test.
     */
    static String plate() {
        // The last five digits of nanoTime give the number. For example, 123456789012 % 100000 is
        // 89012, giving 浙B89012. Leading zeros are lost, so 00123 gives 浙B123.
        return "浙B" + System.nanoTime() % 100000;
    }

    /** The figure the page's bottom table (BottomTable) holds under title (its cells scroll sideways). */
    @SuppressWarnings("unchecked")
    static String total(View page, String title) {
        // Takes the RecyclerView inside the first BottomTable found under page, so a page with two
        // bottom tables reads the first one.
        RecyclerView table = SaasJobs.view(page, BottomTable.class).findViewById(R.id.rv_table);
        // The first cell whose title equals title supplies the figure as text, for example "55.0".
        // If no cell has that title, get() throws, so a missing column fails the test instead of
        // returning null.
        return ((BaseQuickAdapter<BTableEntity, ?>) table.getAdapter()).getData().stream().filter(c -> title.equals(c.getTitleName())).findFirst().get().getValue();
    }

    /**
     * One vehicle carries both waybills. It is dispatched and departed, and then its entry is
     * opened from the record list to check what it carries.
     */
    @Test
    public void trunkDispatchDepartsAndShowsTheVehiclesWaybills() throws Exception {
        MainActivity main = SaasSession.login();
        // Returns one waybill number per GOODS row, both sent to 总部网点, the network the vehicle is
        // dispatched to below.
        String[] no = SaasWaybills.saveTo(main, "杭州市", "总部网点", "杭州发货人", GOODS);
        String plate = plate();
        DispatchActivity dispatch = SaasTrips.dispatch(main, plate, "总部网点", no);
        JobRun.stockLaidOut(dispatch, SaasJobs.page(dispatch, DispatchStockFragment.class));
        SaasTrips.depart(dispatch, plate);
        assertTrue(((RadioButton) SaasJobs.page(dispatch, DispatchRecordFragment.class).findViewById(R.id.rb_today)).isChecked());   // the dates it lists first

        // the vehicle's 库存明细 lists its two waybills
        View records = SaasJobs.page(dispatch, DispatchRecordFragment.class).findViewById(R.id.rv_record_list);
        // The row showing the plate is tapped on its ll_item child, and JobRun.next then hands
        // back the DispatchEntryActivity that the tap starts.
        SaasJobs.tap(records, plate, R.id.ll_item);
        DispatchEntryActivity vehicle = JobRun.next();
        assertTrue(((RadioButton) vehicle.findViewById(R.id.rb_stock_details)).isChecked());   // the tab of the page it opens on
        View details = SaasJobs.page(vehicle, StockDetailsFragment.class);
        JobRun.findIn(details, no[0]);
        List<String> shown = JobRun.texts(details);
        // Two records with 20 + 35 = 55.0 freight. Passing shown.toString() as the message prints
        // every text on the page if the check fails.
        assertTrue(shown.toString(), shown.contains(no[1]) && shown.contains("共2条记录") && shown.contains("基本运费￥55.0 , 总运费￥55.0"));
    }

    /**
     * The vehicle is first departed, because 干线到达's 在途 page needs a departed vehicle to list. Then
     * it is confirmed as a whole, and each of its waybills is confirmed one by one.
     */
    @Test
    public void trunkArrivalConfirmsTheVehicleAndItsWaybills() throws Exception {
        MainActivity main = SaasSession.login();
        String[] no = SaasWaybills.saveTo(main, "杭州市", "总部网点", "杭州发货人", GOODS);
        String plate = plate();
        // dispatch must run first: depart looks for the plate's row in the record list that
        // dispatch fills.
        SaasTrips.depart(SaasTrips.dispatch(main, plate, "总部网点", no), plate);

        // 在途: the vehicle's details (its waybills' totals), its arrival; 到达运单: its waybills' arrival
        ArrivateActivity arrival = SaasSession.tile(main, "干线到达");
        assertEquals("请输入单号/车牌号/司机", String.valueOf(((SearchBar) SaasJobs.page(arrival, OnOrderFragment.class).findViewById(R.id.v_search)).getEditView().getHint()));   // its search's word
        assertTrue(((RadioButton) arrival.findViewById(R.id.rb_onorder)).isChecked());   // the tab of the page it opens on
        assertTrue(((RadioButton) SaasJobs.page(arrival, OnOrderFragment.class).findViewById(R.id.rb_today)).isChecked());   // the dates it lists first
        assertEquals(View.GONE, SaasJobs.page(arrival, OnOrderFragment.class).findViewById(R.id.v_tab2).getVisibility());   // the totals are 到达订单's alone
        // The plate's row in 在途 is tapped on its bt_check button, which opens the vehicle's
        // details.
        SaasJobs.tap(SaasJobs.page(arrival, OnOrderFragment.class), plate, R.id.bt_check);
        VehicleDetailActivity vehicle = JobRun.next();
        assertEquals("请输入运单号/货号", String.valueOf(((SearchBar) vehicle.findViewById(R.id.v_search)).getEditView().getHint()));
        // The totals fill in after the page opens, so the test waits until 运费 reads 55.0 before it
        // reads the other cells.
        await(() -> "55.0".equals(total(vehicle.getWindow().getDecorView(), "运费")));
        // Two waybills and 3 + 5 = 8 pieces. Joining both figures into one string shows them
        // together if the check fails.
        assertEquals("2 8", total(vehicle.getWindow().getDecorView(), "票数") + " " + total(vehicle.getWindow().getDecorView(), "件数"));
        vehicle.finish();
        // bt_ok on the same row confirms the whole vehicle's arrival, once the dialog is confirmed
        // and the toast reads 成功.
        SaasJobs.tap(SaasJobs.page(arrival, OnOrderFragment.class), plate, R.id.bt_ok);
        SaasJobs.confirm();
        JobRun.toast("成功");
        View waybills = SaasJobs.page(arrival, ReachOrderFragment.class);
        for (String n : no) {
            // Each waybill's arrival is confirmed on its own row through tv_change and the dialog,
            // and its row then shows 已到达.
            SaasJobs.tap(waybills, n, R.id.tv_change);
            SaasJobs.confirm();
            SaasJobs.rowShows(waybills, n, "已到达");
        }
        List<BillEntity> listed = ((BaseQuickAdapter<BillEntity, ?>) ((RecyclerView) waybills.findViewById(R.id.rv_onorder_list)).getAdapter()).getData();
        // The list's getTrafficMoney values are summed as doubles, for example 20.0 + 35.0 = 55.0.
        // String.valueOf gives "55.0", the same form the table shows. Any other waybill listed is
        // counted in the sum too.
        assertEquals(String.valueOf(listed.stream().mapToDouble(BillEntity::getTrafficMoney).sum()), total(waybills, "运费"));   // the freight of the waybills it lists

        // 干线到达 opened again: the vehicle is among the arrived, its waybills arrived
        arrival.finish();
        // A fresh 干线到达 loads its lists again, so finding the plate and the 已到达 rows here shows
        // that both confirmations were kept.
        ArrivateActivity again = SaasSession.tile(main, "干线到达");
        JobRun.findIn(SaasJobs.page(again, ReachFragment.class), plate);
        View reached = SaasJobs.page(again, ReachOrderFragment.class);
        for (String n : no) {
            SaasJobs.rowShows(reached, n, "已到达");
        }
    }

    /**
     * A short haul is taken from 短线调度 to 短线到达. It has no separate depart step: the records show
     * 已发车 right after 提交.
     */
    @Test
    public void shortHaulRunsToArrival() throws Exception {
        MainActivity main = SaasSession.login();
        String[] no = SaasWaybills.saveTo(main, "杭州市", "总部网点", "杭州发货人", GOODS);
        String plate = plate();

        // 短线调度: the vehicle's info, its waybills, 提交 (a short haul leaves at once)
        ShortDispatchActivity screen = SaasSession.tile(main, "短线调度");
        assertTrue(((RadioButton) screen.findViewById(R.id.rb_info)).isChecked());   // the tab of the page it opens on
        View info = SaasJobs.page(screen, ShortInfoFragment.class);
        ((CustomInputView) info.findViewById(R.id.civ_end)).setEditText("总部网点");   // as the network picker sets it
        ((CustomInputView) info.findViewById(R.id.civ_carno)).setEditText(plate);
        // 下一步 leaves the info page only after the end network and plate are filled, and moves on
        // to the stock page that lists the waybills.
        JobRun.tap(info, "下一步");
        View stock = SaasJobs.page(screen, ShortStockFragment.class);
        for (String n : no) {
            // Each click on a waybill's row picks it for the vehicle. Both waybills are picked, so
            // the record below counts 3 + 5 = 8 pieces.
            SaasJobs.row(stock.findViewById(R.id.rv_list), n).performClick();
        }
        JobRun.stockLaidOut(screen, stock);
        stock.findViewById(R.id.bt_submit).performClick();
        JobRun.toast("成功");
        screen.findViewById(R.id.rb_record).performClick();
        JobRun.tabsFollowPages(screen, R.id.rb_info);   // the record tab last
        assertTrue(((RadioButton) SaasJobs.page(screen, ShortRecordFragment.class).findViewById(R.id.rb_today)).isChecked());   // the dates it lists first
        View records = SaasJobs.page(screen, ShortRecordFragment.class).findViewById(R.id.rv_record_list);
        // 8件 is the two waybills' 3 + 5 pieces, shown on the row whose plate matches.
        SaasJobs.rowShows(records, plate, "8件");
        SaasJobs.rowShows(records, plate, "已发车");

        // 短线到达: the vehicle departed, its arrival confirmed
        ShortArrivateRecordActivity arrival = SaasSession.tile(main, "短线到达");
        assertTrue(((RadioButton) arrival.findViewById(R.id.rb_today)).isChecked());   // the dates it lists first
        View list = arrival.findViewById(R.id.rv_list);
        // bt_ok on the plate's row asks for a confirmation. Once that is confirmed, the same row
        // shows both 已到达 and 取消到达.
        SaasJobs.tap(list, plate, R.id.bt_ok);
        SaasJobs.confirm();
        SaasJobs.rowShows(list, plate, "已到达");
        SaasJobs.rowShows(list, plate, "取消到达");
    }

    /**
     * Two vehicles are sent from one 干线调度 screen, the first by way of 上海网点. The second vehicle's
     * route must not carry that via site over.
     */
    @Test
    public void trunkDispatchAfterOneViaASiteRoutesTheNextVehicleWithoutIt() throws Exception {
        MainActivity main = SaasSession.login();
        String[] no = SaasWaybills.saveTo(main, "杭州市", "总部网点", "杭州发货人", GOODS);
        // The second plate's prefix 浙D differs from plate()'s 浙B, so the two plates cannot match
        // even if both got the same five digits.
        String[] plates = {plate(), "浙D" + System.nanoTime() % 100000};
        DispatchActivity screen = SaasSession.tile(main, "干线调度");
        for (int t = 0; t < 2; t++) {   // two vehicles from one 干线调度, the first by way of 上海网点
            // Each round goes back to the info tab, so the second vehicle's form is filled on the
            // info page after the first one's 提交.
            screen.findViewById(R.id.rb_info).performClick();
            View info = SaasJobs.page(screen, DispatchInfoFragment.class);
            ((CustomInputView) info.findViewById(R.id.civ_end)).setEditText("总部网点");   // as the network picker sets it
            ((CustomInputView) info.findViewById(R.id.civ_carno)).setEditText(plates[t]);
            // Only the first vehicle picks the via site: a tap on the civArrive view opens a
            // popup, where 上海网点 is picked and 确定 is tapped.
            if (t == 0) {
                info.findViewById(R.id.civ_arrive).findViewWithTag("civArrive").performClick();
                JobRun.tap(JobRun.popup(), "上海网点");
                JobRun.tap(JobRun.popup(), "确定");
            }
            Thread.sleep(200);   // the contract number arrives
            ShadowLooper.idleMainLooper();   // and is taken before 下一步
            JobRun.tap(info, "下一步");
            View stock = SaasJobs.page(screen, DispatchStockFragment.class);
            // Vehicle t carries waybill t, so each vehicle has one waybill of its own.
            SaasJobs.row(stock.findViewById(R.id.rv_list), no[t]).performClick();
            // Clears the toasts shown so far, so the second round's 成功 check can only pass on the
            // second submit's own toast.
            ShadowToast.reset();
            stock.findViewById(R.id.bt_submit).performClick();
            JobRun.toast("成功");
        }
        screen.findViewById(R.id.rb_record).performClick();
        // The second vehicle's record row is tapped to open its entry. That is the one whose route
        // should show no via site.
        SaasJobs.tap(SaasJobs.page(screen, DispatchRecordFragment.class).findViewById(R.id.rv_record_list), plates[1], R.id.ll_item);
        DispatchEntryActivity vehicle = JobRun.next();
        vehicle.findViewById(R.id.rb_record_details).performClick();
        JobRun.findIn(SaasJobs.page(vehicle, RecordDetailsFragment.class), "总部网点->总部网点");   // its route, no via site
    }

    /**
     * A 自提 waybill is listed for 专线运输. After the type is switched to 整车直送 it must drop out, and it
     * must stay out after a search for it is typed and then cleared.
     */
    @Test
    public void trunkStockOfAWholeVehicleKeepsSelfPickupWaybillsOutAfterASearch() throws Exception {
        MainActivity main = SaasSession.login();
        String no = SaasWaybills.saveTo(main, "杭州市", "总部网点", "杭州发货人", GOODS[0])[0];   // 自提, as 开单 sets it
        DispatchActivity screen = SaasSession.tile(main, "干线调度");
        View info = SaasJobs.page(screen, DispatchInfoFragment.class);
        ((CustomInputView) info.findViewById(R.id.civ_end)).setEditText("总部网点");   // as the network picker sets it
        ((CustomInputView) info.findViewById(R.id.civ_carno)).setEditText(plate());
        Thread.sleep(200);   // the contract number arrives
        JobRun.tap(info, "下一步");
        View stock = SaasJobs.page(screen, DispatchStockFragment.class);
        // row() is called here only to find the row, which fails the test if the waybill is not
        // listed. It is not clicked.
        SaasJobs.row(stock.findViewById(R.id.rv_list), no);   // 专线运输 lists it

        // 整车直送 lists no 自提 or 送货 waybill, nor after a search typed and cleared
        screen.findViewById(R.id.rb_info).performClick();
        ((CustomInputView) info.findViewById(R.id.civ_vtype)).setEditText("整车直送");   // as the type picker sets it
        JobRun.tap(info, "下一步");
        // After 下一步 the list reloads for the new type, so layout and the text check are repeated
        // until the waybill is no longer shown.
        await(() -> {
            JobRun.layout(stock);
            return !JobRun.texts(stock.findViewById(R.id.rv_list)).contains(no);
        });
        SearchBar search = stock.findViewById(R.id.search_bar);
        // The waybill's number is typed first and then cleared. Each time, the test waits past the
        // bar's searchDelay and runs the main looper, so the list answers each text in turn.
        for (String typed : new String[]{no, ""}) {
            search.setSearchText(typed);
            Thread.sleep(SearchBar.searchDelay + 200);   // the bar hands its text on after a pause
            ShadowLooper.idleMainLooper();
        }
        JobRun.layout(stock);
        // The check comes after the cleared search, the step where the full list comes back.
        assertFalse(JobRun.texts(stock.findViewById(R.id.rv_list)).contains(no));
    }

    /** 短线调度's fees add up to their money total (0.1 + 0.2 shows ￥0.3). */
    @Test
    public void shortHaulFeesShowTheirMoneyTotal() throws Exception {
        MainActivity main = SaasSession.login();
        ShortDispatchActivity screen = SaasSession.tile(main, "短线调度");
        View info = SaasJobs.page(screen, ShortInfoFragment.class);
        ((CustomInputView) info.findViewById(R.id.civ_carry)).getEditTextView().setText("0.1");
        ((CustomInputView) info.findViewById(R.id.civ_cash)).getEditTextView().setText("0.2");
        // In double arithmetic 0.1 + 0.2 gives 0.30000000000000004, so the text found has to be
        // exactly ￥0.3.
        JobRun.findIn(info, "￥0.3");
    }

    /** 短线到达's search cleared again shows the count of every vehicle it lists. */
    @Test
    public void shortArrivalCountComesBackWithTheClearedSearch() throws Exception {
        // A short haul with one waybill is sent first, so 短线到达 lists at least its vehicle.
        MainActivity main = SaasSession.login();
        String[] no = SaasWaybills.saveTo(main, "杭州市", "总部网点", "杭州发货人", GOODS);
        String plate = plate();
        ShortDispatchActivity screen = SaasSession.tile(main, "短线调度");
        View info = SaasJobs.page(screen, ShortInfoFragment.class);
        ((CustomInputView) info.findViewById(R.id.civ_end)).setEditText("总部网点");   // as the network picker sets it
        ((CustomInputView) info.findViewById(R.id.civ_carno)).setEditText(plate);
        JobRun.tap(info, "下一步");
        View stock = SaasJobs.page(screen, ShortStockFragment.class);
        SaasJobs.row(stock.findViewById(R.id.rv_list), no[0]).performClick();
        JobRun.stockLaidOut(screen, stock);
        stock.findViewById(R.id.bt_submit).performClick();
        JobRun.toast("成功");

        ShortArrivateRecordActivity arrival = SaasSession.tile(main, "短线到达");
        View shown = arrival.getWindow().getDecorView();
        JobRun.find(shown, plate);
        // The count is read after the plate has been found, so it includes the vehicle sent above.
        int listed = ((RecyclerView) arrival.findViewById(R.id.rv_list)).getAdapter().getItemCount();
        // No plate made in these tests starts with 浙Z, and the test expects 共0条记录 for this search.
        SaasJobs.search(arrival, "浙Z");
        JobRun.find(shown, "共0条记录");
        SaasJobs.search(arrival, "");
        // Clearing the search must give back the full count read before the search, for example
        // 共3条记录 if listed was 3.
        JobRun.find(shown, "共" + listed + "条记录");
    }
}
