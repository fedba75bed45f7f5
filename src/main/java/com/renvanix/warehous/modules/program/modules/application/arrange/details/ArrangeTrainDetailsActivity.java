/*
 * Shows the loading list for one shid and lets the user sign or inspect each row. On every resume
 * it shows loading and asks the presenter for the rows, and the presenter answers through
 * requestListSuccess or requestListFail. Success sums piece count and freight into the two header
 * texts and refills the shared listData that the adapter draws. A row's sign button first fetches
 * bill info, then opens the sign screen from loadBillInfoSuccess. Its check button opens the bill
 * detail route directly with the row's FTID.
 */
package com.renvanix.warehous.modules.program.modules.application.arrange.details;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.adapter.VehicleDetailsAdapter;
import com.renvanix.warehous.modules.program.entity.SignEntity;
import com.renvanix.warehous.modules.program.entity.VehicleDetailsEntity;
import com.renvanix.warehous.utils.ConvertUtils;
import com.renvanix.warehous.utils.UIUtils;

import butterknife.BindView;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 描    述：装车清单
 */
public class ArrangeTrainDetailsActivity extends BaseActivity<ArrangeTrainDetailsPresenter> implements ArrangeTrainDetailsContract.View{

    @BindView(R.id.rv_vehicle_list)
    RecyclerView rvVehicleList;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_total)
    TextView tvTotal;

    /**
     * Filled by ARouter injection from the "vid" extra and passed unchanged to every loadSHList
     * call, both on resume and on pull-to-refresh.
     */
    @Autowired(name = "vid")
    String shid;
    /**
     * This same list instance is handed to the adapter, so updates must clear and addAll on it and
     * then call notifyDataSetChanged; assigning a new list would leave the adapter showing the old
     * one.
     */
    private List<VehicleDetailsEntity> listData = new ArrayList<>();
    private VehicleDetailsAdapter adapter;

    @Override
    protected void setUpModel() {
        // The presenter must be injected before attachView; if injection leaves it null the method
        // returns without attaching the view.
        activityComponent.inject(this);
        if (presenter == null)
            return;
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {

        LinearLayoutManager ms = new LinearLayoutManager(context);
        ms.setOrientation(LinearLayoutManager.VERTICAL);
        rvVehicleList.setLayoutManager(ms);
        adapter = new VehicleDetailsAdapter(R.layout.adapter_stock_datails, listData);
        rvVehicleList.setAdapter(adapter);

        tvTotal.setVisibility(View.VISIBLE);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both buttons read the FTID of the row at the clicked position from the adapter's
                // own data list.
                switch (view.getId()) {
                    case R.id.bt_sign://签收
                        // Signing does not navigate here; it requests the bill, and the sign
                        // screen is opened only when loadBillInfoSuccess receives the SignEntity.
                        presenter.queryBillInfo(((VehicleDetailsEntity) (adapter.getData().get(position))).getFTID());
                        break;
                    case R.id.bt_check:
                        // The check button skips the network and opens the bill detail screen,
                        // passing the FTID as a serializable under "param_arg0".
                        ARouter.getInstance().build("/program/modules/application/bill/detial/BillDetialActivity").withSerializable("param_arg0", ((VehicleDetailsEntity) (adapter.getData().get(position))).getFTID()).navigation();
                        break;
                }
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the same shid; both list callbacks stop the spinner.
                presenter.loadSHList(shid);
            }
        });
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the load runs on every resume, returning from the sign screen or the detail
        // screen also refetches the list.
        showLoading();
        presenter.loadSHList(shid);
    }

    @Override
    public void requestListSuccess(List<VehicleDetailsEntity> list) {
        // Clearing first makes each result replace the previous rows rather than append to them.
        listData.clear();
        // Running totals: size[0] piece count, freight[0] total freight, freight[1] basic freight.
        // For example, rows with qty 3 and 5 give "共8件".
        final int[] size = {0};
        final double[] freight = {0, 0};
        // fromIterable over a plain list with a synchronous Consumer runs on the calling thread
        // before subscribe returns, so the arrays hold the final sums when the texts are set;
        // one-element arrays are used because the anonymous class can only capture effectively
        // final locals.
        Observable.fromIterable(list).subscribe(new Consumer<VehicleDetailsEntity>() {
            @Override
            public void accept(VehicleDetailsEntity vehicleDetailsEntity) throws Exception {
                size[0] += vehicleDetailsEntity.getQty();
                freight[0] += vehicleDetailsEntity.getFTotal();
                freight[1] += vehicleDetailsEntity.getFBasic();
            }
        });

        tvSize.setText("共" + size[0] + "件");
        // For example, rows with total freight 10.5 and 20 sum to 30.5 before ConvertUtils formats
        // it.
        tvTotal.setText("总运费 ￥ " + ConvertUtils.doubleDecial(freight[0]) + ",基本运费 ￥" + ConvertUtils.doubleDecial(freight[1]));

        // An empty result still sets both header texts with zero totals, and also shows the empty
        // state.
        if (list.size() > 0) {
            listData.addAll(list);
        } else {
            showLoadEmpty();
        }
        swipeRefreshLayout.setRefreshing(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void requestListFail(String msg) {
        // On failure the old rows are dropped so stale data is not shown, but the header texts
        // keep the values from the last successful load.
        swipeRefreshLayout.setRefreshing(false);
        listData.clear();
        adapter.notifyDataSetChanged();
        showLoadEmpty();
        UIUtils.showMsg(ArrangeTrainDetailsActivity.this, msg);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 签收部分
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public int getLayout() {
        return R.layout.activity_arrange_train_details;
    }

    @Override
    public void loadBillInfoSuccess(SignEntity entity) {
        // The bill is sent as a serializable "entity", with a fixed "signType" label, and the
        // screen is started for a result with request code 101.
        ARouter.getInstance()
                .build("/program/modules/sign/edit/signsingle/SignSingleActivity")
                .withSerializable("entity", entity)
                .withString("signType", "送货签收")
                .navigation(this, 101);
    }

    @Override
    public void loadBillFail(String msg) {
        // A failed bill lookup only shows the message; the list and loading state are left as they
        // are.
        UIUtils.showMsg(ArrangeTrainDetailsActivity.this, msg);
    }
}
