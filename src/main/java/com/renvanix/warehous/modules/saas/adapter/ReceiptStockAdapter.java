/*
 * Binds each bill in the receipt-stock list to a selectable row. A row shows the shipment number,
 * destination city and network, creation time, and a summary of the goods name plus its non-zero
 * quantities. The checkbox click goes to the adapter's child-click listener, and the bill's
 * selection flag drives both the check state and the row highlight.
 */
package com.renvanix.warehous.modules.saas.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.saas.entity.BillEntity;

import java.util.List;

public class ReceiptStockAdapter extends BaseQuickAdapter<BillEntity, BaseViewHolder> {
    public ReceiptStockAdapter(List<BillEntity> data) {
        super(R.layout.adapter_saas_receipt_stock, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillEntity item) {

        StringBuilder sb = new StringBuilder(item.getGoodsName());
        sb.append(item.getAmount() != 0 ? "," + item.getAmount() + "件" : "")
                .append(item.getWeight() != 0 ? "," + item.getWeight() + "公斤" : "")
                .append(item.getVolume() != 0 ? "," + item.getVolume() + "立方" : "");


        // The check state is set in the same chain from the entity flag, so a recycled row never
        // keeps another bill's check.
        helper
                .setText(R.id.tv_ftid, item.getShipNo())
                .setText(R.id.tv_logiste, item.getDestCity() + "/" + item.getDestNetwork())
                .setText(R.id.tv_info, sb)
                .setText(R.id.tv_addtime,item.getCreateTime())
                .addOnClickListener(R.id.cb_selector)
                .setChecked(R.id.cb_selector, item.isSelectStatus())
        ;

        // The highlight uses the same flag as the checkbox, so the two always agree after a bind.
        helper.setBackgroundColor(R.id.ll_item,
                item.isSelectStatus() ? mContext.getResources().getColor(R.color.select) : mContext.getResources().getColor(R.color.white));


    }
}
