package com.renvanix.warehous.modules.program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renvanix.warehous.JobRun;
import com.renvanix.warehous.R;
import com.renvanix.warehous.local.ComponentAuxiliary;
import com.renvanix.warehous.modules.program.modules.MainActivity;
import com.renvanix.warehous.modules.program.modules.application.bill.BillActivity;
import com.renvanix.warehous.modules.program.modules.application.dispatch.info.DispatchInfoFragment;
import com.renvanix.warehous.widget.BillComponentBase;
import com.renvanix.warehous.widget.CustomInputView;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInRunner;

/**
 * 干线调度 (P14) and the trunk-line trip's later jobs, on waybills saved from 开单, each from its
 * tile through the real login on the shipped seed.
 */
@RunWith(StandInRunner.class)
public class ProgramTripJobsTest {

    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
    }

    /** 干线调度: a trip to 广州分部 with two waybills from stock, in the record list; departed, departure cancelled, trip cancelled. */
    @Test
    public void dispatchLoadsDepartsAndCancels() throws Exception {
        MainActivity main = ProgramSession.login();
        String car = "浙A" + System.nanoTime() % 100000;
        List<String> ftids = waybills(main, 2);
        FragmentActivity dispatch = ProgramSession.tile(main, "干线调度");
        DispatchInfoFragment info = fragment(dispatch, DispatchInfoFragment.class);
        ((CustomInputView) field(info, "civEnd")).setEditText("广州分部");
        ((CustomInputView) field(info, "civCarno")).setEditText(car);
        JobRun.tap(info.getView(), "下一步");
        for (String ftid : ftids) {
            row(dispatch, ftid).performClick();
        }
        dispatch.findViewById(R.id.tv_submit).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("成功", JobRun.toast("成功"));

        dispatch.findViewById(R.id.rb_record).performClick();
        View row = row(dispatch, car);
        assertTrue(JobRun.texts(row).toString(), JobRun.texts(row).containsAll(java.util.Arrays.asList("待发车", "投保", "6.0件,25.0公斤,1.0立方")));
        row.findViewById(R.id.tv_ok).performClick();   // 立即发车
        confirm();
        status(dispatch, car, "已发车");
        row(dispatch, car).findViewById(R.id.tv_cancle).performClick();   // 取消发车
        confirm();
        status(dispatch, car, "待发车");
        row(dispatch, car).findViewById(R.id.tv_cancle).performClick();   // 取消整车: the waybills are back in stock
        confirm();
        StandInRunner.await(() -> row(dispatch.getWindow().getDecorView(), car) == null);
        ((CustomInputView) field(info, "civEnd")).setEditText("广州分部");   // the form was cleared on submit
        dispatch.findViewById(R.id.rb_info).performClick();
        JobRun.tap(info.getView(), "下一步");
        row(dispatch, ftids.get(1));
    }

    /** Waits until the row showing text shows status (the server has answered). */
    static void status(android.app.Activity screen, String text, String status) throws Exception {
        StandInRunner.await(() -> JobRun.texts(row(screen, text)).contains(status));
    }

    /** Saves n waybills to 广州分部 from 开单's form and returns their numbers. */
    static List<String> waybills(MainActivity main, int n) throws Exception {
        BillActivity bill = ProgramSession.tile(main, "开单");
        BillComponentBase form = field(bill, "ll_bi");
        LinearLayout content = field(bill, "ll_content");
        List<String> ftids = new java.util.ArrayList<>();
        for (int i = 0; i < n; i++) {
            String ftid = "T" + System.nanoTime();
            ComponentAuxiliary a = form.componentAuxiliary;
            for (String[] f : new String[][]{{"FTID", ftid}, {"Est", "广州分部"}, {"LEndSite", "广州分部"}, {"Shipper", "张三"},
                    {"Csige", "李四"}, {"Payment", "提付"}, {"#FName", "家具"}, {"#Pack", "纸箱"}, {"#Qty", "3"}, {"#Weight", "12.5"}, {"#Volume", "0.5"}}) {
                a.setValue(content, f[0].startsWith("#") ? a.generateEntryTag(1, f[0].substring(1)) : f[0], f[1]);
            }
            Thread.sleep(500);   // UIUtils.isFastDoubleClick
            org.robolectric.shadows.ShadowToast.reset();
            bill.clickSave();
            JobRun.toast("成功");
            ftids.add(ftid);
        }
        bill.finish();
        return ftids;
    }

    /** The row of a shown list (a RecyclerView laid out whole) that shows text, once the server's answer has come. */
    static View row(android.app.Activity screen, String text) throws Exception {
        View[] hit = new View[1];
        StandInRunner.await(() -> (hit[0] = row(screen.getWindow().getDecorView(), text)) != null);
        return hit[0];
    }

    private static View row(View v, String text) {
        if (v instanceof RecyclerView && v.isShown()) {
            JobRun.layout(v);
            for (int i = 0; i < ((RecyclerView) v).getChildCount(); i++) {
                if (JobRun.texts(((RecyclerView) v).getChildAt(i)).contains(text)) {
                    return ((RecyclerView) v).getChildAt(i);
                }
            }
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            View r = row(((android.view.ViewGroup) v).getChildAt(i), text);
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
