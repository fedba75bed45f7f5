/*
 * Lists customer records that match search text posted over EventBus, and opens the customer
 * detail screen when a row is tapped. Once the injected presenter is attached, the fragment
 * registers for events and builds its list. A type 5 event with text calls
 * presenter.searchVipData, and the results come back through loadVipSuccess and replace the list.
 * Empty text clears the list instead. A tap sends the row's UId as a String under "param_arg0" to
 * the CustomerDetails route.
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
import com.renvanix.warehous.modules.program.adapter.SearchAdapter;
import com.renvanix.warehous.modules.program.entity.ReservationEntity;
import com.renvanix.warehous.modules.program.entity.VipEntity;
import com.renvanix.warehous.modules.program.modules.application.transportationmanage.warehousein.WarehouseInContract;
import com.renvanix.warehous.modules.program.modules.application.transportationmanage.warehousein.WarehouseInPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 查询客户信息
 */

public class CustomFragment extends BaseFragment<WarehouseInPresenter> implements WarehouseInContract.View {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private SearchAdapter adapter;

    @Override
    public int getLayout() {
        return R.layout.fragment_serch_custom;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection has to happen here, before onFragmentViewCreated, because that method returns
        // early while presenter is null. In that case the list is never built and no event
        // subscription is made.
        fragmentComponent.inject(this);
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        if (presenter == null) return;
        presenter.attachView(this);
        // Without this check, a second view creation for the same fragment would register it
        // again, and EventBus throws on a duplicate registration.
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
        // The adapter starts with no rows, and rows arrive only through loadVipSuccess.
        adapter = new SearchAdapter(null);//设置展示相关数据
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The id is sent as a String because CustomerDetails reads it back with
                // getStringExtra under the same "param_arg0" key.
                ARouter.getInstance()
                        .build("/program/modules/transportationmanage/CustomerDetails")
                        .withSerializable("param_arg0", new StringBuilder().append(CustomFragment.this.adapter.getData().get(position).getUId()).toString())
                        .navigation();
            }
        });
    }

    private void initData() {

    }

    private void initListener() {
    }
//根据输入框内容查询客户信息

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void notifyDataRefresh(EventBusEntity entity) {
        // Only type 5 events are handled, and other types are ignored. The payload is used through
        // toString, so any data object is searched by its string form. With POSTING mode, this
        // runs on the thread that posted the event.
        if (entity.getEntityType() == 5) {
            if (entity.getData().toString().isEmpty()) {
                adapter.setNewData(null);
            } else {
                presenter.searchVipData(entity.getData().toString());
            }
        }
    }

    @Override
    public void loadVipSuccess(List<VipEntity> vipEntity) {
        // Replaces the whole list with the new results instead of adding to it.
        adapter.setNewData(vipEntity);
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
