/*
 * Shows a pull-to-refresh list of receipt summary records filtered by a date range, a date type
 * and one or more sites, and reloads it whenever a filter changes. Each filter handler stores its
 * choice in a field and then calls presenter.getHdList with all five current values, so every
 * request carries the full filter state. The presenter answers through loadSuccess or loadFail,
 * which refill the shared dataList and refresh the adapter. setUpView must run before setUpData,
 * because setUpView creates timeData and setUpData appends the default range to it.
 */
package com.renvanix.warehous.modules.program.modules.application.receiptmanagement.receiptsummary;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.adapter.ReceiptRecordAdapter;
import com.renvanix.warehous.modules.program.entity.ReceiptRecordEntity;
import com.renvanix.warehous.modules.program.entity.SideEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.StringUtils;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.FilterSelect;
import com.renvanix.warehous.widget.SidePopuwindow;
import com.renvanix.warehous.widget.SpinnerPopuwindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 回单汇总
 */
public class ReceiptSummaryActivity extends BaseActivity<ReceiptSummaryPresenter> implements ReceiptSummaryContract.View {
    /**
     * Left package-private so ReceiptSummaryActivity_ViewBinding, in the same package, can assign
     * these views directly.
     */
    FilterSelect filterSelectTop;
    RecyclerView rvList;
    SmartRefreshLayout smartRefresh;

    //列表
    private List<ReceiptRecordEntity> dataList = new ArrayList<>();
    private ReceiptRecordAdapter adapter;
    private int height;
    /**
     * Filled from the filter_time string array by ReceiptSummaryActivity_ViewBinding; timeType
     * below comes from receipt_time_type the same way.
     */
    String[] timeList;
    //时间集合
    private List<String> timeData;
    /**
     * Index into timeData of the chosen date option; it starts at 2 and sets the first label, and
     * index 3 opens the custom date picker instead of a fixed range.
     */
    private int timeIndex = 2;
    //开始时间
    private String startDate;
    //结束时间
    private String endDate;
    //日期类型
    private String dateType;
    //汇单类型
    private String hdType;
    //归属部门
    private String site;
    /**
     * Holds the most recently opened spinner so that item handlers and the date picker callback
     * can close it.
     */
    private SpinnerPopuwindow spinnerPopuwindow;
    //日期类型
    private List<String> timeTypes;
    String[] timeType;
    //日期类型指数ID
    private int typeIndex;

