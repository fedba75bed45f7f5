/*
 * Binds each transport order to the shared order-row layout: route as "start->dest", transport
 * number, driver name and plate. Its two buttons are registered as child-click targets. Their
 * labels are not set here, so they show whatever the layout defines.
 */
package com.renvanix.warehous.modules.saas.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.saas.entity.TransportOrderEntity;

import java.util.List;

/**
 * 运输在单界面 适配器
 */


public class OnOrderAdapter extends BaseQuickAdapter<TransportOrderEntity, BaseViewHolder> {
    public OnOrderAdapter(List<TransportOrderEntity> data) {
        super(R.layout.adapter_saas_onorder_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransportOrderEntity item) {


        // The route text is a string concatenation, so a null network shows as the text "null".
        helper.setText(R.id.tv_end_site, item.getStartNetwork() + "->" + item.getDestNetwork())
                .setText(R.id.tv_vid, item.getTransportNo())
                .setText(R.id.tv_driver_name, item.getDriverName())
                .setText(R.id.tv_carno, item.getLicenseNo())
                .addOnClickListener(R.id.bt_ok)
                .addOnClickListener(R.id.bt_check)

        ;

    }
}
