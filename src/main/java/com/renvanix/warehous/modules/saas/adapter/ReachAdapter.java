/*
 * Binds each arrived transport order to the shared order-row layout. It fills the route, transport
 * number, driver and plate as the other order adapters do. Both buttons are registered as
 * child-click targets, with handling left to the screen's child-click listener.
 */
package com.renvanix.warehous.modules.saas.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.saas.entity.TransportOrderEntity;

import java.util.List;

public class ReachAdapter extends BaseQuickAdapter<TransportOrderEntity, BaseViewHolder> {
    public ReachAdapter(List<TransportOrderEntity> data) {
        super(R.layout.adapter_saas_onorder_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransportOrderEntity item) {

        // Only the first button is relabeled, to "取消到达"; the second keeps its layout label.
        helper.setText(R.id.tv_end_site, item.getStartNetwork() + "->" + item.getDestNetwork())
                .setText(R.id.tv_vid, item.getTransportNo())
                .setText(R.id.tv_driver_name, item.getDriverName())
                .setText(R.id.tv_carno, item.getLicenseNo())
                .addOnClickListener(R.id.bt_ok)
                .addOnClickListener(R.id.bt_check)
                .setText(R.id.bt_ok, "取消到达")
        ;

    }
}