    @Override
    protected void setUpModel() {
        // If injection leaves no presenter, the view is never attached and the method returns
        // early.
        activityComponent.inject(this);
        if (presenter == null)
            return;
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {
        // The adapter wraps dataList itself, so the load callbacks change that list in place and
        // then notify the adapter.
        adapter = new ReceiptRecordAdapter(dataList);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        filterSelectTop.setOneText(timeList[timeIndex]);
        //刷新
        smartRefresh.setRefreshHeader(new MaterialHeader(this).setColorSchemeResources(R.color.orange_dark));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull refresh repeats the last query, using whatever filters are currently
                // stored in the fields.
                presenter.getHdList(startDate, endDate, site, dateType, hdType);
            }
        });

        // These are copied into ArrayLists because setUpData later adds an entry to timeData, and
        // the fixed-size list from Arrays.asList would throw on add.
        timeData = new ArrayList<>(Arrays.asList(timeList));
        timeTypes = new ArrayList<>(Arrays.asList(timeType));
        filterSelectTop.setItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list area's height is read at click time and passed on to size the popups.
                height = smartRefresh.getHeight();
                switch (view.getId()) {
                    case R.id.lin_select_1://日期
                        spinnerPopuwindow = new SpinnerPopuwindow(ReceiptSummaryActivity.this, filterSelectTop, timeData, timeIndex, height, new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                                // The index is stored even for the custom range, so the next popup
                                // highlights the last choice.
                                timeIndex = i;
                                // Any index other than 3 is handled by matching its label text; a
                                // label that matches none of the three cases only updates the
                                // header text and closes the popup, without reloading.
                                if (i != 3) {
                                    filterSelectTop.setOneText(timeData.get(i));
                                    String selectedTime = timeData.get(i);
                                    switch (selectedTime) {
                                        case "近30日":
                                            // The start date comes from DateUtil with an interval
                                            // of 30 and the end is the current date, so the range
                                            // ends today.
                                            startDate = DateUtil.getInterValDate(30);
                                            endDate = DateUtil.getCurrentDate();
                                            // showLoading comes before the request, and the
                                            // presenter calls showContent when the response
                                            // arrives.
                                            showLoading();
                                            presenter.getHdList(startDate, endDate, site, dateType, hdType);
                                            break;
                                        case "近7日":
                                            startDate = DateUtil.getInterValDate(7);
                                            endDate = DateUtil.getCurrentDate();
                                            showLoading();
                                            presenter.getHdList(startDate, endDate, site, dateType, hdType);
                                            break;
                                        case "今日":
                                            startDate = DateUtil.getCurrentDate();
                                            endDate = DateUtil.getCurrentDate();
                                            showLoading();
                                            presenter.getHdList(startDate, endDate, site, dateType, hdType);
                                            break;
                                        default:
                                            break;
                                    }
                                    spinnerPopuwindow.dismiss();
                                } else {
                                    // The spinner stays open here; onCompleted dismisses it once a
                                    // range is picked.
                                    onCallDatePicker(startDate, endDate);
                                }
                            }
                        });
                        break;
                    case R.id.lin_select_3://日期类型
                        spinnerPopuwindow = new SpinnerPopuwindow(ReceiptSummaryActivity.this, filterSelectTop, timeTypes, typeIndex, height, new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                                showLoading();
                                typeIndex = i;
                                // The selected label text is itself the DateType value sent to the
                                // server.
                                dateType = timeTypes.get(i);
                                filterSelectTop.setTreeText(dateType);
                                presenter.getHdList(startDate, endDate, site, dateType, hdType);
                                spinnerPopuwindow.dismiss();
                            }
                        });
                        break;
                    case R.id.lin_select_4://部门
                        List<String> bottomSelect = new ArrayList<>();
                        bottomSelect.clear();
                        // The side popup is seeded with the current site string as one entry, even
                        // when that string holds several space-joined names.
                        bottomSelect.add(site);
                        final SidePopuwindow sidePopuwindow = new SidePopuwindow(ReceiptSummaryActivity.this, filterSelectTop, smartRefresh.getHeight(), 0, bottomSelect, 1);
                        sidePopuwindow.OnPushData(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                List<String> name = new ArrayList<>();
                                List<SideEntity> list = sidePopuwindow.getListData();
                                // An empty selection does nothing, so the popup stays open and
                                // site stays unchanged.
                                if (list.size() > 0) {
                                    List<String> siteNames = new ArrayList<>();
                                    for (SideEntity sideEntity : list) {
                                        siteNames.add(sideEntity.getSpName());
                                    }
                                    filterSelectTop.setFourText(StringUtils.ListToString(siteNames, " "));
                                    // The header label and the query use the same space-joined
                                    // string; picking A and B gives "A B".
                                    site = StringUtils.ListToString(siteNames, " ");
                                    showLoading();
                                    presenter.getHdList(startDate, endDate, site, dateType, hdType);
                                    sidePopuwindow.dismiss();
                                }
                            }
                        });
                        break;
                }
            }
        });

    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        //默认近30日
        startDate = DateUtil.getInterValDate(30);
        endDate = DateUtil.getCurrentDate();
        timeData.add(startDate + " <font color='#FF6600'>至</font> " + endDate);
        // The initial site filter is the logged-in user's site.
        site = UserHelpers.getInstance().getUser().getLogSite();
        // This reads the same array as timeType, and its first entry lines up with typeIndex 0.
        dateType = getResources().getStringArray(R.array.receipt_time_type)[0];
        // The summary type is fixed for this screen and is sent as HDType on every request.
        hdType = "回单总表";
        filterSelectTop.setFourText(site);
        showLoading();
        presenter.getHdList(startDate, endDate, site, dateType, hdType);
    }

    //调用自定义日期控件
    public void onCallDatePicker(String start, String end) {
        DatePicker.onCallDatePicker(this, start, end, new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity entity) {
                showLoading();
                // Each date loses its first five characters, so a value shaped yyyy-MM-dd becomes
                // MM-dd and the label reads MM-dd/MM-dd.
                filterSelectTop.setOneText(entity.getStartDate().substring(5) + "/" + entity.getEndDate().substring(5));
                startDate = entity.getStartDate();
                endDate = entity.getEndDate();
                presenter.getHdList(startDate, endDate, site, dateType, hdType);
                spinnerPopuwindow.dismiss();
            }
        });
    }

    @Override
    public void loadSuccess(List<ReceiptRecordEntity> data) {
        // The pull-refresh animation is ended on every result, including results from non-refresh
        // loads.
        smartRefresh.finishRefresh();
        dataList.clear();
        // An empty result still clears the old rows and shows the empty state, and
        // notifyDataSetChanged below runs in both branches.
        if (data.size() > 0) {
            dataList.addAll(data);
        } else {
            showLoadEmpty();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadFail(String message) {
        // Passing false ends the refresh as failed; the list is cleared so no stale rows stay on
        // screen.
        smartRefresh.finishRefresh(false);
        dataList.clear();
        adapter.notifyDataSetChanged();
        showLoadEmpty();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_receipt_summary;
    }


}
