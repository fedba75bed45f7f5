/*
 * Binds each bill in the transferable-stock list to a selectable row. A row shows the shipment
 * number, destination city and network, and a goods summary. Its checkbox click is forwarded to
 * the adapter's child-click listener, and its highlight and check state both follow the bill's
 * selection flag.
 */
package com.renvanix.warehous.modules.saas.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.saas.entity.BillEntity;

import java.util.List;

/**
 * 可调库存
 */
public class DispatchStockAdapter extends BaseQuickAdapter<BillEntity, BaseViewHolder>{
    public DispatchStockAdapter(List<BillEntity> data) {
        super(R.layout.adapter_dispatch_stock, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillEntity item) {

        // The summary starts with the goods name and appends only the non-zero quantities, each
        // after a comma. For example, a name with amount 3 and zero weight and volume gives
        // "name,3件".
        StringBuilder sb = new StringBuilder(item.getGoodsName());
        sb.append(item.getAmount() != 0 ? "," + item.getAmount() + "件" : "");
        sb.append(item.getWeight() != 0 ? "," + item.getWeight() + "公斤" : "");
        sb.append(item.getVolume() != 0 ? "," + item.getVolume() + "立方" : "");


        helper
                .setText(R.id.tv_ftid, item.getShipNo())
                .setText(R.id.tv_logiste, item.getDestCity() + "/" + item.getDestNetwork())
                .setText(R.id.tv_info, sb)
                .addOnClickListener(R.id.cb_selector)

        ;

        // Both the check state and the background are read from isSelectStatus. This resets
        // recycled rows, and it also means toggling a row only shows after the entity's flag is
        // changed and the row is bound again.
        helper.setChecked(R.id.cb_selector, item.isSelectStatus());
        helper.setBackgroundColor(R.id.ll_item,
                item.isSelectStatus() ? mContext.getResources().getColor(R.color.select) : mContext.getResources().getColor(R.color.white));
    }
}
