/*
 * Shows the entries for one sid with a piece-count total and a freight total. It also provides
 * pull-to-refresh, a text filter and a bill detail screen for each row. setUpModel injects and
 * attaches the presenter, setUpView wires the adapter and listeners, and setUpData starts the
 * first load; the presenter answers through requestListSuccess or requestFail. Two lists are kept.
 * searchList holds the last full result and listData is what the adapter displays, so a filter
 * rebuilds listData from searchList and clearing the search text restores it.
 */
package com.renvanix.warehous.modules.program.modules.application.shorts.arrivate.entry;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.adapter.ShortArrivateEntryAdapter;
import com.renvanix.warehous.modules.program.entity.VehicleIDEntryEntity;
import com.renvanix.warehous.utils.ComponentUtils;
import com.renvanix.warehous.utils.ConvertUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.SearchBar;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

/**
 * 短途物流 - 到货登记
 */
public class ShortArrivateEntryActivity extends BaseActivity<ShortArrivateEntryPresenter> implements ShortArrivateEntryContract.View{

    @BindView(R.id.v_search)
    SearchBar vSearch;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_total)
    TextView tvTotal;

    @BindColor(R.color.orange_dark)
    int defaultColor;

    /**
     * Filled from the intent's "sid" extra by ARouter injection and passed unchanged to every list
     * load.
     */
    @Autowired(name = "sid")
    String sid;

    private ShortArrivateEntryAdapter adapter;
    /**
     * The adapter's backing list; it is always cleared and refilled in place, so the adapter keeps
     * this same reference.
     */
    private List<VehicleIDEntryEntity> listData = new ArrayList<>();
    /**
     * Full copy of the last successful result; filtering reads from it and never changes it.
     */
    private List<VehicleIDEntryEntity> searchList = new ArrayList<>();

    @Override
    protected void setUpModel() {
        activityComponent.inject(this);
        if (presenter == null) return;
        // The view is attached only when injection supplied a presenter.
        this.presenter.attachView(this);
    }

    @Override
    protected void setUpView() {
        rvList.setLayoutManager(ComponentUtils.getLayoutManager(this, 1));
        // The adapter is built on listData, so later in-place changes only need a notify call to
        // show up.
        adapter = new ShortArrivateEntryAdapter(listData);
        adapter.openLoadAnimation();
        rvList.setAdapter(adapter);

        swipeRefreshLayout.setColorSchemeColors(defaultColor);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads with the same sid; requestListSuccess and requestFail both stop
                // the spinner.
                presenter.loadShortArriveEntry(sid);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes listData, which is the filtered list, so the FTID sent under
                // "param_arg0" belongs to the row that was tapped.
                ARouter.getInstance().build("/program/modules/application/bill/detial/BillDetialActivity")
                        .withString("param_arg0", listData.get(position).getFTID()).navigation();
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
                // Non-empty text filters the list; empty text puts the full searchList back into
                // listData and hands the same instance to setNewData.
                if (!s.toString().isEmpty()){
                    SearchKey(s.toString());
                } else {
                    listData.clear();
                    listData.addAll(searchList);
                    adapter.setNewData(listData);
                }
            }
        });
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        showLoading();
        presenter.loadShortArriveEntry(sid);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_short_arrivate_entry;
    }

    /**
     * Filters searchList into listData by substring match on FTID, Est or FName. Matching is
     * case-sensitive because String.contains is. For example, the key "12" keeps an entry whose
     * FTID is "A1203" and drops one where no field contains "12". With no data loaded, it clears
     * the search box and shows a no-data message instead.
     */
    private void SearchKey(final String key){
        if (searchList.size() == 0) {
            vSearch.setSearchText("");
            UIUtils.showMsg(ShortArrivateEntryActivity.this, getString(R.string.tips_no_data));
        } else {
            listData.clear();
            // With no scheduler set, fromIterable runs the filter and the consumer on this thread,
            // so listData is complete before notifyDataSetChanged below.
            Observable.fromIterable(searchList)
                    .filter(new Predicate<VehicleIDEntryEntity>() {
                        @Override
                        public boolean test(VehicleIDEntryEntity vehicleIDEntryEntity) throws Exception {
                            return vehicleIDEntryEntity.getFTID().contains(key)
                                    || vehicleIDEntryEntity.getEst().contains(key)
                                    || vehicleIDEntryEntity.getFName().contains(key);
                        }
                    })
                    .subscribe(new Consumer<VehicleIDEntryEntity>() {
                        @Override
                        public void accept(VehicleIDEntryEntity vehicleIDEntryEntity) throws Exception {
                            listData.add(vehicleIDEntryEntity);
                        }
                    });

            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void requestListSuccess(List<VehicleIDEntryEntity> list) {
        listData.clear();
        searchList.clear();
        // Arrays let the anonymous consumer update totals; size[0] is the piece count and
        // freight[0] is the freight sum.
        final int[] size = {0};
        final double[] freight = {0};
        Observable.fromIterable(list)
                .subscribe(new Consumer<VehicleIDEntryEntity>() {
                    @Override
                    public void accept(VehicleIDEntryEntity vehicleIDEntryEntity) throws Exception {
                        size[0] = size[0] + vehicleIDEntryEntity.getQty();
                        // The running freight sum keeps fractional amounts.
                        freight[0] = freight[0] + vehicleIDEntryEntity.getFTotal();
                    }
                });
        tvSize.setText("共" + size[0] + "件");
        tvTotal.setText("总运费 ￥ " + ConvertUtils.doubleDecial(freight[0]));
        if (list.size() > 0){
            listData.addAll(list);
            // searchList is copied after listData is filled, so a later filter starts from this
            // result.
            searchList.addAll(listData);
        } else {
            showLoadEmpty();
        }
        // This stops the spinner for both the refresh path and the first load.
        swipeRefreshLayout.setRefreshing(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void requestFail(String errorMsg) {
        swipeRefreshLayout.setRefreshing(false);
        listData.clear();
        adapter.notifyDataSetChanged();
        showLoadEmpty();
        UIUtils.showMsg(ShortArrivateEntryActivity.this, errorMsg);
    }
}
