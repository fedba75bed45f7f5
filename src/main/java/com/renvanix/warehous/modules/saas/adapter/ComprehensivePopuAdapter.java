/*
 * Renders bills in a selectable popup list; each row's checkbox and background colour follow the
 * entity's selection flag. Only the checkbox reports taps to the host.
 */
package com.renvanix.warehous.modules.saas.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.saas.entity.BillEntity;

import java.util.List;

public class ComprehensivePopuAdapter extends BaseQuickAdapter<BillEntity, BaseViewHolder> {
    public ComprehensivePopuAdapter(List<BillEntity> data) {
        super(R.layout.adapter_dispatch_stock, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillEntity item) {
        // Count (件), weight and volume are each appended with a comma only when nonzero, so
        // all-zero values leave only the goods name.
        StringBuilder sb = new StringBuilder(item.getGoodsName());
        sb.append(item.getAmount()==0?"":(","+item.getAmount()+"件"));
        sb.append(item.getWeight()==0?"":(","+item.getWeight()+"公斤"));
        sb.append(item.getVolume()==0?"":(","+item.getVolume()+"立方"));
        helper.setText(R.id.tv_ftid, item.getShipNo())
                .setText(R.id.tv_logiste, item.getDestCity() + "/" + item.getDestNetwork())
                .setText(R.id.tv_info, sb)
                .addOnClickListener(R.id.cb_selector);
        // Check state and background are reset on every bind so recycled rows show this item's
        // selection.
        helper.setChecked(R.id.cb_selector, item.isSelectStatus());
        helper.setBackgroundColor(R.id.ll_item, item.isSelectStatus() ? mContext.getResources().getColor(R.color.select) : mContext.getResources().getColor(R.color.white));
    }
}
