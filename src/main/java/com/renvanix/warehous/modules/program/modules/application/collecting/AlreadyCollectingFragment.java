/*
 * Fragment that shows a paged list of collected items in a RecyclerView inside a
 * SmartRefreshLayout, filtered by a date range and a type index. Every load goes through
 * presenter.loadListData with startDate, endDate, the page number, keyword, type and typeIndex,
 * all passed as strings. The presenter answers through loadSuccess or the error callbacks.
 * refreshData resets to page one and onLoadMoreData moves to the next page, and loadSuccess uses
 * pageIndex to decide whether to replace or append rows. The date buttons and the date picker
 * change the range fields and then refresh.
 */
package com.renvanix.warehous.modules.program.modules.application.collecting;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.program.adapter.CollectingAdapter;
import com.renvanix.warehous.modules.program.entity.ColletingEntity;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.RadioDateHorizontal;
import com.renvanix.warehous.widget.SpinnerPopuwindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 已经揽件
 */


public class AlreadyCollectingFragment extends BaseFragment<CollectingPresenter> implements CollectingContract.View {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.v_date)
    RadioDateHorizontal vDate;
    @BindView(R.id.tv_date_type)
    TextView tvDateType;
    @BindView(R.id.rl_filter)
    LinearLayout rlFilter;

    /**
     * Query state shared by every load. refreshData and onLoadMoreData read the date range fields
     * when they run, so those fields must be updated before either call.
     */
    CollectingAdapter adapter;
    String keyword;
    String startDate;
    String endDate;
    List<String> timeData;
    String type ;
    private String dateType;
    /**
     * Sent as the last loadListData argument, as a string. It starts at 1, and onTypeClick sets it
     * to the chosen list position.
     */
    private int typeIndex = 1;
    List<String> typeData;
    /**
     * The page last requested. refreshData sets it to 1, each load-more adds one, and loadSuccess
     * reads it to choose between replacing and appending.
     */
    int pageIndex = 1;

    private SpinnerPopuwindow spinnerPopuwindow;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injects the presenter when the fragment attaches, so it is already there when
        // onFragmentViewCreated attaches the view.
        fragmentComponent.inject(this);
    }

    @Override
    public void loadSuccess(ColletingEntity colletingEntity) {
        // Page one replaces the adapter rows, for example after a pull to refresh or a new date
        // range. Later pages are appended, so pages 2 and 3 add their rows after those of page
        // one. A null or empty first page also shows a message through submitFail.
        if (pageIndex == 1) {//如果是下拉刷新 新设数据
            adapter.setNewData(colletingEntity.getLst());
            if (colletingEntity.getLst() == null || colletingEntity.getLst().isEmpty()) {
                submitFail("无数据");
            }
        } else {
            adapter.addData(colletingEntity.getLst());
        }

        // Both calls run whichever gesture started the load, so neither the refresh header nor the
        // load-more footer keeps spinning.
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
    }

    @Override
    public void loadFail(String msg) {

    }

    @Override
    public void showError(String errorMessage) {
        super.showError(errorMessage);
        // Besides the base class handling, the error is also shown as a message through UIUtils.
        UIUtils.showMsg(getActivity(), errorMessage);
    }

    @Override
    public void submitFail(String failMessage) {
        super.submitFail(failMessage);
        UIUtils.showMsg(getActivity(), failMessage);
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // Without an injected presenter, nothing is set up. The view is attached before init
        // creates the adapter, and the first load in initData runs last, so loadSuccess finds the
        // adapter in place.
        if (presenter == null) return;
        presenter.attachView(this);
        init();
        initListener();
        initData();
    }

    private void init() {
        adapter = new CollectingAdapter();
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(adapter);
        vDate.setChangeWeekAndMouthContent();
        // requireNonNull throws if the fragment is no longer attached to an activity.
        smartRefresh.setRefreshHeader(new MaterialHeader(Objects.requireNonNull(getActivity())).setColorSchemeResources(R.color.orange_dark));
        smartRefresh.setEnableLoadMore(true);
    }

    private void initListener() {
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                onLoadMoreData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh passes false because the refresh header already shows progress.
                refreshData(false);
            }
        });
    }

    private void initData() {
        // A mutable copy of the time labels, because onCallDatePicker removes and adds entries.
        timeData = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.bill_filter_time)));
        startDate = DateUtil.getCurrentDate();
        endDate = DateUtil.getCurrentDate();
        // Both ends of the range start at the current date, the date row is set to index 0, and
        // type is fixed to 2 for every load.
        vDate.setDefault(0);
        type = "2";
        typeData = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.problem_pick_type)));
        refreshData(true);
    }

    @OnClick({R.id.rb_mouth, R.id.rb_self, R.id.rb_today, R.id.rb_week})
    void onDate(View v) {
        switch (v.getId()) {
            case R.id.rb_mouth://最近一个月
                // The range runs from the date DateUtil.getInterValDate returns for 30 up to
                // today. The week button does the same with 7.
                startDate = DateUtil.getInterValDate(30);
                endDate = DateUtil.getCurrentDate();
                showLoading();
                refreshData(true);
                break;
            case R.id.rb_self:
                // This option only opens the picker. The load happens when a range is completed
                // there.
                onCallDatePicker(startDate, endDate);
                break;
            case R.id.rb_today://今天
                startDate = DateUtil.getCurrentDate();
                endDate = DateUtil.getCurrentDate();
                showLoading();
                refreshData(true);
                break;
            case R.id.rb_week://最近一周
                startDate = DateUtil.getInterValDate(7);
                endDate = DateUtil.getCurrentDate();
                showLoading();
                refreshData(true);
                break;
            default:
                break;
        }
    }


    void onTypeClick() {
        int panelHeight = smartRefresh.getHeight();
        // The popup receives the filter row, the type labels, the current typeIndex and the list
        // panel height. Picking an item stores its position and label, reloads from page one, and
        // dismisses the popup.
        spinnerPopuwindow = new SpinnerPopuwindow(context, rlFilter, typeData, typeIndex, panelHeight, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                typeIndex = position;
                dateType = typeData.get(position);
                tvDateType.setText(dateType);
                refreshData(true);
                spinnerPopuwindow.dismiss();
            }
        });
    }


    public void onCallDatePicker(String startDate, String endDate) {
        // The picker is shown over the first child of the activity's content frame.
        View contentView = ((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0);
        DatePicker datePicker = new DatePicker(context);
        datePicker.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity dateEntity) {
                // Once the list holds more than three items, the item at index 3 is removed before
                // the new range text is appended, so each pick leaves the list the same size
                // instead of adding one more entry.
                if (timeData.size() > 3) {
                    timeData.remove(3);
                }

                timeData.add(dateEntity.getStartDate() + " <font color='#FF6600'>至</font> " + dateEntity.getEndDate());
                // The short label keeps each date from its sixth character on, dropping its first
                // five characters.
                vDate.setSelfText(dateEntity.getStartDate().substring(5) + "/" + dateEntity.getEndDate().substring(5));
                // The outer fields are named explicitly because the method's parameters share
                // their names. They must change before refreshData, which reads the fields.
                AlreadyCollectingFragment.this.startDate = dateEntity.getStartDate();
                AlreadyCollectingFragment.this.endDate = dateEntity.getEndDate();
                refreshData(true);
            }
        });

        datePicker.onShow(contentView, startDate, endDate, 0);
    }

    private void refreshData(boolean showLoad) {
        if (showLoad) showLoading();
        pageIndex = 1;
        // Every number is sent as a string, and keyword is passed as the field holds it.
        presenter.loadListData(startDate, endDate, pageIndex + "", keyword, type, typeIndex+"");
    }

    private void onLoadMoreData() {
        // The next page keeps the current filters, and loadSuccess appends its rows because
        // pageIndex is above 1.
        pageIndex++;
        presenter.loadListData(startDate, endDate, pageIndex + "", keyword, type, typeIndex+"");
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_collecting;
    }

    @Override
    public void loadSearchSuccess(ColletingEntity colletingEntity) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
