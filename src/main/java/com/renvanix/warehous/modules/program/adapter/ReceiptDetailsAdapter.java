/*
 * Binds each BillEntity into a selectable receipt detail row using the fixed
 * adapter_retrun_receipt layout. The item's selection flag drives both the checkbox state and the
 * row background. Checkbox clicks are reported to the hosting screen as child clicks.
 */
package com.renvanix.warehous.modules.program.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.BillEntity;

import java.util.List;

/**
 * 回单详细
 */

public class ReceiptDetailsAdapter extends BaseQuickAdapter<BillEntity, BaseViewHolder> {

    public ReceiptDetailsAdapter(List<BillEntity> data) {
        super(R.layout.adapter_retrun_receipt, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillEntity item) {
        StringBuilder sb = new StringBuilder(item.getFName());
        // A zero piece count is left out as well, so qty 0, weight 5.0 and volume 0.2 give
        // name,5.0公斤,0.2立方.
        sb.append((item.getQty() == 0) ? "" : ("," + item.getQty() + "件"))
                .append((item.getWeight() == 0.0) ? "" : ("," + item.getWeight() + "公斤"))
                .append((item.getVolume() == 0.0) ? "" : ("," + item.getVolume() + "立方"));
        // The background is set on every bind, both for selected and unselected items, so a
        // recycled row never keeps the highlight of an earlier item.
        helper.setText(R.id.tv_ftid, item.getFTID())
                .setText(R.id.tv_logiste, item.getEst() + "/" + item.getLEndSite())
                .setText(R.id.tv_info, sb)
                .setText(R.id.tv_addtime, item.getAddTime())
                .addOnClickListener(R.id.cb_selector)
                .setChecked(R.id.cb_selector, item.isSelectStatus())
                .setBackgroundColor(R.id.ll_item, item.isSelectStatus() ? mContext.getResources().getColor(R.color.select) : mContext.getResources().getColor(R.color.white));

    }
}
