/*
 * Paged list of receive receipt records, filtered by a date range and a set of network names. Each
 * filter change (date buttons, custom date picker, network popup, pull to refresh, becoming
 * visible) resets pageIndex to 1 and calls the presenter with load type 1, while load-more
 * increments pageIndex and uses type 2. The presenter answers through refreshSuccess, which
 * replaces dataList, or loadSuccess, which appends to it. dataList is the same list the adapter
 * draws, so it is changed in place and followed by notifyDataSetChanged. startDate, endDate,
 * networks and pageIndex hold the current query between calls.
 */
package com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.receivereceipt.record;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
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

public class ReceiveReceiptRecordFragment extends BaseFragment<ReceiveReceiptRecordPresenter> implements ReceiveReceiptRecordContract.View, View.OnClickListener {

    TextView tvSite;
    RadioDateHorizontal tvDate;
    RelativeLayout rlSignFilter;
    RecyclerView rvList;
    SmartRefreshLayout smartRefresh;


    /**
     * Full timestamps with a space between the day and time parts; rb_self splits them on that
     * space.
     */
    private String startDate, endDate;
    private String[] networks;
    /**
     * Page number of the last request, starting at 1; loadFail lowers it again after a failed
     * load-more.
     */
    private int pageIndex = 1;
    private ReceiptRecordAdapter adapter;
    private List<ReceiptRecordEntity> dataList = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The presenter is injected here, before onFragmentViewCreated checks it for null.
        fragmentComponent.inject(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible with a presenter injected, the first page is
        // fetched again with the current filters.
        if (getUserVisibleHint() && presenter != null) {
            pageIndex = 1;
            refreshOrLoadData(1);
        }
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // Without a presenter there are no views set up and no data loaded.
        if (presenter == null) {
            return;
        }
        presenter.attachView(this);
        initView();
        initData();
    }

    private void initData() {
        showLoading();
        startDate = DateUtil.getTimesmorning();
        endDate = DateUtil.getTimesnight();
        // The default filter is one network, the group name of the logged-in user.
        networks = new String[]{SassUserHepler.getInstance().getLogin().getT().getGroupName()};
        refreshOrLoadData(1);
    }

