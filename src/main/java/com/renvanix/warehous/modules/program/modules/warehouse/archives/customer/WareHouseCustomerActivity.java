/*
 * Screen that lists warehouse customers from paged searches and shows a detail dialog when a row
 * is tapped. Refresh, load-more and typing in the search bar each set loadType and pageNum, then
 * ask WareHouseCustomerPresenter for a page. The presenter answers through showCustomerData, which
 * uses loadType to decide whether to replace or append to listData, the list the adapter was built
 * with. Nothing requests data at start, so the list stays empty until one of these three triggers
 * fires.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.archives.customer;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.adapter.WareHouseCustomerAdapter;
import com.renvanix.warehous.modules.program.entity.DialogCustomEntity;
import com.renvanix.warehous.modules.program.entity.WarehouseCustomerEntity;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.SearchBar;

import java.util.ArrayList;
import java.util.List;

public class WareHouseCustomerActivity extends BaseActivity<WareHouseCustomerPresenter> implements WareHouseCustomerContract.View {

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.v_search)
    SearchBar vSearch;
    WareHouseCustomerAdapter adapter;
    String keyword = "";
    /**
     * loadType records which trigger made the pending request: 0 for search, 1 for
     * pull-to-refresh, 2 for load-more. showCustomerData reads it when the reply arrives. It
     * starts at 0.
     */
    int pageNum = 1, loadType;
    /**
     * This list is handed to the adapter in init and changed only by showCustomerData, which then
     * calls notifyDataSetChanged. Row taps index into it by position.
     */
    List<WarehouseCustomerEntity> listData = new ArrayList<>();

    @Override
    protected void setUpModel() {
        // inject must run before attachView, because inject is what sets presenter.
        activityComponent.inject(this);
        if (presenter == null) {
            return;
        }
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {
        init();
    }

    @Override
    protected void setUpData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public int getLayout() {
        return R.layout.activity_warehouse_customer;
    }

    void init() {
        adapter = new WareHouseCustomerAdapter(listData);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        smartRefresh.setRefreshHeader(new MaterialHeader(this).setColorSchemeColors(getResources().getColor(R.color.orange_dark)));
        smartRefresh.setRefreshFooter(new ClassicsFooter(this));
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadType = 2;
                // For example, after the first page pageNum is 1, so load-more requests page 2 and
                // its reply is appended.
                pageNum++;
                presenter.searchCustomer(keyword, pageNum);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadType = 1;
                // Refresh restarts at page 1 with the current keyword, and its reply replaces the
                // list.
                pageNum = 1;
                presenter.searchCustomer(keyword, pageNum);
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
                // An empty box sends no request and keeps keyword at its last non-empty value, so
                // later refreshes and load-mores still filter by it. Each non-empty edit starts a
                // new search from page 1.
                if (!TextUtils.isEmpty(s.toString())) {
                    loadType = 0;
                    pageNum = 1;
                    keyword = s.toString();
                    presenter.searchCustomer(keyword, pageNum);
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the row's ll_item child open the dialog. The seven label and value
                // pairs come from the customer at the same index in listData.
                if (view.getId() == R.id.ll_item) {
                    WarehouseCustomerEntity customerEntity = listData.get(position);
                    List<DialogCustomEntity> dialogCustomEntityList = new ArrayList<>();
                    dialogCustomEntityList.add(new DialogCustomEntity("客户编码", customerEntity.getCustomerID()));
                    dialogCustomEntityList.add(new DialogCustomEntity("客户名称", customerEntity.getCustomerName()));
                    dialogCustomEntityList.add(new DialogCustomEntity("联系人", customerEntity.getLinkMan()));
                    dialogCustomEntityList.add(new DialogCustomEntity("电话", customerEntity.getLinkTel()));
                    dialogCustomEntityList.add(new DialogCustomEntity("手机", customerEntity.getLinkPhone()));
                    dialogCustomEntityList.add(new DialogCustomEntity("地址", customerEntity.getAddress()));
                    dialogCustomEntityList.add(new DialogCustomEntity("合作方", customerEntity.getPartnerName()));
                    UIUtils.showDialogInfo(context,dialogCustomEntityList);
                }
            }
        });
    }

    @Override
    public void showCustomerData(List<WarehouseCustomerEntity> result) {
        // Any reply to a search or refresh replaces the list, so a null result there empties it. A
        // load-more reply keeps the existing rows.
        if (loadType != 2) {
            listData.clear();
        }
        if (result != null) {
            listData.addAll(result);
            // A non-null page turns load-more back on, in case an earlier load-more had reported
            // no more data.
            if (loadType == 2) {
                smartRefresh.setNoMoreData(false);
            }
        } else {
            // A null reply to load-more ends paging so the footer stops offering more. The
            // presenter sends null on errors and on empty data.
            if (loadType == 2) {
                smartRefresh.setNoMoreData(true);
                smartRefresh.finishLoadMoreWithNoMoreData();
            }
        }
        adapter.notifyDataSetChanged();
        // Both indicators are finished whatever triggered the request, so neither keeps spinning.
        smartRefresh.finishLoadMore();
        smartRefresh.finishRefresh();
    }
}
