/*
 * Binds bills into pickup-detail rows of adapter_saas_stock_details. Each row shows ship number,
 * trimmed destination network, goods summary, and traffic fee, settlement type and total in ￥.
 * Rows register no click targets.
 */
package com.renvanix.warehous.modules.saas.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.saas.entity.BillEntity;

import java.util.List;

/**
 * describe: 提货明细
 *
 */

public class StockDetailsAdapter extends BaseQuickAdapter<BillEntity, BaseViewHolder> {


    public StockDetailsAdapter(List<BillEntity> list) {
        super(R.layout.adapter_saas_stock_details, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillEntity item) {

        StringBuilder billInfo = new StringBuilder(item.getGoodsName());

        // The amount always appears, while weight and volume appear only when non-zero.
        String amount = "," + item.getAmount() + "件";
        String weight = item.getWeight() != 0? "," + item.getWeight() + "公斤" : "";
        String volume = item.getVolume() != 0? "," + item.getVolume() + "立方" : "";
        billInfo.append(amount).append(weight).append(volume);

        // The settlement type text comes from BillEntity.getBalanceTypeValue applied to the raw
        // balance type, not from getBalanceTypeStr as in the other lists.
        helper.setText(R.id.tv_ftid,item.getShipNo())
                .setText(R.id.tv_logiste,item.getDestNetwork().trim())
                .setText(R.id.tv_info,billInfo)
                .setText(R.id.tv_fbasic,"￥"+item.getTrafficMoney())
                .setText(R.id.tv_payment,BillEntity.getBalanceTypeValue(item.getBalanceType()))
                .setText(R.id.tv_driver_total,"￥"+item.getTotalMoney());
    }
}
