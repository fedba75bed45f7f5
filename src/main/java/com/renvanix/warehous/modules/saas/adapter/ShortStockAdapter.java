/*
 * Binds bills into selectable rows of the board-loading stock list using adapter_dispatch_stock.
 * Each row shows ship number, destination city/network and a summary. The summary is the goods
 * name plus any non-zero amount, weight and volume, each after a comma.
 */
package com.renvanix.warehous.modules.saas.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.saas.entity.BillEntity;

import java.util.List;

/**
 * describe: 配板列表
 *
 */

public class ShortStockAdapter extends BaseQuickAdapter<BillEntity, BaseViewHolder>   {

    public ShortStockAdapter(List<BillEntity> data) {
        super(R.layout.adapter_dispatch_stock, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, BillEntity item) {
        StringBuilder billInfo = new StringBuilder(item.getGoodsName());
        String amount = item.getAmount() != 0 ? "," + item.getAmount() + "件" : "";
        String weight = item.getWeight() != 0 ? "," + item.getWeight() + "公斤" : "";
        String volume = item.getVolume() != 0 ? "," + item.getVolume() + "立方" : "";
        billInfo.append(amount).append(weight).append(volume);

        helper.setText(R.id.tv_ftid, item.getShipNo())
                .setText(R.id.tv_logiste, item.getDestCity()+"/"+item.getDestNetwork())
                .setText(R.id.tv_info, billInfo).addOnClickListener(R.id.cb_selector);
        // The checkbox and the row background both follow isSelectStatus. Setting a colour on
        // every bind keeps recycled rows from showing a stale selection, and cb_selector clicks
        // are routed to the child-click listener.
        helper.setChecked(R.id.cb_selector,item.isSelectStatus());
        /**
         * 动态设置选中状态的颜色值
         */
        int color = item.isSelectStatus() ?mContext.getResources().getColor(R.color.select):
                mContext.getResources().getColor(R.color.white);
        helper.setBackgroundColor(R.id.ll_item,color);
    }
}
