/*
 * Shows a paged, searchable list of warehouse goods and opens a detail dialog for a tapped row.
 * Refresh, load-more and search each set loadType and pageNum, then ask the presenter for a page.
 * The presenter answers through showGoodsData, which replaces or appends to listData depending on
 * loadType. Because these callbacks share keyword, pageNum and loadType, each one sets loadType
 * before it sends its request.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.archives.goods;

import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.renvanix.warehous.modules.program.adapter.WareHouseGoodsAdapter;
import com.renvanix.warehous.modules.program.entity.DialogCustomEntity;
import com.renvanix.warehous.modules.program.entity.WareHouseGoodsEntity;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.SearchBar;

import java.util.ArrayList;
import java.util.List;

public class WareHouseGoodsActivity extends BaseActivity<WareHouseGoodsPresenter> implements WareHouseGoodsContract.View {
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.v_search)
    SearchBar vSearch;

    WareHouseGoodsAdapter adapter;
    /**
     * Last non-empty search text. Refresh and load-more reuse it, so before any typing they query
     * with the empty string.
     */
    String keyword = "";
    /**
     * 1-based page index. Refresh and search reset it to 1, and load-more increments it.
     */
    int pageNum = 1;
    /**
     * 0 for a search, 1 for refresh, 2 for load-more. showGoodsData appends only for 2 and
     * otherwise replaces the list.
     */
    int loadType;
    /**
     * The adapter was built over this exact list, so it is only mutated in place.
     */
    List<WareHouseGoodsEntity> listData = new ArrayList<>();
    @Override
    public int getLayout() {
        return R.layout.activity_goods;
    }

    @Override
    protected void setUpModel() {
        activityComponent.inject(this);
        if (null == presenter) return;
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {
        init();
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {

    }

    /**
     * Nothing is fetched here, so the list stays empty until the user refreshes or types.
     */
    void init(){
        adapter =new WareHouseGoodsAdapter(listData);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        smartRefresh.setRefreshHeader(new MaterialHeader(this).setColorSchemeColors(getResources().getColor(R.color.orange_dark)));
        smartRefresh.setRefreshFooter(new ClassicsFooter(this));
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadType =2;
                // pageNum advances before the request, so a load-more after page 1 asks for page
                // 2. It is not rolled back if that page comes back null.
                pageNum++;
                presenter.searchGoods(keyword, pageNum);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadType = 1;
                pageNum = 1;
                presenter.searchGoods(keyword,pageNum);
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
                // Empty text is skipped: clearing the box keeps the old keyword and list and sends
                // nothing. Each non-empty edit starts a new page-1 search.
                if (!TextUtils.isEmpty(s.toString())) {
                    loadType =0;
                    pageNum = 1;
                    keyword = s.toString();
                    presenter.searchGoods(keyword,pageNum);
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.ll_item:
                        // position can index listData directly because the adapter shows this same
                        // list.
                        WareHouseGoodsEntity goodsEntity =listData.get(position);
                        List<DialogCustomEntity> infoEntities = new ArrayList<>();
                        infoEntities.add(new DialogCustomEntity("商品编码", goodsEntity.getGoodsID()));
                        infoEntities.add(new DialogCustomEntity("商品名称", goodsEntity.getGoodsName()));
                        infoEntities.add(new DialogCustomEntity("规格", goodsEntity.getGoodsSpec()));
                        infoEntities.add(new DialogCustomEntity("换算", String.valueOf(goodsEntity.getAuxRate())));
                        infoEntities.add(new DialogCustomEntity("条码", goodsEntity.getBarCode()));
                        infoEntities.add(new DialogCustomEntity("箱条码", goodsEntity.getBoxBarCode()));
                        infoEntities.add(new DialogCustomEntity("合作方", goodsEntity.getPartnerName()));
                        infoEntities.add(new DialogCustomEntity("销售单价", String.valueOf(goodsEntity.getSalePrice())));
                        infoEntities.add(new DialogCustomEntity("采购单价", String.valueOf(goodsEntity.getPurchasePrice())));
                        UIUtils.showDialogInfo(context, infoEntities);
                        break;
                }
            }
        });
    }

    /**
     * Runs after every presenter reply. Unless loading more, the list is cleared first, so a null
     * on refresh or search leaves it empty. Example: a load-more of page 3 that gets null keeps
     * pages 1–2 and shows no-more-data, while a non-null page re-enables loading.
     */
    @Override
    public void showGoodsData(List<WareHouseGoodsEntity> data) {
        if(loadType!=2){
            listData.clear();
        }
        if (data != null) {
            listData.addAll(data);
            if(loadType==2){
                smartRefresh.setNoMoreData(false);
            }
        }else {
            if(loadType==2){
                smartRefresh.setNoMoreData(true);
                smartRefresh.finishLoadMoreWithNoMoreData();
            }
        }
        adapter.notifyDataSetChanged();
        // Both finish calls run on every path, so neither spinner is left running whichever action
        // started the request.
        smartRefresh.finishLoadMore();
        smartRefresh.finishRefresh();
    }
}
