package com.renvanix.warehous.modules.program;

import static com.renvanix.warehous.modules.program.ProgramTripJobsTest.car;
import static com.renvanix.warehous.modules.program.ProgramTripJobsTest.confirm;
import static com.renvanix.warehous.modules.program.ProgramTripJobsTest.done;
import static com.renvanix.warehous.modules.program.ProgramTripJobsTest.field;
import static com.renvanix.warehous.modules.program.ProgramTripJobsTest.fragment;
import static com.renvanix.warehous.modules.program.ProgramTripJobsTest.row;
import static com.renvanix.warehous.modules.program.ProgramTripJobsTest.shownRow;
import static com.renvanix.warehous.modules.program.ProgramTripJobsTest.waybills;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renvanix.warehous.JobRun;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.modules.MainActivity;
import com.renvanix.warehous.modules.program.modules.application.orderdriver.add.info.DriverOrderInfoFragment;
import com.renvanix.warehous.modules.program.modules.application.shorts.entry.stockdetails.ShortStockDetailsFragment;
import com.renvanix.warehous.modules.program.modules.application.shorts.info.ShortInfoFragment;
import com.renvanix.warehous.modules.program.modules.application.shorts.record.ShortRecordFragment;
import com.renvanix.warehous.modules.program.modules.application.shorts.stock.ShortStockFragment;
import com.renvanix.warehous.widget.CustomInputView;
import com.renvanix.warehous.widget.SearchBar;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowView;

import standin.StandInRunner;

/**
 * 短线调度 / 短线到达 and 司机订单 with its loading and unloading, on
 * waybills saved from 开单, each from its tile through the real login on the shipped seed.
 */
