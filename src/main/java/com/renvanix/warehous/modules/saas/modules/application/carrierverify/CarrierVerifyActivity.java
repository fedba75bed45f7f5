/*
 * Shows a per-carrier table of payable and receivable totals for a chosen date range and set of
 * sites, and reloads it through the presenter whenever either filter changes. The filter bar has a
 * period spinner and a site popup. Both write the shared fields startDate, endDate and sites, and
 * every load reads these along with the fixed pageNum and limit. Results arrive in showData, which
 * keeps the list so that a row tap can open the entry screen with the same filters. setUpData
 * reads timeList, filterSelect and esp_panel, so the view binding must fill them first.
 */
package com.renvanix.warehous.modules.saas.modules.application.carrierverify;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selnorel.smart.excel.entity.ColumnEntity;
import com.selnorel.smart.excel.listener.ExcelContentItemListener;
import com.selnorel.smart.excel.local.ExcelConfigure;
import com.selnorel.smart.excel.local.ExcelParamHepler;
import com.selnorel.smart.excel.widget.ExcelSmarkPanel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.saas.entity.CarrierVerifyEntity;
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

public class CarrierVerifyActivity extends BaseActivity<CarrierVerifyPresenter> implements CarrierVerifyContract.View {
    /**
     * pageNum and limit never change in this class, so every load asks for page 1 with limit 50,
     * and the table has load-more turned off.
     */
    public int pageNum = 1;
    public int limit = 50;
    SpinnerPopuwindow spinnerPopuwindow;
    String[] timeList;
    /**
     * Index of the selected spinner row; position 3 is handled as the custom range entry.
     */
    int timeIndex;
    /**
     * A mutable copy of timeList with the custom range label appended as its last entry.
     */
    List<String> timeData;
    FilterSelect filterSelect;
    ExcelSmarkPanel esp_panel;
    String[] sites;
    String startDate, endDate;
    /**
     * The list last passed to showData; row taps index into it by position.
     */
    List<CarrierVerifyEntity> listData;

