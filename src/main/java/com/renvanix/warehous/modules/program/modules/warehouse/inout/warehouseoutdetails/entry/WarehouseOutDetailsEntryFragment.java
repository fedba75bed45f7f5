/*
 * Shows the goods entries of an outbound record as a vertical list. The rows come from a sticky
 * event carrying the record: setData appends its entries to dataList, the same list given to the
 * adapter in onViewCreated, and refreshes the adapter if it exists yet. The subscription starts
 * once the fragment view is created and ends in onDestroy.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.inout.warehouseoutdetails.entry;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.EventBusEntity;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.program.adapter.WarehouseDetailsGoodsAdapter;
import com.renvanix.warehous.modules.program.entity.WarehouseGoodsEntryEntity;
import com.renvanix.warehous.modules.program.entity.WarehouseOutRecordEntity;
import com.renvanix.warehous.modules.program.local.constants.EventBusAction;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WarehouseOutDetailsEntryFragment extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private WarehouseDetailsGoodsAdapter adapter;
    private List<WarehouseGoodsEntryEntity> dataList = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.fragment_warehouse_out_details_entry;
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // A sticky event that was already posted is delivered during register, so the list
        // must exist before this runs.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new WarehouseDetailsGoodsAdapter(dataList);
        rvList.setAdapter(adapter);

    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void setData(EventBusEntity<WarehouseOutRecordEntity> entity) {
        // Other event types on the same bus are dropped, and so are events that carry no record.
        if (entity.getEntityType() != EventBusAction.ACTION_WAREHOUSE_OUT_DETAILS) {
            return;
        }
        if (entity.getData() == null) {
            return;
        }
        // Entries are appended rather than replacing the list, so a second matching event adds its
        // rows after those already shown.
        dataList.addAll(entity.getData().getEntrys());
        // An event delivered before onViewCreated only fills dataList; the adapter built
        // afterwards starts from those rows, so no refresh is needed then.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
