/*
 * Renders bills on a delivery ticket in a swipe-menu row: shipment number, destination city, a
 * quantity summary, freight and current payment amounts, and payment type. The cancel view's taps
 * reach the host as child clicks.
 */
package com.renvanix.warehous.modules.saas.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.saas.entity.BillEntity;

import java.util.List;

public class DeliveryTicketAdapter extends BaseQuickAdapter<BillEntity,BaseViewHolder> {
    public DeliveryTicketAdapter(List<BillEntity> data) {
        super(R.layout.adapter_saas_stock_details, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillEntity item) {
        // The piece count is always shown, while weight and volume are appended with a comma only
        // when nonzero.
        StringBuilder sb = new StringBuilder(item.getGoodsName());
        sb.append("," + item.getAmount()+"件");
        sb.append(item.getWeight()==0?"":("," + item.getWeight()+"公斤"));
        sb.append(item.getVolume()==0?"":("," + item.getVolume()+"立方"));

        helper.setText(R.id.tv_ftid,item.getShipNo())
                .setText(R.id.tv_logiste,item.getDestCity())
                .setText(R.id.tv_info,sb)
                .setText(R.id.tv_fbasic,"￥"+item.getTrafficMoney())
                .setText(R.id.tv_payment,item.getBalanceTypeStr())
                .setText(R.id.tv_driver_total,"￥"+item.getCurrentPayMoney()).addOnClickListener(R.id.tv_cancle);

        SwipeMenuLayout swipeMenuLayout = helper.getView(R.id.swipe_menu);
        // Swipe is enabled again on every bind, so a recycled row can always be swiped.
        swipeMenuLayout.setSwipeEnable(true);
    }
}
