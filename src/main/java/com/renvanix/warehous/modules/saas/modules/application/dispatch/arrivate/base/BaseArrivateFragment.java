/*
 * Shared base for the arrival list fragments. It sets up the list, pull-to-refresh and load-more,
 * and date-range tabs for today, this week, this month and a custom range. It holds the paging and
 * date state in pageNum, startDate and endDate. Every data change goes through refreshOrLoadData,
 * which subclasses override. A date choice or a pull to refresh passes 1, which resets to page 1.
 * Load-more first increments pageNum and then passes 2. The view fields are set by the view
 * binding before onFragmentViewCreated runs initView.
 */
package com.renvanix.warehous.modules.saas.modules.application.dispatch.arrivate.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.utils.ComponentUtils;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.widget.BottomTable;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.RadioDateHorizontal;
import com.renvanix.warehous.widget.SearchBar;
import com.renvanix.warehous.widget.SpinnerPopuwindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 文件描述：到达模块基类
 */

public class BaseArrivateFragment<T extends BaseContract.Presenter> extends BaseFragment<T> implements
        View.OnClickListener {

    /**
     * Filled by the view binding and set to null again by its unbind.
     */
    protected SearchBar vSearch;
    protected RadioDateHorizontal vRadioDateHorizontal;

    protected RecyclerView rvList;
    protected SmartRefreshLayout smartRefresh;
    protected TextView tvSize;
    protected TextView tvTotal;
    protected LinearLayout llFooterTab;
    protected BottomTable vTab2;
    protected LinearLayout llFooterTab1;
    protected TextView tvNetwork;
    protected RelativeLayout rlFilter;


    /**
     * Page numbers start at 1. Refresh resets the value to 1, and load-more increments it before
     * the hook runs.
     */
    protected int pageNum = 1;
    /**
     * Range bounds passed to subclasses. rb_self splits both on a space, so both need a value
     * before the custom tab is tapped.
     */
    protected String startDate;
    protected String endDate;
    protected String[] networks;
    protected String[] destNetWorks;

    List<String> timeData;
    protected int selectType = 0;
    protected SpinnerPopuwindow spinnerPopuwindow;


    @Override
    public int getLayout() {
        return R.layout.fragment_sass_arrivate;
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        initView();
    }

    protected void initView() {
        // The array is copied into an ArrayList because the list from Arrays.asList has a fixed
        // size and the add below would throw.
        timeData = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.bill_filter_time)));
        timeData.add(DateUtil.getCurrentDate() + " <font color='#FF6600'>至</font> " + DateUtil.getCurrentDate());


        vRadioDateHorizontal.setDefault(RadioDateHorizontal.TODAY);   // the first load is today's
        // Tag clicks are routed to this fragment's onClick.
        vRadioDateHorizontal.setOnTagClick(this);
        rvList.setLayoutManager(ComponentUtils.getLayoutManager(context, 1));
        smartRefresh.setRefreshHeader(new MaterialHeader(getActivity()).setColorSchemeColors(getResources().getColor(R.color.orange_dark)));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: after pages 1 and 2 have loaded, this makes pageNum 3 before the hook
                // builds the request.
                pageNum++;
                // 2: load more
                refreshOrLoadData(2);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // 1: refresh
                refreshOrLoadData(1);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each preset tab shows loading, sets the range, and reloads from page 1.
        switch (v.getId()) {
            case R.id.rb_today:
                showLoading();
                startDate = DateUtil.getTimesmorning();
                endDate = DateUtil.getTimesnight();
                refreshOrLoadData(1);
                break;

            case R.id.rb_week:
                showLoading();
                startDate = DateUtil.getMondayOfThisWeekTimes();
                // The week range runs from Monday to Sunday of the current week.
                endDate = DateUtil.currentDatetimes(DateUtil.sundayTimes());
                refreshOrLoadData(1);
                break;

            case R.id.rb_mouth:
                showLoading();
                startDate = DateUtil.getLastAndNextMonthDayTimes(0);
                endDate = DateUtil.getLastAndNextMonthDayTimes(1);
                refreshOrLoadData(1);
                break;

            case R.id.rb_self:
                // Only opens the picker, filled with the date part of the current range. Loading
                // waits until the picker completes.
                onCallDatePicker(startDate.split(" ")[0], endDate.split(" ")[0]);
                break;
        }
    }

    /**
     * Hook for subclasses, which call it first. refreshType 1 means refresh and restarts at page
     * 1, and 2 means load more.
     */
    public void refreshOrLoadData(int refreshType) {
        if (refreshType == 1) pageNum = 1;
    }

    /**
     * The date range and the reload are applied only in the completion callback, so cancelling the
     * picker leaves the current range unchanged.
     */
    public void onCallDatePicker(String startStr, String endStr) {
        DatePicker.onCallDatePicker(getActivity(), startStr, endStr, new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity dateEntity) {
                showLoading();
                // substring(5) drops the first five characters. A yyyy-MM-dd date becomes MM-dd,
                // so the label reads as a short start/end pair.
                vRadioDateHorizontal.setSelfText(
                        dateEntity.getStartDate().substring(5) +
                                "/" +
                                dateEntity.getEndDate().substring(5));
                // The range is widened to whole days, from the first second of the start date to
                // the last second of the end date.
                startDate = dateEntity.getStartDate() + " 00:00:00";
                endDate = dateEntity.getEndDate() + " 23:59:59";
                refreshOrLoadData(1);
            }
        });
    }
}
