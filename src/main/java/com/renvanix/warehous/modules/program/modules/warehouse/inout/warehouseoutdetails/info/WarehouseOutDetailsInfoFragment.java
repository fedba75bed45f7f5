/*
 * Fills the header text views of an outbound record from the same sticky event the entries page
 * uses. setData ignores events of other types or without a record, then copies one record property
 * into each text view. Registration starts after the fragment view is created and ends in
 * onDestroy.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.inout.warehouseoutdetails.info;

import android.widget.TextView;

import butterknife.BindView;

import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.EventBusEntity;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.program.entity.WarehouseOutRecordEntity;
import com.renvanix.warehous.modules.program.local.constants.EventBusAction;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WarehouseOutDetailsInfoFragment extends BaseFragment {
    @BindView(R.id.tv_stockoutno)
    TextView tvStockoutno;
    @BindView(R.id.tv_out_method)
    TextView tvOutMethod;
    @BindView(R.id.tv_out_type)
    TextView tvOutType;
    @BindView(R.id.tv_partner)
    TextView tvPartner;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.tv_link_man)
    TextView tvLinkMan;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_receipt)
    TextView tvReceipt;
    @BindView(R.id.tv_AddMan)
    TextView tvAddMan;
    @BindView(R.id.tv_Remark)
    TextView tvRemark;

    @Override
    public int getLayout() {
        return R.layout.fragment_warehouse_out_details_info;
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // A sticky event already posted is handled inside register, and setData writes straight
        // into the bound text views, so registering before the views are bound would fail.
        EventBus.getDefault().register(this);
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void setData(EventBusEntity<WarehouseOutRecordEntity> entity) {
        if (entity.getEntityType() != EventBusAction.ACTION_WAREHOUSE_OUT_DETAILS) {
            return;
        }
        if (entity.getData() == null) {
            return;
        }
        tvStockoutno.setText(entity.getData().getStockOutID());
        // The view names do not follow the property names: the method view shows the out-type name
        // and the type view shows the deliver-type name.
        tvOutMethod.setText(entity.getData().getOutTypeName());
        tvOutType.setText(entity.getData().getDeliverTypeName());
        tvPartner.setText(entity.getData().getPartnerName());
        tvCustomer.setText(entity.getData().getCustomerName());
        tvLinkMan.setText(entity.getData().getLinkMan());
        tvAddress.setText(entity.getData().getDAddress());
        // The pay-type, receipt and AddMan views show the numbered custom properties 2, 3 and 5.
        tvPayType.setText(entity.getData().getCustom2());
        tvReceipt.setText(entity.getData().getCustom3());
        tvAddMan.setText(entity.getData().getCustom5());
        tvRemark.setText(entity.getData().getRemark());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
