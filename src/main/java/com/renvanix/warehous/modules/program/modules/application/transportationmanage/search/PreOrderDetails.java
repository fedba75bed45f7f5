/*
 * Shows one forecast order: its region, contract, estimate, remark, status, item list and photo
 * grid, loaded by id through the warehouse-in presenter. setUpModel injects and attaches the
 * presenter and subscribes to EventBus. setUpView builds the two lists and, when an id was
 * delivered, asks the presenter for the detail. The answer arrives in loadVipSuccess(VipEntity),
 * which fills the views and keeps the entity in data, and the confirm button later sends that
 * entity to the warehouse-in add screen. A warehouse-in refresh event closes the screen.
 */
package com.renvanix.warehous.modules.program.modules.application.transportationmanage.search;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.previewlibrary.GPreviewBuilder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.EventBusEntity;
import com.renvanix.warehous.modules.program.adapter.CommodityAdapter;
import com.renvanix.warehous.modules.program.adapter.ImgAdapter;
import com.renvanix.warehous.modules.program.base.BaseUpLoadActivity;
import com.renvanix.warehous.modules.program.entity.PhotoPreviewEntity;
import com.renvanix.warehous.modules.program.entity.VipEntity;
import com.renvanix.warehous.modules.program.local.constants.EventBusAction;
import com.renvanix.warehous.modules.program.modules.application.transportationmanage.warehousein.add.WarehouseInAddContract;
import com.renvanix.warehous.modules.program.modules.application.transportationmanage.warehousein.add.WarehouseInAddPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 预报信息
 */

public class PreOrderDetails extends BaseUpLoadActivity<WarehouseInAddPresenter> implements View.OnClickListener, WarehouseInAddContract.View {

    TextView endregion, ocustcontract, est, mOstatus, remark;
    RecyclerView rvList,rvPic;
    CommodityAdapter adapter;
    ImgAdapter ImgAdapter;
    Button btSure;
    /**
     * Holds the last entity received and stays null until loadVipSuccess runs; the confirm button
     * does nothing while it is null.
     */
    VipEntity data;
    /**
     * The ARouter injector fills this from the "param_arg0" Intent extra; if it is null or empty,
     * no detail request is made.
     */
    String id;

    @Override
    protected void setUpData(Bundle savedInstanceState) {


    }

    @Override
    protected void setUpModel() {
        activityComponent.inject(this);
        // With no presenter, nothing is attached and the EventBus subscription below is also
        // skipped, so refresh events would not close this screen.
        if (presenter == null) return;
        presenter.attachView(this);
        // The isRegistered check stops a repeated setUpModel from registering twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void setUpView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layoutManager);
        adapter = new CommodityAdapter(this, null);
        rvList.setAdapter(adapter);

        // Photos are laid out three per row.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
        ((GridLayoutManager) mLayoutManager).setOrientation(GridLayoutManager.VERTICAL);
        rvPic.setLayoutManager(mLayoutManager);
        ImgAdapter = new ImgAdapter(this, null);
        rvPic.setAdapter(ImgAdapter);

        ImgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.iv_img:
                        // Only the tapped photo is previewed, so the list holds a single entry and
                        // the current index is 0.
                        PhotoPreviewEntity photoPreviewEntity =new PhotoPreviewEntity(ImgAdapter.getData().get(position).getImgUrl());
                        List list=new ArrayList<>();
                        list.add(photoPreviewEntity);
                        GPreviewBuilder.from(PreOrderDetails.this)
                                .setData(list)
                                .setCurrentIndex(0)
                                .setSingleFling(true)
                                .setFullscreen(false)
                                .setDrag(false,0.1f)
                                .setSingleShowType(false)
                                .setSingleFling(true)
                                .setType(GPreviewBuilder.IndicatorType.Dot)
                                .start();
                        break;
                }
            }
        });

        if (id != null && !id.isEmpty()) {
            presenter.PreOrderDetail(id);
        }
        btSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data != null) {
                    // The whole loaded entity goes to the add screen under "param_arg0".
                    ARouter.getInstance().build("/program/modules/transportationmanage/warehousein/add/WarehouseInAddActivity")
                            .withObject("param_arg0", data)
                            .navigation();
                }
            }
        });

    }

    @Override
    public int getLayout() {
        return R.layout.activity_problemdetails;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void loadVipSuccess(List<VipEntity> entityList) {

    }

    @Override
    public void loadVipSuccess(VipEntity entity) {
        data = entity;
        // Header texts change only when the order part is present; otherwise the labels keep
        // whatever they showed before.
        if (entity.getOrder() != null) {
            endregion.setText(entity.getOrder().getEndRegion());
            ocustcontract.setText(entity.getOrder().getOCustContract());
            est.setText(entity.getOrder().getEstX());
            remark.setText(entity.getOrder().getRemark());
        }
        // An empty entry or image list leaves the adapter's earlier rows in place instead of
        // clearing them.
        if (entity.getEntry().size() > 0) {
            adapter.setNewData(entity.getEntry());
        }

        if (entity.getImglst().size() > 0) {
            ImgAdapter.setNewData(entity.getImglst());
        }
        // With no order there is no status, so the button visibility and status label stay
        // unchanged.
        if (entity.getOrder() == null) {
            return;
        }
        // Status 0 shows the confirm button and the unclaimed label; any other value hides the
        // button and shows claimed.
        if (entity.getOrder().getOStatus() == 0) {
            btSure.setVisibility(View.VISIBLE);
            mOstatus.setText("未认领");
        } else {
            btSure.setVisibility(View.GONE);
            mOstatus.setText("已认领");
        }
    }

    @Override
    public void positionResult(String msg) {

    }

    @Override
    public void uploadSuccessful() {

    }

    @Override
    public void uploadFail() {

    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getFromData(EventBusEntity eventBusEntity) {
        // Only ACTION_WAREHOUSE_IN_REFRESH is handled. POSTING mode runs this on whichever thread
        // posted the event.
        switch (eventBusEntity.getEntityType()) {
            case EventBusAction.ACTION_WAREHOUSE_IN_REFRESH:
                finish();
                break;

        }
    }
}
