/*
 * Shows a paged, pull-to-refresh list of return records filtered by a time range and by network
 * names. The filters live in startDate, endDate, networks and pageIndex. Each filter change resets
 * pageIndex to 1 and calls refreshOrLoadData(1), which hands the filters to the presenter.
 * Load-more increments the page and asks with type 2. Results come back through refreshSuccess,
 * which replaces the rows, loadSuccess, which appends them, or loadFail, which rolls the page
 * back. By default the range is today and the only network is the logged-in user's group.
 */
package com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.returnreceipt.record;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.saas.adapter.ReceiptRecordAdapter;
import com.renvanix.warehous.modules.saas.entity.ReceiptRecordEntity;
import com.renvanix.warehous.modules.saas.entity.SassSideEntity;
import com.renvanix.warehous.modules.saas.local.SassUserHepler;
import com.renvanix.warehous.modules.saas.widget.SassSidePopuwindow;
import com.renvanix.warehous.utils.ComponentUtils;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.StringUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.RadioDateHorizontal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReturnReceiptRecordFragment extends BaseFragment<ReturnReceiptRecordPresenter> implements ReturnReceiptRecordContract.View,
        View.OnClickListener {

    RecyclerView rvList;
    TextView tvSite;
    RadioDateHorizontal tvDate;
    RelativeLayout rlSignFilter;
    SmartRefreshLayout smartRefresh;
    private ReceiptRecordAdapter adapter;
    /**
     * One-based page number; reset to 1 by every refresh and every filter change.
     */
    private int pageIndex = 1;
    private String startDate, endDate;
    /**
     * Stays null until initData, and setUserVisibleHint relies on that to skip loading before the
     * view is set up.
     */
    private String[] networks;
    /**
     * The adapter is built on this same instance, so the list is changed in place and never
     * reassigned.
     */
    private List<ReceiptRecordEntity> dataList = new ArrayList<>();

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        fragmentComponent.inject(this);
        // Without a presenter the view is left uninitialised and nothing loads.
        if (presenter == null) return;
        presenter.attachView(this);
        initView();
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can arrive before the view exists; the networks check keeps it from
        // loading then.
        if (getUserVisibleHint() && presenter != null && networks != null) {
            pageIndex = 1;
            refreshOrLoadData(1);
        }
    }

    private void initData() {
        showLoading();
        startDate = DateUtil.getTimesmorning();
        endDate = DateUtil.getTimesnight();
        // Starts with a single network, the logged-in user's group name, which also labels tvSite.
        networks = new String[]{SassUserHepler.getInstance().getLogin().getT().getGroupName()};
        refreshOrLoadData(1);
    }

    private void initView() {
        tvSite.setText(SassUserHepler.getInstance().getLogin().getT().getGroupName());
        adapter = new ReceiptRecordAdapter(dataList);
        rvList.setLayoutManager(ComponentUtils.getLayoutManager(context, 1));
        rvList.setAdapter(adapter);
        tvDate.setOnTagClick(this);
        // Today is selected by default, matching the range that initData sets.
        tvDate.setDefault(RadioDateHorizontal.TODAY);//默认今天

        //设置 Header
        smartRefresh.setRefreshHeader(new MaterialHeader(getActivity()).setColorSchemeColors(getResources().getColor(R.color.orange_dark)));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {//加载更多
                // The page advances before the request; loadFail steps it back if the request
                // fails.
                pageIndex++;
                refreshOrLoadData(2);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {//刷新
                pageIndex = 1;
                refreshOrLoadData(1);
            }
        });
    }

    void onSiteClick() {
        SassSidePopuwindow sidePopuwindow = new SassSidePopuwindow(getActivity(), rlSignFilter, smartRefresh.getHeight(), 0, Arrays.asList(networks), 0);
        sidePopuwindow.OnPushData(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<SassSideEntity> sideEntityList = sidePopuwindow.getListData();
                // An empty selection keeps the popup open and shows a message instead of
                // reloading.
                if (sideEntityList.size() > 0) {
                    List<String> data = new ArrayList<>();
                    for (SassSideEntity sideEntity : sideEntityList) {
                        data.add(sideEntity.getGroupName());
                    }
                    // When every entry is selected the label reads "all networks", but networks
                    // still lists each name.
                    if (sideEntityList.size() == sidePopuwindow.getDataSize()) {
                        tvSite.setText("全部网点");
                    } else {
                        tvSite.setText(StringUtils.ListToString(data, ","));
                    }
                    // Example: selecting A and B gives networks ["A","B"] and the label "A,B".
                    networks = data.toArray(new String[data.size()]);
                    showLoading();
                    pageIndex = 1;
                    refreshOrLoadData(1);
                    sidePopuwindow.dismiss();
                } else {
                    UIUtils.showMsg(getActivity(), "请选择网点");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_today://当天
                showLoading();
                pageIndex = 1;
                startDate = DateUtil.getTimesmorning();
                endDate = DateUtil.getTimesnight();
                refreshOrLoadData(1);
                break;
            case R.id.rb_week://本周
                showLoading();
                pageIndex = 1;
                startDate = DateUtil.getMondayOfThisWeekTimes();
                endDate = DateUtil.currentDatetimes(DateUtil.sundayTimes());
                refreshOrLoadData(1);
                break;
            case R.id.rb_mouth://本月
                showLoading();
                pageIndex = 1;
                startDate = DateUtil.getLastAndNextMonthDayTimes(0);
                endDate = DateUtil.getLastAndNextMonthDayTimes(1);
                refreshOrLoadData(1);
                break;
            case R.id.rb_self://自定义
                // The picker is seeded with the date parts of the current range; the reload
                // happens only in its callback.
                onCallDatePicker(startDate.split(" ")[0], endDate.split(" ")[0]);
                break;
        }
    }

    public void onCallDatePicker(String start, String end) {
        com.renvanix.warehous.widget.DatePicker.onCallDatePicker(getActivity(), start, end, new com.renvanix.warehous.widget.DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity data) {
                showLoading();
                pageIndex = 1;
                // substring(5) drops the first five characters of each date, so a yyyy-MM-dd value
                // shows as MM-dd/MM-dd.
                tvDate.setSelfText(data.getStartDate().substring(5) + "/" + data.getEndDate().substring(5));
                // The range covers whole days, from the start of the first day to the last second
                // of the end day.
                startDate = data.getStartDate() + " 00:00:00";
                endDate = data.getEndDate() + " 23:59:59";
                refreshOrLoadData(1);
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_saas_receipt_record;
    }

    /**
     * type 1 replaces the list and 2 appends to it; startDate, endDate and networks must already
     * be set.
     */
    private void refreshOrLoadData(int type) {
        presenter.loadData(startDate, endDate, pageIndex, networks, type);
    }

    @Override
    public void loadSuccess(List<ReceiptRecordEntity> list) {
        // A non-empty page is appended; an empty page means there is no more data.
        if (list.size() > 0) {
            smartRefresh.setNoMoreData(false);
            smartRefresh.finishLoadMore();
            dataList.addAll(list);
            adapter.notifyDataSetChanged();
        } else {
            // pageIndex goes back to 1, and the footer is marked as having no more data, which
            // blocks further load-more until a refresh clears that flag.
            pageIndex = 1;
            smartRefresh.setNoMoreData(true);
            smartRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void refreshSuccess(List<ReceiptRecordEntity> list) {
        // The rows are cleared before the result is checked, so an empty refresh shows the empty
        // state instead of stale rows.
        dataList.clear();
        smartRefresh.finishRefresh();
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
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
        // Only load-more pages roll back. Example: a failed request for page 3 leaves pageIndex at
        // 2, so the next load-more asks for page 3 again.
        if (pageIndex > 1) {
            pageIndex--;
        }
        UIUtils.showMsg(getActivity(), msg);
    }

}
