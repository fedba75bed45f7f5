/*
 * Shows the warehouse stock-flow list, with filters for date range, warehouse and partner, plus
 * pull-to-refresh, paging and local text search. Filter and paging state lives in fields
 * (startDate, endDate, ForeignID, PartnerID, pageIndex). refreshOrLoadData packs these into a map
 * for the presenter, which replies through refreshSuccess, loadSuccess, loadFail or showError. Two
 * lists are kept: searchList holds every row loaded for the current filters, and dataList holds
 * what the adapter shows. Search therefore filters searchList into dataList without a network
 * call. The presenter has to be injected and attached in setUpModel before initData calls it.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.report.inout;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindArray;
import butterknife.BindView;

import com.selnorel.smart.sdk.util.UiUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.adapter.InoutEntryAdapter;
import com.renvanix.warehous.modules.program.entity.WarehouseStockFlowEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.FilterSelect;
import com.renvanix.warehous.widget.SearchBar;
import com.renvanix.warehous.widget.SpinnerPopuwindow;
import com.renvanix.warehous.widget.followview.FollowViewPopuWindow;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * des 出入库流水
 */

public class InoutEntryActivity extends BaseActivity<InoutEntryPresenter> implements InoutEntryContract.View,View.OnClickListener {

    @BindView(R.id.search_bar)
    SearchBar searchBar;
    @BindView(R.id.filter_select)
    FilterSelect filterSelect;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindArray(R.array.bill_filter_time)
    String[] timeStrs;

    /**
     * The adapter is built on this list instance, so rows are changed in place and then notified;
     * assigning a new list to this field would cut the adapter off from it.
     */
    private List<WarehouseStockFlowEntity> dataList = new ArrayList<>();
    /**
     * Source for text search and for restoring the full list when the search text is cleared.
     */
    private List<WarehouseStockFlowEntity> searchList = new ArrayList<>();
    private InoutEntryAdapter adapter;
    /**
     * Time filter labels: the resource array entries followed by one custom-range label built from
     * startDate and endDate.
     */
    private List<String> timeList = new ArrayList<>();
    private SpinnerPopuwindow spinnerPopuwindow;
    private FollowViewPopuWindow followView;

    private String startDate, endDate;
    private String ForeignID,PartnerID;
    /**
     * 1-based page number; onLoadMore raises it before a request, and loadFail or showError step
     * it back.
     */
    private int pageIndex;
    /**
     * Position of the chosen time filter entry, handed to the popup to mark the current selection.
     */
    private int timeIndex;

