/*
 * Binds bills into transfer stock-query rows of adapter_saas_transfer_stock, showing ship number,
 * destination city/network, goods summary, shipper and receiver. Only bt_transfer is registered as
 * a click target, so transfer actions reach the adapter's child-click listener along with the row
 * position.
 */
package com.renvanix.warehous.modules.saas.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.saas.entity.BillEntity;

import java.util.List;

/**
 * describe: 中转 在库存查询
 *
 */

public class TransferStockAdapter extends BaseQuickAdapter<BillEntity, BaseViewHolder>{

    public TransferStockAdapter(List<BillEntity> data) {
        super(R.layout.adapter_saas_transfer_stock,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillEntity item) {
        StringBuilder billInfo = new StringBuilder(item.getGoodsName());
        // The amount is always appended, while a zero weight or volume is left out; the goods name
        // stays first.
        String amount = "," + item.getAmount() + "件";
        String weight = item.getWeight() != 0? "," + item.getWeight() + "公斤" : "";
        String volume = item.getVolume() != 0? "," + item.getVolume() + "立方" : "";
        billInfo.append(amount).append(weight).append(volume);

        helper.setText(R.id.tv_ftid,item.getShipNo())
                .setText(R.id.tv_logiste,item.getDestCity()+"/"+item.getDestNetwork())
                .setText(R.id.tv_info,billInfo)
                .setText(R.id.tv_shipper,item.getShipper())
                .setText(R.id.tv_csige,item.getReceiver())
                .addOnClickListener(R.id.bt_transfer);

    }
}
