/*
 * Shows the payment-for-goods summary list, filtered by date range, date type, site list and
 * status. Four FilterSelect slots open popups that update the matching index and value fields,
 * refresh the slot text and call loadData. loadData forwards all five current values to the
 * presenter. Results arrive in loadSuccess or loadFail and refill dataList, which backs the
 * adapter. The filter lists are built in setUpView and the first values are picked in setUpData,
 * so setUpView has to run first.
 */
package com.renvanix.warehous.modules.program.modules.application.paymentmanagement.paymentsummary;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.adapter.PaymentForGoodsSummaryAdapter;
import com.renvanix.warehous.modules.program.entity.PaymentRecoveryRecordEntity;
import com.renvanix.warehous.modules.program.entity.SideEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.ComponentUtils;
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

public class PaymentForGoodsSummaryActivity extends BaseActivity<PaymentForGoodsSummaryPresenter>
        implements PaymentForGoodsSummaryContract.View, View.OnClickListener {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.v_filter)
    FilterSelect vFilter;
    public int defaultColor;
    protected int baseTextColor;
    /**
     * The raw choice arrays must be filled before setUpView runs, because it copies each one into
     * the matching mutable list.
     */
    String[] dateTypes;
    String[] times;
    List<String> timeData;
    List<String> dateTypeData;
    String[] status;
    List<String> statusData;

    /**
     * Positions of the current choice in timeData, dateTypeData and statusData; all start at 0.
     * For timeIndex, 3 marks the custom range entry.
     */
    int statusIndex, dateTypeIndex, timeIndex;

    /**
     * Current filter values sent with every load; site is a comma-separated list of site names.
     */
    String startDate, endDate, statusType, dateType, site;
    SpinnerPopuwindow spinnerPopuwindow;
    SidePopuwindow sitePopWindow;
    PaymentForGoodsSummaryAdapter adapter;
    /**
     * Backs the adapter; each load refills this same list and notifies the adapter instead of
     * replacing it.
     */
    List<PaymentRecoveryRecordEntity> dataList = new ArrayList<>();
    @Override
    protected void setUpModel() {
        activityComponent.inject(this);
        // If injection leaves presenter null, attachView is skipped.
        if (presenter == null) {
            return;
        }
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {
        adapter = new PaymentForGoodsSummaryAdapter(dataList);
        rvList.setLayoutManager(ComponentUtils.getLayoutManager(getContext(), LinearLayoutManager.VERTICAL));
        rvList.setAdapter(adapter);
        // Each array is copied into an ArrayList so timeData can grow; a bare Arrays.asList is
        // fixed-size, and add would throw.
        dateTypeData = new ArrayList<>(Arrays.asList(dateTypes));
        timeData = new ArrayList<>(Arrays.asList(times));
        statusData = new ArrayList<>(Arrays.asList(status));
        startDate = DateUtil.getCurrentDate();
        endDate = DateUtil.getCurrentDate();
        // The custom range entry is appended after the fixed time choices, as HTML with the
        // separator colored, and starts as today to today. The position-3 check in onClick and
        // remove(3) in the date picker assume times has three entries, so that this entry sits at
        // index 3.
        timeData.add(startDate + " <font color='#FF6600'>至</font> " + endDate);
        vFilter.setOneText(timeData.get(timeIndex));
        vFilter.setTreeText(dateTypeData.get(dateTypeIndex));
        // The site slot starts with the user's logged-in site text, matching the site value chosen
        // in setUpData.
        vFilter.setFourText(UserHelpers.getInstance().getUser().getLogSite());
        vFilter.setFiveText(statusData.get(statusIndex));
        vFilter.setItemClick(this);
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setRefreshHeader(new MaterialHeader(this).setColorSchemeResources(R.color.orange_dark));
        // Pull-to-refresh reloads with the current filters without the loading overlay, because
        // the refresh header already shows progress.
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_select_1:
                // timeIndex is stored before branching, so it is passed back as the selected
                // position the next time, including 3 while the date picker is open.
                spinnerPopuwindow = new SpinnerPopuwindow(this, vFilter, timeData, timeIndex, smartRefresh.getHeight(), new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        timeIndex = position;
                        if (position != 3) {
                            vFilter.setOneText(timeData.get(position));
                            // Dates come from the label text. A label outside the three preset
                            // cases leaves the dates unchanged and loads nothing, though the popup
                            // still closes.
                            switch (timeData.get(position)) {
                                case "今日":
                                    startDate = DateUtil.getCurrentDate();
                                    endDate = DateUtil.getCurrentDate();
                                    loadData(true);
                                    break;
                                case "本周":
                                    startDate = DateUtil.getMondayOfThisWeek();
                                    endDate = DateUtil.currentDatetime(DateUtil.sunday());
                                    loadData(true);
                                    break;
                                case "本月":
                                    startDate = DateUtil.getLastAndNextMonthDay(0);
                                    endDate = DateUtil.getLastAndNextMonthDay(1);
                                    loadData(true);
                                    break;
                            }
                            spinnerPopuwindow.dismiss();
                        } else {
                            // Position 3 keeps the popup open and starts the date picker from the
                            // current range; the picker's completion closes the popup.
                            onCallDatePicker(startDate, endDate);
                        }
                    }
                });
                break;
            case R.id.lin_select_3:
                spinnerPopuwindow = new SpinnerPopuwindow(this, vFilter, dateTypeData, dateTypeIndex, smartRefresh.getHeight(),new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        dateTypeIndex = position;
                        dateType = dateTypeData.get(dateTypeIndex);
                        vFilter.setTreeText(dateType);
                        spinnerPopuwindow.dismiss();
                        loadData(true);
                    }
                });
                break;
            case R.id.lin_select_4:
                // The site popup is seeded with the current selection split on commas, so "A,B"
                // gives two names; an empty site gives an empty list.
                int height = smartRefresh.getHeight();
                String[] listData = new String[]{};
                if (!site.equals("")) {
                    listData = site.split(",");
                }
                sitePopWindow = new SidePopuwindow(this, vFilter, height, 0, Arrays.asList(listData),0);
                sitePopWindow.OnPushData(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<String> siteNames = new ArrayList<>();
                        List<SideEntity> listData = sitePopWindow.getListData();
                        // An empty selection only shows a prompt and keeps the popup open, with no
                        // reload.
                        if (listData.size() > 0) {
                            for (SideEntity entity : listData) {
                                siteNames.add(entity.getSpName());
                            }
                            // When every site is selected the slot shows a fixed all-sites label,
                            // but site still holds the full joined list for the request.
                            if (listData.size() == sitePopWindow.getDataSize()){
                                vFilter.setFourText("全部网点");
                            }else {
                                vFilter.setFourText(com.renvanix.warehous.utils.StringUtils.ListToString(siteNames, ","));
                            }

                            site = com.renvanix.warehous.utils.StringUtils.ListToString(siteNames, ",");
                            loadData(true);
                            sitePopWindow.dismiss();
                        } else {
                            UIUtils.showMsg(PaymentForGoodsSummaryActivity.this, "请选择网点");
                        }

                    }
                });
                break;
            case R.id.lin_select_5:
                spinnerPopuwindow = new SpinnerPopuwindow(this, vFilter, statusData, statusIndex, smartRefresh.getHeight(), new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        statusIndex = position;
                        statusType = statusData.get(statusIndex);
                        vFilter.setFiveText(statusType);
                        spinnerPopuwindow.dismiss();
                        loadData(true);
                    }
                });
                break;
        }
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        // Initial filters are the first date type, the first status and the user's logged-in site;
        // this reads the lists built in setUpView.
        dateType = dateTypeData.get(dateTypeIndex);
        statusType = statusData.get(statusIndex);
        site = UserHelpers.getInstance().getUser().getLogSite();
        loadData(true);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_payment_for_goods_summary;
    }
    /**
     * qssj and jssj are the current start and end dates, used to preset the picker.
     */
    public void onCallDatePicker(String qssj, String jssj) {
        // The picker is anchored to the first child of the window's content view.
        View layout = null;
        if (layout == null) {
            ViewGroup vp = findViewById(android.R.id.content);
            layout = vp.getChildAt(0);
        }

        DatePicker picker = new DatePicker(getContext());
        picker.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity entity) {
                showLoading();
                spinnerPopuwindow.dismiss();
                // Replaces the custom range entry at index 3 with the chosen range, keeping the
                // list's size and order.
                timeData.remove(3);
                timeData.add(entity.getStartDate() + " <font color='#FF6600'>至</font> " + entity.getEndDate());
                // The slot text drops the first five characters of each date, so a yyyy-MM-dd
                // value becomes MM-dd, and joins the two with a slash.
                vFilter.setOneText(entity.getStartDate().substring(5) + "/" + entity.getEndDate().substring(5));
                startDate = entity.getStartDate();
                endDate = entity.getEndDate();
                loadData(true);
            }
        });
        picker.onShow(layout, qssj, jssj, 0);
    }
    /**
     * isShowLoading is false only for pull-to-refresh; every other caller shows the loading state
     * first.
     */
    private void loadData(boolean isShowLoading) {
        if (isShowLoading)
            showLoading();
        presenter.loadData(startDate, endDate, site, dateType, statusType);
    }

    @Override
    public void loadSuccess(List<PaymentRecoveryRecordEntity> list) {
        // The list is cleared before the result is checked, so an empty reply also wipes the
        // previous rows.
        dataList.clear();
        smartRefresh.finishRefresh(true);
        // A non-empty result resets the no-more-data flag and shows the rows; an empty one sets
        // the flag and switches to the empty view.
        if (list.size() > 0) {
            smartRefresh.setNoMoreData(false);
            dataList.addAll(list);
        } else {
            smartRefresh.setNoMoreData(true);
            showLoadEmpty();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadFail(String msg) {
        smartRefresh.finishRefresh(false);
        dataList.clear();
        adapter.notifyDataSetChanged();
        showLoadEmpty();
    }
}