    private void initView() {
        tvSite.setText(SassUserHepler.getInstance().getLogin().getT().getGroupName());
        adapter = new ReceiptRecordAdapter(dataList);
        rvList.setLayoutManager(ComponentUtils.getLayoutManager(context, 1));
        rvList.setAdapter(adapter);
        tvDate.setOnTagClick(this);
        tvDate.setDefault(RadioDateHorizontal.TODAY);//默认今天
        smartRefresh.setRefreshHeader(new MaterialHeader(getActivity()).setColorSchemeColors(getResources().getColor(R.color.orange_dark)));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
                refreshOrLoadData(2);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                refreshOrLoadData(1);
            }
        });
    }

    /**
     * Opens the network selection popup below rlSignFilter, sized to the refresh layout's height
     * and seeded with the currently chosen networks.
     */
    void onSiteClick() {
        SassSidePopuwindow sidePopuwindow = new SassSidePopuwindow(getActivity(), rlSignFilter, smartRefresh.getHeight(),
                0, Arrays.asList(networks), 0);
        sidePopuwindow.OnPushData(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<SassSideEntity> listData = sidePopuwindow.getListData();
                // With nothing selected only a message is shown and dismiss is not called.
                if (listData.size() > 0) {
                    List<String> sideNameList = new ArrayList<>();
                    for (SassSideEntity entity : listData) {
                        sideNameList.add(entity.getGroupName());
                    }
                    // When every entry is selected the label reads "全部网点" rather than listing all
                    // names; networks still receives each name.
                    if (listData.size() == sidePopuwindow.getDataSize()) {
                        tvSite.setText("全部网点");

                    } else {
                        tvSite.setText(StringUtils.ListToString(sideNameList, ","));
                    }
                    networks = sideNameList.toArray(new String[sideNameList.size()]);
                    showLoading();
                    pageIndex = 1;
                    refreshOrLoadData(1);
                    sidePopuwindow.dismiss();
                } else
                    UIUtils.showMsg(getActivity(), "请选择网点");

            }
        });
    }

    @Override
    public void onClick(View v) {

        // Each date button sets a new range and reloads page 1; rb_self only opens the picker, and
        // the reload happens in its callback.
        switch (v.getId()) {

            case R.id.rb_mouth:
                showLoading();
                pageIndex = 1;
                startDate = DateUtil.getLastAndNextMonthDayTimes(0);
                endDate = DateUtil.getLastAndNextMonthDayTimes(1);
                refreshOrLoadData(1);
                break;
            case R.id.rb_week:
                showLoading();
                pageIndex = 1;
                startDate = DateUtil.getMondayOfThisWeekTimes();
                endDate = DateUtil.currentDatetimes(DateUtil.sundayTimes());
                refreshOrLoadData(1);
                break;
            case R.id.rb_today:
                showLoading();
                pageIndex = 1;
                startDate = DateUtil.getTimesmorning();
                endDate = DateUtil.getTimesnight();
                refreshOrLoadData(1);
                break;
            case R.id.rb_self:
                // Seeds the picker with the day parts of the current range.
                onCallDatePicker(startDate.split(" ")[0], endDate.split(" ")[0]);
                break;
        }

    }

    public void onCallDatePicker(String startTime, String endTime) {
        DatePicker.onCallDatePicker(getActivity(), startTime, endTime, new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity date) {
                showLoading();
                pageIndex = 1;
                // substring(5) cuts the first five characters of each date, so "yyyy-MM-dd" dates
                // would show as "MM-dd/MM-dd".
                tvDate.setSelfText(date.getStartDate().substring(5) + "/" + date.getEndDate().substring(5));
                // The picked days are widened to whole days, from 00:00:00 on the start day to
                // 23:59:59 on the end day.
                startDate = date.getStartDate() + " 00:00:00";
                endDate = date.getEndDate() + " 23:59:59";
                refreshOrLoadData(1);
            }
        });
    }

    /**
     * loadType 1 makes the presenter call refreshSuccess and replace the list; 2 makes it call
     * loadSuccess and append.
     */
    private void refreshOrLoadData(int loadType) {
        presenter.loadData(startDate, endDate, pageIndex, networks, loadType);
    }

    @Override
    public void loadSuccess(List<ReceiptRecordEntity> data) {
        // A non-empty page is appended and load-more stays on; an empty page turns on the
        // no-more-data footer and sets pageIndex back to 1.
        if (data.size() > 0) {
            smartRefresh.setNoMoreData(false);
            dataList.addAll(data);
            adapter.notifyDataSetChanged();
            smartRefresh.finishLoadMore();
        } else {
            pageIndex = 1;
            smartRefresh.setNoMoreData(true);
            smartRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void refreshSuccess(List<ReceiptRecordEntity> data) {
        // The list is cleared before any data check, so an empty result also leaves the adapter
        // empty and shows the empty state.
        dataList.clear();
        smartRefresh.finishRefresh();
        if (data.size() > 0) {
            smartRefresh.setNoMoreData(false);
            dataList.addAll(data);
        } else {
            smartRefresh.setNoMoreData(true);
            showLoadEmpty();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadFail(String msg) {
        UIUtils.showMsg(getActivity(), msg);
        // A load-more that fails on page 3 puts pageIndex back to 2, so the next pull asks for
        // page 3 again; a failed refresh leaves it at 1.
        if (smartRefresh.getState() == RefreshState.Loading && pageIndex > 1) {
            pageIndex--;
        }
        // Both indicators are closed because this method does not know which kind of request
        // failed.
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_saas_receipt_record;
    }


}
