/*
 * Shows a paged, filterable list of warehouse goods stock and drives a WarehouseStockPresenter.
 * After injection the presenter is attached. View setup then wires the list adapter,
 * pull-to-refresh and load-more, the filter bar and the search field, and data setup reads the
 * user's default partner and work IDs before requesting page 1. Every request goes through
 * refreshOrLoadData, which packs the current filters and pageIndex into a map. The presenter
 * answers through refreshSuccess, which replaces the rows, or loadSuccess, which appends them, and
 * the adapter is built over dataList, so each change to that list is followed by
 * notifyDataSetChanged.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.report.stock;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnEditorAction;

import com.selnorel.smart.sdk.util.UiUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.adapter.WarehouseStockAdapter;
import com.renvanix.warehous.modules.program.entity.WarehouseGoodsStockEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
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

public class WarehouseStockActivity extends BaseActivity<WarehouseStockPresenter> implements View.OnClickListener, WarehouseStockContract.View {

    @BindView(R.id.search_bar)
    SearchBar searchBar;
    @BindView(R.id.filter_select)
    FilterSelect filterSelect;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private WarehouseStockAdapter adapter;
    /**
     * dataList is what the adapter shows; searchList is a separate list that is filled and cleared
     * together with dataList on every load and refresh.
     */
    private List<WarehouseGoodsStockEntity> dataList = new ArrayList<>();
    private List<WarehouseGoodsStockEntity> searchList = new ArrayList<>();
    private SpinnerPopuwindow spinnerPopuwindow;
    private FollowViewPopuWindow followView;
    private String GoodsName;//商品名称
    private String partnerID;
    /**
     * PDAWorkID is passed to the presenter under that map key and sent as ForeignID in the request
     * body.
     */
    private String PDAWorkID;
    private List<String> stockArray = new ArrayList<>();
    /**
     * stockIndex and ShowQtyType both take the position picked in the stock-type spinner;
     * stockIndex reopens the spinner on that item and ShowQtyType is sent with every request.
     */
    private int stockIndex;
    private int ShowQtyType;
    /**
     * pageIndex is the 1-based page to request next; load-more increments it before the call, and
     * loadFail and showError step it back.
     */
    private int pageIndex;
    /**
     * Filled from a string-array resource by the view binding; initView copies it into stockArray,
     * so it must be set before initView runs.
     */
    String[] stockType;

    @Override
    protected void setUpModel() {
        activityComponent.inject(this);
        if (presenter == null) return;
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

    private void initData() {
        // The partner and work IDs start from the logged-in user's warehouse profile. The first
        // request uses loadType 2 with pageIndex 1, so its rows reach loadSuccess and are appended
        // to the still-empty list.
        showLoading();
        partnerID = UserHelpers.getInstance().getUser().getWareHouseUserEntity().getPartnerID();
        PDAWorkID = UserHelpers.getInstance().getUser().getWareHouseUserEntity().getForeignID();
        pageIndex = 1;
        refreshOrLoadData(2);
    }

    private void initView() {
        // stockArray is a modifiable list of the resource labels, used both as the spinner items
        // and for the filter bar's label text.
        stockArray = new ArrayList<>(Arrays.asList(stockType));
        adapter = new WarehouseStockAdapter(dataList);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        filterSelect.setOneText(UserHelpers.getInstance().getUser().getWareHouseUserEntity().getForeignName());
        filterSelect.setTreeText("全部");
        // Filter bar clicks come to this activity's onClick, which switches on the clicked
        // section's view ID.
        filterSelect.setItemClick(this);
        smartRefresh.setRefreshHeader(new MaterialHeader(this).setColorSchemeResources(R.color.orange_dark));
        smartRefresh.setRefreshFooter(new ClassicsFooter(this));
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more asks for the following page, for example from page 1 it requests page
                // 2, and uses loadType 2 so the rows are appended.
                pageIndex++;
                refreshOrLoadData(2);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                refreshOrLoadData(1);
            }
        });
        searchBar.OnSearchListen(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text is only stored for the next request, without reloading; clearing
                // the field resets the filter to an empty string and refreshes from page 1.
                if (!s.toString().isEmpty()) {
                    GoodsName = s.toString();
                } else {
                    GoodsName = "";
                    refreshOrLoadData(1);
                }
            }
        });
    }

    private void refreshOrLoadData(int loadType) {
        // a refresh always starts again from the first page
        if (loadType == 1) pageIndex = 1;
        // These keys must match what WarehouseStockPresenter.loadStock reads; FastText stays null
        // until the search text first changes.
        Map<String, Object> params = new HashMap<>();
        params.put("PartnerID", partnerID);
        params.put("PDAWorkID", PDAWorkID);
        params.put("ShowQtyType", ShowQtyType);
        params.put("PageIndex", pageIndex);
        params.put("FastText", GoodsName);

        presenter.loadStock(params, loadType);
    }

    @OnEditorAction(R.id.et_select_address)
    boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action refreshes from page 1, but returning true consumes every
        // editor action, including the others.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            showLoading();
            pageIndex = 1;
            refreshOrLoadData(1);
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        int height = rvList.getHeight();
        List<String> temp = new ArrayList<>();
        switch (v.getId()) {
            case R.id.lin_select_1:
                temp.add(filterSelect.getOneText());
                // The popup starts from the currently shown work label and loads its choices with
                // getForeignData. Picking one replaces the label and PDAWorkID and refreshes from
                // page 1.
                followView = new FollowViewPopuWindow(this, height, 0, temp, 1);
                followView.getForeignData();
                followView.onShow(filterSelect);
                followView.OnPushData(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        filterSelect.setOneText(followView.getListData().get(0).getTitle());
                        PDAWorkID = followView.getListData().get(0).getId();
                        followView.dismiss();
                        showLoading();
                        refreshOrLoadData(1);
                    }
                });
                break;
            case R.id.lin_select_3:
                temp.add(filterSelect.getTreeText());
                followView = new FollowViewPopuWindow(this, height, 0, temp, 1);
                // Partner choices are loaded for the current PDAWorkID, so they follow whatever
                // work the first filter has selected.
                followView.getPartnerData(PDAWorkID);
                followView.onShow(filterSelect);
                followView.OnPushData(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        filterSelect.setTreeText(followView.getListData().get(0).getTitle());
                        partnerID = followView.getListData().get(0).getId();
                        followView.dismiss();
                        showLoading();
                        refreshOrLoadData(1);
                    }
                });
                break;
            case R.id.lin_select_4:
                // The spinner opens on stockIndex, and the picked position becomes the new
                // selection and the ShowQtyType. For example, position 2 sends ShowQtyType 2 and
                // shows stockArray entry 2 as the label.
                spinnerPopuwindow = new SpinnerPopuwindow(this, filterSelect, stockArray, stockIndex, height, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        stockIndex = position;
                        spinnerPopuwindow.dismiss();
                        ShowQtyType = position;
                        filterSelect.setFourText(stockArray.get(position));
                        showLoading();
                        refreshOrLoadData(1);
                    }
                });
                break;
        }
    }

    private void SearchKey(String key) {
        dataList.clear();
        Observable.fromIterable(searchList).filter(new Predicate<WarehouseGoodsStockEntity>() {
            @Override
            public boolean test(WarehouseGoodsStockEntity entity) throws Exception {
                return entity.getGoodsName().contains(key) || entity.getBatchID().contains(key) || entity.getStoreName().contains(key);
            }
        }).subscribe(new Consumer<WarehouseGoodsStockEntity>() {
            @Override
            public void accept(WarehouseGoodsStockEntity e) throws Exception {
                dataList.add(e);
            }
        });
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadSuccess(List<WarehouseGoodsStockEntity> list) {
        // A non-empty page re-enables load-more and is appended to both lists. A null or empty
        // page ends loading with the no-more-data footer and resets pageIndex to 1.
        if (null != list && list.size() > 0) {
            smartRefresh.setNoMoreData(false);
            smartRefresh.finishLoadMore(true);
            dataList.addAll(list);
            searchList.addAll(list);
        } else {
            pageIndex = 1;
            smartRefresh.finishLoadMoreWithNoMoreData();
            smartRefresh.setNoMoreData(true);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshSuccess(List<WarehouseGoodsStockEntity> list) {
        // A refresh clears both lists before adding the new rows, and an empty result also marks
        // no more data and shows the empty-load state.
        smartRefresh.finishRefresh(true);
        dataList.clear();
        searchList.clear();
        if (list.size() > 0) {
            smartRefresh.setNoMoreData(false);
            dataList.addAll(list);
            searchList.addAll(list);
        } else {
            smartRefresh.setNoMoreData(true);
            showLoadEmpty();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadFail(String msg) {
        UiUtils.showMsg(this, msg);
        // Only a load-more moves pageIndex past 1, so step back to retry the same page.
        if (pageIndex > 1) pageIndex--;
        smartRefresh.finishLoadMore(false);
        smartRefresh.finishRefresh(false);
    }

    /**
     * Transport failures from the presenter's onFailure get the same page rollback and indicator
     * cleanup as loadFail, after the base class has shown the error.
     */
    @Override
    public void showError(String msg) {
        super.showError(msg);
        if (pageIndex > 1) pageIndex--;
        smartRefresh.finishLoadMore(false);
        smartRefresh.finishRefresh(false);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_warehouse_stock;
    }
}
