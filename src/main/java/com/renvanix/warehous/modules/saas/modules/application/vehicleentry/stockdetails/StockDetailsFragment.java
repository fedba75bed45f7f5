/*
 * Shows the bill lines of a transport order in a pull-to-refresh list, with a record count and the
 * summed basic and total freight. Once the view exists, initView wires the list and the refresh
 * gesture, a loading state is shown, and the fragment registers for sticky TransportOrderEntity
 * events. getListData then replaces the list and recomputes the totals whenever an order arrives.
 * A pull only asks the host activity, through refreshListener, to fetch again; the result comes
 * back as a new order event or a showError call, and both stop the spinner.
 */
package com.renvanix.warehous.modules.saas.modules.application.vehicleentry.stockdetails;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.saas.adapter.StockDetailsAdapter;
import com.renvanix.warehous.modules.saas.entity.BillEntity;
import com.renvanix.warehous.modules.saas.entity.TransportOrderEntity;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 运单列表界面
 */

public class StockDetailsFragment extends BaseFragment {

    /**
     * These views and defaultColor are assigned by StockDetailsFragment_ViewBinding; defaultColor
     * holds the resolved orange_dark color.
     */
    RecyclerView rvStockList;
    SwipeRefreshLayout swipeRefreshLayout;
    TextView tvSize;
    TextView tvTotal;

    int defaultColor;

    private StockDetailsAdapter detailsAdapter;
    /**
     * Starts empty so the adapter has a list before the first order; getListData later points it
     * at the order's list.
     */
    private List<BillEntity> listData = new ArrayList<>();
    private refreshListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        initView();
        showLoading();
        // Registered once the list is set up: a sticky order is delivered on registration.
        // register throws if this subscriber is already registered. The view can be created again,
        // and onDestroyView unregisters, so check before registering.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    private void initView() {
        // The host activity must implement refreshListener, or this cast throws
        // ClassCastException.
        listener = (refreshListener) getActivity();
        swipeRefreshLayout.setColorSchemeColors(defaultColor);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(OrientationHelper.VERTICAL);
        rvStockList.setLayoutManager(manager);
        detailsAdapter = new StockDetailsAdapter(listData);
        rvStockList.setAdapter(detailsAdapter);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.refreshData();
            }
        });
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void getListData(TransportOrderEntity order){

        // Replaces the loading state set in onFragmentViewCreated, and stops a spinner started by
        // a pull.
        showContent();
        swipeRefreshLayout.setRefreshing(false);

        listData = order.getDetailList();
        detailsAdapter.setNewData(listData);
        // getDetailList must not return null, or size() throws here; with 3 bills the label reads
        // 共3条记录.
        tvSize.setText("共"+listData.size()+"条记录");
        // One-element arrays let the anonymous Consumer add to sums it captures, and fromIterable
        // emits on this thread, so both sums are complete before the label is set.
        double[] total = {0};
        double[] basic_total = {0};
        Observable.fromIterable(listData).subscribe(new Consumer<BillEntity>() {
            @Override
            public void accept(BillEntity entity) throws Exception {
                total[0] += entity.getTotalMoney();
                basic_total[0] += entity.getTrafficMoney();
            }
        });
        // Two bills with traffic money 10.0 and 20.0 and totals 15.0 and 25.0 give 基本运费￥30.0 ,
        // 总运费￥40.0; an empty list gives 0.0 for both.
        tvTotal.setText("基本运费￥"+ basic_total[0] + " , 总运费￥"+total[0]);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Stops the spinner so a failed refresh does not keep it running.
        swipeRefreshLayout.setRefreshing(false);
        listData.clear();
        showLoadEmpty();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_stock_details;
    }

    /**
     * 刷新回调
     */
    public interface refreshListener{
        void refreshData();
    }
}
