package com.renvanix.warehous.modules.program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renvanix.warehous.JobRun;
import com.renvanix.warehous.R;
import com.renvanix.warehous.local.ComponentAuxiliary;
import com.renvanix.warehous.modules.program.modules.MainActivity;
import com.renvanix.warehous.modules.program.modules.application.bill.BillActivity;
import com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate.midway.MidWayFragment;
import com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate.onorder.OnOrderFragment;
import com.renvanix.warehous.modules.program.modules.application.dispatch.info.DispatchInfoFragment;
import com.renvanix.warehous.modules.program.modules.application.dispatch.manage.fragment.record.DispatchRecordMFragment;
import com.renvanix.warehous.modules.program.modules.application.dispatch.record.DispatchRecordFragment;
import com.renvanix.warehous.widget.BillComponentBase;
import com.renvanix.warehous.widget.CustomInputView;
import com.renvanix.warehous.widget.SearchBar;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInRunner;

/**
 * 干线调度 and the trunk-line trip's later jobs, on waybills saved from 开单, each from its
 * tile through the real login on the shipped seed.
 */
@RunWith(StandInRunner.class)
public class ProgramTripJobsTest {

    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
    }

    /** 干线调度: a trip to 广州分部 with two waybills from stock, in the record list (its 待发车 row swipes to 投保 / 立即发车 / 取消整车); departed, departure cancelled, trip cancelled; a fee typed and deleted again. */
    @Test
    public void dispatchLoadsDepartsAndCancels() throws Exception {
        MainActivity main = ProgramSession.login();
        String car = car();
        List<String> ftids = waybills(main, "广州分部", "广州分部");
        FragmentActivity dispatch = dispatch(main, car, "总部", "", ftids);
        assertTrue(((RadioButton) fragment(dispatch, DispatchRecordFragment.class).getView().findViewById(R.id.rb_today)).isChecked());   // the dates it lists first (配送记录)
        View row = row(dispatch, car);
        assertTrue(JobRun.texts(row).toString(), JobRun.texts(row).containsAll(java.util.Arrays.asList("待发车", "投保", "6.0件,25.0公斤,1.0立方")));
        assertEquals(java.util.Arrays.asList("投保", "立即发车", "取消整车"), ProgramWaybillJobsTest.swipe(row, R.id.sl_menu));
        depart(dispatch, car);
        row(dispatch, car).findViewById(R.id.tv_cancle).performClick();   // 取消发车
        confirm();
        status(dispatch, car, "待发车");
        row(dispatch, car).findViewById(R.id.tv_cancle).performClick();   // 取消整车: the waybills are back in stock
        confirm();
        StandInRunner.await(() -> shownRow(dispatch.getWindow().getDecorView(), car) == null);
        DispatchInfoFragment info = fragment(dispatch, DispatchInfoFragment.class);
        ((CustomInputView) field(info, "civEnd")).setEditText("广州分部");   // the form was cleared on submit
        dispatch.findViewById(R.id.rb_info).performClick();
        CustomInputView cash = info.getView().findViewWithTag("FVCash");   // 现付 typed, then deleted: the total follows
        cash.setEditText("100");
        assertTrue(JobRun.texts(info.getView()).contains("\uffe5100.0"));
        cash.setEditText("");
        assertTrue(JobRun.texts(info.getView()).contains("\uffe50.0"));
        JobRun.tap(info.getView(), "下一步");
        row(dispatch, ftids.get(1));
    }

    /** 干线调度 refuses a trip holding a waybill off its route: picked for 上海分部 first, then the destination changed to 广州分部. */
    @Test
    public void dispatchRefusesWaybillOffRoute() throws Exception {
        MainActivity main = ProgramSession.login();
        List<String> ftids = waybills(main, "上海分部", "广州分部");
        FragmentActivity dispatch = ProgramSession.tile(main, "干线调度");
        DispatchInfoFragment info = fragment(dispatch, DispatchInfoFragment.class);
        ((CustomInputView) field(info, "civCarno")).setEditText(car());
        for (int i = 0; i < 2; i++) {
            ((CustomInputView) field(info, "civEnd")).setEditText(i == 0 ? "上海分部" : "广州分部");
            dispatch.findViewById(R.id.rb_info).performClick();
            JobRun.tap(info.getView(), "下一步");
            row(dispatch, ftids.get(i)).performClick();
        }
        dispatch.findViewById(R.id.tv_submit).performClick();
        ShadowLooper.idleMainLooper();   // ButterKnife takes taps again
        assertEquals("您选择的终端网点或途径网点不一致！", JobRun.toast("不一致"));
    }

    /** 调度管理: a trip from 干线调度 in its record list, insured (已投保), departed and its departure cancelled. */
    @Test
    public void dispatchManagementInsuresAndDeparts() throws Exception {
        MainActivity main = ProgramSession.login();
        String car = car();
        dispatch(main, car, "总部", "", waybills(main, "广州分部")).finish();
        FragmentActivity manage = ProgramSession.tile(main, "调度管理");
        assertTrue(((RadioButton) manage.findViewById(R.id.rb_info)).isChecked());   // the tab of the page it opens on
        manage.findViewById(R.id.rb_record).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(((RadioButton) fragment(manage, DispatchRecordMFragment.class).getView().findViewById(R.id.rb_today)).isChecked());   // the dates it lists first
        row(manage, car).findViewById(R.id.tv_insure).performClick();
        confirm();
        JobRun.toast("投保成功");
        status(manage, car, "已投保");
        row(manage, car).findViewById(R.id.tv_ok).performClick();
        confirm();
        status(manage, car, "已发车");
        row(manage, car).findViewById(R.id.tv_cancle).performClick();
        confirm();
        status(manage, car, "待发车");
    }

    /** A trip's load list (配送记录 row): one waybill taken off, another added from stock (更多 > 添加库存), a photo uploaded. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.LEGACY)   // the upload decodes its file on an RxJava io thread
    public void loadListRemovesAndAdds() throws Exception {
        MainActivity main = ProgramSession.login();
        String car = car();
        List<String> ftids = waybills(main, "广州分部", "广州分部", "广州分部");
        FragmentActivity dispatch = dispatch(main, car, "总部", "", ftids.subList(0, 2));
        row(dispatch, car).findViewById(R.id.ll_item).performClick();
        FragmentActivity entry = JobRun.next();
        assertTrue(((RadioButton) entry.findViewById(R.id.rb_stock_details)).isChecked());   // the tab of the page it opens on
        row(entry, ftids.get(1)).findViewById(R.id.tv_cancle).performClick();
        confirm();
        StandInRunner.await(() -> shownRow(entry.getWindow().getDecorView(), ftids.get(1)) == null);
        JobRun.tap(entry.getWindow().getDecorView(), "更多");
        JobRun.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "添加库存");
        android.app.Activity add = JobRun.next();
        row(add, ftids.get(2)).performClick();
        add.findViewById(R.id.tv_submit).performClick();
        done();
        row(entry, ftids.get(2));
        row(entry, ftids.get(0));
        assertEquals(null, shownRow(entry.getWindow().getDecorView(), ftids.get(1)));
        assertTrue(JobRun.texts(row(entry, ftids.get(0))).contains("家具,3件,12.5公斤,0.5立方"));   // each row's pieces

        JobRun.tap(entry.getWindow().getDecorView(), "更多");   // 拍照上传: a photo of the load, kept for the trip
        JobRun.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照上传");
        android.app.Activity photo = JobRun.next();
        java.io.File jpg = java.io.File.createTempFile("load", ".jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(jpg)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        photo.findViewById(R.id.iv_add).performClick();
        org.robolectric.Shadows.shadowOf(photo).receiveResult(org.robolectric.Shadows.shadowOf(photo).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK,
                new android.content.Intent().putStringArrayListExtra("select_result", new java.util.ArrayList<>(java.util.Collections.singletonList(jpg.getPath()))));
        photo.findViewById(R.id.bt_ok).performClick();
        done();
        assertTrue(photo.isFinishing());

        JobRun.tap(entry.getWindow().getDecorView(), "更多");   // 分享: the load list as Excel, with its 件数
        JobRun.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "分享");
        JobRun.toast("导出成功");
        org.apache.poi.ss.usermodel.Sheet sheet = new org.apache.poi.xssf.usermodel.XSSFWorkbook(
                new java.io.File(com.renvanix.warehous.utils.ExcelUtils.getExcelFileDes()).listFiles()[0]).getSheetAt(0);
        assertEquals("件数 3 3", sheet.getRow(0).getCell(1) + " " + sheet.getRow(1).getCell(1) + " " + sheet.getRow(2).getCell(1));
    }

    /** 干线到达: a departed trip is on the way; its arrival confirmed, it is listed as arrived with its waybills. */
    @Test
    public void arrivalConfirmsAndListsWaybills() throws Exception {
        MainActivity main = ProgramSession.login();
        String car = car();
        List<String> ftids = waybills(main, "广州分部", "广州分部");
        depart(dispatch(main, car, "总部", "", ftids), car);
        android.app.Activity details = arrived(main, car);
        assertTrue(JobRun.texts(row(details, ftids.get(0))).contains("已到达"));
        row(details, ftids.get(1));
        details.finish();
        android.app.Activity query = ProgramSession.tile(main, "综合管理");   // the waybill's trip, arrived, in 综合管理
        ((com.renvanix.warehous.widget.SearchBar) field(query, "vSearch")).setSearchText(ftids.get(0));
        StandInRunner.await(() -> ftids.get(0).equals(field(query, "keyWords")));   // the search bar's debounced text
        query.findViewById(R.id.bt_search).performClick();
        JobRun.find(query.getWindow().getDecorView(), car);
        assertFalse(((android.widget.TextView) query.findViewById(R.id.tv_payment_method)).getText().toString().isEmpty());   // the 运单 tab filled to its end
        List<String> shown = JobRun.texts(query.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.startsWith(java.time.LocalDate.now() + " "))
                && shown.stream().noneMatch(t -> t.startsWith(java.time.LocalDate.now() + "T")));   // the trip's and 跟踪's times too, as yyyy-MM-dd HH:mm:ss
        query.finish();
        ProgramSignJobsTest.tracked(main, ftids.get(0), "总部 管理员 到达");
    }

    /** 到站卸货 (company demo2 confirms arrival per waybill): the arrived trip's waybills open 在途中 with 卸货; one unloaded reads 已到达, the other 在途中. */
    @Test
    public void arrivedWaybillUnloaded() throws Exception {
        MainActivity main = ProgramSession.login("demo2", "admin");
        String car = car();
        List<String> ftids = waybills(main, "广州分部", "广州分部");
        depart(dispatch(main, car, "总部", "", ftids), car);
        android.app.Activity details = arrived(main, car);
        android.app.Activity[] bills = new android.app.Activity[2];
        for (int i = 0; i < 2; i++) {
            row(details, ftids.get(i)).findViewById(R.id.ll_item).performClick();
            android.app.Activity bill = bills[i] = JobRun.next();
            StandInRunner.await(() -> field(bill, "entity") != null);
            assertTrue(JobRun.texts(bill.getWindow().getDecorView()).containsAll(java.util.Arrays.asList(ftids.get(i), "在途中")));
            assertEquals(View.VISIBLE, bill.findViewById(R.id.ll_unload).getVisibility());
        }
        bills[0].findViewById(R.id.bt_unload).performClick();
        confirm();
        JobRun.toast("卸货成功");
        assertEquals(200, org.robolectric.Shadows.shadowOf(bills[0]).getResultCode());
        org.robolectric.Shadows.shadowOf(details).receiveResult(bills[0].getIntent(), 200, null);   // the list reloads
        status(details, ftids.get(0), "已到达");
        status(details, ftids.get(1), "在途中");
    }

    /** 中转卸货: a trip from 上海分部 through the user's 总部 unloads the waybills for 总部 there (在途 > 查看 > 卸货): 已到达 in 总部's 到达订单; after that the trip may arrive. */
    @Test
    public void unloadAtPassSiteThenArrive() throws Exception {
        MainActivity main = ProgramSession.login();
        String car = car();
        List<String> ftids = waybills(main, "总部", "广州分部");
        depart(dispatch(main, car, "上海分部", "总部", ftids), car);
        FragmentActivity arrive = ProgramSession.tile(main, "干线到达");
        row(arrive, car).findViewById(R.id.bt_ok).performClick();   // not yet unloaded at 总部: no arrival
        confirm();
        assertEquals("总部货物未卸载", JobRun.toast("未卸载"));
        arrive.findViewById(R.id.rb_midway).performClick();
        ShadowLooper.idleMainLooper();
        row(fragment(arrive, MidWayFragment.class).getView(), car, true).findViewById(R.id.bt_check).performClick();
        android.app.Activity unload = JobRun.next();
        row(unload, ftids.get(0));   // the user's site is picked: its waybills
        View tabs = JobRun.phone(unload).findViewById(R.id.rv_site_list);   // on a phone the stops are a tab row, the list under them
        assertEquals(((android.view.ViewGroup) tabs).getChildAt(0).getBottom(), tabs.getHeight());
        unload.findViewById(R.id.bt_submit).performClick();
        done();
        arrive.findViewById(R.id.rb_reach_order).performClick();   // arrived at 总部: in its 到达订单
        ShadowLooper.idleMainLooper();
        status(arrive, ftids.get(0), "已到达");
        arrive.finish();
        row(ProgramSession.tile(main, "干线到达"), car).findViewById(R.id.bt_ok).performClick();
        confirm();
        done();
    }

    /** 干线到达: the departed trip searched by its plate on the 在途 tab, its arrival confirmed (off the list once the search is cleared), then its waybills opened from the 到达 tab. */
    static android.app.Activity arrived(MainActivity main, String car) throws Exception {
        FragmentActivity arrive = ProgramSession.tile(main, "干线到达");
        assertTrue(((RadioButton) arrive.findViewById(R.id.rb_onorder)).isChecked());   // the tab of the page it opens on
        OnOrderFragment onOrder = fragment(arrive, OnOrderFragment.class);
        row(arrive, car);
        SearchBar search = onOrder.getView().findViewById(R.id.v_search);
        search.setSearchText(car);
        Thread.sleep(SearchBar.searchDelay + 200);   // typed, then the search bar's pause
        row(arrive, car).findViewById(R.id.bt_ok).performClick();
        confirm();
        done();
        search.setSearchText("");
        Thread.sleep(SearchBar.searchDelay + 200);
        ShadowLooper.idleMainLooper();
        assertEquals(null, shownRow(onOrder.getView(), car));   // arrived: not on the way again
        arrive.findViewById(R.id.rb_reach).performClick();
        ShadowLooper.idleMainLooper();
        row(arrive, car).findViewById(R.id.bt_check).performClick();
        return JobRun.next();
    }

    /** Waits for the screen's 成功 (the server took it) and clears it for the next. */
    static void done() throws Exception {
        try {
            JobRun.toast("成功");
        } catch (AssertionError e) {
            throw new AssertionError(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), e);
        }
        org.robolectric.shadows.ShadowToast.reset();
    }

    static String car() {
        return "浙A" + System.nanoTime() % 100000;
    }

    /** 干线调度 from its tile: a trip of car (and its driver, if given) from start through pass to 广州分部 with the waybills picked from stock; the record tab shown. */
    static FragmentActivity dispatch(MainActivity main, String car, String start, String pass, List<String> ftids, String... driver) throws Exception {
        FragmentActivity dispatch = ProgramSession.tile(main, "干线调度");
        assertTrue(((RadioButton) dispatch.findViewById(R.id.rb_info)).isChecked());   // the tab of the page it opens on
        DispatchInfoFragment info = fragment(dispatch, DispatchInfoFragment.class);
        for (String d : driver) {
            ((CustomInputView) info.getView().findViewWithTag("Driver")).setEditText(d);
        }
        ((CustomInputView) field(info, "civEnd")).setEditText("广州分部");
        ((CustomInputView) field(info, "civStart")).setEditText(start);
        ((CustomInputView) field(info, "civArrive")).setEditText(pass);
        ((CustomInputView) field(info, "civCarno")).setEditText(car);
        JobRun.tap(info.getView(), "下一步");
        for (String ftid : ftids) {
            row(dispatch, ftid).performClick();
        }
        dispatch.findViewById(R.id.tv_submit).performClick();
        ShadowLooper.idleMainLooper();
        done();
        dispatch.findViewById(R.id.rb_record).performClick();
        return dispatch;
    }

    /** 立即发车 on the trip's record row. */
    static void depart(FragmentActivity dispatch, String car) throws Exception {
        row(dispatch, car).findViewById(R.id.tv_ok).performClick();
        confirm();
        status(dispatch, car, "已发车");
    }

    /** Waits until the row showing text shows status (the server has answered). */
    static void status(android.app.Activity screen, String text, String status) throws Exception {
        StandInRunner.await(() -> JobRun.texts(row(screen, text)).contains(status));
    }

    /**
     * Saves a waybill to each end site (city 广州分部: a second city in one run fails MemoryAuxiliary's UNIQUE, part 29's) from 开单's form,
     * for 李四 13800000000, 自提 or the delivery type after the site ("总部 送货"); returns their numbers.
     */
    static List<String> waybills(MainActivity main, String... ends) throws Exception {
        BillActivity bill = ProgramSession.tile(main, "开单");
        BillComponentBase form = field(bill, "ll_bi");
        LinearLayout content = field(bill, "ll_content");
        List<String> ftids = new java.util.ArrayList<>();
        for (String end : ends) {
            String ftid = "T" + System.nanoTime();
            ComponentAuxiliary a = form.componentAuxiliary;
            for (String[] f : new String[][]{{"FTID", ftid}, {"Est", "广州分部"}, {"LEndSite", end.split(" ")[0]}, {"Shipper", "张三"},
                    {"Csige", "李四"}, {"CsigPhone", "13800000000"}, {"DeliveType", end.contains(" ") ? end.split(" ")[1] : "自提"},
                    {"Payment", "提付"}, {"#FName", "家具"}, {"#Pack", "纸箱"}, {"#Qty", "3"}, {"#Weight", "12.5"}, {"#Volume", "0.5"}}) {
                a.setValue(content, f[0].startsWith("#") ? a.generateEntryTag(1, f[0].substring(1)) : f[0], f[1]);
            }
            Thread.sleep(500);   // UIUtils.isFastDoubleClick
            bill.clickSave();
            done();
            ftids.add(ftid);
        }
        bill.finish();
        return ftids;
    }

    /** The row of a shown list (a RecyclerView laid out whole) that shows text, once the server's answer has come. */
    static View row(android.app.Activity screen, String text) throws Exception {
        return row(screen.getWindow().getDecorView(), text, true);
    }

    static View row(View root, String text, boolean await) throws Exception {
        View[] hit = new View[1];
        StandInRunner.await(() -> (hit[0] = shownRow(root, text)) != null);
        return hit[0];
    }

    /** The row of a shown list under v that shows text, or null (as it is now). */
    static View shownRow(View v, String text) {
        if (v instanceof RecyclerView && v.isShown()) {
            JobRun.layout(v);
            for (int i = 0; i < ((RecyclerView) v).getChildCount(); i++) {
                if (JobRun.texts(((RecyclerView) v).getChildAt(i)).contains(text)) {
                    return ((RecyclerView) v).getChildAt(i);
                }
            }
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            View r = shownRow(((android.view.ViewGroup) v).getChildAt(i), text);
            if (r != null) {
                return r;
            }
        }
        return null;
    }

    /** Answers the latest dialog's positive button (确定). */
    static void confirm() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** A view field the screen's binding set (package-private in the screen's own package). */
    @SuppressWarnings("unchecked")
    static <T> T field(Object o, String name) throws Exception {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(o);
            } catch (NoSuchFieldException e) {
                // the superclass may hold it
            }
        }
        throw new NoSuchFieldException(name);
    }
}
