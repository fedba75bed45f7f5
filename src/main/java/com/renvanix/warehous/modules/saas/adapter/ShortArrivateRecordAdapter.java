/*
 * Binds transport orders into rows of the arrival-confirmation list using the fixed
 * adapter_onorder_list layout. Each row shows route, transport number, driver and plate, plus a
 * status badge; the badge colour and the bt_ok label both depend on the status text. Clicks on
 * bt_ok and bt_check go to the adapter's child-click listener.
 */
package com.renvanix.warehous.modules.saas.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.saas.entity.TransportOrderEntity;

import java.util.List;

/**
 * describe: 确认到达界面
 *
 */

public class ShortArrivateRecordAdapter extends BaseQuickAdapter<TransportOrderEntity, BaseViewHolder> {

    public ShortArrivateRecordAdapter(List<TransportOrderEntity> data) {
        super(R.layout.adapter_onorder_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransportOrderEntity item) {

        String status = item.getStatusStr();
        helper.setText(R.id.tv_end_site, item.getStartNetwork()+"->"+item.getDestNetwork())
                .setText(R.id.tv_vid, item.getTransportNo())
                .setText(R.id.tv_driver_name, item.getDriverName())
                .setText(R.id.tv_carno, item.getLicenseNo())
                .setGone(R.id.tv_status,true)
                .setText(R.id.tv_status,status)
                .addOnClickListener(R.id.bt_ok).addOnClickListener(R.id.bt_check);

        // Only the exact text 已发车 gets the orange badge and 确认到达. Every other status, including an
        // empty one, gets gray and 取消到达.
        if (status.equals("已发车")){
            helper.setBackgroundRes(R.id.tv_status,R.drawable.shape_radius_orange)
                    .setText(R.id.bt_ok,"确认到达");
        }else {
            helper.setBackgroundRes(R.id.tv_status,R.drawable.shape_radius_gray)
                    .setText(R.id.bt_ok,"取消到达");
        }
    }
}
