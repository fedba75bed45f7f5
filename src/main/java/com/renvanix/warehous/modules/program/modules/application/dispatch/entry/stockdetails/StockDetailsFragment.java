/*
 * Shows the dispatch entries loaded onto one vehicle, picked by the "vid" argument, in a
 * pull-to-refresh list with a summary line of count, freight, weight and volume. When the view is
 * created it attaches itself to the presenter and starts a load. Pull-to-refresh and an EventBus
 * "refresh" message reload the same VID. Tapping a row opens its bill detail, and tapping its
 * cancel control asks for confirmation before asking the presenter to delete it. A successful
 * delete removes the row locally and recomputes the summary through loadSuccess instead of
 * reloading.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.entry.stockdetails;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.local.StatisticalAuxiliary;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.program.adapter.StockDetailsAdapter;
import com.renvanix.warehous.modules.program.entity.DispatchEntryEntity;
import com.renvanix.warehous.modules.program.local.BillAuxiliary;
import com.renvanix.warehous.utils.ConvertUtils;
import com.renvanix.warehous.utils.UIUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登车统计 -- 车辆装车单据Fragment
 */
public class StockDetailsFragment extends BaseFragment<StockDetailsPresenter> implements StockDetailsContract.View {

    @BindView(R.id.rv_stock_list)
    RecyclerView rvStockList;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.tv_size)
    TextView tvSize;//数量
    @BindView(R.id.tv_basic)
    TextView tvBasic;//总费用
    @BindView(R.id.tv_total)
    TextView tvTotal;//实付运费
    @BindView(R.id.tv_weight)
    TextView tvWeight;//重量
    @BindView(R.id.tv_volume)
    TextView tvVolume;//体积

    private StockDetailsAdapter detailsAdapter;
    private List<DispatchEntryEntity> listData = new ArrayList<>();
    /**
     * Vehicle id read from the "vid" argument; it stays null when no arguments were set and is
     * then passed to the presenter as is.
     */
    String VID;
    /**
     * Refresh spinner colour, filled from R.color.orange_dark when the view is bound, before
     * initView reads it.
     */
    int defaultColor;
    /**
     * Running sums for the summary line, reset to zero at the start of every loadSuccess.
     */
    double total;
    double basic;
    double weight;
    double volume;
    /**
     * Row whose cancel control was tapped last; the confirm callback and submitSuccess both read
     * it, so they act on the same row.
     */
    int currentPosition;
    /**
     * Becomes false once any row's payment fails BillAuxiliary.isShowFreight, and then all four
     * summary figures are masked.
     */
    boolean isShowAmount = true;
    StatisticalAuxiliary auxiliary;
    @Override
    public int getLayout() {
        return R.layout.fragment_stock_details;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injects the presenter before any view exists, so it is ready when onFragmentViewCreated
        // runs.
        fragmentComponent.inject(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            VID = bundle.getString("vid");
        }
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // Registered before the presenter check, so it is registered even when that check returns
        // early; onDestroyView unregisters it.
        EventBus.getDefault().register(this);
        if (presenter == null) return;
        // The view must be attached before initData starts a load, since the presenter's callbacks
        // report through getView().
        presenter.attachView(this);
        initView();
        initData();
    }

    private void initView() {
        swipeRefreshLayout.setColorSchemeColors(defaultColor);
        auxiliary = new StatisticalAuxiliary(getActivity());
        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rvStockList.setLayoutManager(llm);
        detailsAdapter = new StockDetailsAdapter(listData);
        rvStockList.setAdapter(detailsAdapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadStockData(VID);
            }
        });
        detailsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                switch (view.getId()) {
                    // Opens the bill detail screen for this row, passing its FTID as "param_arg0".
                    case R.id.ll_item:
                        //查看单据详情
                        ARouter.getInstance().build("/program/modules/application/bill/detial/BillDetialActivity")
                                .withString("param_arg0",listData.get(position).getFTID())
                        .navigation();
                        break;
                    // Only asks for confirmation here; the row stays in the list until the server
                    // confirms the delete.
                    case R.id.tv_cancle:
                        currentPosition = position;
                        MaterialDialog.Builder tips = new MaterialDialog.Builder(getActivity());
                        tips.positiveColorRes(R.color.orange_dark)
                                .negativeColorRes(R.color.orange_dark)
                                .contentColorRes(R.color.black_level_one);
                        tips.title(R.string.tips_depart)
                                .content(R.string.tips_cancle_shipno)// 删除？
                                .positiveText(R.string.ok)
                                .negativeText(R.string.cancle);
                        tips.onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                //删除
                                presenter.deleteData(listData.get(currentPosition).getVID(),listData.get(currentPosition).getFTID());
                            }
                        })
                                .show();
                        break;
                }
            }
        });
    }

    private void initData() {
        showLoading();
        presenter.loadStockData(VID);
    }

    /**
     * Returns the fragment's own list rather than a copy; each successful load replaces it with
     * the list just received.
     */
    public List<DispatchEntryEntity> getEntryData() {
        return listData;
    }


    /**
     * Runs on the posting thread; any String event other than "refresh" is ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)//订阅方法
    public void refreshData(String msg) {
        if (msg.equals("refresh")) {
            presenter.loadStockData(VID);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void loadSuccess(List<DispatchEntryEntity> list) {
        // Clearing the sums first stops each call, including the one from submitSuccess, from
        // adding onto the previous totals.
        total = 0;
        basic = 0;
        weight = 0;
        volume = 0;
        isShowAmount = true;
        swipeRefreshLayout.setRefreshing(false);
        // An empty result also replaces the rows in listData and the adapter, so they match the
        // count and totals below.
        listData = list;
        detailsAdapter.setNewData(list);
        // With no scheduler given, this subscription runs synchronously, so all sums are complete
        // before the texts below are set. Once isShowAmount turns false, later rows are not
        // checked: for rows A, B and C where B's payment hides freight, C is skipped and every
        // figure shows ***.
        Observable.fromIterable(list).subscribe(new Consumer<DispatchEntryEntity>() {
            @Override
            public void accept(DispatchEntryEntity bulletin) throws Exception {
                total += bulletin.getFTotal();
                basic += bulletin.getFBasic();
                weight += bulletin.getWeight();
                volume += bulletin.getVolume();
                if (isShowAmount){
                    isShowAmount = BillAuxiliary.isShowFreight(getContext(),bulletin.getPayment());
                }
            }
        });
        // Each figure passes through ConvertUtils.doubleDecial once after summing, not once per
        // row.
        total = ConvertUtils.doubleDecial(total);
        basic = ConvertUtils.doubleDecial(basic);
        weight = ConvertUtils.doubleDecial(weight);
        volume = ConvertUtils.doubleDecial(volume);
        // The count is shown even when the amounts are masked.
        tvSize.setText(list.size() + "条");
        tvBasic.setText("基本运费￥" + (isShowAmount ? basic : " ***"));
        tvTotal.setText("总运费￥" + (isShowAmount ? total : " ***"));
        tvWeight.setText("重量 " + (isShowAmount ? weight : " ***"));
        tvVolume.setText("体积 " + (isShowAmount ? volume : " ***"));
    }

    @Override
    public void loadFail(String msg) {
        swipeRefreshLayout.setRefreshing(false);
        // Empties the shown rows and switches to the empty state; the summary texts keep their
        // last values.
        listData.clear();
        showLoadEmpty();
        detailsAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Network failures from the presenter arrive here, so the spinner has to be stopped here
        // as well.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void submitSuccess() {
        super.submitSuccess();
        //登车删除成功  直接remove 不需要重新请求数据了
        listData.remove(currentPosition);
        loadSuccess(listData);
    }

    @Override
    public void submitFail(String msg) {
        super.submitFail(msg);
        // Shows either the server's error message or the exception message passed on by the
        // presenter.
        UIUtils.showMsg(getActivity(), msg);
    }
}