    @Override
    protected void setUpModel() {
        activityComponent.inject(this);

        // Attaches the view only when injection supplied a presenter.
        if (null == presenter) return;
        presenter.attachView(this);
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size, and the
        // custom range path removes and adds entries.
        timeData = new ArrayList<>(Arrays.asList(timeList));
        startDate = DateUtil.getCurrentDate();
        endDate = DateUtil.getCurrentDate();
        // The default site filter is the logged-in user's own group, held as a one-element array.
        sites = new String[]{SassUserHepler.getInstance().getLogin().getT().getGroupName()};
        /**设置网点默认值*/
        filterSelect.setFiveText(SassUserHepler.getInstance().getLogin().getT()
                .getGroupName());

        filterSelect.setParentBackground(R.color.white);
        timeData.add(startDate + " <font color='#FF6600'>至</font> " + endDate);//设置默认选择时间
        filterSelect.setItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The table's current height is passed to the popup that opens below.
                int height = esp_panel.getHeight();
                switch (v.getId()) {
                    case R.id.lin_select_5:
                        showSidePopuwindow();
                        break;
                    case R.id.lin_select_1:
                        // A new spinner is built on each click and kept in the field, so the date
                        // picker callback can refresh its list and dismiss it.
                        spinnerPopuwindow = new SpinnerPopuwindow(context, filterSelect, timeData, timeIndex, height, new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                timeIndex = position;
                                if (position != 3) { //不是自定义日期
                                    filterSelect.setOneText(timeData.get(position));
                                    // Labels are matched as literal strings; a row whose text
                                    // matches none of the three cases only updates the label and
                                    // closes the spinner, without loading.
                                    switch (timeData.get(position)) {
                                        case "今日":
                                            startDate = DateUtil.getCurrentDate();
                                            endDate = DateUtil.getCurrentDate();
                                            showLoading();
                                            presenter.loadData(startDate, endDate, sites, pageNum, limit);
                                            break;
                                        case "本周":
                                            // This week runs from Monday to the date returned for
                                            // Sunday.
                                            startDate = DateUtil.getMondayOfThisWeek();
                                            endDate = DateUtil.currentDatetime(DateUtil.sunday());
                                            showLoading();
                                            presenter.loadData(startDate, endDate, sites, pageNum, limit);
                                            break;
                                        case "本月":
                                            // The month bounds come from getLastAndNextMonthDay,
                                            // with 0 for the start and 1 for the end.
                                            startDate = DateUtil.getLastAndNextMonthDay(0);
                                            endDate = DateUtil.getLastAndNextMonthDay(1);
                                            showLoading();
                                            presenter.loadData(startDate, endDate, sites, pageNum, limit);
                                            break;
                                    }
                                    spinnerPopuwindow.dismiss();
                                } else {    //自定义日期
                                    // The spinner stays open here; the picker's completion
                                    // callback dismisses it once a range is chosen.
                                    onCallDatePicker(startDate, endDate);
                                }
                            }
                        });
                        break;

                }
            }

        });
        // The click handler above serves the period and site slots only, so the other two stay hidden.
        filterSelect.setlinSelect3(View.GONE);
        filterSelect.setlinSelect4(View.GONE);
        // Configures the table, then runs the first load with today's date as both ends of the
        // range.
        initExcel();
        showLoading();
        presenter.loadData(startDate, endDate, sites, pageNum, limit);
    }


    void initExcel() {
        List<ColumnEntity> columnDatas = new ArrayList<>();
        // Each column pairs a key with a header; supplierName is also given below as the panel's
        // left field.
        ColumnEntity column1 = ExcelParamHepler.createColumn("supplierName", "承运商名称", true);
        columnDatas.add(column1);
        ColumnEntity column2 = ExcelParamHepler.createColumn("destPhone", "承运商电话", true);
        columnDatas.add(column2);
        ColumnEntity column3 = ExcelParamHepler.createColumn("totalMoneyYinFu", "应付总金额", true);
        columnDatas.add(column3);
        ColumnEntity column4 = ExcelParamHepler.createColumn("totalMoneyYiFu", "已付中金额", true);
        columnDatas.add(column4);
        ColumnEntity column5 = ExcelParamHepler.createColumn("totalMoneyYinFuJieYu", "应付结余", true);
        columnDatas.add(column5);

        ColumnEntity column6 = ExcelParamHepler.createColumn("totalMoneyYinShou", "应收金额", true);
        columnDatas.add(column6);
        ColumnEntity column7 = ExcelParamHepler.createColumn("totalMoneyYiShou", "已收金额", true);
        columnDatas.add(column7);
        ColumnEntity column8 = ExcelParamHepler.createColumn("totalMoneyYinShouJieYu", "应收结余", true);
        columnDatas.add(column8);

        ColumnEntity column9 = ExcelParamHepler.createColumn("totalItems", "总票数", true);
        columnDatas.add(column9);

        // Refresh and load-more are off, so the table changes only when a filter triggers a new
        // load.
        ExcelConfigure configure = new ExcelConfigure(CarrierVerifyEntity.class)
                .setPanelLeftField("supplierName")
                .setEnableLoadMore(false)
                .setEnableRefresh(false)
                .setHideStatistics(false)
                .setColumnData(columnDatas);
        esp_panel.setConfigure(configure);
        esp_panel.setItemListener(new ExcelContentItemListener() {
            @Override
            public void clickItem(int position) {
                // Passes the filters in effect at tap time, plus the tapped row's supplier, to the
                // entry screen under the key param_arg0.
                Bundle mbundle = new Bundle();
                mbundle.putString("beginDate", startDate);
                mbundle.putString("endDate", endDate);
                mbundle.putStringArray("sites", sites);
                mbundle.putString("supplierName", listData.get(position).getSupplierName());
                ARouter.getInstance().build("/saas/modules/application/carrier/entry/CarrierVerifyEntryActivity").withBundle("param_arg0", mbundle).navigation();
            }

            @Override
            public void clickLongItem(int position) {

            }
        });
        esp_panel.init();
    }


    /**
     * 获取网点数据
     */
    private void showSidePopuwindow() {
        int height = esp_panel.getHeight();
        // The current sites array is passed in as the preselected list.
        SassSidePopuwindow sidePopuwindow = new SassSidePopuwindow(this, filterSelect, height, 0, Arrays.asList(sites), 0);
        sidePopuwindow.OnPushData(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<SassSideEntity> listData = sidePopuwindow.getListData();
                // An empty selection keeps the popup open and shows a prompt instead of loading.
                if (listData.size() > 0) {
                    List<String> groupList = new ArrayList<>();
                    for (SassSideEntity sideEntity : listData) {
                        groupList.add(sideEntity.getGroupName());
                    }
                    sites = groupList.toArray(new String[groupList.size()]);
                    // When every site is chosen, the label shows the all-sites text; otherwise it
                    // shows the names joined by commas, e.g. two sites A and B give "A,B".
                    if (listData.size() == sidePopuwindow.getDataSize())
                        filterSelect.setFiveText("全部网点");
                    else
                        filterSelect.setFiveText(StringUtils.ListToString(groupList, ","));
                    // Reloads with the current date range and the new sites.
                    presenter.loadData(startDate, endDate, sites, pageNum, limit);
                    sidePopuwindow.dismiss();
                } else {
                    UIUtils.showMsg(context, "请选择网点");
                }
            }
        });
    }


    /**
     * 自定义日期控件
     *
     * @param startDate
     * @param endDate
     */
    public void onCallDatePicker(String startDate, String endDate) {
        // The first child of the content frame is passed to onShow as the view the picker opens
        // over.
        View rootView = ((ViewGroup) this
                .findViewById(android.R.id.content)).getChildAt(0);
        DatePicker datePicker = new DatePicker(context);
        datePicker.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity dateEntity) {
                // Removes index 3 and appends the new label, so the custom entry must sit at index
                // 3, which holds when timeList has three entries.
                timeData.remove(3);
                timeData.add(dateEntity.getStartDate() + " <font color='#FF6600'>至</font> " + dateEntity.getEndDate());
                spinnerPopuwindow.setListText(timeData);
                spinnerPopuwindow.dismiss();
                // Drops the first five characters of each date, so yyyy-MM-dd values show as
                // MM-dd/MM-dd.
                filterSelect.setOneText(dateEntity.getStartDate().substring(5) + "/" +
                        dateEntity.getEndDate().substring(5));
                // The method parameters shadow the fields, so the outer instance is named
                // explicitly to store the new range.
                CarrierVerifyActivity.this.startDate = dateEntity.getStartDate();
                CarrierVerifyActivity.this.endDate = dateEntity.getEndDate();
                showLoading();
                presenter.loadData(CarrierVerifyActivity.this.startDate, CarrierVerifyActivity.this.endDate, sites, pageNum, limit);
            }
        });
        // The picker opens at the range passed in, which is the current filter when called from
        // the spinner.
        datePicker.onShow(rootView, startDate, endDate, 0);
    }

    @Override
    protected void setUpView() {

    }

    @Override
    public void showData(List<CarrierVerifyEntity> listData) {
        // Kept so that clickItem can look up the supplier by row position.
        this.listData = listData;
        esp_panel.setExcelContentData(listData);
    }


    @Override
    public int getLayout() {
        return R.layout.activity_saas_carrier_verify;
    }
}
