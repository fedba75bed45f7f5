/*
 * Shows the detail records of one delivery and lets the user cancel a record or open the add
 * screen. The routed entity supplies the id for the add screen and the delivery number used for
 * loading. setUpData builds the adapter, registers the refresh and cancel handlers and starts the
 * first load. The presenter answers through loadSuccess, loadFaild, showError, submitSuccess and
 * submitFail, and a confirmed cancel stores the tapped row so that submitSuccess can remove it.
 */
package com.renvanix.warehous.modules.saas.modules.application.delivery.details;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.saas.adapter.ArrangeDeliveryDetailsAdapter;
import com.renvanix.warehous.modules.saas.entity.DeliveryEntity;
import com.renvanix.warehous.utils.ComponentUtils;
import com.renvanix.warehous.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述　安排提货的出库详情
 */
public class ArrangeDeliveryDetailsActivity extends BaseActivity<ArrangeDeliveryDetailsPresenter> implements
        ArrangeDeliveryDetailsContract.View{

    @BindView(R.id.rv_vehicle_list)
    RecyclerView rvVehicleList;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_size)
    TextView tvSize;

    ArrangeDeliveryDetailsAdapter adapter;

    /**
     * Starts empty and is handed to the adapter; loadSuccess replaces it with the returned list,
     * which the adapter then shares, so submitSuccess removes rows from the list on screen.
     */
    List<DeliveryEntity> dataList = new ArrayList<>();
    @Autowired(name = "param_arg1")
    DeliveryEntity entity;
    /**
     * Row chosen in the cancel dialog, kept until the server confirms the cancel.
     */
    int adapterPosition;

    @Override
    protected void setUpModel() {
        activityComponent.inject(this);
        if (null == presenter) {
            return;
        }
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {
        tv_right.setText(getString(R.string.add));
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the add screen with this delivery's id under param_arg2 and request code
                // 101; entity must already be injected when the button is tapped.
                ARouter.getInstance().build("/saas/modules/application/delivery/add/AddArrangeDeliveryActivity")
                        .withInt("param_arg2", entity.getId())
                        .navigation(ArrangeDeliveryDetailsActivity.this, 101);
            }
        });
        rvVehicleList.setLayoutManager(ComponentUtils.getLayoutManager(context, RecyclerView.VERTICAL));
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        adapter = new ArrangeDeliveryDetailsAdapter(dataList);
        adapter.openLoadAnimation();
        rvVehicleList.setAdapter(adapter);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.orange_dark));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the full list by delivery number; whichever result
                // callback runs stops the spinner.
                presenter.loadDeliveryDetailList(entity.getDeliveryNo());
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                new MaterialDialog.Builder(ArrangeDeliveryDetailsActivity.this)
                        .title(R.string.ship_title)
                        .content(R.string.tips_cancle_shipno)
                        .positiveText(R.string.ok)
                        .positiveColorRes(R.color.orange_dark)
                        .negativeColorRes(R.color.orange_dark)
                        .contentColorRes(R.color.black_level_one)
                        .negativeText(R.string.cancle)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // The position is saved only on confirm, and the record id is sent
                                // as a string for the cancel request.
                                adapterPosition = position;
                                presenter.submitCancleDelivery("" + dataList.get(position).getId());
                            }
                        })
                        .show();
            }
        });

        // The initial load runs after the adapter and listeners are set, so its result has
        // somewhere to go.
        presenter.loadDeliveryDetailList(entity.getDeliveryNo());
    }

    @Override
    public void loadSuccess(List<DeliveryEntity> deliveryEntities) {
        swipeRefreshLayout.setRefreshing(false);
        dataList = deliveryEntities;
        // An empty result shows the empty state but still updates the count and the adapter, so
        // the label then counts 0 records.
        if (deliveryEntities.size() == 0) {
            showLoadEmpty();
        }
        tvSize.setText("共" + deliveryEntities.size() + "条记录");
        adapter.setNewData(dataList);
    }

    @Override
    public void loadFaild(String msg) {
        // Only the spinner is stopped; the failure message is not shown here.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void submitSuccess() {
        super.submitSuccess();
        // Only the local list and count label are changed; no reload is requested.
        dataList.remove(adapterPosition);
        tvSize.setText("共" + dataList.size() + "条记录");
        adapter.notifyDataSetChanged();
    }

    @Override
    public void submitFail(String msg) {
        super.submitFail(msg);
        // The failure text is shown in addition to whatever the base handling does.
        UIUtils.showMsg(this, msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getLayout() {
        // Layout that must contain rv_vehicle_list, swipe_refresh_layout and tv_size for the view
        // bindings to succeed.
        return R.layout.activity_arrange_train_details;
    }
}
