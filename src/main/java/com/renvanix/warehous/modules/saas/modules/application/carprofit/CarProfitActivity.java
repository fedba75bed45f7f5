/*
 * Shows a per-vehicle profit report as a scrollable table, filtered by a time window and by sets
 * of start and destination outlets. The filter state lives in fields (startDate, endDate,
 * startNetWorks, destNetWorks, pageIndex). Each filter change rewrites that state, updates the
 * FilterSelect labels and calls refreshOrLoadData, which passes the whole state to the presenter.
 * The presenter answers through loadSuccess, refreshSuccess or loadFail, which feed the
 * ExcelSmarkPanel. The first request, sent from setUpData, relies on the presenter that setUpModel
 * injects and attaches, and on filterSelect, esp_panel and timeList being bound by the view
 * binding.
 */
package com.renvanix.warehous.modules.saas.modules.application.carprofit;

import android.os.Bundle;
import android.view.View;

import com.selnorel.smart.excel.entity.ColumnEntity;
import com.selnorel.smart.excel.listener.ExcelContentListener;
import com.selnorel.smart.excel.local.ExcelConfigure;
import com.selnorel.smart.excel.local.ExcelParamHepler;
import com.selnorel.smart.excel.widget.ExcelSmarkPanel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.saas.entity.CarProfitEntity;
import com.renvanix.warehous.modules.saas.entity.SassSideEntity;
import com.renvanix.warehous.modules.saas.local.SassUserHepler;
import com.renvanix.warehous.modules.saas.widget.SassSidePopuwindow;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.StringUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.FilterSelect;
import com.renvanix.warehous.widget.SpinnerPopuwindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CarProfitActivity extends BaseActivity<CarProfitPresenter> implements CarProfitContract.View, View.OnClickListener {

    /**
     * Bound by id in the view binding; its item clicks arrive in onClick, and its labels show the
     * current time and outlet filters.
     */
    FilterSelect filterSelect;
    ExcelSmarkPanel esp_panel;
    /**
     * Preset time choices from a string-array resource, filled by the view binding and copied into
     * timeData by initData.
     */
    String[] timeList;

    /**
     * Outlet names sent as the start filter; starts as the logged-in user's group name and is
     * replaced by each confirmed side-popup selection.
     */
    private String[] startNetWorks;
    /**
     * Destination outlet filter; starts empty and is replaced the same way as startNetWorks.
     */
    private String[] destNetWorks;
    private SpinnerPopuwindow spinnerPopuwindow;
    /**
     * Spinner entries: the preset time choices followed by one custom-range entry, which onClick
     * and the date picker treat as position 3.
     */
    List<String> timeData;
    /**
     * Position last chosen in the time spinner, passed to each new spinner.
     */
    int timeIndex;

    /**
     * Request window bounds; the custom-range path sets them to the chosen dates plus " 00:00:00"
     * and " 23:59:59", and the date picker is reopened with the part before the first space.
     */
    private String startDate;
    private String endDate;

    private SassSidePopuwindow sidePopuwindow;

    /**
     * Rows received so far; a non-empty refresh replaces them and loadSuccess appends to them.
     */
    private List<CarProfitEntity> dataList = new ArrayList<>();
    /**
     * Page number sent with every request; refresh resets it to 1 and loadMore advances it, while
     * filter changes leave it as it is.
     */
    public int pageIndex=1;

    @Override
    protected void setUpModel() {
        // inject fills presenter; if it is still null afterwards, nothing is attached.
        activityComponent.inject(this);
        if(presenter==null){
            return;
        }
        presenter.attachView(this);

    }

    @Override
    protected void setUpView() {
        // Clicks on the filter bar's items go to onClick below.
        filterSelect.setItemClick(this);
        // The default labels match the initial filter state set in initData: the user's own group
        // as the start outlet and the all-outlets label for destinations.
        filterSelect.setTreeText(SassUserHepler.getInstance().getLogin().getT().getGroupName());
        filterSelect.setFourText("全部网点");
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        // The table is configured before initData sends the first request, because results go
        // straight to esp_panel.
        initExcel();
        initData();

    }

    /**
     * Builds the column list in display order; each column pairs a row field key with its header
     * text, and the batch and dispatch-date columns get an explicit width from the dp_150
     * dimension.
     */
    private void initExcel() {
        List<ColumnEntity> columnEntities = new ArrayList<>();
        columnEntities.add(ExcelParamHepler.createColumn("licenseNo", "车牌号", true));
        columnEntities.add(ExcelParamHepler.createColumn("driverName", "司机", true));
        columnEntities.add(ExcelParamHepler.createColumn("startNetwork", "始发地", true));
        columnEntities.add(ExcelParamHepler.createColumn("destNetwork", "目的地", true));
        columnEntities.add(ExcelParamHepler.createColumn("status", "发车状态", true));
        columnEntities.add(ExcelParamHepler.createColumn("transportNo", "发车批次", getResources().getDimensionPixelSize(R.dimen.dp_150), 0, true));
        columnEntities.add(ExcelParamHepler.createColumn("distributeTimeStr", "发车日期", getResources().getDimensionPixelSize(R.dimen.dp_150), 0, true));

        columnEntities.add(ExcelParamHepler.createColumn("yf_TrafficMoney", "基本运费", true));
        columnEntities.add(ExcelParamHepler.createColumn("yf_CurrentPayMoney", "现付", true));
        columnEntities.add(ExcelParamHepler.createColumn("yf_DeliveryPayMoney", "提付", true));
        columnEntities.add(ExcelParamHepler.createColumn("yf_ReturnPayMoney", "回单付", true));
        columnEntities.add(ExcelParamHepler.createColumn("yf_MonthPayMoney", "月结", true));
        columnEntities.add(ExcelParamHepler.createColumn("yf_BuyingPayMoney", "货款扣", true));
        columnEntities.add(ExcelParamHepler.createColumn("yf_DeliveryMoney", "开单送货费", true));
        columnEntities.add(ExcelParamHepler.createColumn("yf_InfoCharge", "信息费", true));
        columnEntities.add(ExcelParamHepler.createColumn("yf_TotalMoney", "运费总收入", true));

        columnEntities.add(ExcelParamHepler.createColumn("yd_ReturnCharge", "返款", true));
        columnEntities.add(ExcelParamHepler.createColumn("yd_AdvanceSwithCharge", "垫付中转费", true));
        columnEntities.add(ExcelParamHepler.createColumn("yd_DeliveryCharge", "接货成本", true));
        columnEntities.add(ExcelParamHepler.createColumn("yd_OtherPayMoneyOne", "自定义费用", true));
        columnEntities.add(ExcelParamHepler.createColumn("yd_TotalMoney", "运单总费用", true));

        columnEntities.add(ExcelParamHepler.createColumn("zz_CurrentPayMoney", "中转现付", true));
        columnEntities.add(ExcelParamHepler.createColumn("zz_ReturnPayMoney", "中转回单付", true));
        columnEntities.add(ExcelParamHepler.createColumn("zz_MonthPayMoney", "中转月结", true));
        columnEntities.add(ExcelParamHepler.createColumn("zz_ReturnCharge", "返中转费", true));
        columnEntities.add(ExcelParamHepler.createColumn("zz_OtherMoney", "中转其他费", true));
        columnEntities.add(ExcelParamHepler.createColumn("zz_TotalMoney", "中转成本", true));

        columnEntities.add(ExcelParamHepler.createColumn("dc_CurrentPayMoney", "预付司机", true));
        columnEntities.add(ExcelParamHepler.createColumn("dc_ArrivePayMoney", "到付司机", true));
        columnEntities.add(ExcelParamHepler.createColumn("dc_ReturnPayMoney", "回付司机", true));
        columnEntities.add(ExcelParamHepler.createColumn("dc_RouteArrivePayMoney", "途径到付", true));
        columnEntities.add(ExcelParamHepler.createColumn("dc_OtherMoney", "整车其他费", true));
        columnEntities.add(ExcelParamHepler.createColumn("dc_TotalMoney", "大车总费用", true));

        columnEntities.add(ExcelParamHepler.createColumn("lr_CollectionMoney", "代收货款", true));
        columnEntities.add(ExcelParamHepler.createColumn("lr_ProfitMoney", "单车利润", true));

        // The panel keeps licenseNo on its left side, with refresh and load-more switched off and
        // statistics not hidden.
        ExcelConfigure configure = new ExcelConfigure(com.renvanix.warehous.modules.program.entity.CarProfitEntity.class).setPanelLeftField("licenseNo").
                setEnableLoadMore(false).
                setEnableRefresh(false).
                setHideStatistics(false).
                setColumnData(columnEntities);
        esp_panel.setConfigure(configure);
        esp_panel.init();
        // refresh restarts at page 1 and loadMore advances pageIndex first; both pass type 1, so
        // the presenter answers through refreshSuccess.
        esp_panel.setRefreshListener(new ExcelContentListener<CarProfitEntity>() {
            @Override
            public void refresh() {
                pageIndex=1;
                refreshOrLoadData(1);
            }

            @Override
            public void loadMore() {
                pageIndex++;
                refreshOrLoadData(1);
            }


        });
    }

    /**
     * Resets the filters to today and the user's own group, then requests the first page.
     */
    private void initData() {
        showLoading();
        // Copied into an ArrayList because the custom-range entry is added and later removed,
        // which the fixed-size Arrays.asList view does not allow.
        timeData = new ArrayList<>(Arrays.asList(timeList));
        startDate = DateUtil.getTimesmorning();
        endDate = DateUtil.getTimesnight();

        startNetWorks=new String[]{SassUserHepler.getInstance().getLogin().getT().getGroupName()};
        destNetWorks=new String[]{};

        // The custom-range entry starts as today to today, with font markup around the separator;
        // it sits at index 3 when the resource holds three presets, which is where onClick and the
        // date picker expect it.
        timeData.add(DateUtil.getCurrentDate() + " <font color='#FF6600'>至</font> " + DateUtil.getCurrentDate());
        refreshOrLoadData(1);
    }

    /**
     * sideType 0 edits the start outlets and 1 the destinations; any other value opens the popup
     * with an empty list. The popup is sized to the table's height.
     */
    private void showSidePopuwindow(final int sideType) {
        String[] dataArray = new String[0];
        switch (sideType) {
            case 0:
                dataArray = startNetWorks;
                break;
            case 1:
                dataArray = destNetWorks;
                break;
        }
        int height = esp_panel.getHeight();
        sidePopuwindow = new SassSidePopuwindow(this, filterSelect, height, 0, Arrays.asList(dataArray), 0);
        sidePopuwindow.OnPushData(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<SassSideEntity> sideEntityList = sidePopuwindow.getListData();
                // An empty selection only shows a prompt; the popup stays open and the filters are
                // unchanged.
                if (sideEntityList.size() > 0) {
                    List<String> strings = new ArrayList<>();
                    for (SassSideEntity entity : sideEntityList) {
                        strings.add(entity.getGroupName());
                    }

                    switch (sideType) {
                        case 0:
                            // Selecting as many entries as the popup holds shows the all-outlets
                            // label; otherwise the names are joined with commas, so picking A and
                            // C out of A, B, C gives "A,C".
                            if (sideEntityList.size() == sidePopuwindow.getDataSize()) {
                                filterSelect.setTreeText("全部网点");
                            } else {
                                filterSelect.setTreeText(StringUtils.ListToString(strings, ","));
                            }

                            // The new selection replaces the start filter outright, so the next
                            // request sends exactly these names.
                            startNetWorks = strings.toArray(new String[strings.size()]);
                            break;
                        case 1:
                            if (sideEntityList.size() == sidePopuwindow.getDataSize()) {
                                filterSelect.setFourText("全部网点");
                            } else {
                                filterSelect.setFourText(StringUtils.ListToString(strings, ","));
                            }

                            destNetWorks = strings.toArray(new String[strings.size()]);
                            break;
                    }

                    // A confirmed selection triggers a reload with the new filter before the popup
                    // closes.
                    showLoading();
                    refreshOrLoadData(1);
                    sidePopuwindow.dismiss();
                } else {
                    UIUtils.showMsg(CarProfitActivity.this, "请选择网点");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Every popup opened from here takes the table's current height.
        int height = esp_panel.getHeight();
        switch (v.getId()) {
            case R.id.lin_select_1:
                spinnerPopuwindow = new SpinnerPopuwindow
                        (this, filterSelect, timeData, timeIndex, height, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Stored before the branch, so timeIndex also records position 3.
                        timeIndex = position;
                        // Other positions pick a preset by its text and close the spinner at once;
                        // a preset text matching none of the three cases still updates the label
                        // but sends no request.
                        if (position != 3) {
                            showLoading();
                            filterSelect.setOneText(timeData.get(position));
                            switch (timeData.get(position)) {
                                case "今日":
                                    startDate = DateUtil.getTimesmorning();
                                    endDate = DateUtil.getTimesnight();
                                    refreshOrLoadData(1);
                                    break;
                                case "本周":
                                    startDate = DateUtil.getMondayOfThisWeekTimes();
                                    endDate = DateUtil.currentDatetimes(DateUtil.sundayTimes());
                                    refreshOrLoadData(1);
                                    break;
                                case "本月":
                                    startDate = DateUtil.getLastAndNextMonthDayTimes(0);
                                    endDate = DateUtil.getLastAndNextMonthDayTimes(1);
                                    refreshOrLoadData(1);
                                    break;
                            }
                            // The spinner is closed here only for presets; for position 3 it stays
                            // open until the date picker completes.
                            spinnerPopuwindow.dismiss();
                        } else {
                            //弹出日期选择器
                            onCallDatePicker(startDate.split(" ")[0],endDate.split(" ")[0]);
                        }

                    }
                });
                break;

            case R.id.lin_select_3:
                // lin_select_3 edits the start outlets and lin_select_4 the destinations.
                showSidePopuwindow(0);
                break;

            case R.id.lin_select_4:
                showSidePopuwindow(1);
                break;
        }
    }

    /**
     * Opens the date picker on the given dates; on completion it replaces the custom entry, closes
     * the spinner and reloads.
     */
    public void onCallDatePicker(String start, String end) {

        DatePicker.onCallDatePicker(this, start, end, new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity dateEntity) {
                showLoading();
                // Removing index 3 and appending the new range keeps the list length and keeps the
                // custom entry last.
                timeData.remove(3);
                timeData.add(dateEntity.getStartDate() + " <font color='#FF6600'>至</font> " + dateEntity.getEndDate());
                spinnerPopuwindow.setListText(timeData);
                spinnerPopuwindow.dismiss();
                // substring(5) drops the first five characters of each date, so "yyyy-MM-dd"
                // values give a label of the form "MM-dd/MM-dd".
                filterSelect.setOneText(dateEntity.getStartDate().substring(5) + "/" + dateEntity.getEndDate().substring(5));

                // The chosen days become full-day bounds, from midnight to the last second.
                startDate = dateEntity.getStartDate() + " 00:00:00";
                endDate = dateEntity.getEndDate() + " 23:59:59";

                refreshOrLoadData(1);
            }
        });
    }

    /**
     * Sends the full current filter state and page; refrehsType 1 routes the answer to
     * refreshSuccess, and any other value routes it to loadSuccess.
     */
    private void refreshOrLoadData(int refrehsType){
        presenter.loadData(startDate,endDate,startNetWorks,destNetWorks,pageIndex,refrehsType);
    }

    @Override
    public void loadSuccess(List<CarProfitEntity> data) {
        esp_panel.finishRefresh();
        if(data.size()>0){
            dataList.addAll(data);
            esp_panel.setExcelContentData(data);
        }
    }

    @Override
    public void refreshSuccess(List<CarProfitEntity> data) {
        esp_panel.finishLoadMore();
        if(data.size()>0){
            dataList.clear();
            dataList.addAll(data);
        }
        esp_panel.setExcelContentData(data);

    }

    @Override
    public void loadFail(String Message) {
        UIUtils.showMsg(this,Message);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_saas_car_profit;

    }
}