@RunWith(StandInRunner.class)
public class ProgramShortDriverJobsTest {

    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
        if (ShadowView.useRealGraphics()) {   // the drawing a case turned on stays with it
            ShadowView.setUseRealDrawTraversals(false);
        }
    }

    /** 短线调度: a short-haul trip with two waybills from stock, in the record list on its way (在途), under 未到达, not 已到达. */
    @Test
    public void shortTripWithWaybills() throws Exception {
        MainActivity main = ProgramSession.login();
        String car = car();
        FragmentActivity trip = shortTrip(main, car, waybills(main, "广州分部", "广州分部"));
        assertTrue(((android.widget.Checkable) trip.findViewById(R.id.rb_today)).isChecked());   // the dates it lists first (短驳记录)
        View row = row(trip, car);
        assertTrue(JobRun.texts(row).toString(), JobRun.texts(row).containsAll(Arrays.asList("广州分部", "在途")));
        listed(trip, "已到达", car, false);
        listed(trip, "未到达", car, true);   // on its way, not yet arrived
    }

    /** 短线到达: the short trip on its way is confirmed arrived and leaves the list (短驳记录: 已到达, no longer 未到达); its waybills are listed. */
    @Test
    public void shortTripArrives() throws Exception {
        MainActivity main = ProgramSession.login();
        String car = car();
        List<String> ftids = waybills(main, "广州分部");
        FragmentActivity trip = shortTrip(main, car, ftids);
        Activity arrive = ProgramSession.tile(main, "短线到达");
        assertEquals("请输入车牌号/司机", String.valueOf(((android.widget.TextView) arrive.findViewById(R.id.et_select_address)).getHint()));   // its search finds trips by car or driver
        assertTrue(((android.widget.Checkable) arrive.findViewById(R.id.rb_today)).isChecked());   // the dates it lists first
        row(arrive, car).findViewById(R.id.bt_check).performClick();
        Activity entries = JobRun.next();
        row(entries, ftids.get(0));
        entries.finish();
        row(arrive, car).findViewById(R.id.bt_ok).performClick();
        confirm();
        done();
        StandInRunner.await(() -> shownRow(arrive.getWindow().getDecorView(), car) == null);
        listed(trip, "已到达", car, true);
        listed(trip, "未到达", car, false);
    }

    /** 司机订单: an order with 300 freight and a waybill, found by its plate, listed with its total, departed, its details listing the waybill. */
    @Test
    public void driverOrderAddDepartDetails() throws Exception {
        MainActivity main = ProgramSession.login();
        String car = car();
        List<String> ftids = waybills(main, "广州分部", "广州分部");
        String other = car();
        driverOrder(main, other, ftids.subList(1, 2)).finish();
        Activity orders = driverOrder(main, car, ftids.subList(0, 1));
        row(orders, car);   // the list holding both has come
        for (String typed : new String[]{car, ""}) {   // the plate typed narrows the list to its order; cleared, all again
            ((SearchBar) orders.findViewById(R.id.v_search)).setSearchText(typed);
            StandInRunner.await(() -> shownRow(orders.getWindow().getDecorView(), other) == null == !typed.isEmpty() && shownRow(orders.getWindow().getDecorView(), car) != null);
        }
        View row = row(orders, car);
        assertTrue(JobRun.texts(row).toString(), JobRun.texts(row).containsAll(Arrays.asList("待发车", "300.0")));
        row.findViewById(R.id.bt_start).performClick();
        confirm();
        done();
        StandInRunner.await(() -> JobRun.texts(row(orders, car)).contains("已发车"));
        row(orders, car).findViewById(R.id.bt_dateils).performClick();
        Activity details = JobRun.next();
        assertTrue(JobRun.texts(row(details, ftids.get(0))).contains("未审核"));
    }

    /** 司机订单 on line 杭州-广州: the line takes the order to its end, 广州分部, whose waybill it lists to pick; the order list reads 广州分部; departed, it unloads at each site of the line once. */
    @Test
    public void driverOrderOnALineGoesToItsEnd() throws Exception {
        MainActivity main = ProgramSession.login();
        String car = car();
        List<String> ftids = waybills(main, "广州分部");
        Activity orders = ProgramSession.tile(main, "司机订单");
        orders.findViewById(R.id.tv_right).performClick();
        FragmentActivity add = JobRun.next();
        DriverOrderInfoFragment info = fragment(add, DriverOrderInfoFragment.class);
        CustomInputView line = field(info, "civLine");
        StandInRunner.await(() -> line.getVisibility() == View.VISIBLE);   // the company has lines: 线路 stands for 目的地
        line.findViewWithTag("civ_line").performClick();
        ShadowLooper.idleMainLooper();
        JobRun.tap(JobRun.popup(), "杭州-广州");
        ((CustomInputView) field(info, "civCarno")).setEditText(car);
        info.getView().findViewById(R.id.bt_next).performClick();
        ShadowLooper.idleMainLooper();
        row(add, ftids.get(0)).performClick();
        View window = JobRun.phone(add);   // on a phone its 库存 stands as 干线调度's: the tabs, then 今日 and the search, above the list; 全选 beside 提交配载; 扫描运单 at the top's end
        assertTrue(JobRun.at(window, R.id.tv_right).left > 540 && JobRun.at(window, R.id.tv_left).bottom <= JobRun.at(window, R.id.tv_one_text).top && JobRun.at(window, R.id.search_bar).bottom <= JobRun.at(window, R.id.rv_list).top
                && JobRun.at(window, R.id.tv_all).centerY() > JobRun.at(window, R.id.tv_submit).top && JobRun.at(window, R.id.tv_all).centerY() < JobRun.at(window, R.id.tv_submit).bottom);
        add.findViewById(R.id.tv_submit).performClick();
        done();
        add.finish();
        orders.findViewById(R.id.rb_today).performClick();
        assertTrue(JobRun.texts(row(orders, car)).toString(), JobRun.texts(row(orders, car)).contains("广州分部"));
        row(orders, car).findViewById(R.id.bt_start).performClick();
        confirm();
        done();
        row(orders, car).findViewById(R.id.bt_unload).performClick();
        Activity unload = JobRun.next();
        row(unload, "上海分部");
        assertEquals(Arrays.asList("上海分部", "广州分部"), JobRun.texts(ProgramSignJobsTest.laidOut(unload.findViewById(R.id.rv_site_list))));
    }

    /** 装车点交: a waybill from stock loaded onto the driver's order, then in its details. */
    @Test
    public void driverLoadsWaybill() throws Exception {
        MainActivity main = ProgramSession.login();
        String car = car();
        List<String> ftids = waybills(main, "广州分部", "广州分部");
        Activity orders = driverOrder(main, car, ftids.subList(0, 1));
        row(orders, car).findViewById(R.id.bt_dispatch).performClick();
        Activity load = JobRun.next();
        row(load, ftids.get(1)).performClick();
        View window = JobRun.phone(load);   // on a phone: 全部运单 / 已选运单, then 今日, the search and 扫描运单 above the list; 全选 beside 提交配载
        assertTrue(JobRun.at(window, R.id.tv_tab_left).bottom <= JobRun.at(window, R.id.search_bar).top && JobRun.at(window, R.id.tv_right).bottom <= JobRun.at(window, R.id.rv_list).top
                && JobRun.at(window, R.id.tv_all).centerY() > JobRun.at(window, R.id.tv_submit).top && JobRun.at(window, R.id.tv_all).centerY() < JobRun.at(window, R.id.tv_submit).bottom);
        load.findViewById(R.id.tv_submit).performClick();
        done();
        load.finish();
        row(orders, car).findViewById(R.id.bt_dateils).performClick();
        Activity details = JobRun.next();
        row(details, ftids.get(0));
        row(details, ftids.get(1));
    }

    /** 整车直送 unload: the departed order's waybills listed, its arrival confirmed; the order shows 已到达. */
    @Test
    public void driverOrderArrives() throws Exception {
        MainActivity main = ProgramSession.login();
        String car = car();
        List<String> ftids = waybills(main, "广州分部");
        Activity orders = driverOrder(main, car, ftids);
        row(orders, car).findViewById(R.id.bt_start).performClick();
        confirm();
        done();
        row(orders, car).findViewById(R.id.bt_unload).performClick();
        Activity unload = JobRun.next();
        row(unload, ftids.get(0));
        unload.findViewById(R.id.bt_unload_arrange).performClick();
        confirm();
        done();
        unload.finish();
        orders.findViewById(R.id.rb_today).performClick();
        StandInRunner.await(() -> JobRun.texts(row(orders, car)).contains("已到达"));
    }

    /** 短驳记录 (the record tab) of type: the car's trip listed or not, once the list has come. */
    static void listed(FragmentActivity trip, String type, String car, boolean shown) throws Exception {
        View record = fragment(trip, ShortRecordFragment.class).getView();
        record.findViewById(R.id.tv_type).performClick();
        ProgramForms.pick(type);
        StandInRunner.await(() -> shownRow(record, car) != null == shown);
    }

    /** 短线调度 from its tile: a trip of car to 广州分部 with the waybills picked from stock; the record tab shown. */
    static FragmentActivity shortTrip(MainActivity main, String car, List<String> ftids) throws Exception {
        FragmentActivity trip = ProgramSession.tile(main, "短线调度");
        assertTrue(((android.widget.Checkable) trip.findViewById(R.id.rb_info)).isChecked());   // the tab of the page it opens on
        ShortInfoFragment info = fragment(trip, ShortInfoFragment.class);
        ((CustomInputView) field(info, "civEnd")).setEditText("广州分部");
        ((CustomInputView) field(info, "civCarno")).setEditText(car);
        info.getView().findViewById(R.id.bt_next).performClick();
        ShadowLooper.idleMainLooper();
        for (String ftid : ftids) {
            row(trip, ftid).performClick();
        }
        JobRun.stockLaidOut(trip, fragment(trip, ShortStockFragment.class).getView());   // on a phone its 库存 stands as 干线调度's
        trip.findViewById(R.id.bt_submit).performClick();
        done();
        trip.findViewById(R.id.rb_record).performClick();
        JobRun.tabsFollowPages(trip, R.id.rb_info);   // the record tab last
        return trip;
    }

    /** 司机订单 from its tile, 新增: an order of car to 广州分部, driver 张师傅, 300 cash freight, with the waybills picked; the order list again. */
    static Activity driverOrder(MainActivity main, String car, List<String> ftids) throws Exception {
        Activity orders = ProgramSession.tile(main, "司机订单");
        assertTrue(((android.widget.Checkable) orders.findViewById(R.id.rb_today)).isChecked());   // the dates it lists first
        orders.findViewById(R.id.tv_right).performClick();
        FragmentActivity add = JobRun.next();
        DriverOrderInfoFragment info = fragment(add, DriverOrderInfoFragment.class);
        for (String[] f : new String[][]{{"civEnd", "广州分部"}, {"civCarno", car}, {"civName", "张师傅"}, {"civCash", "300"}}) {
            ((CustomInputView) field(info, f[0])).setEditText(f[1]);
        }
        info.getView().findViewById(R.id.bt_next).performClick();
        ShadowLooper.idleMainLooper();
        for (String ftid : ftids) {
            row(add, ftid).performClick();
        }
        add.findViewById(R.id.tv_submit).performClick();
        done();
        add.finish();
        orders.findViewById(R.id.rb_today).performClick();
        return orders;
    }

    /** 司机订单's details: 全选 picks its waybills not yet examined (未审核), and 审核 examines them. */
    @Test
    public void driverOrderDetailsExaminesAllPicked() throws Exception {
        MainActivity main = ProgramSession.login();
        String car = car();
        List<String> ftids = waybills(main, "广州分部");
        Activity orders = driverOrder(main, car, ftids);
        row(orders, car).findViewById(R.id.bt_dateils).performClick();
        Activity details = JobRun.next();
        row(details, ftids.get(0));
        details.findViewById(R.id.tv_all).performClick();
        ShadowLooper.idleMainLooper();
        details.findViewById(R.id.bt_examine).performClick();
        JobRun.toast("审核成功");
        row(orders, car).findViewById(R.id.bt_dateils).performClick();
        assertTrue(JobRun.texts(row(JobRun.next(), ftids.get(0))).contains("已审核"));
    }

    /** 短线到达: the trip confirmed arrived stays off the list once a search is typed and cleared. */
    @Test
    public void arrivedShortTripStaysOffAfterASearch() throws Exception {
        MainActivity main = ProgramSession.login();
        String car = car();
        shortTrip(main, car, waybills(main, "广州分部"));
        Activity arrive = ProgramSession.tile(main, "短线到达");
        View root = arrive.getWindow().getDecorView();
        row(arrive, car).findViewById(R.id.bt_ok).performClick();
        confirm();
        done();
        StandInRunner.await(() -> shownRow(root, car) == null);
        SearchBar search = arrive.findViewById(R.id.v_search);
        for (String typed : new String[]{car, ""}) {
            search.setSearchText(typed);
            Thread.sleep(SearchBar.searchDelay + 200);   // typed, then the search bar's pause
            ShadowLooper.idleMainLooper();
        }
        assertNull(shownRow(root, car));
    }

    /** 短驳记录's trip, 库存明细: its one row cancelled where the trip is open too (another clerk's phone), a pull to refresh here shows no row, as its count (0条). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // drawn as on a device: the pull's spinner settles, then the list reloads
    public void shortTripStockEmptiedByAPull() throws Exception {
        ShadowView.setUseRealDrawTraversals(true);
        MainActivity main = ProgramSession.login();
        String car = car();
        List<String> ftids = waybills(main, "广州分部");
        FragmentActivity trip = shortTrip(main, car, ftids);
        FragmentActivity[] entries = new FragmentActivity[2];
        for (int i = 0; i < 2; i++) {
            row(trip, car).findViewById(R.id.ll_item).performClick();
            entries[i] = JobRun.next();
            row(entries[i], ftids.get(0));
        }
        row(entries[1], ftids.get(0)).findViewById(R.id.tv_cancle).performClick();
        confirm();
        done();
        View stock = fragment(entries[0], ShortStockDetailsFragment.class).getView();
        View pull = JobRun.phone(entries[0]).findViewById(R.id.swipe_refresh_layout);
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 100}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_MOVE, 1200}, {MotionEvent.ACTION_UP, 1200}}) {
            pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 540, e[1], 0));
        }
        StandInRunner.await(() -> ((TextView) stock.findViewById(R.id.tv_size)).getText().toString().equals("0条"));
        assertEquals(0, ((RecyclerView) stock.findViewById(R.id.rv_stock_list)).getAdapter().getItemCount());
    }
}
