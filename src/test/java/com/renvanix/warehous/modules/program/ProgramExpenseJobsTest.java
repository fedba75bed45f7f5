package com.renvanix.warehous.modules.program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renvanix.warehous.JobRun;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.DrivingExpensesCarEntity;
import com.renvanix.warehous.modules.program.entity.DrivingExpensesEntity;
import com.renvanix.warehous.modules.program.modules.MainActivity;
import com.renvanix.warehous.widget.CustomInputView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.StandInRunner;

/** 行车费用: a vehicle's fees saved from its form, read back in the list and its edit form. */
@RunWith(StandInRunner.class)
public class ProgramExpenseJobsTest {

    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
    }

    static void type(Activity form, String key, String value) {
        ((CustomInputView) form.getWindow().getDecorView().findViewWithTag(key)).setEditText(value);
    }

    /** Submits the edit form (its confirm dialog answered yes) and hands its result back to the list, as the system does. */
    static void submit(Activity form, Activity list) throws Exception {
        JobRun.tap(form.getWindow().getDecorView(), "提交");
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        JobRun.toast("成功");
        ShadowToast.reset();
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        shadowOf(list).receiveResult(started.intent, shadowOf(form).getResultCode(), null);
    }

    /** The list's row of a car once the list holds it with that total. */
    static DrivingExpensesEntity row(Activity list, String car, float total) throws Exception {
        DrivingExpensesEntity[] hit = new DrivingExpensesEntity[1];
        StandInRunner.await(() -> {
            List<DrivingExpensesEntity> rows = ProgramWaybills.table(list.findViewById(R.id.esp_panel));
            rows.stream().filter(r -> car.equals(r.getCMCarNo()) && r.getFTotal() == total).forEach(r -> hit[0] = r);
            return hit[0] != null;
        });
        return hit[0];
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")   // a phone
    public void drivingExpensesSaveReadBackAndEdit() throws Exception {
        MainActivity main = ProgramSession.login();
        Activity list = ProgramSession.tile(main, "行车费用");
        assertTrue(((android.widget.Checkable) list.findViewById(R.id.rb_today)).isChecked());   // the dates it lists first
        JobRun.tap(list.getWindow().getDecorView(), "新增");
        Activity form = JobRun.next();
        JobRun.phone(form);   // its inputs wrap onto rows, two across a phone, each wide enough to type in
        assertTrue(form.getWindow().getDecorView().findViewWithTag("CMCarNo").findViewById(R.id.et_input).getWidth() > 0);
        String car = "浙A" + (System.nanoTime() % 100000);
        type(form, "CMCarNo", car);
        type(form, "FFuelOil", "300");
        type(form, "FRoadBridge", "120.5");
        type(form, "FPark", "20");
        assertEquals("￥440.5", ((android.widget.TextView) form.findViewById(R.id.tv_total)).getText().toString());
        submit(form, list);

        // the list reopens with the fees saved (the mileage left empty travels as a number)
        DrivingExpensesEntity saved = row(list, car, 440.5f);
        assertEquals(300f, saved.getFFuelOil(), 0.001);
        assertEquals(120.5f, saved.getFRoadBridge(), 0.001);
        assertEquals(-440.5f, saved.getProfit(), 0.001);

        // its row opens the edit form with those fees; a change saves back
        JobRun.tap(list.findViewById(R.id.esp_panel), saved.getCMID());
        Activity edit = JobRun.next();
        View fuel = edit.getWindow().getDecorView().findViewWithTag("FFuelOil");
        assertEquals("300.0", ((CustomInputView) fuel).getEditText());
        type(edit, "FFuelOil", "350");
        submit(edit, list);
        assertEquals(saved.getCMID(), row(list, car, 490.5f).getCMID());
    }

    /** 行车费用 > 新增, 来源类型 干线发车 > 选择: a trip from 干线调度 (listed with its 车牌) fills 车牌号, and the fees save; the list shows its 来源批次 and 司机. */
    @Test
    public void drivingExpensesFromTrip() throws Exception {
        MainActivity main = ProgramSession.login();
        String car = ProgramTripJobsTest.car();
        ProgramTripJobsTest.dispatch(main, car, "总部", "", ProgramTripJobsTest.waybills(main, "广州分部"), "王师傅").finish();
        Activity list = ProgramSession.tile(main, "行车费用");
        JobRun.tap(list.getWindow().getDecorView(), "新增");
        Activity form = JobRun.next();
        ((View) ProgramTripJobsTest.field(form.getWindow().getDecorView().findViewWithTag("CMType"), "rlParent")).performClick();
        JobRun.tap(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "干线发车");
        ((View) ProgramTripJobsTest.field(form.getWindow().getDecorView().findViewWithTag("CMCarNo"), "ivCustom")).performClick();
        Activity select = JobRun.next();
        assertTrue(((android.widget.Checkable) select.findViewById(R.id.rb_today)).isChecked());   // the dates it lists first
        View window = JobRun.phone(select);   // on a phone its title, site, dates and search stand above the table
        int table = JobRun.at(window, R.id.esp_panel).top;
        assertTrue(JobRun.at(window, R.id.tv_title).bottom <= JobRun.at(window, R.id.tv_site).top && JobRun.at(window, R.id.tv_site).bottom <= table
                && JobRun.at(window, R.id.v_date).bottom <= table && JobRun.at(window, R.id.search_bar).bottom <= table);
        List<DrivingExpensesCarEntity> trips = ProgramWaybills.table(select.findViewById(R.id.esp_panel));
        String vid = trips.stream().filter(t -> car.equals(t.getVechileNo())).findFirst().get().getVID();
        JobRun.tap(select.findViewById(R.id.esp_panel), car);
        shadowOf(form).receiveResult(select.getIntent(), shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals(car, ((CustomInputView) form.getWindow().getDecorView().findViewWithTag("CMCarNo")).getEditText());
        type(form, "FPark", "20");
        submit(form, list);
        DrivingExpensesEntity saved = row(list, car, 20f);
        assertEquals(vid + " 王师傅", saved.getCMVID() + " " + saved.getCMDriver());
    }
}
