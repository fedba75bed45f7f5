/*
 * Shows the same per-entry details as the arranging list: id, consignee, joined phone numbers,
 * address, goods number, end stations and goods summary. It has a selection checkbox and highlight
 * but no cost field. Row and checkbox clicks go to the adapter's child-click listener.
 */
package com.renvanix.warehous.modules.program.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.ShortEntity;

import java.util.List;

public class ArrangeStockEndAdapter extends BaseQuickAdapter<ShortEntity, BaseViewHolder> {

    public ArrangeStockEndAdapter(List<ShortEntity> list) {
        super(R.layout.adapter_arrange_end, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShortEntity item) {

        StringBuilder goodsInfo = new StringBuilder(item.getFName())
                .append(item.getQty() != 0 ? "," + item.getQty() + "件" : "")
                .append(item.getWeight() != 0 ? "," + item.getWeight() + "公斤" : "")
                .append(item.getVolume() != 0 ? "," + item.getVolume() + "立方" : "");

        // Tel and phone are joined with '/' only when both are present; either one alone is shown
        // without a slash.
        StringBuilder tel = new StringBuilder();
        if (item.getCsigTel() != null && !item.getCsigTel().isEmpty())
            tel.append(item.getCsigTel());
        if (item.getCsigPhone() != null && !item.getCsigPhone().isEmpty()) {
            if (!tel.toString().isEmpty()) {
                tel.append("/");
            }
            tel.append(item.getCsigPhone());
        }

        // The checked state and the highlight are set on every bind from the entry's selection
        // flag.
        helper.setText(R.id.tv_ftid, item.getFTID())
                .setText(R.id.tv_csige, item.getCsige())
                .setText(R.id.tv_tel, tel)
                .setText(R.id.tv_csigAddress, item.getCsigAddress())
                .setText(R.id.tv_cno, item.getGNo())
                .setText(R.id.tv_logiste, item.getEst() + "/" + item.getLEndSite())
                .setText(R.id.tv_info, goodsInfo)
                .addOnClickListener(R.id.cb_selector)
                .addOnClickListener(R.id.ll_item)
                .setChecked(R.id.cb_selector, item.isSelectStatus())
                .setBackgroundColor(R.id.ll_item, item.isSelectStatus() ? mContext.getResources().getColor(R.color.select) : mContext.getResources().getColor(R.color.white));

    }

    /**
     * Returning the position gives every row its own view type, so views are not shared between
     * positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
