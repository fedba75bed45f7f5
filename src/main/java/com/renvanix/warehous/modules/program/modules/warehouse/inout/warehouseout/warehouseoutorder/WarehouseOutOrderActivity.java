/*
 * Shows a paged list of outbound warehouse orders for one partner within a date range, and returns
 * the tapped order to the calling screen. setUpData, pull-to-refresh and the date tabs reset to
 * page 1 through refreshOrLoadData, which builds the query map and hands it to the presenter. The
 * presenter answers through refreshSuccess for page-1 requests and loadSuccess for later pages.
 * dataList is what the adapter shows, while searchList keeps every loaded order so a text search
 * can filter locally and clearing it can restore the full list. loadFail and showError stop both
 * the refresh and load-more animations.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.inout.warehouseout.warehouseoutorder;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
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
import com.renvanix.warehous.modules.program.adapter.WarehouseOutOrderAdapter;
import com.renvanix.warehous.modules.program.entity.WarehouseOutOrderEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.RadioDateHorizontal;
import com.renvanix.warehous.widget.SearchBar;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WarehouseOutOrderActivity extends BaseActivity<WarehouseOutOrderPresenter> implements WarehouseOutOrderContract.View {
    /**
     * The adapter holds this same list instance, so changing it in place and calling
     * notifyDataSetChanged updates the screen; while a search is active it holds only the matches.
     */
    private List<WarehouseOutOrderEntity> dataList = new ArrayList<>();
    /**
     * All orders loaded since the last refresh, unfiltered; searches read from it and clearing the
     * search copies it back.
     */
    private List<WarehouseOutOrderEntity> searchList = new ArrayList<>();
    private WarehouseOutOrderAdapter adapter;
    @BindView(R.id.v_search)
    SearchBar vSearch;
    @BindView(R.id.rh_date)
    RadioDateHorizontal rhDate;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Page numbers start at 1. A refresh resets the page to 1 and load more requests the next page,
     * incrementing it once that page arrives.
     */
    private int pageIndex;
    /**
     * start_time and end_time are sent as DateStart and DateEnd; ForeignID comes from the
     * logged-in user in setUpData.
     */
    private String start_time, end_time, ForeignID;
    /**
     * An empty key means no filter; refreshSuccess reapplies a non-empty key to freshly loaded
     * data.
     */
    private String searchKey = "";
    @Autowired(name = "param_arg1")
    String PartnerID;//客户ID

    @Override
    protected void setUpModel() {
        // Injection sets presenter, and attaching the view lets the presenter's network callbacks
        // reach this activity.
        activityComponent.inject(this);
        if (presenter == null) {
            return;
        } else {
            presenter.attachView(this);
        }

    }

    @Override
    protected void setUpView() {
        initView();
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        // Both ends of the first range are today, matching the TODAY tab selected in initView.
        showLoading();
        ForeignID = UserHelpers.getInstance().getUser().getWareHouseUserEntity().getForeignID();
        start_time = DateUtil.getCurrentDate();
        end_time = DateUtil.getCurrentDate();
        refreshOrLoadData(1);
    }

    private void initView() {
        adapter = new WarehouseOutOrderAdapter(dataList);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);

        smartRefreshLayout.setRefreshHeader(new MaterialHeader(this).setColorSchemeResources(R.color.orange_dark));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));

        // Pulling down reloads page 1 (type 1), and pulling up asks for the next page (type 2).
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshOrLoadData(2);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshOrLoadData(1);
            }
        });

        rhDate.setDefault(RadioDateHorizontal.TODAY);   // the first load is today's
        // The today, week and month tabs set a range and reload from page 1 at once; the custom
        // tab only opens the picker, and the reload waits until a range is confirmed.
        rhDate.setOnTagClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.rb_today:
                        start_time = DateUtil.getCurrentDate();
                        end_time = DateUtil.getCurrentDate();
                        showLoading();
                        refreshOrLoadData(1);
                        break;
                    case R.id.rb_week:
                        start_time = DateUtil.getMondayOfThisWeek();
                        end_time = DateUtil.currentDatetime(DateUtil.sunday());
                        showLoading();
                        refreshOrLoadData(1);
                        break;
                    case R.id.rb_mouth:
                        start_time = DateUtil.getLastAndNextMonthDay(0);
                        end_time = DateUtil.getLastAndNextMonthDay(1);
                        showLoading();
                        refreshOrLoadData(1);
                        break;
                    case R.id.rb_self:
                        onCallDatePicker(start_time, end_time);
                        break;
                }
            }
        });

        vSearch.OnSearchListen(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // While text is present the list is filtered locally and refresh and load more are
                // disabled, so the shown list changes only through the search box until it is
                // cleared.
                searchKey = s.toString();
                if (!s.toString().isEmpty()) {
                    SearchKey(s.toString());
                    smartRefreshLayout.setEnableRefresh(false);
                    smartRefreshLayout.setEnableLoadMore(false);
                } else {
                    // Clearing the text restores every loaded order and turns paging back on.
                    dataList.clear();
                    dataList.addAll(searchList);
                    adapter.setNewData(dataList);
                    smartRefreshLayout.setEnableRefresh(true);
                    smartRefreshLayout.setEnableLoadMore(true);
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes dataList, which is the filtered list during a search, so the
                // order returned under "param_arg0" with result code 200 is the one that was
                // tapped.
                Intent intent = new Intent();
                intent.putExtra("param_arg0", (Serializable) dataList.get(position));
                setResult(200, intent);
                finish();
            }
        });
    }

    /**
     * Load more sends pageIndex + 1 without changing pageIndex; loadSuccess advances it only when
     * a non-empty page arrives. For example, after a refresh pageIndex is 1, load more requests 2,
     * and success makes it 2; if that request fails it stays 1, so the next pull asks for 2 again.
     * The type is passed on so the presenter picks the matching callback.
     */
    private void refreshOrLoadData(int type) {
        if (type == 1) {
            pageIndex = 1;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("ForeignID", ForeignID);
        map.put("PartnerID", PartnerID);
        map.put("DateStart", start_time);
        map.put("DateEnd", end_time);
        map.put("PageIndex", type == 2 ? pageIndex + 1 : pageIndex);
        presenter.loadOutOrderList(map, type);
    }

    /**
     * 弹出日期选择
     *
     * @param startTiem
     * @param finishTime
     */
    public void onCallDatePicker(String startTiem, String finishTime) {
        // The picker is anchored to the first child of the window's content view and opens
        // pre-filled with the current range.
        ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
        View view = content.getChildAt(0);
        DatePicker datePicker = new DatePicker(this);
        datePicker.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity dateEntity) {
                showLoading();
                // The custom tab shows both chosen dates with their first five characters removed,
                // joined by a slash.
                rhDate.setSelfText(dateEntity.getStartDate().substring(5) + "/" + dateEntity.getEndDate().substring(5));
                start_time = dateEntity.getStartDate();
                end_time = dateEntity.getEndDate();
                refreshOrLoadData(1);
            }
        });
        datePicker.onShow(view, startTiem, finishTime, 0);
    }

    private void SearchKey(String key) {
        // With nothing loaded there is nothing to match, so the box is cleared and a message is
        // shown instead.
        if (searchList.size() == 0) {
            vSearch.setSearchText("");
            UIUtils.showMsg(this, "无法搜索到数据！");
            return;
        }
        dataList.clear();
        // fromIterable with no scheduler runs synchronously, so dataList is fully rebuilt before
        // notifyDataSetChanged. A case-sensitive substring match on order ID, partner name or
        // customer name keeps an order.
        Observable.fromIterable(searchList)
                .filter(new Predicate<WarehouseOutOrderEntity>() {
                    @Override
                    public boolean test(WarehouseOutOrderEntity bean) throws Exception {
                        return bean.getOrderOutID().contains(key) || bean.getPartnerName().contains(key) || bean.getCustomerName().contains(key);
                    }
                })
                .subscribe(new Consumer<WarehouseOutOrderEntity>() {
                    @Override
                    public void accept(WarehouseOutOrderEntity bean) throws Exception {
                        dataList.add(bean);
                    }
                });
        adapter.notifyDataSetChanged();
    }


    @Override
    public void loadSuccess(List<WarehouseOutOrderEntity> list) {
        // A non-empty page is appended to both lists and counts as loaded; an empty page means the
        // server has no more, so the footer switches to its no-more-data state.
        if (list != null && list.size() > 0) {
            smartRefreshLayout.setNoMoreData(false);
            smartRefreshLayout.finishLoadMore(true);
            pageIndex++;
            dataList.addAll(list);
            searchList.addAll(list);
        } else {
            pageIndex = 0;
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
            smartRefreshLayout.setNoMoreData(true);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshSuccess(List<WarehouseOutOrderEntity> list) {
        // A refresh replaces both lists rather than appending, then reapplies any active search so
        // the screen stays filtered.
        smartRefreshLayout.finishRefresh(true);
        dataList.clear();
        searchList.clear();
        if (list.size() > 0) {
            smartRefreshLayout.setNoMoreData(false);
            dataList.addAll(list);
            searchList.addAll(list);
            if (!searchKey.isEmpty()) {
                SearchKey(searchKey);
            }
        } else {
            smartRefreshLayout.setNoMoreData(true);
            showLoadEmpty();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadFail(String msg) {
        // One failure callback serves both request types, so both animations are stopped; stopping
        // the one not running has no visible effect.
        UiUtils.showMsg(this, msg);
        smartRefreshLayout.finishLoadMore(false);
        smartRefreshLayout.finishRefresh(false);
    }

    @Override
    public void showError(String content) {
        // Transport failures arrive here instead of loadFail and also need both animations
        // stopped.
        super.showError(content);
        smartRefreshLayout.finishLoadMore(false);
        smartRefreshLayout.finishRefresh(false);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_warehouse_out_order;
    }
}
