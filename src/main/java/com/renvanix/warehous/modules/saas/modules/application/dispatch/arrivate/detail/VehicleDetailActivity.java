/*
 * Shows the bills of one transport order in a pull-to-refresh list, with a search box and a bottom
 * statistics table. The presenter loads the order for transportNo and answers through
 * loadDataSuccess or loadDataFaild. On success, each bill gets the order's status text, a full
 * copy is kept in searchList, and the list goes to the adapter. Typing filters searchList into
 * dataList, and emptying the box restores it. Each change redraws the bottom totals, and tapping
 * an item child opens that bill's details.
 */
package com.renvanix.warehous.modules.saas.modules.application.dispatch.arrivate.detail;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.BTableEntity;
import com.renvanix.warehous.local.StatisticalAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.saas.adapter.VehicleDetailAdapter;
import com.renvanix.warehous.modules.saas.entity.BillEntity;
import com.renvanix.warehous.modules.saas.entity.TransportOrderEntity;
import com.renvanix.warehous.utils.ComponentUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.BottomTable;
import com.renvanix.warehous.widget.SearchBar;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 签到-车辆详情
 */
public class VehicleDetailActivity extends BaseActivity<VehicleDetailPresenter> implements VehicleDetailContract.View {

    /**
     * The view binding class fills these from layout ids and sets them back to null on unbind, so
     * they are usable only between those two points.
     */
    SearchBar vSearch;
    RecyclerView rvVehicleList;
    SwipeRefreshLayout swipeRefreshLayout;
    BottomTable btTable;

    StatisticalAuxiliary auxiliary;
    VehicleDetailAdapter adapter;
    /**
     * The list on screen, replaced by the order's detail list on each successful load and then
     * cleared and refilled by searching.
     */
    List<BillEntity> dataList = new ArrayList<>();
    /**
     * Unfiltered copy of the last loaded bills, the source for every search and for restoring the
     * list when the search text is emptied.
     */
    List<BillEntity> searchList = new ArrayList<>();  //用于存放查询数据
    String transportNo;

    @Override
    protected void setUpModel() {
        activityComponent.inject(this);
        if (presenter == null) return;
        presenter.attachView(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_vehicle_details;
    }

    @Override
    protected void setUpView() {
        auxiliary = new StatisticalAuxiliary(getContext());
        rvVehicleList.setLayoutManager(ComponentUtils.getLayoutManager(this, 1));
        adapter = new VehicleDetailAdapter(dataList);
        rvVehicleList.setAdapter(adapter);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.orange_dark));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // A refresh clears the search text first and then reloads the same transport number.
            @Override
            public void onRefresh() {
                //重置
                vSearch.setSearchText("");
                // 下拉刷新
                presenter.loadTransportOrder(transportNo);
            }
        });

        // 输入搜索事件
        vSearch.OnSearchListen(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text runs a substring search; an empty box copies all of
                // searchList back, so deleting "SN1" back to "" shows every loaded bill again.
                if (!s.toString().isEmpty()) {
                    SearchKey(s.toString());
                } else {
                    dataList.clear();
                    dataList.addAll(searchList);
                    adapter.notifyDataSetChanged();
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes dataList, which holds only the matches while a search is
                // active, so the ship number passed under param_arg1 belongs to the row actually
                // tapped; 101 is the request code.
                ARouter.getInstance()
                       .build("/saas/modules/application/bill/details/BillDetailsActivity")
                       .withString("param_arg1", dataList.get(position).getShipNo())
                       .navigation(VehicleDetailActivity.this, 101);
            }
        });
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        showLoading();
        presenter.loadTransportOrder(transportNo);
    }

    /**
     * 设置底部UI显示
     * @param valueList
     */
    public void setBottomList(List<BillEntity> valueList) {
        // Reads the saved statistics settings from the file named by file_saas_statistical under
        // KEY_SAAS_BILLQUERY, then rebuilds the bottom table from them and the given bills, so the
        // totals match the list passed: full, filtered or empty.
        List<BTableEntity> bTableEntityList = auxiliary.getStaticalData(getString(R.string.file_saas_statistical),StoreConstants.KEY_SAAS_BILLQUERY);
        btTable.createTabList(valueList, bTableEntityList,getString(R.string.file_saas_statistical),StoreConstants.KEY_SAAS_BILLQUERY);
    }

    @Override
    public void loadDataSuccess(final TransportOrderEntity entity) {
        vSearch.setSearchText("");
        searchList.clear();
        swipeRefreshLayout.setRefreshing(false);
        // dataList now points at the entity's own list, not the one the adapter was built with, so
        // setNewData below is what puts it on screen.
        dataList = entity.getDetailList();
        // With no scheduler this runs synchronously, so every bill carries the order-level status
        // before the totals and the copy below are made.
        Observable.fromIterable(dataList).subscribe(new Consumer<BillEntity>() {
            @Override
            public void accept(BillEntity billEntity) throws Exception {
                billEntity.setStatusStr(entity.getStatusStr());
            }
        });
        //回显底部UI
        setBottomList(dataList);
        // addAll puts the references into searchList's own list, so a later clear of dataList
        // during a search leaves it intact.
        searchList.addAll(dataList);
        adapter.setNewData(dataList);
    }

    @Override
    public void loadDataFaild(String msg) {
        swipeRefreshLayout.setRefreshing(false);
        // A failed load empties the shown list and the bottom totals before showing the server
        // message, while searchList keeps the previous bills.
        dataList.clear();
        adapter.notifyDataSetChanged();
        setBottomList(dataList);
        UIUtils.showMsg(this, msg);
    }

    // 搜索，支持单号、派送网点、商品名
    public void SearchKey(final String key) {
        // Clears the shown list, then synchronously adds each bill from searchList whose ship
        // number, destination network or goods name contains key case-sensitively, so key "ab"
        // keeps goods name "Tab" but not "TAB"; totals and adapter are then redrawn for the
        // matches.
        dataList.clear();
        Observable.fromIterable(searchList)
                .filter(new Predicate<BillEntity>() {
                    @Override
                    public boolean test(BillEntity entity) throws Exception {
                        boolean result = entity.getShipNo().contains(key)
                                || entity.getDestNetwork().contains(key)
                                || entity.getGoodsName().contains(key);
                        return result;
                    }
                })
                .subscribe(new Consumer<BillEntity>() {
                    @Override
                    public void accept(BillEntity entity) throws Exception {
                        dataList.add(entity);
                    }
                });
        setBottomList(dataList);
        adapter.notifyDataSetChanged();
    }
}
