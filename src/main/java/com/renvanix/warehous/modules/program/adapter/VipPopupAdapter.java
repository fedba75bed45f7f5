/*
 * Fills each row of a VIP customer popup with the account, customer name and phone from a
 * VipEntity. No child click targets are registered here.
 */
package com.renvanix.warehous.modules.program.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.VipEntity;

import java.util.List;

//弹出VIP列表
public class VipPopupAdapter extends BaseQuickAdapter<VipEntity, BaseViewHolder> {

    public VipPopupAdapter(List<VipEntity> data) {
        super(R.layout.adapter_vip_popup, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipEntity item) {

        helper.setText(R.id.tv_customer_id, item.getUAccount())
                .setText(R.id.tv_link_man, item.getCustName())
                .setText(R.id.tv_phone, item.getUPhone());
    }
}
