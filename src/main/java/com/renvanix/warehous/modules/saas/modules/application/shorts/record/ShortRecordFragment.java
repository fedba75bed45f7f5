/*
 * Lists short-transport orders in a date range, with pull-to-refresh and paged load-more.
 * startDate, endDate and pageNum are shared state. The date buttons, the custom picker and refresh
 * set the range and call refreshOrLoadData(1), which resets to page 1. Load-more increments
 * pageNum and calls it with 2. refreshSuccess replaces listData, loadSuccess appends to it, and
 * loadFaild steps pageNum back. The presenter is injected in onAttach and attached in
 * onFragmentViewCreated before any load.
 */
package com.renvanix.warehous.modules.saas.modules.application.shorts.record;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.saas.adapter.ShortRecordAdapter;
import com.renvanix.warehous.modules.saas.entity.TransportOrderEntity;
import com.renvanix.warehous.utils.ComponentUtils;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.RadioDateHorizontal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe：短托运-记录
 */
public class ShortRecordFragment extends BaseFragment<ShortRecordPresenter> implements ShortRecordContract.View, View.OnClickListener {

    RadioDateHorizontal tvDate;
    RecyclerView rvRecordList;
    SmartRefreshLayout smartRefresh;
    TextView tvSize;
    /**
     * The adapter is built on this list in initView, and every change here is followed by
     * notifyDataSetChanged.
     */
    List<TransportOrderEntity> listData = new ArrayList<>();
    ShortRecordAdapter adapter;
    /**
     * Held as a date and a time separated by a space; the picker path splits on that space and
     * appends 00:00:00 or 23:59:59.
     */
    protected String startDate;
    protected String endDate;
    //当前页码
    int pageNum = 1;

    @Override
    public int getLayout() {
        return R.layout.fragment_sass_short_record;
    }

    /**
     * Reloads page 1 whenever the fragment becomes visible, but only after initData has set
     * startDate, so a visibility change before view creation sends no request.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint() && startDate != null) {
            refreshOrLoadData(1);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs before onFragmentViewCreated so the presenter is already set when the
        // view is built.
        fragmentComponent.inject(this);
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // Without a presenter nothing is set up: no adapter, no date bar listener, no refresh
        // listener and no first load.
        if (presenter == null) {
            return;
        }
        presenter.attachView(this);
        initView();
        initData();
    }

    private void initData() {
        startDate = DateUtil.getTimesmorning();
        endDate = DateUtil.getTimesnight();
        refreshOrLoadData(1);
    }

    private void initView() {
        adapter = new ShortRecordAdapter(listData);
        adapter.openLoadAnimation();
        rvRecordList.setLayoutManager(ComponentUtils.getLayoutManager(context, LinearLayoutManager.VERTICAL));
        rvRecordList.setAdapter(adapter);
        tvDate.setDefault(RadioDateHorizontal.TODAY);   // the first load is today's
        tvDate.setOnTagClick(this);

        //下拉刷新
        smartRefresh.setRefreshHeader(new MaterialHeader(getActivity()).setColorSchemeColors(getResources().getColor(R.color.orange_dark)));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        /**
         * 加载刷新监听
         */
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request; loadFaild steps it back if the load
                // fails.
                pageNum++;
                refreshOrLoadData(2);

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Code 1 makes refreshOrLoadData reset pageNum to 1.
                refreshOrLoadData(1);

            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the dispatch entry screen with the tapped order and the short dispatch
                // route; the position indexes listData, so listData must match what the adapter
                // shows.
                ARouter.getInstance().build("/saas/modules/application/vehicleentry/DispatchEntryActivity")
                        .withObject("param_arg0", listData.get(position))
                        .withString("param_arg1", "/saas/modules/application/shorts/ShortDispatchActivity")
                        .navigation();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_self:
                // Passes only the date part of each bound, the text before the first space, to the
                // picker.
                onCallDatePicker(startDate.split(" ")[0], endDate.split(" ")[0]);
                break;
            case R.id.rb_today:
                // Each preset shows loading, sets both bounds of the range and reloads from page
                // 1.
                showLoading();
                startDate = DateUtil.getTimesmorning();
                endDate = DateUtil.getTimesnight();
                refreshOrLoadData(1);
                break;
            case R.id.rb_week:
                showLoading();
                startDate = DateUtil.getMondayOfThisWeekTimes();
                endDate = DateUtil.currentDatetimes(DateUtil.sundayTimes());
                refreshOrLoadData(1);
                break;
            case R.id.rb_mouth:
                showLoading();
                startDate = DateUtil.getLastAndNextMonthDayTimes(0);
                endDate = DateUtil.getLastAndNextMonthDayTimes(1);
                refreshOrLoadData(1);
                break;
            default:
                break;
        }
    }

    /**
     * 日期回调
     */
    public void onCallDatePicker(String startDate, String endDate) {
        DatePicker.onCallDatePicker(getActivity(), startDate, endDate, new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity entity) {
                showLoading();
                // substring(5) drops the first five characters of each picked date to make the
                // short label, joined with "/".
                tvDate.setSelfText(entity.getStartDate().substring(5) + "/" + entity.getEndDate().substring(5));
                // Widens the picked days to whole days by appending the start-of-day and
                // end-of-day times.
                ShortRecordFragment.this.startDate = entity.getStartDate() + " 00:00:00";
                ShortRecordFragment.this.endDate = entity.getEndDate() + " 23:59:59";
                refreshOrLoadData(1);
            }
        });
    }

    /**
     * Code 1 restarts from page 1; any other code keeps pageNum. For example, after two load-mores
     * pageNum is 3 and code 2 sends pageIndex 3.
     */
    private void refreshOrLoadData(int requestCode) {
        Map<String, Object> parame = new HashMap<>();
        parame.put("startTime", startDate);
        parame.put("endTime", endDate);
        if (requestCode == 1) pageNum = 1;
        parame.put("pageIndex", pageNum);
        presenter.loadShortOrderList(parame, requestCode);
    }

    @Override
    public void loadSuccess(List<TransportOrderEntity> list) {
        // A non-empty page is appended and load-more stays enabled. A null or empty page ends
        // paging and resets pageNum to 1.
        if (list != null && list.size() > 0) {
            smartRefresh.setNoMoreData(false);
            smartRefresh.finishLoadMore(true);
            listData.addAll(list);
        } else {
            pageNum = 1;
            smartRefresh.finishLoadMoreWithNoMoreData();
            smartRefresh.setNoMoreData(true);
        }
        // Shows the count of all rows loaded so far, so two pages of 10 show 20.
        tvSize.setText("共" + listData.size() + "条记录");
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshSuccess(List<TransportOrderEntity> list) {
        smartRefresh.finishRefresh(true);
        // The list is cleared before adding, so a refresh replaces the rows instead of adding to
        // them.
        listData.clear();
        if (list.size() > 0) {
            smartRefresh.setNoMoreData(false);
            listData.addAll(list);
        } else {
            smartRefresh.setNoMoreData(true);
            // An empty refresh also shows the empty-state view on top of the empty list.
            showLoadEmpty();
        }
        tvSize.setText("共" + listData.size() + "条记录");
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadFaild(String msg) {
        smartRefresh.finishLoadMore(false);
        smartRefresh.finishRefresh(false);
        // Undoes the increment from onLoadMore so a retry asks for the same page; pageNum never
        // drops below 1 here.
        if (pageNum > 1) pageNum--;
        tvSize.setText("共" + listData.size() + "条记录");
        UIUtils.showMsg(getActivity(), msg);
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        smartRefresh.finishLoadMore(false);
        smartRefresh.finishRefresh(false);
    }
}
