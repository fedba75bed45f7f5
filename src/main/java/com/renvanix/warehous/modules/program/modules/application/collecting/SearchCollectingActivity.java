/*
 * Searches orders by a typed or scanned code and lists the matches. setUpModel injects and
 * attaches the presenter, then setUpView builds the list and listeners. Tapping OK, or getting a
 * scan result, reads the search bar and calls presenter.searchData. The reply arrives in
 * loadSearchSuccess and replaces the adapter's data. Tapping an item's bt_collecting button opens
 * the bill screen for that item.
 */
package com.renvanix.warehous.modules.program.modules.application.collecting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.adapter.CollectingAdapter;
import com.renvanix.warehous.modules.program.entity.ColletingEntity;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.SearchCustomerBar;

import butterknife.BindView;

/**
 * CollectingManageActivity opens this screen by this route path.
 */
@Route(path = "/program/modules/transportationmanage/CollectingSearchActivity")
public class SearchCollectingActivity extends BaseActivity<CollectingPresenter> implements CollectingContract.View{
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.search_bar)
    SearchCustomerBar searchCustomerBar;

    @BindView(R.id.tv_ok)
    TextView tvOk;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    CollectingAdapter adapter;

    @Override
    protected void setUpModel() {
        activityComponent.inject(this);
        // If injection supplied no presenter, attachView is skipped.
        if (presenter == null) return;
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {
        init();
    }

    private void init() {
        adapter = new CollectingAdapter();
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);

        // Only the bt_collecting child view has a case. It passes "bill" as param_arg0 and the
        // tapped list item as param_arg2.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.bt_collecting:
                        ARouter.getInstance().build("/program/modules/application/bill/BillActivity")
                                .withString("param_arg0", "bill")
                                .withObject("param_arg2", adapter.getItem(position))
                                .navigation(SearchCollectingActivity.this);
                        break;
                }
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchText();
            }
        });


        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void searchText() {
        // The loading state set here is cleared when the presenter's reply handler calls
        // showContent.
        showLoading();
        String billCode = searchCustomerBar.getSearchText();
        // "0" is passed as the second argument, which the presenter sends as Type.
        presenter.searchData(billCode,"0");
    }

    @Override
    public int getLayout() {
        return R.layout.activity_search_collecting;
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 11, a missing Intent or missing extras are ignored.
        if (requestCode == 11) {
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String result = bundle.getString("scan_result");
                // The raw scan is passed through AppUtils.onScanResultProcess, shown in the search
                // bar and searched at once, so the bar always shows the code that was searched.
                result = AppUtils.onScanResultProcess(result);
                searchCustomerBar.setSearchText(result);
                searchText();
            }
        }
    }

    @Override
    public void loadSuccess(ColletingEntity entity) {

    }

    @Override
    public void loadFail(String errMsg) {

    }

    @Override
    public void loadSearchSuccess(ColletingEntity entity) {
        // The list from getLst() is used directly. An empty list shows a message and still reaches
        // setNewData, which clears any earlier results.
        if(entity.getLst().isEmpty()){
            UIUtils.showMsg(this,"\u65e0\u6570\u636e");
        }
        adapter.setNewData(entity.getLst());
    }
}
