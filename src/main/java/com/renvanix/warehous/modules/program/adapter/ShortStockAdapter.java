/*
 * Binds each ShortEntity into a selectable short-haul stock row with waybill id, route, goods
 * summary and a checkbox. The item's selection flag drives both the checkbox and the row
 * background. Checkbox clicks go to the hosting screen as child clicks. Colors are looked up
 * through the Context passed to the constructor.
 */
package com.renvanix.warehous.modules.program.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.ShortEntity;

import java.util.List;

/**
 * 短线库存列表adapt
 */

public class ShortStockAdapter extends BaseQuickAdapter<ShortEntity, BaseViewHolder> {

    private Context context;


    public ShortStockAdapter(Context context, List<ShortEntity> data) {
        super(R.layout.adapter_dispatch_stock, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShortEntity item) {
        StringBuilder sb = new StringBuilder(item.getFName());
        // Quantity, weight and volume are each left out when zero, so qty 0 and weight 8.0 give
        // name,8.0公斤.
        sb.append((item.getQty() == 0) ? "" : ("," + item.getQty() + "件"))
                .append((item.getWeight() == 0.0) ? "" : ("," + item.getWeight() + "公斤"))
                .append((item.getVolume() == 0.0) ? "" : ("," + item.getVolume() + "立方"));
        helper.setText(R.id.tv_ftid, item.getFTID())
                .setText(R.id.tv_logiste, item.getEst() + "/" + item.getLEndSite())
                .setText(R.id.tv_info, sb)
                .addOnClickListener(R.id.cb_selector);
        // The checked state is restored from the item on each bind, so a recycled row shows the
        // right selection.
        helper.setChecked(R.id.cb_selector, item.isSelectStatus());

        // Selected rows get the select color and all others white. Both cases are set explicitly
        // so that a recycled row does not keep its old highlight.
        helper.setBackgroundColor(R.id.ll_item, item.isSelectStatus() ? context.getResources().getColor(R.color.select) : context.getResources().getColor(R.color.white));
    }
}
