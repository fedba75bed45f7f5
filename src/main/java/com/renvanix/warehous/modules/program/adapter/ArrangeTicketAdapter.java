/*
 * Binds waybill entries to detail rows showing id, start site, end sites, goods summary,
 * consignee, payment type, and the basic and total charges with a '￥' prefix. Row clicks go to the
 * adapter's child-click listener.
 */
package com.renvanix.warehous.modules.program.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.SendBilingEntity;

import java.util.List;

/**
 * <p>
 * 安排-票适配器
 */

public class ArrangeTicketAdapter extends BaseQuickAdapter<SendBilingEntity, BaseViewHolder> {

    public ArrangeTicketAdapter(List<SendBilingEntity> list) {
        super(R.layout.adapter_stock_datails, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SendBilingEntity item) {
        // Quantity is always shown, even when it is 0, while a zero weight or volume is left out.
        // For example, qty 0, weight 0 and volume 0 gives 'Box,0件'.
        StringBuilder goodsInfo = new StringBuilder(item.getFName())
                .append("," + item.getQty() + "件")
                .append(item.getWeight() != 0 ? "," + item.getWeight() + "公斤" : "")
                .append(item.getVolume() != 0 ? "," + item.getVolume() + "立方" : "");

        helper.setText(R.id.tv_ftid, item.getFTID())
                .setText(R.id.tv_site, item.getBst())
                .setText(R.id.tv_end_site, item.getLEndSite() + "|" + item.getEst())
                .setText(R.id.tv_info, goodsInfo)
                .setText(R.id.tv_csige_info, item.getCsige())
                .setText(R.id.tv_payment, item.getPayment())
                .setText(R.id.tv_basic, "￥" + item.getFBasic())
                .setText(R.id.tv_total, "￥" + item.getFTotal())
                .addOnClickListener(R.id.ll_item);
    }
}
