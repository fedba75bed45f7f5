/*
 * Lists dispatch parameters in a RecyclerView and lets the user toggle whether each one is shown.
 * DispatchAuxiliary receives the system's warehouse and load settings, and the list returned by
 * the FGLoad call becomes the adapter's data. Each child click flips that item's show flag,
 * redraws the list and passes the whole list to saveList. setUpView runs init before initListener
 * because the listener is attached to the adapter that init creates.
 */
package com.renvanix.warehous.modules.program.modules.person.component.editdispatch;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.adapter.EditDispatchAdapter;
import com.renvanix.warehous.modules.program.entity.DispatchParameEntity;
import com.renvanix.warehous.modules.program.local.DispatchAuxiliary;
import com.renvanix.warehous.modules.program.local.UserHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述:编辑分派单
 */

public class EditDispatchActivity extends BaseActivity {

    RecyclerView rvList;

    private List<DispatchParameEntity> dataList = new ArrayList<>();
    private EditDispatchAdapter adapter;
    private DispatchAuxiliary auxiliary;
    @Override
    public int getLayout() {
        return R.layout.activity_edit_dispatch;
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {

    }

    @Override
    protected void setUpModel() {

    }

    @Override
    protected void setUpView() {
        init();
        initListener();
    }

    private void init() {
        auxiliary= new DispatchAuxiliary(this);
        auxiliary.setCustomParame("FGWarehouse",UserHelpers.getInstance().getSystem().getVZDY_FGWarehouse());
        dataList= auxiliary.setCustomParame("FGLoad",UserHelpers.getInstance().getSystem().getVZDY_FGLoad());
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // dataList and the adapter share one list, so flipping an entry in the listener changes
        // what the adapter draws.
        adapter = new EditDispatchAdapter(dataList);
        rvList.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    private void initListener(){
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
                    // position indexes dataList directly, which matches the adapter because both
                    // hold the same list.
                    boolean isShow=dataList.get(position).isShow();
                    dataList.get(position).setShow(!isShow);
                    adapter1.notifyDataSetChanged();
                    // The full list is saved after every toggle, not just the changed item.
                    auxiliary.saveList(dataList);
            }
        });
    }
}
