/*
 * Binds unloading list rows from vehicle detail entities. Each row shows the waybill number,
 * sites, goods, consignee, payment type and basic freight, and taps on the row container go to the
 * child click listener.
 */
package com.renvanix.warehous.modules.program.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.VehicleDetailsEntity;

import java.util.List;

/**
 * 卸车列表适配器
 */

public class UnLoadAdapter extends BaseQuickAdapter<VehicleDetailsEntity, BaseViewHolder> {

    public UnLoadAdapter(List<VehicleDetailsEntity> data) {
        super(R.layout.adapter_unload, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VehicleDetailsEntity item) {
        StringBuilder goodsSb = new StringBuilder();
        // Quantity is always appended, unlike weight and volume, so qty 0 still shows as ,0件.
        goodsSb.append(item.getFName())
                .append("," + item.getQty() + "件")
                .append(item.getWeight() == 0 ? "" : "," + item.getWeight() + "公斤")
                .append(item.getVolume() == 0 ? "" : "," + item.getVolume() + "立方");
        // The end-site text joins two fields with a plain pipe. Basic freight gets a yen sign
        // prefix with no other formatting.
        helper.setText(R.id.tv_ftid, item.getFTID())
                .setText(R.id.tv_site, item.getBst())
                .setText(R.id.tv_end_site, item.getLEndSite() + "|" + item.getEst())//始发终到
                .setText(R.id.tv_info, goodsSb)
                .setText(R.id.tv_csige_info, item.getCsige() + " " + item.getCsigPhone())
                .setText(R.id.tv_payment, item.getPayment())
                .setText(R.id.tv_basic, "￥" + item.getFBasic())
                .addOnClickListener(R.id.ll_item);

    }
}
