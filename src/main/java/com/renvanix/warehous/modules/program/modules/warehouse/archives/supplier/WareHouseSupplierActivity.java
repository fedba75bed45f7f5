/*
 * Shows a searchable, paged list of suppliers and opens a detail dialog when a row is tapped.
 * Pull-to-refresh, pull-up and typed search each set loadType and pageNum, then call the
 * presenter's searchSupplier with the current keyword. The presenter later calls showSupplierData,
 * which reads loadType to decide whether to replace or append to listData and whether paging has
 * ended. The listeners use presenter, which setUpModel injects and attaches.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.archives.supplier;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.adapter.WareHouseSupplierAdapter;
import com.renvanix.warehous.modules.program.entity.DialogCustomEntity;
import com.renvanix.warehous.modules.program.entity.WareHouseSupplierEntity;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.SearchBar;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 仓库管理--仓库--仓库管理--供应商
 */

public class WareHouseSupplierActivity extends BaseActivity<WareHouseSupplierPresenter> implements WareHouseSupplierContract.View {

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.v_search)
    SearchBar vSearch;


    @Override
    public int getLayout() {
        return R.layout.activity_warehouse_supplier;
    }

    @Override
    protected void setUpModel() {
        // Injection fills presenter, so it must come before attachView; if injection left it null,
        // the view is never attached.
        activityComponent.inject(this);
        if (this.presenter == null)
            return;
        this.presenter.attachView(this);
    }

    @Override
    protected void setUpView() {
        init();
    }


    /**
     * Request state shared by all three actions: keyword is the last non-empty search text and
     * pageNum the 1-based page last requested.
     */
    String keyword = "";
    int pageNum = 1;
    WareHouseSupplierAdapter adapter;
    /**
     * Rows behind the adapter; showSupplierData changes this list in place and then notifies the
     * adapter.
     */
    List<WareHouseSupplierEntity> listData = new ArrayList<>();

    @Override
    protected void setUpData(Bundle savedInstanceState) {
    }

    void init() {
        adapter = new WareHouseSupplierAdapter(listData);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);

        //下拉刷新控件
        smartRefresh.setRefreshHeader(new MaterialHeader(this).setColorSchemeColors(getResources().getColor(R.color.orange_dark)));
        smartRefresh.setRefreshFooter(new ClassicsFooter(this));
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more keeps the keyword and asks for the next page: after a search and two
                // pull-ups, pageNum goes 1, 2, 3 and the last request sends PageIndex 3.
                loadType = 2;
                pageNum += 1;
                presenter.searchSupplier(keyword, pageNum);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 with the same keyword; loadType 1 makes
                // showSupplierData replace the list.
                loadType = 1;
                pageNum = 1;
                presenter.searchSupplier(keyword, pageNum);
            }
        });


        //搜索
        vSearch.OnSearchListen(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only non-empty text starts a search, so clearing the box sends no request and
                // keyword keeps its old value. Each change with text restarts at page 1.
                if (!TextUtils.isEmpty(editable.toString())) {
                    loadType = 0;
                    pageNum = 1;
                    keyword = editable.toString();
                    presenter.searchSupplier(keyword, pageNum);
                }
            }
        });


        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_item:
                        // position indexes listData, the list the adapter was built from; the
                        // seven label and value pairs become the dialog's rows.
                        WareHouseSupplierEntity entity = listData.get(position);
                        List<DialogCustomEntity> list = new ArrayList<>();
                        list.add(new DialogCustomEntity("供应商编码", entity.getSupplierID()));
                        list.add(new DialogCustomEntity("供应商名称", entity.getSupplierName()));
                        list.add(new DialogCustomEntity("联系人", entity.getLinkMan()));
                        list.add(new DialogCustomEntity("电话", entity.getLinkTel()));
                        list.add(new DialogCustomEntity("手机", entity.getLinkPhone()));
                        list.add(new DialogCustomEntity("地址", entity.getAddress()));
                        list.add(new DialogCustomEntity("合作方", entity.getPartnerName()));
                        UIUtils.showDialogInfo(context, list);
                        break;
                }
            }
        });
    }



    /**
     * Which action sent the last request: 0 search (also the default), 1 refresh, 2 load more.
     */
    int loadType;


    @Override
    public void showSupplierData(List<WareHouseSupplierEntity> list) {
        // Search and refresh replace the list; only load-more appends. A null list means an error
        // or no data. For load-more it marks the end of paging and keeps the earlier rows. For
        // search or refresh the cleared list leaves the screen empty.
        if (loadType != 2)
            listData.clear();
        if (list != null) {
            listData.addAll(list);
            if (loadType == 2)
                smartRefresh.setNoMoreData(false);
        } else {
            if (loadType == 2) {
                smartRefresh.setNoMoreData(true);
                smartRefresh.finishLoadMoreWithNoMoreData();
            }
        }

        adapter.notifyDataSetChanged();
        // Both indicators are stopped whatever the action, since every presenter outcome ends in
        // this call.
        smartRefresh.finishLoadMore();
        smartRefresh.finishRefresh();
    }
}
