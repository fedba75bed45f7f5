/*
 * Shows the documents found for search text posted over EventBus, and sends a tapped row to the
 * detail screen for its document kind. A type 4 event with non-empty text calls
 * presenter.WenTiJian_CheckKuaiDiNo_DDGJ, and the results come back through loadVipSuccess and
 * replace the list. The row's getBillName selects one of four routes. Each route carries the row's
 * getBillNo under "param_arg0", either directly or inside an OrderEntity.
 */
package com.renvanix.warehous.modules.program.modules.application.transportationmanage.search;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.EventBusEntity;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.program.adapter.ExpressAdapter;
import com.renvanix.warehous.modules.program.entity.OrderEntity;
import com.renvanix.warehous.modules.program.entity.ReservationEntity;
import com.renvanix.warehous.modules.program.entity.VipEntity;
import com.renvanix.warehous.modules.program.modules.application.transportationmanage.warehousein.WarehouseInContract;
import com.renvanix.warehous.modules.program.modules.application.transportationmanage.warehousein.WarehouseInPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 快递查询
 */

public class ExpressFragment extends BaseFragment<WarehouseInPresenter> implements WarehouseInContract.View {
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @Override
    public int getLayout() {
        return R.layout.fragment_serch_custom;
    }

    private ExpressAdapter adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs here so that presenter is set before onFragmentViewCreated, which does
        // nothing more while presenter is null.
        fragmentComponent.inject(this);

    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        if (presenter == null) return;
        presenter.attachView(this);
        // Guards against registering twice when the view is created again, which EventBus rejects
        // by throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        init();
        initListener();
        initData();
    }

    private void init() {
        LinearLayoutManager fiveLayoutManager = new LinearLayoutManager(context);
        fiveLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(fiveLayoutManager);
        // The rows are the VipEntity values delivered to loadVipSuccess, and the list starts
        // empty.
        adapter = new ExpressAdapter(null);//设置展示相关数据
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The switch compares the exact bill name string. A name that matches none of the
                // four cases does nothing when its row is tapped.
                switch (ExpressFragment.this.adapter.getData().get(position).getBillName()) {
                    case "运单":
                        ARouter.getInstance()
                                .build("/program/modules/application/bill/detial/BillDetialActivity")
                                .withSerializable("param_arg0", ExpressFragment.this.adapter.getData().get(position).getBillNo())
                                .navigation();
                        break;
                    case "订单":
                        // The order route receives an OrderEntity whose order id is the bill
                        // number, passed with withObject. The other three routes receive the bare
                        // bill number through withSerializable.
                        OrderEntity orderEntity = new OrderEntity();
                        orderEntity.setOrderID((ExpressFragment.this.adapter.getData().get(position)).getBillNo());
                        ARouter.getInstance()
                                .build("/program/modules/transportationmanage/order/details/OrderDetailsActivity")
                                .withObject("param_arg0", orderEntity)
                                .navigation();
                        break;
                    case "预约单":
                        ARouter.getInstance()
                                .build("/program/modules/transportationmanage/warehousein/add/PreOrderDetails")
                                .withSerializable("param_arg0", ExpressFragment.this.adapter.getData().get(position).getBillNo())
                                .navigation();
                        break;
                    case "问题件":
                        ARouter.getInstance()
                                .build("/program/modules/transportationmanage/warehousein/add/ProblemDetails")
                                .withSerializable("param_arg0", ExpressFragment.this.adapter.getData().get(position).getBillNo())
                                .navigation();
                        break;
                }
            }
        });
    }
//根据输入框内容查询快递信息

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void notifyDataRefresh(EventBusEntity entity) {
        // Only type 4 events are handled. Empty text sends no query and leaves the earlier results
        // visible, whereas CustomFragment clears its list in that case.
        if (entity.getEntityType() == 4) {
            if (!entity.getData().toString().isEmpty()) {
                presenter.WenTiJian_CheckKuaiDiNo_DDGJ(entity.getData().toString());
            }
        }
    }

    private void initData() {

    }

    private void initListener() {
    }

    @Override
    public void loadVipSuccess(List<VipEntity> vipEntit) {
        // Replaces the displayed rows with this result set instead of appending to them.
        adapter.setNewData(vipEntit);
    }

    @Override
    public void loadFail(String msg) {
    }

    @Override
    public void submitSuccess() {
        super.submitSuccess();
    }

    @Override
    public void submitFail(String msg) {
        super.submitFail(msg);
    }

    @Override
    public void loadSuccess(List<ReservationEntity> reservationEntities) {
    }
}
