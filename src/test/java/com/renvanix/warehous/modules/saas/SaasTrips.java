package com.renvanix.warehous.modules.saas;

import android.view.View;

import com.renvanix.warehous.JobRun;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.saas.modules.MainActivity;
import com.renvanix.warehous.modules.saas.modules.application.delivery.ArrangeDeliveryActivity;
import com.renvanix.warehous.modules.saas.modules.application.delivery.info.ArrangeDeliveryInfoFragment;
import com.renvanix.warehous.modules.saas.modules.application.delivery.stock.ArrangeDeliveryStockFragment;
import com.renvanix.warehous.modules.saas.modules.application.dispatch.DispatchActivity;
import com.renvanix.warehous.modules.saas.modules.application.dispatch.arrivate.ArrivateActivity;
import com.renvanix.warehous.modules.saas.modules.application.dispatch.arrivate.reachorder.ReachOrderFragment;
import com.renvanix.warehous.modules.saas.modules.application.dispatch.info.DispatchInfoFragment;
import com.renvanix.warehous.modules.saas.modules.application.dispatch.record.DispatchRecordFragment;
import com.renvanix.warehous.modules.saas.modules.application.dispatch.stock.DispatchStockFragment;
import com.renvanix.warehous.widget.CustomInputView;

import org.robolectric.shadows.ShadowToast;

/** A trunk vehicle as a saas dispatcher sends it: 干线调度's info, its waybills from stock, 立即发车. */
public class SaasTrips {

    /** Loads the waybills on a vehicle (plate) to network from 干线调度 and returns the screen. */
    public static DispatchActivity dispatch(MainActivity main, String plate, String network, String... shipNos) throws Exception {
        DispatchActivity screen = SaasSession.tile(main, "干线调度");
        org.junit.Assert.assertTrue(((android.widget.Checkable) screen.findViewById(R.id.rb_info)).isChecked());   // the tab of the page it opens on
        View info = SaasJobs.page(screen, DispatchInfoFragment.class);
        ((CustomInputView) info.findViewById(R.id.civ_end)).setEditText(network);   // as the network picker sets it
        ((CustomInputView) info.findViewById(R.id.civ_carno)).setEditText(plate);
        Thread.sleep(200);   // the contract number arrives
        JobRun.tap(info, "下一步");
        View stock = SaasJobs.page(screen, DispatchStockFragment.class);
        for (String no : shipNos) {
            SaasJobs.row(stock.findViewById(R.id.rv_list), no).performClick();
        }
        ShadowToast.reset();
        stock.findViewById(R.id.bt_submit).performClick();
        JobRun.toast("成功");
        return screen;
    }

    /** Departs the vehicle from 干线调度's record list (立即发车, confirmed). */
    public static void depart(DispatchActivity screen, String plate) throws Exception {
        screen.findViewById(R.id.rb_record).performClick();
        View records = SaasJobs.page(screen, DispatchRecordFragment.class).findViewById(R.id.rv_record_list);
        SaasJobs.tap(records, plate, R.id.tv_ok);
        SaasJobs.confirm();
        SaasJobs.rowShows(records, plate, "已发车");
    }

    /** Sends the waybills on a trunk vehicle to network and confirms their arrival in 干线到达's 到达运单. */
    public static void arrive(MainActivity main, String network, String... shipNos) throws Exception {
        String plate = "浙C" + System.nanoTime() % 100000;
        depart(dispatch(main, plate, network, shipNos), plate);
        ArrivateActivity arrival = SaasSession.tile(main, "干线到达");
        View waybills = SaasJobs.page(arrival, ReachOrderFragment.class);
        for (String no : shipNos) {
            SaasJobs.tap(waybills, no, R.id.tv_change);
            SaasJobs.confirm();
            SaasJobs.rowShows(waybills, no, "已到达");
        }
        arrival.finish();
    }

    /** Arranges the arrived waybills' delivery in 安排件 (vehicle and driver, the waybills, 提交). */
    public static void arrange(MainActivity main, String... shipNos) throws Exception {
        ArrangeDeliveryActivity screen = SaasSession.tile(main, "安排件");
        View info = SaasJobs.page(screen, ArrangeDeliveryInfoFragment.class);
        ((CustomInputView) info.findViewById(R.id.civ_carno)).setEditText("浙A12345");   // as the vehicle picker sets it
        ((CustomInputView) info.findViewById(R.id.civ_name)).setEditText("王师傅");
        JobRun.tap(info, "下一步");
        View stock = SaasJobs.page(screen, ArrangeDeliveryStockFragment.class);
        for (String no : shipNos) {
            SaasJobs.row(stock.findViewById(R.id.rv_list), no).performClick();
        }
        ShadowToast.reset();
        stock.findViewById(R.id.bt_submit).performClick();
        JobRun.toast("成功");
        screen.finish();
    }
}
