/*
 * Binds each transport order to the shared order-row layout for the midway screen. It shows the
 * route as "start->dest", the transport number, driver and plate. The three buttons are relabeled
 * for mid-route loading, unloading arrival and viewing details, and all three are registered as
 * child-click targets. The details button is the only one made visible explicitly.
 */
package com.renvanix.warehous.modules.saas.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.saas.entity.TransportOrderEntity;

import java.util.List;

public class MidWayAdapter extends BaseQuickAdapter<TransportOrderEntity, BaseViewHolder> {
    public MidWayAdapter(List<TransportOrderEntity> data) {
        super(R.layout.adapter_saas_onorder_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransportOrderEntity item) {

        // Of the three adapters sharing this layout, only this one sets bt_dateils to visible and
        // labels it.
        helper.setText(R.id.tv_end_site, item.getStartNetwork() + "->" + item.getDestNetwork())
                .setText(R.id.tv_vid, item.getTransportNo())
                .setText(R.id.tv_driver_name, item.getDriverName())
                .setText(R.id.tv_carno, item.getLicenseNo())
                .addOnClickListener(R.id.bt_ok)
                .addOnClickListener(R.id.bt_check)
                .setText(R.id.bt_ok, "中途装货")
                .setText(R.id.bt_check,"卸货到达")
                .setText(R.id.bt_dateils, "查看详情")
                .setVisible(R.id.bt_dateils, true)
                .addOnClickListener(R.id.bt_dateils)
        ;

    }
}