    @Override
    protected void setUpModel() {
        activityComponent.inject(this);
        if (presenter == null) {
            return;
        }
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {
        initView();
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        initData();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_inout_entry;
    }

    private void initData() {
        showLoading();
        // Partner and warehouse filters start from the logged-in warehouse user's values.
        PartnerID = UserHelpers.getInstance().getUser().getWareHouseUserEntity().getPartnerID();
        ForeignID = UserHelpers.getInstance().getUser().getWareHouseUserEntity().getForeignID();
        pageIndex = 1;
        // The first load uses type 2 with pageIndex 1, so its rows go through loadSuccess and are
        // appended onto the empty lists.
        refreshOrLoadData(2);
    }

    private void initView() {
        adapter = new InoutEntryAdapter(dataList);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);

        // Both ends of the range default to today, matching the first request.
        startDate = DateUtil.getCurrentDate();
        endDate = DateUtil.getCurrentDate();
        //时间下拉
        timeList = new ArrayList<>(Arrays.asList(timeStrs));
        // The custom-range label embeds an HTML font tag that colors the separator between the two
        // dates.
        String filterTime = startDate + " <font color='#FF6600'>至</font> " + endDate;
        timeList.add(filterTime);

        //默认钢材仓
        filterSelect.setTreeText(UserHelpers.getInstance().getUser().getWareHouseUserEntity().getForeignName());
        //默认全部
        filterSelect.setFourText("全部");
        //下拉框点击
        filterSelect.setItemClick(this);
        //下拉刷新相关监听
        smartRefresh.setRefreshHeader(new MaterialHeader(this).setColorSchemeResources(R.color.orange_dark));
        smartRefresh.setRefreshFooter(new ClassicsFooter(this));
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is advanced before the request; a failed request rolls it back, for
                // example 2 → 3 → 2.
                pageIndex += 1;
                refreshOrLoadData(2);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Type 1 resets pageIndex to 1 inside refreshOrLoadData.
                refreshOrLoadData(1);
            }
        });
        //调用搜索框监听方法，进行过滤搜索
        searchBar.OnSearchListen(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty search filters locally and turns off refresh and paging, because
                // rows from a new page would be appended to dataList unfiltered.
                if (!s.toString().isEmpty()) {
                    SearchKey(s.toString());
                    smartRefresh.setEnableRefresh(false);
                    smartRefresh.setEnableLoadMore(false);
                } else {
                    // Clearing the text restores every loaded row from searchList and turns
                    // refresh and paging back on.
                    dataList.clear();
                    dataList.addAll(searchList);
                    adapter.setNewData(dataList);
                    smartRefresh.setEnableRefresh(true);
                    smartRefresh.setEnableLoadMore(true);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        //计算popuwindow窗口应该弹出的高度
        int menuHeight = rvList.getHeight();
        // Holds the label currently shown, passed to the popup as its initial selection.
        List<String> strList = new ArrayList<>();
        switch (v.getId()){
            //时间
            case R.id.lin_select_1:
                spinnerPopuwindow = new SpinnerPopuwindow(this,
                        filterSelect, timeList, timeIndex, menuHeight, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Positions other than 3 are matched by their label text. A label outside
                        // the three handled cases only updates the filter text and closes the
                        // popup.
                        timeIndex = position;
                        if (position != 3) {
                            filterSelect.setOneText(timeList.get(position));
                            switch (timeList.get(position)) {
                                case "今日":
                                    startDate = DateUtil.getCurrentDate();
                                    endDate = DateUtil.getCurrentDate();
                                    showLoading();
                                    refreshOrLoadData(1);
                                    break;
                                case "本周":
                                    startDate = DateUtil.getMondayOfThisWeek();
                                    endDate = DateUtil.currentDatetime(DateUtil.sunday());
                                    showLoading();
                                    refreshOrLoadData(1);
                                    break;
                                case "本月":
                                    startDate = DateUtil.getLastAndNextMonthDay(0);
                                    endDate = DateUtil.getLastAndNextMonthDay(1);
                                    showLoading();
                                    refreshOrLoadData(1);
                                    break;
                            }
                            spinnerPopuwindow.dismiss();
                        } else {
                            // Position 3 is the custom-range slot; the popup stays open and the
                            // date picker opens with the current range.
                            onCallDatePicker(startDate, endDate);
                        }
                    }
                });
                break;
            //仓库
            case R.id.lin_select_3:
                strList.add(filterSelect.getTreeText());
                followView = new FollowViewPopuWindow(this,menuHeight,0,strList,1);
                followView.getForeignData();
                followView.onShow(filterSelect);
                // On confirm, the popup's first list entry is the chosen warehouse: its title
                // becomes the filter text and its id becomes ForeignID, then the list reloads from
                // page 1.
                followView.OnPushData((v1) ->{
                    //赋值
                    filterSelect.setTreeText(followView.getListData().get(0).getTitle());
                    ForeignID = followView.getListData().get(0).getId();
                    followView.dismiss();
                    //刷新
                    showLoading();
                    refreshOrLoadData(1);
                });
                break;
            //全部
            case R.id.lin_select_4:
                strList.add(filterSelect.getFourtext());
                followView = new FollowViewPopuWindow(this,menuHeight,0,strList,1);
                // Partner choices are requested for the currently selected ForeignID, so they
                // depend on the warehouse filter.
                followView.getPartnerData(ForeignID);
                followView.onShow(filterSelect);
                followView.OnPushData((v1) ->{
                    //赋值
                    filterSelect.setFourText(followView.getListData().get(0).getTitle());
                    // The chosen entry's id replaces PartnerID, and the list reloads from page 1.
                    PartnerID = followView.getListData().get(0).getId();
                    followView.dismiss();
                    //刷新
                    showLoading();
                    refreshOrLoadData(1);
                });
                break;
        }
    }

    /**
     * 按筛选条件刷新或加载数据
     */
    private void refreshOrLoadData(int loadType) {
        // Type 1 restarts at page 1; type 2 keeps pageIndex as onLoadMore left it. Example: after
        // two load-mores pageIndex is 3, and a filter change then sends PageIndex 1.
        if (loadType == 1) {
            pageIndex = 1;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("ForeignID",ForeignID);
        params.put("PartnerID",PartnerID);
        params.put("PageIndex",pageIndex);
        params.put("StartDate", startDate);
        params.put("EndDate", endDate);
        // loadType is forwarded so the presenter can reply through refreshSuccess for 1 or
        // loadSuccess otherwise.
        presenter.loadGoodsStockFlow(params, loadType);
    }

    /**
     * DES 自定义时间选择器
     * @param startDate
     * @param endDate
     */
    public void onCallDatePicker(String startDate, String endDate){
        // The picker is anchored to the first child of the content view, which is the activity's
        // root layout.
        View parentView = getWindow().getDecorView().findViewById(android.R.id.content);
        View customView = ((ViewGroup) parentView).getChildAt(0);
        DatePicker datePicker = new DatePicker(this);
        datePicker.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity dateEntity) {
                showLoading();
                // Replaces the label at index 3, the slot the click handler treats as the custom
                // range, with the newly picked range.
                timeList.remove(3);
                String filterTime = dateEntity.getStartDate() + " <font color='#FF6600'>至</font> " + dateEntity.getEndDate();
                timeList.add(filterTime);
                // Qualified with the outer instance because the parameters startDate and endDate
                // hide the fields of the same name.
                InoutEntryActivity.this.startDate = dateEntity.getStartDate();
                InoutEntryActivity.this.endDate = dateEntity.getEndDate();
                refreshOrLoadData(1);
            }
        });
        datePicker.onShow(customView, startDate, endDate, 0);
    }

    /**
     * 搜索过滤处理
     * @param key
     */
    private void SearchKey(String key){
        // With no rows loaded there is nothing to filter, so the search text is reset and a
        // message is shown instead.
        if (searchList.size() == 0) {
            searchBar.setSearchText("");
            UIUtils.showMsg(this, "无法搜索到数据！");
            return;
        }
        // dataList is rebuilt in place. fromIterable without a scheduler emits on the calling
        // thread, so all matches are added before the notify below.
        dataList.clear();
        Observable.fromIterable(searchList)
                .filter(new Predicate<WarehouseStockFlowEntity>() {
                    @Override
                    public boolean test(WarehouseStockFlowEntity entity) throws Exception {
                        // A row matches when any of these six text fields contains the key as a
                        // case-sensitive substring.
                        return entity.getDocID().contains(key) || entity.getPartnerName().contains(key) || entity.getSupplierName().contains(key) || entity.getGoodsName().contains(key) || entity.getDocTypeName().contains(key) || entity.getStoreName().contains(key);
                    }
                }).subscribe(new Consumer<WarehouseStockFlowEntity>() {
            @Override
            public void accept(WarehouseStockFlowEntity billListEntity) throws Exception {
                dataList.add(billListEntity);
            }
        });
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadSuccess(List<WarehouseStockFlowEntity> listEntities) {
        // A non-empty page is appended to both lists, and paging stays open.
        if (listEntities != null && listEntities.size() > 0) {
            smartRefresh.setNoMoreData(false);
            smartRefresh.finishLoadMore(true);
            dataList.addAll(listEntities);
            searchList.addAll(listEntities);
        } else {
            // An empty page ends paging with no-more-data and sets pageIndex back to 1.
            pageIndex = 1;
            smartRefresh.finishLoadMoreWithNoMoreData();
            smartRefresh.setNoMoreData(true);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshSuccess(List<WarehouseStockFlowEntity> listEntity) {
        // A refresh replaces both lists instead of appending to them.
        smartRefresh.finishRefresh(true);
        dataList.clear();
        searchList.clear();
        if (listEntity.size() > 0) {
            smartRefresh.setNoMoreData(false);
            dataList.addAll(listEntity);
            searchList.addAll(listEntity);
            // Search text still shown: the new rows are filtered by it as well.
            if (!searchBar.getSearchText().isEmpty()) {
                SearchKey(searchBar.getSearchText());
            }
        } else {
            smartRefresh.setNoMoreData(true);
            // No rows after a refresh shows the empty state.
            showLoadEmpty();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadFail(String code) {
        UiUtils.showMsg(this, code);
        // Steps back the page that onLoadMore advanced; page 1 is never decremented.
        if (pageIndex > 1) {
            pageIndex -= 1;
        }
        // Both finishers are called because the failed request may have been either a refresh or a
        // load-more.
        smartRefresh.finishLoadMore(false);
        smartRefresh.finishRefresh(false);
    }

    @Override
    public void showError(String errorMsg) {
        // Same rollback as loadFail, for failures with no HTTP response; the base class shows the
        // message.
        super.showError(errorMsg);
        if (pageIndex > 1) {
            pageIndex -= 1;
        }
        smartRefresh.finishLoadMore(false);
        smartRefresh.finishRefresh(false);
    }
}
