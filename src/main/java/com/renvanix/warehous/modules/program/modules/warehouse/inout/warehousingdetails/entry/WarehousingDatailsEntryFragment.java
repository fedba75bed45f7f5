/*
 * Lists the goods entries of a stock-in record in a RecyclerView. The fragment registers on the
 * default EventBus once its view is created and takes a sticky EventBusEntity carrying a
 * WarehousingRecordEntity. setData refills dataList, the same list instance the adapter was built
 * with, and then notifies the adapter. Because the event is sticky, a record posted before
 * registration is still delivered when register is called.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.inout.warehousingdetails.entry;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.EventBusEntity;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.program.adapter.WarehouseDetailsGoodsAdapter;
import com.renvanix.warehous.modules.program.entity.WarehouseGoodsEntryEntity;
import com.renvanix.warehous.modules.program.entity.WarehousingRecordEntity;
import com.renvanix.warehous.modules.program.local.constants.EventBusAction;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WarehousingDatailsEntryFragment extends BaseFragment {
    RecyclerView rvList;

    /**
     * One list instance lives for the fragment's whole life and is shared with the adapter; it
     * must be changed in place, never replaced.
     */
    private List<WarehouseGoodsEntryEntity> dataList = new ArrayList<>();

    private WarehouseDetailsGoodsAdapter adapter;

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // Registering a sticky subscriber makes EventBus deliver the latest matching sticky event
        // immediately, possibly before onViewCreated has created the adapter.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_warehousing_details_entry;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter gets dataList itself, so the later clear and addAll calls in setData change
        // what it shows.
        adapter = new WarehouseDetailsGoodsAdapter(dataList);
        rvList.setAdapter(adapter);
    }

    /**
     * Runs on the main thread, so the list and adapter are touched only from the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void setData(EventBusEntity<WarehousingRecordEntity> dataEntity) {
        // Events of the same class that carry other actions are ignored.
        if (dataEntity.getEntityType() != EventBusAction.ACTION_WAREHOUSE_IN_DETAILS) {
            return;
        }
        if (dataEntity.getData() == null) {
            return;
        }
        // Refill the list the adapter was created with
        dataList.clear();
        // If the record has no entries, the cleared list stays empty and no rows are shown.
        if (dataEntity.getData().getEntrys() != null) {
            dataList.addAll(dataEntity.getData().getEntrys());
        }
        // If the event arrives before the adapter exists, the data still sits in dataList and
        // appears once onViewCreated builds the adapter.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in onFragmentViewCreated, but the fragment stays
        // subscribed until the fragment itself is destroyed, not just its view.
        EventBus.getDefault().unregister(this);
    }
}
