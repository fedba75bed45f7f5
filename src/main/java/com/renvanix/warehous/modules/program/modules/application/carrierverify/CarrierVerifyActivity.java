/*
 * Loads carrier totals for a date range, type and site list, and shows them as rows in a
 * spreadsheet-style panel. The fields startDate, endDate, typeIndex and site hold the current
 * filters. Each filter popup updates one of them and then calls presenter.loadData with all four.
 * The presenter reports back through showData or showLoadEmpty, and these store the rows in
 * listData. Tapping a row opens the entry screen with the same filters plus that row's FTTranName.
 * setUpData's first load depends on the values that setUpView fills in.
 */
package com.renvanix.warehous.modules.program.modules.application.carrierverify;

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
import com.renvanix.warehous.modules.program.entity.CarrierVerfyEntity;
import com.renvanix.warehous.modules.program.entity.SideEntity;
import com.renvanix.warehous.modules.program.local.Permissions;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.StringUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.FilterSelect;
import com.renvanix.warehous.widget.SidePopuwindow;
import com.renvanix.warehous.widget.SpinnerPopuwindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.BindArray;
import butterknife.BindView;

/**
 * 承运商对帐
 */
public class CarrierVerifyActivity extends BaseActivity<CarrierVerifyPresenter> implements CarrierVerifyContract.View {

    @BindView(R.id.filter_select)
    FilterSelect filterSelect;
    @BindView(R.id.esp_panel)
    ExcelSmarkPanel esp_panel;

    @BindArray(R.array.bill_filter_time_new)
    String[] timeList;
    @BindArray(R.array.carrier_type)
    String[] typeList;
    /**
     * Date strings from DateUtil or the date picker. They are passed to every loadData call and to
     * the entry screen, and setUpView starts both at the current date.
     */
    String startDate;
    String endDate;
    /**
     * The period options: a copy of timeList with one extra custom-range label appended in
     * setUpView. The time listener treats position 3 as that custom entry, and onCompleted
     * replaces index 3.
     */
    List<String> timeData;
    List<String> typeData;
    /**
     * Holds the most recently opened filter popup. onCompleted updates and dismisses this one, so
     * it must still be the time popup that launched the picker.
     */
    SpinnerPopuwindow spinnerPopuwindow;
    /**
     * The rows last handed to the panel. clickItem looks up the tapped row in it by panel
     * position.
     */
    List<CarrierVerfyEntity> listData;
    Permissions permissions;

    /**
     * The selected positions, passed to the popups so they can mark the current choice. typeIndex
     * also picks the type string that every request sends.
     */
    int timeIndex;
    int typeIndex = 0;
    /**
     * A comma-separated list of site names. It starts as the user's log site and is replaced by
     * the side popup's selection.
     */
    String site = "";

