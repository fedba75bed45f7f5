/*
 * Shows one transport order's details. The order ID from orderEntity is passed to the presenter in
 * setUpData, and the presenter answers asynchronously through loadOrderDetailSuccess or loadFail.
 * On success, the header text views are filled, the entry rows go to excelDetailsAuxiliary to
 * build a table, and image entries are appended to a three-column grid whose tap opens a
 * single-image preview. The right title-bar button opens the edit screen for the same order. Both
 * presenter and orderEntity are dereferenced in setUpData without checks, so both must be set
 * before it runs.
 */
package com.renvanix.warehous.modules.program.modules.application.transportationmanage.order.details;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.previewlibrary.GPreviewBuilder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.adapter.OrderDetailsImageAdapter;
import com.renvanix.warehous.modules.program.entity.OrderDetailsImageEntity;
import com.renvanix.warehous.modules.program.entity.OrderEntity;
import com.renvanix.warehous.modules.program.entity.PhotoPreviewEntity;
import com.renvanix.warehous.modules.program.entity.ReservationDetailEntity;
import com.renvanix.warehous.modules.program.entity.ReservationEntryEntity;
import com.renvanix.warehous.modules.program.local.ExcelDetailsAuxiliary;
import com.renvanix.warehous.modules.program.modules.application.transportationmanage.order.edit.OrderEditActivity;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

public class OrderDetailsActivity extends BaseActivity<OrderDetailsPresenter> implements OrderDetailsContract.View {

    @Autowired(name = "param_arg0")
    OrderEntity orderEntity;

    @BindView(R.id.ll_title) LinearLayout llTitle;
    @BindView(R.id.rv_content) RelativeLayout rvContent;
    @BindView(R.id.rv_list) RecyclerView rv_list;
    @BindView(R.id.ll_excel) LinearLayout llExcel;
    @BindView(R.id.rv_img) RecyclerView rvImg;
    @BindView(R.id.tv_order_id) TextView tvOrderId;
    @BindView(R.id.tv_link_man) TextView tvLinkMan;
    @BindView(R.id.tv_phone_number) TextView tvPhoneNumber;
    @BindView(R.id.tv_qty) TextView tvQty;
    @BindView(R.id.tv_weight) TextView tvWeight;
    @BindView(R.id.tv_date) TextView tvDate;

    /**
     * Set by the members injector when setUpModel calls inject, not by this class.
     */
    @Inject ExcelDetailsAuxiliary excelDetailsAuxiliary;


    /**
     * Rows handed to the table builder; cleared and refilled on each successful load.
     */
    List<ReservationEntryEntity> entryList = new ArrayList<>();
    /**
     * The image adapter is built over this list, and it is notified after the list grows, so
     * changes here appear only after notifyDataSetChanged.
     */
    List<OrderDetailsImageEntity> imageList = new ArrayList<>();

    OrderDetailsImageAdapter orderDetailsImageAdapter;

    @Override
    protected void setUpModel() {
        // Fills presenter and excelDetailsAuxiliary. Without a presenter there is nothing to
        // attach this view to, so the method stops there.
        activityComponent.inject(this);

        if(presenter == null){
            return;
        }

        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {
        initView();
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        // Starts the request only; results arrive later through the View callbacks.
        presenter.loadOrderDetail(orderEntity.getOrderID());
    }

    private void initView(){
        setUpRight("修改");
        // tv_right comes from the base activity and becomes the edit button bound to changeOrder.
        tv_right.setTextColor(getResources().getColor(R.color.orange_dark));

        orderDetailsImageAdapter = new OrderDetailsImageAdapter(imageList);
        rvImg.setLayoutManager(new GridLayoutManager(this,3));
        rvImg.setAdapter(orderDetailsImageAdapter);
        orderDetailsImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The preview list holds only the tapped image, so index 0 is always that image.
                // For example, tapping position 4 previews imageList.get(4) alone, with no paging
                // to its neighbours.
                PhotoPreviewEntity previewEntity = new PhotoPreviewEntity(imageList.get(position).getImgUrl());
                List previewList = new ArrayList<>();
                previewList.add(previewEntity);
                GPreviewBuilder.from(OrderDetailsActivity.this)
                        .setData(previewList)
                        .setCurrentIndex(0)
                        .setSingleFling(true)
                        .setFullscreen(false)
                        .setDrag(false, (float) 0.1)
                        .setSingleShowType(false)
                        .setSingleFling(true)
                        .setType(GPreviewBuilder.IndicatorType.Dot)
                        .start();
            }
        });
    }

    @OnClick(R.id.tv_right) void changeOrder(){
        // Passes STATUS_EDIT as param_arg1 and the order ID as param_arg2, and starts the edit
        // screen for a result under request code 101.
        ARouter.getInstance().build("/program/modules/transportationmanage/order/edit/OrderEditActivity").withInt("param_arg1",OrderEditActivity.STATUS_EDIT)
                .withString("param_arg2",orderEntity.getOrderID()).navigation(this,101);
    }

    @Override
    public void loadOrderDetailSuccess(ReservationDetailEntity entity) {

        // A null entity or a missing order shows the net_error message instead of a partly filled
        // screen.
        if(entity != null && entity.getOrder() != null){
            tvOrderId.setText(entity.getOrder().getOrderID());
            tvLinkMan.setText(entity.getOrder().getCsige());
            tvPhoneNumber.setText(entity.getOrder().getCsigPhone());
            // Appending an empty string turns the numeric value into text for setText.
            tvQty.setText(entity.getOrder().getQty() + "");
            tvWeight.setText(entity.getOrder().getWeight() + "");
            tvDate.setText(DateUtil.formatDateT(entity.getOrder().getAddTime()));

            // Clearing first means a repeated load replaces the table rows instead of doubling
            // them.
            entryList.clear();
            entryList.addAll(entity.getEntry());
            // createOrderExcelData supplies the column layout. The title row goes into llTitle and
            // the entry rows into rv_list.
            excelDetailsAuxiliary.initExcel(excelDetailsAuxiliary.createOrderExcelData(), llTitle, rv_list, entryList);

            imageList.addAll(entity.getImglst());
            orderDetailsImageAdapter.notifyDataSetChanged();
        }else {
            UIUtils.showMsg(this, getString(R.string.net_error));
        }
    }

    @Override
    public void loadFail(String tip) {
        // tip is the server's error message or an exception message passed on by the presenter.
        UIUtils.showMsg(OrderDetailsActivity.this,tip);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_order_details;
    }
}
