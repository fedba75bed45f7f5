/*
 * Shows the waybills of one start network for a chosen date range, lets the user filter them by
 * text and pick rows, and submits the picked rows with a transport number. Loads go through
 * refreshOrLoadData to DispatchStockPresenter, which answers with refreshDataSuccess for a reload,
 * loadDataSuccess for a further page, or loadDataFaild and showError on failure. Three lists share
 * state: searchList keeps every row loaded since the last reload, listData is the part the adapter
 * shows, and selectedData is rebuilt from listData's select flags. Selection is kept on the
 * BillEntity objects, so it survives a change of search text.
 */
package com.renvanix.warehous.modules.saas.modules.application.dispatch.add;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.saas.adapter.DispatchStockAdapter;
import com.renvanix.warehous.modules.saas.api.SaasResponseWrapper;
import com.renvanix.warehous.modules.saas.entity.BillEntity;
import com.renvanix.warehous.modules.saas.modules.application.dispatch.stock.DispatchStockContract;
import com.renvanix.warehous.modules.saas.modules.application.dispatch.stock.DispatchStockPresenter;
import com.renvanix.warehous.utils.ComponentUtils;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.RadioDateHorizontal;
import com.renvanix.warehous.widget.SearchBar;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description 提供运单列表，根据送货网点进行 筛选
 */
