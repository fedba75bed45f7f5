/*
 * Shows a searchable, paged list of shippers or consignees, and hands the tapped one back to the
 * activity that started this screen. customerType comes from the launch extras and decides which
 * presenter request loadData sends and which wrapped entity is returned. pageIndex and loadStatus
 * are shared by the refresh, load-more and search handlers and by the two show callbacks. Each
 * handler sets both fields before calling loadData, and the callback reads loadStatus to decide
 * whether to replace or append. Both kinds of result are wrapped in CustomerEntity and kept in the
 * one listData list that the adapter displays.
 */
package com.renvanix.warehous.modules.saas.modules.application.bill.customer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.saas.adapter.CustomerAdapter;
import com.renvanix.warehous.modules.saas.api.SaasResponseWrapper;
import com.renvanix.warehous.modules.saas.entity.ConsigneeEntity;
import com.renvanix.warehous.modules.saas.entity.CustomerEntity;
import com.renvanix.warehous.modules.saas.entity.ShipperEntity;
import com.renvanix.warehous.utils.ComponentUtils;
import com.renvanix.warehous.widget.SearchBar;

import java.util.ArrayList;
import java.util.List;

public class CustomerActivity extends BaseActivity<CustomerPresenter> implements CustomerContract.View {

    @Override
    protected void setUpModel() {
        // Injection has to run before attachView, because loadData later calls through the
        // injected presenter.
        activityComponent.inject(this);
        if (presenter == null) return;
        presenter.attachView(this);
    }

    RecyclerView rv_list;
    SmartRefreshLayout rls_list;
    CustomerAdapter adapter;
    List<CustomerEntity> listData = new ArrayList<>();

    SearchBar searchBar;
    // 3 = shipper, anything else = consignee
    @Autowired(name = "param_arg0")
    int customerType;
    @Autowired(name = "param_arg1")
    String keyword;

    /**
     * Zero-based page number sent with each request. It is reset to 0 on refresh and on each new
     * search text, and raised by one on load more.
     */
    int pageIndex = 0;
    /**
     * 0 means the next response replaces the list and ends the refresh animation; 1 means the
     * response is appended and ends load more.
     */
    int loadStatus = 0;

    @Override
    public int getLayout() {
        return R.layout.activity_customer;
    }

    @Override
    protected void setUpView() {

        // Only customerType 3 gets the shipper title. Any other value, including 0 when no
        // "param_arg0" extra was passed, shows the consignee title.
        tv_title.setText(customerType == 3 ? getString(R.string.shipper) : getString(R.string.consignee));
        rv_list.setBackgroundResource(R.color.transparence);
        rv_list.setLayoutManager(ComponentUtils.getLayoutManager(context, LinearLayoutManager.VERTICAL));
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {

        adapter = new CustomerAdapter(listData);

        rv_list.setAdapter(adapter);

        rls_list.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Both fields are reset so that the response clears the old rows instead of
                // appending to them.
                pageIndex = 0;
                loadStatus = 0;
                loadData();
            }
        });
        rls_list.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, after the first page (0) and two load-more gestures, this request
                // asks for page 2.
                pageIndex += 1;
                loadStatus = 1;
                loadData();
            }
        });

        searchBar.setSearchText(keyword);
        searchBar.OnSearchListen(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each text change starts a fresh search from page 0 that replaces the list; an
                // empty text is sent as an empty keyword.
                keyword = s.toString();
                pageIndex = 0;
                loadStatus = 0;
                loadData();
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The caller gets the type back under "param_arg0" and, under "param_arg1", the
                // ShipperEntity or ConsigneeEntity held by the tapped row's CustomerEntity.
                intent.putExtra("param_arg0", customerType);
                if (customerType == 3) {
                    intent.putExtra("param_arg1", listData.get(position).getShipperEntity());
                } else {
                    intent.putExtra("param_arg1", listData.get(position).getConsigneeEntity());
                }
                // The result is set before finish so that it is delivered when this screen closes.
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        loadData();
    }

    void loadData() {
        if (customerType == 3) {
            presenter.loadShipper(keyword, pageIndex, SaasResponseWrapper.PAGE_LIMIT);
        } else {
            // Consignee requests always pass an empty string as custGuid.
            presenter.loadConsignee("", keyword, pageIndex, SaasResponseWrapper.PAGE_LIMIT);
        }
    }


    @Override
    public void showShipperData(List<ShipperEntity> listItemEntity) {
        // Replace or append is chosen here. For example, with 10 rows shown, a load-more response
        // of 5 gives 15 rows, while a refresh response of 5 leaves 5.
        if (loadStatus == 0) {
            listData.clear();
            rls_list.finishRefresh();
        } else {
            rls_list.finishLoadMore();
        }

        // Each shipper is wrapped in a CustomerEntity so that shippers and consignees share one
        // list and one adapter.
        for (ShipperEntity itemEntity : listItemEntity) {
            listData.add(new CustomerEntity(itemEntity));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showConsigneeData(List<ConsigneeEntity> listItemEntity) {
        // Same replace-or-append rule as showShipperData, applied to consignee pages.
        if (loadStatus == 0) {
            listData.clear();
            rls_list.finishRefresh();
        } else {
            rls_list.finishLoadMore();
        }

        for (ConsigneeEntity itemEntity : listItemEntity) {
            listData.add(new CustomerEntity(itemEntity));
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The choice is returned through setResult, so this callback has nothing to do here.
     */
    @Override
    public void showResult(Object entity) {

    }
}
