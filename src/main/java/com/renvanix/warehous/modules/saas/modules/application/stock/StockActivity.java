/*
 * Shows a paged stock list for one date range, stock type and network, and lets the user narrow it
 * by time, type, network and a search key. Each filter choice sets the startDate, endDate, type or
 * networks field and calls refreshOrLoadData(1), which builds a parameter map and hands it to the
 * presenter. The presenter answers through refreshSuccess, loadSuccess or loadFaild. dataList
 * backs the adapter while searchList keeps every loaded row, so a search narrows dataList in
 * memory without a new request.
 */
package com.renvanix.warehous.modules.saas.modules.application.stock;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindArray;
import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.BTableEntity;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.local.StatisticalAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.saas.adapter.StockAdapter;
import com.renvanix.warehous.modules.saas.entity.BillStockEntity;
import com.renvanix.warehous.modules.saas.entity.SassSideEntity;
import com.renvanix.warehous.modules.saas.local.SassUserHepler;
import com.renvanix.warehous.modules.saas.widget.SassSidePopuwindow;
import com.renvanix.warehous.utils.ComponentUtils;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.BottomTable;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.FilterSelect;
import com.renvanix.warehous.widget.SearchBar;
import com.renvanix.warehous.widget.SpinnerPopuwindow;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description：库存明细
 */
public class StockActivity extends BaseActivity<StockPresenter> implements View.OnClickListener , StockContract.View{

