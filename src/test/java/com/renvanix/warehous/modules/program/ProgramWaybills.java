package com.renvanix.warehous.modules.program;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.JobRun;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.modules.MainActivity;
import com.renvanix.warehous.modules.program.modules.application.bill.BillActivity;
import com.selnorel.smart.excel.widget.ExcelSmarkPanel;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandInRunner;

/**
 * The money jobs' start: three waybills saved from 开单 on the shipped seed (运费 80 / 60 / 40, 代收货款
 * 1000 / 500 / 0, 现付), and how their lists are read (rows of a list or table, ticks on a row).
 */
public class ProgramWaybills {

    /** Saves the three waybills from 开单's form as a clerk types them (with the fields given too) and returns their numbers. */
    public static String[] save(MainActivity main, String[]... more) throws Exception {
        BillActivity bill = ProgramSession.tile(main, "开单");
        View form = bill.getWindow().getDecorView();
        String[][] money = {{"80", "1000"}, {"60", "500"}, {"40", "0"}};
        String[] ftids = new String[3];
        for (int i = 0; i < 3; i++) {
            ftids[i] = "C" + (System.nanoTime() % 100000000L);
            for (String[] f : new String[][]{{"FTID", ftids[i]}, {"Est", "广州分部"}, {"LEndSite", "广州分部"}, {"Shipper", "张三"}, {"Csige", "李四"},
                    {"Payment", "现付"}, {"FBasic", money[i][0]}, {"FCod", money[i][1]}, {"FName1", "家具"}, {"Pack1", "纸箱"}, {"Qty1", "3"},
                    {"Weight1", "12.5"}, {"Volume1", "0.5"}}) {
                ((TextView) form.findViewWithTag(f[0])).setText(f[1]);
            }
            for (String[] f : more) {
                ((TextView) form.findViewWithTag(f[0])).setText(f[1]);
            }
            Thread.sleep(500);   // the form takes one save a half second
            bill.clickSave();
            JobRun.toast("成功");
            ShadowToast.reset();
        }
        bill.finish();
        return ftids;
    }

    /** The rows a list shows once they hold the waybill numbers wanted. */
    @SuppressWarnings("unchecked")
    public static <T extends BillEntity> List<T> rows(RecyclerView list, String... ftids) throws Exception {
        StandInRunner.await(() -> list.getAdapter() != null && numbers(((BaseQuickAdapter<BillEntity, ?>) list.getAdapter()).getData()).containsAll(Arrays.asList(ftids)));
        JobRun.layout(list);
        return (List<T>) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    public static List<String> numbers(List<? extends BillEntity> rows) {
        List<String> l = new ArrayList<>();
        rows.forEach(r -> l.add(r.getFTID()));
        return l;
    }

    /** The row view of a waybill in a list. */
    @SuppressWarnings("unchecked")
    public static View row(RecyclerView list, String ftid) {
        JobRun.layout(list);
        return list.getChildAt(numbers(((BaseQuickAdapter<BillEntity, ?>) list.getAdapter()).getData()).indexOf(ftid));
    }

    /** Ticks a waybill's row of a list (its check box, as the user does). */
    public static void tick(RecyclerView list, String ftid) {
        row(list, ftid).findViewById(R.id.cb_selector).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The rows a table panel was given to show, once its answer has come (its statistics row shows then). */
    @SuppressWarnings("unchecked")
    public static <T> List<T> table(ExcelSmarkPanel panel) throws Exception {
        StandInRunner.await(() -> JobRun.texts(panel).stream().anyMatch(t -> t.startsWith("统计")));
        java.lang.reflect.Field f = ExcelSmarkPanel.class.getDeclaredField("sourceEntities");
        f.setAccessible(true);
        return new ArrayList<>((List<T>) f.get(panel));
    }
}
