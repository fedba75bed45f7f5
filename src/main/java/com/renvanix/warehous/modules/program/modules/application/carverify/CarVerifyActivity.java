/*
 * Shows a per-vehicle reconciliation summary for a chosen date range and opens a detail screen for
 * a tapped row. startDate and endDate are shared state: setUpView starts them at today, the preset
 * tags reset them to today, this week or this month and reload, and the custom tag opens a date
 * picker whose result sets them and reloads. Each reload goes through the presenter, which calls
 * showData with the rows. showData keeps those rows in listData so that a row click can pass that
 * row's driver, together with the current range, to CarVerifyEntryActivity.
 */
package com.renvanix.warehous.modules.program.modules.application.carverify;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selnorel.smart.excel.entity.ColumnEntity;
import com.selnorel.smart.excel.listener.ExcelContentItemListener;
import com.selnorel.smart.excel.local.ExcelConfigure;
import com.selnorel.smart.excel.local.ExcelParamHepler;
import com.selnorel.smart.excel.widget.ExcelSmarkPanel;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.entity.CarVerifyEntity;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.RadioDateHorizontal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.BindArray;
import butterknife.BindView;

/**
 * 车辆对账报表
 */
public class CarVerifyActivity extends BaseActivity<CarVerifyPresenter> implements CarVerifyContract.View {
    @BindView(R.id.tv_date)
    RadioDateHorizontal tvDate;

    @BindView(R.id.esp_panel)
    ExcelSmarkPanel esp_panel;

    /**
     * Base labels copied into timeData; the view binding reads them from resources.
     */
    @BindArray(R.array.bill_filter_time)
    String[] timeList;

    String startDate;
    String endDate;
    List<String> timeData;
    /**
     * The rows last passed to showData; row clicks index into this list by position.
     */
    List<CarVerifyEntity> listData;

    @Override
    protected void setUpModel() {
        activityComponent.inject(this);
        if (presenter == null) return;
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {
        timeData = new ArrayList<>(Arrays.asList(timeList));
        startDate = DateUtil.getCurrentDate();
        endDate = DateUtil.getCurrentDate();

        // Appends the current range after the resource labels, with the separator word coloured by
        // an HTML font tag.
        timeData.add(startDate + " <font color=\'#FF6600\'>至</font> " + endDate);

        tvDate.setDefault(RadioDateHorizontal.TODAY);   // the first load is today's
        tvDate.setOnTagClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each preset recomputes both ends of the range from DateUtil, shows loading and
                // reloads. The custom tag only opens the picker, and its reload happens once a
                // range is picked.
                switch (v.getId()) {
                    case R.id.rb_today://今天
                        startDate = DateUtil.getCurrentDate();
                        endDate = DateUtil.getCurrentDate();
                        showLoading();
                        presenter.loadData(startDate, endDate);
                        break;
                    case R.id.rb_week://一周
                        startDate = DateUtil.getMondayOfThisWeek();
                        endDate = DateUtil.currentDatetime(DateUtil.sunday());
                        showLoading();
                        presenter.loadData(startDate, endDate);
                        break;
                    case R.id.rb_mouth://一月
                        startDate = DateUtil.getLastAndNextMonthDay(0);
                        endDate = DateUtil.getLastAndNextMonthDay(1);
                        showLoading();
                        presenter.loadData(startDate, endDate);
                        break;
                    case R.id.rb_self://自定义
                        onCallDatePicker(startDate, endDate);
                        break;
                }
            }
        });

        initExcel();
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        showLoading();
        presenter.loadData(startDate, endDate);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_car_verify;
    }

    /**
     * Builds six columns keyed by data field, with Driver pinned on the left. Paging and refresh
     * are off, so the rows change only when a date range reloads.
     */
    void initExcel() {
        List<ColumnEntity> columnEntities = new ArrayList<>();
        ColumnEntity columnEntity = ExcelParamHepler.createColumn("Driver", "车牌号", true);
        columnEntities.add(columnEntity);

        columnEntity = ExcelParamHepler.createColumn("FTTotal", "总金额", true);
        columnEntities.add(columnEntity);

        columnEntity = ExcelParamHepler.createColumn("YFTotal", "已付金额", true);
        columnEntities.add(columnEntity);

        columnEntity = ExcelParamHepler.createColumn("BalanceTotal", "结余", true);
        columnEntities.add(columnEntity);

        columnEntity = ExcelParamHepler.createColumn("FTCount", "总票数", true);
        columnEntities.add(columnEntity);

        columnEntity = ExcelParamHepler.createColumn("IsSettlement", "是否结算", true);
        columnEntities.add(columnEntity);

        ExcelConfigure configure = new ExcelConfigure(CarVerifyEntity.class)
                .setPanelLeftField("Driver")
                .setEnableLoadMore(false)
                .setEnableRefresh(false)
                .setHideStatistics(false)
                .setColumnData(columnEntities);

        esp_panel.setConfigure(configure);

        esp_panel.setItemListener(new ExcelContentItemListener() {
            @Override
            public void clickItem(int position) {
                Bundle bd = new Bundle();
                bd.putString("beginDate",startDate);
                bd.putString("endDate",endDate);
                // Puts the current range and the clicked row's driver under the keys beginDate,
                // endDate and driver. The Bundle travels to the target route under "param_arg0".
                bd.putString("driver",listData.get(position).getDriver());

                ARouter.getInstance().build("/program/modules/application/carverify/entry/CarVerifyEntryActivity").withBundle("param_arg0",bd).navigation();
            }

            @Override
            public void clickLongItem(int position) {

            }
        });

        esp_panel.init();
    }

    /**
     * 选择自定义日期区间
     */
    public void onCallDatePicker(String beginData, String endData) {
        // The date picker is anchored to the first child of the content frame, which is the layout
        // root the activity set.
        ViewGroup viewGroup = (ViewGroup) findViewById(android.R.id.content);
        View rootView = viewGroup.getChildAt(0);
        DatePicker datePicker = new DatePicker(this);
        datePicker.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity entity) {
                showLoading();
                // The entry at index 3 is removed before the new range is appended, so the list
                // keeps its length.
                timeData.remove(3);
                timeData.add(entity.getStartDate() + " <font color=\'#FF6600\'>至</font> " + entity.getEndDate());
                // The custom tag shows both dates with their first five characters cut off.
                tvDate.setSelfText(entity.getStartDate().substring(5) + "/" + entity.getEndDate().substring(5));
                // The picked range replaces the shared range, so later row clicks pass it on to
                // the detail screen.
                startDate = entity.getStartDate();
                endDate = entity.getEndDate();
                presenter.loadData(startDate, endDate);
            }
        });

        datePicker.onShow(rootView, beginData, endData, 0);
    }

    @Override
    public void showData(List<CarVerifyEntity> listData) {
        this.listData = listData;
        esp_panel.setExcelContentData(listData);
    }
}
