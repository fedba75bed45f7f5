/*
 * Binds transfer records into adapter_saas_transfer_record rows, showing goods summary, ship
 * number, supplier name and transfer creation time, with tv_cancle routed to the child-click
 * listener.
 */
package com.renvanix.warehous.modules.saas.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.saas.entity.TransferRecordEntity;

import java.util.List;

/**
 * describe: 中转记录适配器
 */
public class TransferRecordAdapter extends BaseQuickAdapter<TransferRecordEntity,BaseViewHolder> {

    public TransferRecordAdapter(List<TransferRecordEntity> data) {
        super(R.layout.adapter_saas_transfer_record, data);
    }

    @Override
    protected void convert( BaseViewHolder helper, TransferRecordEntity item ) {

        StringBuilder info = new StringBuilder(item.getGoodsName());

        // The summary is the goods name, then the amount with 件 every time, then weight and volume
        // only when non-zero, each after a comma.
        String amount = "," + item.getAmount() + "件";
        String weight = item.getWeight() != 0? "," + item.getWeight() + "公斤" : "";
        String volume = item.getVolume() != 0? "," + item.getVolume() + "立方" : "";
        info.append(amount).append(weight).append(volume);

        // switchCreateTime is shown as returned, without the T replacement that other lists apply
        // to createTime.
        helper.setText(R.id.tv_info,info)
                .setText(R.id.tv_ftid,item.getShipNo())
                .setText(R.id.tv_tranname,item.getSupplierName())
                .setText(R.id.tv_date,item.getSwitchCreateTime())
                .addOnClickListener(R.id.tv_cancle);
    }
}
