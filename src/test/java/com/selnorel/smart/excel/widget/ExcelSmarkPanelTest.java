package com.selnorel.smart.excel.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selnorel.smart.excel.R;
import com.selnorel.smart.excel.entity.ColumnEntity;
import com.selnorel.smart.excel.local.ExcelConfigure;
import com.selnorel.smart.excel.local.ExcelParamHepler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExcelSmarkPanelTest {

    public static class Row {
        String FTID;
        long Qty;
        double Money;

        Row(String ftid, long qty, double money) {
            FTID = ftid;
            Qty = qty;
            Money = money;
        }
    }

    Activity activity;
    ExcelConfigure configure;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<ColumnEntity> columns = new ArrayList<>();
        columns.add(ExcelParamHepler.createColumn("FTID", "运单号", true));
        columns.add(ExcelParamHepler.createColumn("Qty", "件数", true));
        columns.add(ExcelParamHepler.createColumn("Money", "金额", true));
        // as the query screens set it up (CarVerifyActivity.initExcel)
        configure = new ExcelConfigure(Row.class)
                .setPanelLeftField("FTID")
                .setEnableLoadMore(false)
                .setEnableRefresh(false)
                .setHideStatistics(false)
                .setColumnData(columns);
    }

    ExcelSmarkPanel showPanel() {
        ExcelSmarkPanel panel = new ExcelSmarkPanel(activity);
        panel.setConfigure(configure);
        panel.init();
        activity.setContentView(panel);
        panel.setExcelContentData(Arrays.asList(new Row("A001", 3, 10), new Row("A002", 2, 2.5)));
        shadowOf(Looper.getMainLooper()).idle();
        return panel;
    }

    static String text(View root, Object tag) {
        TextView tv = root.findViewWithTag(tag);
        return tv == null ? null : tv.getText().toString();
    }

    static List<Object> tags(SmoothScrollView layout) {
        List<Object> tags = new ArrayList<>();
        for (int i = 0; i < layout.getChildCount(); i++) tags.add(layout.getChildAt(i).getTag());
        return tags;
    }

    @Test
    public void laysOutRowsUnderColumnsAndAppliesTheFilter() {
        ExcelSmarkPanel panel = showPanel();
        assertEquals(Arrays.asList("Qty", "Money"), tags(panel.titleSmoothLayout));
        assertEquals("件数", text(panel.titleSmoothLayout, "Qty"));
        RecyclerView list = panel.mRecyclerView;
        assertEquals(2, list.getChildCount());
        View row = list.getChildAt(1);
        assertEquals("A002", ((TextView) row.findViewById(R.id.tv_left_title)).getText().toString());
        assertEquals("2", text(row, "Qty"));
        assertEquals("2.50", text(row, "Money"));
        assertEquals("5", text(panel.statisticsSmoothLayout, "Excel_StatisticsQty"));
        assertEquals("12.50", text(panel.statisticsSmoothLayout, "Excel_StatisticsMoney"));

        // 筛选: 取消"件数"列后确定
        ExcelFilter filter = new ExcelFilter(activity, configure, panel::setExcelColumn);
        filter.v_content.performItemClick(null, 0, 0);
        filter.tv_ok.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList((Object) "Money"), tags(panel.titleSmoothLayout));
        row = panel.mRecyclerView.getChildAt(0);
        assertNull(text(row, "Qty"));
        assertEquals("10.00", text(row, "Money"));
        assertEquals("12.50", text(panel.statisticsSmoothLayout, "Excel_StatisticsMoney"));
    }

    @Test
    public void draggedColumnOrderIsKeptForTheNextPanel() {
        ExcelFilter filter = new ExcelFilter(activity, configure, null);
        filter.v_content.listener.hideItem(1);
        filter.v_content.listener.refreshItem(1, 0);
        filter.v_content.listener.showItem();
        filter.tv_ok.performClick();

        assertEquals(Arrays.asList("Money", "Qty"), tags(showPanel().titleSmoothLayout));
    }

    @Test
    public void okPressedAgainOnTheSameFilterKeepsTheLeftColumnOutAndTotalsOnce() {
        ExcelSmarkPanel panel = showPanel();
        ExcelFilter filter = new ExcelFilter(activity, configure, panel::setExcelColumn);
        filter.tv_ok.performClick();
        // the grid still lists only the movable columns, not the fixed left one
        assertEquals(2, filter.v_content.getAdapter().getCount());
        filter.tv_ok.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("Qty", "Money"), tags(panel.titleSmoothLayout));
        assertEquals("5", text(panel.statisticsSmoothLayout, "Excel_StatisticsQty"));
        assertEquals("12.50", text(panel.statisticsSmoothLayout, "Excel_StatisticsMoney"));
    }
}
