/*
 * Binds each short-stock entry to a row showing its id, its end stations and a goods summary. The
 * checkbox and the row colour follow the entry's selection flag. Checkbox clicks are passed to the
 * adapter's child-click listener.
 */
package com.renvanix.warehous.modules.program.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.ShortEntity;

import java.util.List;

public class AddShortStockAdapter extends BaseQuickAdapter<ShortEntity, BaseViewHolder> {

    private Context context;

    public AddShortStockAdapter(Context context, List<ShortEntity> list) {
        super(R.layout.adapter_dispatch_stock, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShortEntity item) {
        // Zero amounts are left out. For example, name Box with qty 3, weight 0 and volume 1.5
        // gives 'Box,3件,1.5立方'.
        StringBuilder goodsInfo = new StringBuilder(item.getFName())
                .append(item.getQty() != 0 ? "," + item.getQty() + "件" : "")
                .append(item.getWeight() != 0 ? "," + item.getWeight() + "公斤" : "")
                .append(item.getVolume() != 0 ? "," + item.getVolume() + "立方" : "");

        // The checked state and the highlight are both set again on every bind, so a reused row
        // does not keep the previous entry's state.
        helper.setText(R.id.tv_ftid, item.getFTID())
                .setText(R.id.tv_logiste, item.getEst() + "/" + item.getLEndSite())
                .setText(R.id.tv_info, goodsInfo)
                .addOnClickListener(R.id.cb_selector)
                .setChecked(R.id.cb_selector, item.isSelectStatus())
                .setBackgroundColor(R.id.ll_item, item.isSelectStatus() ? context.getResources().getColor(R.color.select) : context.getResources().getColor(R.color.white));


    }
}