public class AddDispatchStockActivity extends BaseActivity<DispatchStockPresenter>implements
        DispatchStockContract.View {
    /**
     * Sent as the only start network, in a one-element array, with every list query.
     */
    @Autowired(name = "param_arg1")
    String startNetwork;
    /**
     * Sent as "transPortNo" together with the selected rows on submit.
     */
    @Autowired(name = "param_arg2")
    String transportNo;

    @BindView(R.id.search_bar)
    SearchBar searchBar;
    @BindView(R.id.tv_date)
    RadioDateHorizontal tvDate;
    @BindView(R.id.rv_stock_list)
    RecyclerView rvStockList;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.tv_all)
    TextView tvAll;

    /**
     * The adapter is built on this same list, so it is changed in place and the adapter is then
     * notified.
     */
    private List<BillEntity> listData = new ArrayList<>();
    /**
     * Sent by onSubmitClick; it is only current right after onShowSelectedItem runs.
     */
    private List<BillEntity> selectedData = new ArrayList<>();
    /**
     * Source list for search; reloads replace it and further pages are appended to it.
     */
    private List<BillEntity> searchList = new ArrayList<>();
    /**
     * Empty means no filter, so listData shows every row in searchList.
     */
    private String searchKey = "";
    private DispatchStockAdapter adapter;

    /**
     * Both hold a date, a space, then a time, because the custom-range branch splits on the space
     * to keep only the date.
     */
    private String startDate;
    private String endDate;

    /**
     * Passed unchanged as the destination-network filter of every query.
     */
    private String[] destnetworks;
    /**
     * Page index for the presenter. It goes back to 1 on every type 1 reload and when a load-more
     * returns no rows, and one back when a load-more fails.
     */
    private int pageNum = 1;


    @Override
    protected void setUpModel() {
        activityComponent.inject(this);
        if (presenter == null) {
            return;
        }
        // Links the presenter's callbacks to this activity's View methods.
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {
        rvStockList.setLayoutManager(ComponentUtils.getLayoutManager(context, 1));
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {

        adapter = new DispatchStockAdapter(listData);
        adapter.openLoadAnimation();
        rvStockList.setAdapter(adapter);

        searchBar.OnSearchListen(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text refilters listData from searchList. Empty text restores every
                // loaded row, and selectedData and the select-all label are rebuilt because the
                // restored rows keep their own flags.
                searchKey = s.toString();

                if (!(s.toString().isEmpty())) {
                    SearchKey(s.toString(), searchList);
                } else {
                    listData.clear();
                    listData.addAll(searchList);
                    adapter.setNewData(listData);
                    onShowSelectedItem();
                    onAllSelectStatusSwitch(isAllSelectStatus(), false);
                }
            }
        });

        tvDate.setDefault(RadioDateHorizontal.TODAY);   // the first load is today's
        // Each preset sets a new range and reloads from page 1. rb_self only opens the picker,
        // which reloads once a range is chosen.
        tvDate.setOnTagClick(v -> {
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
                    // A value "D T" becomes "D", so the picker opens on the current range's dates.
                    onCallDatePicker(startDate.split(" ")[0], endDate.split(" ")[0]);

                    break;

            }
        });

        smartRefresh.setRefreshHeader(new MaterialHeader(this).
                setColorSchemeColors(getResources().getColor(R.color.orange_dark)));

        smartRefresh.setRefreshFooter(new ClassicsFooter(this));
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, and the failure callbacks step it back.
                pageNum++;
                refreshOrLoadData(2);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshOrLoadData(1);
            }
        });

        //adapter 正常状态点击
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the row or on any of its child views toggles the same row.
                dataSelect(listData, position);
            }
        });

        //adapter 子view的点击
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                dataSelect(listData, position);
            }
        });

        //初始加载数据
        showLoading();
        // Matches the TODAY tag set as default above, so the first list agrees with the shown tag.
        startDate = DateUtil.getTimesmorning();
        endDate = DateUtil.getTimesnight();
        refreshOrLoadData(1);
    }

    /**
     * Flips the row's flag on the BillEntity itself, so the choice also holds for the same object
     * in searchList. It then rebuilds selectedData and the select-all label and redraws the list.
     */
    private void dataSelect(List<BillEntity> data, int postion) {
        if (data.get(postion).isSelectStatus()) {
            data.get(postion).setSelectStatus(false);
        } else {
            data.get(postion).setSelectStatus(true);
        }

        onShowSelectedItem();
        onAllSelectStatusSwitch(isAllSelectStatus(), false);
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_all})
    void onAllSelect(TextView view) {
        // If every shown row is selected, all are cleared, otherwise all are selected.
        // selectedData is rebuilt afterwards from the new flags. Rows hidden by the search are
        // left as they are.
        onAllSelectStatusSwitch(!isAllSelectStatus(), true);
        onShowSelectedItem();
    }

    @OnClick({R.id.bt_submit})
    void onSubmitClick() {
        if (selectedData.size() > 0) {
            Map<String, Object> param = new HashMap<>();
            param.put("detailList", selectedData);
            param.put("transPortNo", transportNo);

            presenter.submitAddTransportOrder(param);
        } else {
            UIUtils.showMsg(this, "请选择运单！");
        }
    }

    /**
     * 是否全选状态
     */
    private boolean isAllSelectStatus() {
        // Compares sizes only, so selectedData must have been rebuilt from listData first. For
        // example 3 of 3 gives true, while 0 of 0 gives false because an empty list never counts
        // as all selected.
        return (selectedData.size() == listData.size()) && selectedData.size() != 0;
    }

    /**
     * 显示被选择的条目
     */
    private void onShowSelectedItem() {
        selectedData.clear();

        // No scheduler is set, so the filter and collection run synchronously on this thread
        // before the button text is set.
        Observable.fromIterable(listData)
                .filter(new Predicate<BillEntity>() {
                    @Override
                    public boolean test(BillEntity billEntity) throws Exception {
                        return billEntity.isSelectStatus();
                    }
                })
                .subscribe(new Consumer<BillEntity>() {
                    @Override
                    public void accept(BillEntity billEntity) throws Exception {
                        selectedData.add(billEntity);
                    }
                });

        // For example two selected rows give "提交配载（已选2）".
        btSubmit.setText(selectedData.size() > 0 ? "提交配载（已选" + selectedData.size() + "）" : "提交配载");
    }

    /**
     * 全选 开关
     *
     * @param status
     */
    private void onAllSelectStatusSwitch(boolean status, boolean isALlAction) {
        // The label only follows status. Row flags change, and the list redraws, only when
        // isALlAction is true.
        tvAll.setText(status ? "取消" : "全选");
        if (isALlAction) {
            Observable.fromIterable(listData).subscribe(new Consumer<BillEntity>() {
                @Override
                public void accept(BillEntity billEntity) throws Exception {
                    billEntity.setSelectStatus(status);
                }
            });

            adapter.notifyDataSetChanged();
        }
    }


    public void onCallDatePicker(String startDate, String endDate) {
        // The picker is anchored to the first child of the window's content view.
        View view = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        DatePicker datePicker = new DatePicker(this);
        datePicker.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity mDate) {
                showLoading();
                // Each date loses its first five characters for the short label.
                tvDate.setSelfText(mDate.getStartDate().substring(5)
                        + "/" + mDate.getEndDate().substring(5));
                AddDispatchStockActivity.this.startDate = mDate.getStartDate();
                AddDispatchStockActivity.this.endDate = mDate.getEndDate();
                // These replace the two lines above and widen the range to whole days, from
                // 00:00:00 on the start day to 23:59:59 on the end day.
                AddDispatchStockActivity.this.startDate = mDate.getStartDate() + " 00:00:00";
                AddDispatchStockActivity.this.endDate = mDate.getEndDate() + " 23:59:59";
                refreshOrLoadData(1);
            }
        });

        // 显示日期多选控件
        datePicker.onShow(view, startDate, endDate, 0);
    }

    /**
     * 搜索过滤
     *
     * @param Key
     */
    public List<BillEntity> SearchKey(String Key, List<BillEntity> mSearchList) {
        // Rebuilds listData in place with rows whose ship number, destination network or goods
        // name contains Key, matched case-sensitively. The returned list is listData itself.
        listData.clear();

        Observable.fromIterable(mSearchList)
                .filter(new Predicate<BillEntity>() {
                    @Override
                    public boolean test(BillEntity billEntity) throws Exception {
                        return billEntity.getShipNo().contains(Key)
                                || billEntity.getDestNetwork().contains(Key)
                                || billEntity.getGoodsName().contains(Key);
                    }
                })
                .subscribe(new Consumer<BillEntity>() {
                    @Override
                    public void accept(BillEntity billEntity) throws Exception {
                        listData.add(billEntity);
                    }
                });

        adapter.notifyDataSetChanged();
        return listData;

    }

    @Override
    public void refreshDataSuccess(List<BillEntity> datas) {
        // A reload clears the search text, the selection and both lists before filling them with
        // the new rows.
        searchBar.setSearchText("");
        searchKey = "";
        searchList.clear();
        selectedData.clear();
        btSubmit.setText("提交配载");
        onAllSelectStatusSwitch(false, false);
        listData.clear();

        smartRefresh.finishRefresh();
        if (datas.size() > 0) {

            listData.addAll(datas);
            searchList.addAll(listData);
        } else {
            // An empty reload leaves listData empty and shows the empty view.
            showLoadEmpty();
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadDataSuccess(List<BillEntity> datas) {
        // Added to searchList so later searches cover every loaded page. listData only gets rows
        // that match the current search.
        if (datas.size() > 0) {
            smartRefresh.setNoMoreData(false);
            smartRefresh.finishLoadMore();

            // New rows arrive unselected, so a list that was fully selected stops being so, and
            // the label below is recomputed.
            searchList.addAll(datas);
            if (searchKey.isEmpty()) {
                listData.addAll(datas);
            } else {
                SearchKey(searchKey, searchList);
            }

            adapter.setNewData(listData);
        } else {
            // An empty page also resets the page index and marks the footer as having no more
            // data.
            pageNum = 1;
            smartRefresh.setNoMoreData(true);
            smartRefresh.finishLoadMoreWithNoMoreData();

        }
        onAllSelectStatusSwitch(isAllSelectStatus(), false);


    }


    @Override
    public void loadDataFaild(String msg) {
        smartRefresh.finishLoadMore();
        smartRefresh.finishRefresh();
        // A failed load-more keeps the rows shown and steps back to the page that failed.
        if (pageNum > 1) {
            pageNum--;
        } else {
            // A failed first page empties the shown list and rebuilds the selection before the
            // empty view is shown.
            listData.clear();
            adapter.notifyDataSetChanged();
            onShowSelectedItem();
            onAllSelectStatusSwitch(isAllSelectStatus(), false);
            showLoadEmpty();
        }
        UIUtils.showMsg(this, msg);
    }

    @Override
    public void showError(String msg) {
        // Uses the same page step-back as loadDataFaild but shows no empty view, and the message
        // is handled by the base class.
        super.showError(msg);
        smartRefresh.finishLoadMore();
        smartRefresh.finishRefresh();
        if (pageNum > 1) {
            pageNum--;
        } else {
            listData.clear();
            adapter.notifyDataSetChanged();
            onShowSelectedItem();
            onAllSelectStatusSwitch(isAllSelectStatus(), false);
        }

    }

    @Override
    public void submitSuccess() {
        super.submitSuccess();
        UIUtils.showMsg(this, getResources().getString(R.string.success));
        // Result code 200 tells the starting screen that rows were added before this screen
        // closes.
        setResult(200);
        finish();
    }

    @Override
    public void submitFail(String msg) {
        super.submitFail(msg);
        UIUtils.showMsg(this, msg);
    }

    /**
     * Type 1 reloads from page 1. Any other type keeps the current pageNum.
     */
    private void refreshOrLoadData(int type) {
        if (type == 1) {
            pageNum = 1;
        }
        // endDate is passed before startDate, and the page size comes from
        // SaasResponseWrapper.PAGE_LIMIT.
        presenter.loadShipOderList(endDate, startDate, SaasResponseWrapper.PAGE_LIMIT, pageNum, new String[]{startNetwork}, destnetworks, type);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_sass_add_stock;
    }

}