    @Override
    protected void setUpModel() {
        // Injection must fill presenter before attachView. If nothing was injected, the method
        // returns without attaching.
        activityComponent.inject(this);
        if (null == presenter) return;
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {
        permissions = new Permissions(context);
        // This is wrapped in an ArrayList because Arrays.asList is fixed-size, while this list is
        // appended to here and has remove/add applied in onCompleted.
        timeData = new ArrayList<>(Arrays.asList(timeList));
        startDate = DateUtil.getCurrentDate();
        endDate = DateUtil.getCurrentDate();
        typeData = new ArrayList<>(Arrays.asList(typeList));
        site = UserHelpers.getInstance().getUser().getLogSite();
        filterSelect.setTwoText(typeData.get(typeIndex));
        filterSelect.setParentBackground(R.color.white);
        // The custom-range label uses HTML font markup to put an orange separator between the
        // dates. At startup both sides are today's date.
        timeData.add(startDate + " <font color='#FF6600'>至</font> " + endDate);

        filterSelect.setItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each popup receives the panel's current height.
                int height = esp_panel.getHeight();
                switch (v.getId()) {
                    case R.id.lin_select_1:
                        spinnerPopuwindow = new SpinnerPopuwindow(context, filterSelect, timeData, timeIndex, height, new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                timeIndex = position;
                                // Position 3 opens the date picker and does not load yet. The
                                // popup stays open until onCompleted dismisses it.
                                if (position == 3) {
                                    onCallDatePicker(startDate, endDate);
                                } else {
                                    filterSelect.setOneText(timeData.get(position));
                                    // The branch is chosen by label text, not by position. A label
                                    // matching none of the three cases still updates the slot text
                                    // and dismisses the popup, but leaves the dates unchanged and
                                    // does not reload.
                                    switch (timeData.get(position)) {
                                        case "今日":
                                            startDate = DateUtil.getCurrentDate();
                                            endDate = DateUtil.getCurrentDate();
                                            showLoading();
                                            // Every reload sends the current type string and site
                                            // list together with the new dates.
                                            presenter.loadData(startDate, endDate, typeData.get(typeIndex), site);
                                            break;
                                        case "昨日":
                                            startDate = DateUtil.getstartOfYesterday();
                                            endDate = DateUtil.getstartOfYesterday();
                                            showLoading();
                                            presenter.loadData(startDate, endDate, typeData.get(typeIndex), site);
                                            break;
                                        case "近7日":
                                            startDate = DateUtil.getStartOfLast7Days();
                                            endDate = DateUtil.getCurrentDate();
                                            showLoading();
                                            presenter.loadData(startDate, endDate, typeData.get(typeIndex), site);
                                            break;
                                    }
                                    spinnerPopuwindow.dismiss();
                                }
                            }
                        });
                        break;
                    case R.id.lin_select_2:
                        // Choosing a type reloads with the new type and keeps the current dates
                        // and sites.
                        spinnerPopuwindow = new SpinnerPopuwindow(context, filterSelect, typeData, typeIndex, height, new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                showLoading();
                                typeIndex = position;
                                filterSelect.setTwoText(typeData.get(position));
                                presenter.loadData(startDate, endDate, typeData.get(typeIndex), site);
                                spinnerPopuwindow.dismiss();
                            }
                        });
                        break;
                    case R.id.lin_select_5:
                        // Site selection is gated by this permission code. Without the permission,
                        // only a no-permission message is shown.
                        if (permissions.hasPermission(56001101L)) {
                            showSidePopuwindow();
                        } else {
                            UIUtils.showMsg(context, getString(R.string.tips_no_permission));
                        }
                        break;
                }
            }
        });
        // The click handler above serves the period, type and site slots only, so the other two stay hidden.
        filterSelect.setlinSelect3(View.GONE);
        filterSelect.setlinSelect4(View.GONE);
        // At first the site slot shows the user's raw log-site string.
        filterSelect.setFiveText(UserHelpers.getInstance().getUser().getLogSite());
        initExcel();
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        showLoading();
        // The first load uses today's range, type index 0 and the user's log site, all set in
        // setUpView.
        presenter.loadData(startDate, endDate, typeData.get(typeIndex), site);
    }

    /**
     * Column keys must match the field names of CarrierVerfyEntity. FTTranName is pinned as the
     * left column. Refresh and load-more are turned off, so new data arrives only through filter
     * changes.
     */
    void initExcel() {
        List<ColumnEntity> listCol0 = new ArrayList<>();
        listCol0.add(ExcelParamHepler.createColumn("FTTranName", "承运商", true));
        listCol0.add(ExcelParamHepler.createColumn("FTTotal", "总金额", true));
        listCol0.add(ExcelParamHepler.createColumn("YSTotal", "已收金额", true));
        listCol0.add(ExcelParamHepler.createColumn("NSTotal", "应收金额", true));
        listCol0.add(ExcelParamHepler.createColumn("YFTotal", "已付金额", true));
        listCol0.add(ExcelParamHepler.createColumn("NFTotal", "应付金额", true));
        listCol0.add(ExcelParamHepler.createColumn("JY", "结余", true));
        ExcelConfigure configure = new ExcelConfigure(CarrierVerfyEntity.class).
                setPanelLeftField("FTTranName").
                setEnableLoadMore(false).setEnableRefresh(false).
                setHideStatistics(false).setColumnData(listCol0);
        esp_panel.setConfigure(configure);
        esp_panel.setItemListener(new ExcelContentItemListener() {
            @Override
            public void clickItem(int position) {
                // The bundle repeats the current filters and adds the tapped row's name under
                // "tranName". The entry screen receives it under the key "param_arg0".
                Bundle bundle = new Bundle();
                bundle.putString("beginDate", startDate);
                bundle.putString("endDate", endDate);
                bundle.putString("type", typeData.get(typeIndex));
                bundle.putString("site", site);
                bundle.putString("tranName", listData.get(position).getFTTranName());
                ARouter.getInstance().build("/program/modules/application/carrierverify/entry/CarrierVerifyEntryActivity").withBundle("param_arg0", bundle).navigation();
            }

            @Override
            public void clickLongItem(int position) {

            }
        });
        // init runs after the configure and item listener are set.
        esp_panel.init();
    }

    /**
     * 网点选择
     */
    private void showSidePopuwindow() {
        // The popup's options come from splitting the current site string on commas.
        String[] siteList = site.split(",");
        int height = esp_panel.getHeight();
        final SidePopuwindow sidePopuwindow = new SidePopuwindow(this, filterSelect, height, 0, Arrays.asList(siteList), 0);
        sidePopuwindow.OnPushData(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<SideEntity> listSelect = sidePopuwindow.getListData();
                if (listSelect.size() > 0) {
                    List<String> listSite = new ArrayList<>();
                    for (SideEntity sideEntity : listSelect) {
                        listSite.add(sideEntity.getSpName());
                    }
                    // The selected names are joined with commas; for example, selecting A and B
                    // gives "A,B".
                    site = StringUtils.ListToString(listSite, ",");

                    // When every option is selected, the slot shows the all-sites label instead of
                    // the list, but the request still sends the full joined list.
                    if (listSelect.size() == sidePopuwindow.getDataSize()) {
                        filterSelect.setFiveText("全部网点");
                    } else {
                        filterSelect.setFiveText(site);
                    }
                    presenter.loadData(startDate, endDate, typeData.get(typeIndex), site);
                    sidePopuwindow.dismiss();
                } else {
                    // With nothing selected, the popup stays open and only a prompt is shown.
                    UIUtils.showMsg(context, "请选择网点");
                }
            }
        });
    }

    /**
     * 触发时间选择
     */
    public void onCallDatePicker(final String startDate, final String endDate) {
        // The first child of the content view is the anchor for the picker.
        final View contentView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        DatePicker datePicker = new DatePicker(context);
        datePicker.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(final DateEntity entity) {
                // Removing index 3 and appending the new label keeps the list the same size, with
                // the custom range still at position 3, and refreshes the popup's text.
                timeData.remove(3);
                timeData.add(entity.getStartDate() + " <font color='#FF6600'>至</font> " + entity.getEndDate());
                spinnerPopuwindow.setListText(timeData);
                spinnerPopuwindow.dismiss();
                // substring(5) drops the first five characters of each date. For a yyyy-MM-dd
                // value that leaves MM-dd, giving a short "MM-dd/MM-dd" label.
                filterSelect.setOneText(entity.getStartDate().substring(5) + "/" + entity.getEndDate().substring(5));
                // The parameters shadow the fields, so the fields are written through the outer
                // instance.
                CarrierVerifyActivity.this.startDate = entity.getStartDate();
                CarrierVerifyActivity.this.endDate = entity.getEndDate();
                showLoading();
                presenter.loadData(CarrierVerifyActivity.this.startDate, CarrierVerifyActivity.this.endDate, typeData.get(typeIndex), site);
            }
        });
        // The picker opens with the range that was passed in, which the time listener takes from
        // the current fields.
        datePicker.onShow(contentView, startDate, endDate, 0);
    }

    @Override
    public void showData(List<CarrierVerfyEntity> listResult) {
        // The list is kept so that clickItem can look up the tapped row.
        this.listData = listResult;
        esp_panel.setExcelContentData(listResult);
    }

    @Override
    public void showLoadEmpty() {
        super.showLoadEmpty();
        // An empty list is pushed so that the previous rows disappear. listData is created here if
        // no data has arrived yet.
        if (listData == null) {
            listData = new ArrayList<>();
        }
        listData.clear();
        esp_panel.setExcelContentData(listData);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_carrier_verify;
    }
}