    /**
     * Position of the selected time option, handed back to the time popup so it opens on the
     * current choice.
     */
    int index = 0;
    @BindView(R.id.search_bar)
    SearchBar searchbar;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.filter_select)
    FilterSelect filterSelect;

    List<BTableEntity> list = new ArrayList<>();
    @BindView(R.id.bt_table)
    BottomTable<BillStockEntity> btTable;
    @BindView(R.id.rv_bq_list)
    RecyclerView rv_bq_list;
    /**
     * Rows the adapter shows. The adapter holds this same list, so it is only changed in place and
     * never reassigned.
     */
    List<BillStockEntity> dataList = new ArrayList<>();
    /**
     * Full result of the last refresh, which the search box filters. refreshSuccess resets it and
     * loadSuccess appends each page loaded after it.
     */
    List<BillStockEntity> searchList = new ArrayList<>();
    StockAdapter stockAdapter;
    private String startDate;//开始时间
    private String endDate;//结束时间
    /**
     * Page index sent to the server. It starts at 1, goes back to 1 on a refresh or an empty
     * load-more page, and steps back by one after a failed load.
     */
    private int pageNum = 1;
    /**
     * Sent as "stocktype"; the code only ever sets it to "1" or "2".
     */
    private String type;//类型 ：1.发货库存 2.其余类型
    /**
     * One-element array holding the chosen network group name, sent as "networks". It starts as
     * the login's group and is replaced from the side popup.
     */
    private String[] networks;
    @BindArray(R.array.bill_filter_time)
    String[] timeList;
    /**
     * Built from timeList plus one custom-range entry appended in setUpView.
     */
    List<String> timeData;//  时间选项
    List<String> typeData = new ArrayList<>();//  类型选项
    private SassSidePopuwindow sidePopuwindow;


    private StatisticalAuxiliary auxiliary;
    /**
     * Recomputed on each click from the refresh layout and bottom table heights and passed to the
     * popups.
     */
    int height;
    /**
     * Last popup opened. The date picker callback updates and dismisses it, and the picker is only
     * opened from the time popup, so it is the time popup at that moment.
     */
    private SpinnerPopuwindow spinnerPopuwindow;
    @Override
    public int getLayout() {
        return R.layout.activity_stock;
    }

    @Override
    protected void setUpModel() {
        // Injection must come before attachView; without a presenter the view is not attached.
        activityComponent.inject(this);
        if (presenter == null) return;
        presenter.attachView(this);
    }


    @BindArray(R.array.stock_filter)
    String[] stockFilter;
    @Override
    protected void setUpView() {
        // Copied into an ArrayList because Arrays.asList is fixed-size, and timeData is later
        // changed with add and remove.
        timeData = new ArrayList<>(Arrays.asList(timeList));
        typeData = new ArrayList<>(Arrays.asList(stockFilter));
        // Appends today's range as the last time option; the date picker later replaces this
        // entry.
        timeData.add(DateUtil.getCurrentDate() +  " <font color='#FF6600'>至</font> "+ DateUtil.getCurrentDate());
        auxiliary = new StatisticalAuxiliary(this);
        filterSelect.setItemClick(this);
        //搜索
        searchbar.OnSearchListen(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty key filters searchList into dataList. An empty key restores every
                // row from searchList, undoing any earlier search.
                if (!s.toString().isEmpty()) {
                    SearchKey(s.toString());
                } else {
                    //如果筛选框为空，重新加载全部数据
                    dataList.clear();
                    dataList.addAll(searchList);
                    stockAdapter.notifyDataSetChanged();

                }
            }
        });

        rv_bq_list.setLayoutManager(ComponentUtils.getLayoutManager(this, 1));
        // The adapter wraps dataList itself, so changes made in place show after
        // notifyDataSetChanged.
        stockAdapter = new StockAdapter(dataList);
        stockAdapter.openLoadAnimation();
        rv_bq_list.setAdapter(stockAdapter);
        //子项点击
        stockAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the row view open the detail screen. It passes the row's ship
                // number and request code 101, reading from dataList so the position matches the
                // row shown even while a search is active.
                if (view.getId() == R.id.ll_item) {
                    ARouter.getInstance()
                            .build("/saas/modules/application/bill/details/BillDetailsActivity")
                            .withString("param_arg1", dataList.get(position).getShipNo())
                            .navigation(StockActivity.this, 101);
                }

            }
        });
        //顶部刷新样式
        MaterialHeader mh = new MaterialHeader(this).setColorSchemeColors(getResources().getColor(R.color.orange_dark));
        smartRefresh.setRefreshHeader(mh);
        //底部刷新样式
        smartRefresh.setRefreshFooter(new ClassicsFooter(this));
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advance the page before requesting it. A refresh resets it to 1.
                pageNum++;
                refreshOrLoadData(2);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshOrLoadData(1);
            }
        });


    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        // Starts on today's range, type "1" and the login's network, then fetches page 1.
        showLoading();
        startDate = DateUtil.getTimesmorning();//开始日期
        endDate = DateUtil.getTimesnight();//结束日期
        type = "1";
        networks = new String[]{SassUserHepler.getInstance().getLogin().getT().getGroupName()};
        filterSelect.setTreeText(networks[0]);
        refreshOrLoadData(1);
    }

    int stockIndex = 0;
    @Override
    public void onClick(View v) {
        height = smartRefresh.getHeight() + btTable.getHeight();
        switch (v.getId()) {
            case R.id.lin_select_1:
                spinnerPopuwindow = new SpinnerPopuwindow(this, filterSelect, timeData, index,
                        height, new BaseQuickAdapter.OnItemClickListener() {

                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Stored first so the popup reopens on this position even when it leads to
                        // the date picker.
                        index = position;
                        // Position 3 is handled as the custom-range entry: it opens the date
                        // picker instead of applying a preset, and the popup stays open until the
                        // picker completes.
                        if (position != 3) {
                            showLoading();
                            filterSelect.setOneText(timeData.get(position));
                            // The option's label text picks the range. Each case sets both dates
                            // and then refreshes from page 1.
                            switch (timeData.get(position)) {
                                case "今日":
                                    startDate = DateUtil.getTimesmorning();//开始日期
                                    endDate = DateUtil.getTimesnight();//结束日期
                                    refreshOrLoadData(1);
                                    break;
                                case "本周":
                                    startDate = DateUtil.getMondayOfThisWeekTimes();//开始日期
                                    endDate = DateUtil.currentDatetimes(DateUtil.sundayTimes());//结束日期
                                    refreshOrLoadData(1);
                                    break;
                                case "本月":
                                    startDate = DateUtil.getLastAndNextMonthDay(0);//开始日期
                                    endDate = DateUtil.getLastAndNextMonthDay(1);//结束日期
                                    refreshOrLoadData(1);
                                    break;
                            }
                            spinnerPopuwindow.dismiss();
                        } else {
                            // Seeds the picker with the date part of each bound, the text before
                            // the first space. For example, a bound written by the picker as a
                            // date plus " 00:00:00" yields just that date.
                            onCallDatePicker(startDate.split(" ")[0], endDate.split(" ")[0]);
                        }

                    }
                });
                break;
            case R.id.lin_select_3:
                showSidePopuwindow();
                break;
            case R.id.lin_select_4:

                spinnerPopuwindow = new SpinnerPopuwindow(this, filterSelect, typeData, stockIndex,
                        height, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Stored so the type popup reopens on this position.
                        stockIndex = position;
                        filterSelect.setFourText(typeData.get(position));
                        showLoading();

                        // The "发货库存" label maps to type "1"; every other label maps to "2".
                        if (typeData.get(position).equals("发货库存")) {

                            type = "1";
                            refreshOrLoadData(1);
                        } else {

                            type = "2";
                            refreshOrLoadData(1);
                        }
                        spinnerPopuwindow.dismiss();

                    }
                });
                break;


        }
    }


    //通过关键字搜索
    public void SearchKey(String key) {
        // fromIterable with no scheduler runs synchronously, so dataList is complete before
        // notifyDataSetChanged. A row matches when its ship number, network or goods name contains
        // the key as a case-sensitive substring.
        dataList.clear();
        Observable.fromIterable(searchList).filter(new Predicate<BillStockEntity>() {
                    @Override
                    public boolean test(BillStockEntity billDetailEntity) throws Exception {

                        return billDetailEntity.getShipNo().contains(key) ||
                                billDetailEntity.getNetwork().contains(key) ||
                                billDetailEntity.getGoodsName().contains(key);

                    }
                }).subscribe(new Consumer<BillStockEntity>() {
                    @Override
                    public void accept(BillStockEntity billDetailEntity) throws Exception {
                        dataList.add(billDetailEntity);
                    }
                });
        stockAdapter.notifyDataSetChanged();
    }

    /**
     * 显示时间选择器
     */
    public void onCallDatePicker(String mStartDate, String mEndDate) {

        DatePicker.onCallDatePicker(this, mStartDate, mEndDate,
                new DatePicker.onCompletedListener() {
                    @Override
                    public void onCompleted(DateEntity data) {
                        showLoading();
                        // Removes the entry at index 3 and appends the chosen range at the end of
                        // the list, so the popup text shows the new range.
                        timeData.remove(3);
                        timeData.add(data.getStartDate() + " <font color='#FF6600'>至</font> " +
                                data.getEndDate());
                        spinnerPopuwindow.setListText(timeData);
                        spinnerPopuwindow.dismiss();
                        // The label keeps each date from character 5 on, so YYYY-MM-DD shows as
                        // MM-DD.
                        filterSelect.setOneText(data.getStartDate().substring(5)
                                + "/" + data.getEndDate().substring(5));
                        // The picker gives bare dates, so full-day bounds are appended to cover
                        // both end days completely.
                        startDate = data.getStartDate() + " 00:00:00";//开始日期
                        endDate = data.getEndDate() + " 23:59:59";//结束日期
                        refreshOrLoadData(1);//刷新数据

                    }
                });
    }

    /**
     * 网点筛选
     */
    private void showSidePopuwindow() {
        // The current networks are passed to the popup as its preselection.
        List<String> ls = Arrays.asList(networks);
        height = smartRefresh.getHeight() + btTable.getHeight();
        sidePopuwindow = new SassSidePopuwindow(this, filterSelect,
                height, 0, ls, 1);
        sidePopuwindow.OnPushData(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                List<SassSideEntity> listData = sidePopuwindow.getListData();
                // Only the first selected entry is used. An empty selection keeps the popup open
                // and shows a prompt.
                if (listData.size() > 0) {
                    networks = new String[]{listData.get(0).getGroupName()};
                    filterSelect.setTreeText(networks[0]);
                    refreshOrLoadData(1);
                    sidePopuwindow.dismiss();
                } else {
                    UIUtils.showMsg(StockActivity.this, "请选择网点");
                }

            }
        });
    }


    /**
     * 刷新数据
     *
     * @param type 1 刷新，2 加载更多
     */
    private void refreshOrLoadData(int type) {
        // The parameter shadows the stock-type field, which is read through this.type. Type 1
        // resets the page to 1; type 2 sends the page the load-more listener already advanced. The
        // map keys must match those StockPresenter reads.
        if (type == 1) {
            pageNum = 1;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("stocktype", this.type);
        map.put("startTime", this.startDate);
        map.put("endTime", this.endDate);
        map.put("pageIndex", pageNum);
        map.put("networks", this.networks);
        // The mode is passed through so the reply reaches refreshSuccess or loadSuccess.
        presenter.loadStockList(map, type);
    }

    @Override
    public void loadSuccess(List<BillStockEntity> list) {
        // A non-empty page is appended to both lists, so a search covers every loaded page. A null
        // or empty page ends load-more with no more data and sets the page back to 1.
        if (list != null && list.size() > 0) {
            smartRefresh.setNoMoreData(false);
            smartRefresh.finishLoadMore(true);
            dataList.addAll(list);
            searchList.addAll(list);
        } else {
            pageNum = 1;
            smartRefresh.finishLoadMoreWithNoMoreData();//没有更多数据
            smartRefresh.setNoMoreData(true);
        }
        stockAdapter.notifyDataSetChanged();
        // Bottom totals are rebuilt from the rows now shown.
        setBottomList(dataList);

    }

    @Override
    public void refreshSuccess(List<BillStockEntity> list) {
        // Replaces both lists. It calls list.size() directly, so list must not be null here,
        // unlike in loadSuccess. An empty result shows the empty state and disables load-more.
        smartRefresh.finishRefresh(true);
        dataList.clear();
        searchList.clear();

        if (list.size() > 0) {
            smartRefresh.setNoMoreData(false);
            dataList.addAll(list);
            // Filled from dataList after it is loaded, so both lists hold the same rows.
            searchList.addAll(dataList);
        } else {
            smartRefresh.setNoMoreData(true);
            showLoadEmpty();
        }
        stockAdapter.notifyDataSetChanged();
        setBottomList(dataList);
    }

    @Override
    public void loadFaild(String msg) {
        // Server-reported failures and transport failures both end in loadDataError.
        loadDataError(msg);
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        loadDataError(msg);
    }

    private void loadDataError(String msg) {

        // Undoes the load-more increment so the next load-more asks for the same page again. The
        // page never drops below 1.
        if (pageNum > 1) {
            pageNum--;
        }
        dataList.remove(dataList);
        stockAdapter.notifyDataSetChanged();
        // Both calls are made so that whichever of refresh or load-more is running stops its
        // animation.
        smartRefresh.finishLoadMore(false);
        smartRefresh.finishRefresh(false);

        UIUtils.showMsg(this, msg);

    }

    /**
     * Reads the stored statistics settings for this file and key, then rebuilds the bottom table
     * from the given rows.
     */
    public void setBottomList(List<BillStockEntity> list) {
        List<BTableEntity> staticalData = auxiliary.getStaticalData(getString(R.string.file_saas_statistical)
                , StoreConstants.KEY_SAAS_BILLQUERY);
        btTable.createTabList(list, staticalData, getString(R.string.file_saas_statistical)
                , StoreConstants.KEY_SAAS_BILLQUERY);
    }

}
