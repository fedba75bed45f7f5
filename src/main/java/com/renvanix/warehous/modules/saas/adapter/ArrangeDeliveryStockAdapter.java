/*
 * Renders stock bills for delivery arrangement, each with a checkbox and a highlighted background
 * that follow the entity's selection flag. Both the checkbox and the whole row report taps as
 * child clicks, so the host can toggle the selection.
 */
package com.renvanix.warehous.modules.saas.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.saas.entity.BillEntity;

import java.util.List;

public class ArrangeDeliveryStockAdapter extends BaseQuickAdapter<BillEntity, BaseViewHolder> {
    public ArrangeDeliveryStockAdapter(List<BillEntity> data) {
        super(R.layout.adapter_dispatch_stock, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillEntity item) {
        // The summary starts with the goods name, and each of count (票), weight and volume is
        // added with a leading comma only when nonzero, so all-zero values leave just the name.
        StringBuilder sb = new StringBuilder(item.getGoodsName());
        sb.append(item.getAmount()==0?"":(","+item.getAmount()+"票"));
        sb.append(item.getWeight()==0?"":(","+item.getWeight()+"公斤"));
        sb.append(item.getVolume()==0?"":(","+item.getVolume()+"立方"));
        // The check state and background are set again on every bind, because recycled rows would
        // otherwise keep the previous item's selection look.
        helper.setText(R.id.tv_ftid,item.getShipNo())
                .setText(R.id.tv_logiste,item.getDestCity()+"/"+item.getDestNetwork())
                .setText(R.id.tv_info,sb)
                .addOnClickListener(R.id.cb_selector)
                .addOnClickListener(R.id.ll_item)
                .setChecked(R.id.cb_selector,item.isSelectStatus())
                .setBackgroundColor(R.id.ll_item,item.isSelectStatus()?mContext.getResources().getColor(R.color.select):mContext.getResources().getColor(R.color.white));
    }
}
