/*
 * Binds each VipEntity into a customer detail card with title, receiver, address, phone, region,
 * city and area fields. Every field except the title has an icon view that registers a child
 * click, and so does the copy button. The hosting screen therefore tells actions apart by the
 * clicked view id.
 */
package com.renvanix.warehous.modules.program.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.VipEntity;

import java.util.List;

/**
 * 客户信息
 */

public class SearchCustomerAdapter extends BaseQuickAdapter<VipEntity, BaseViewHolder> {
    public SearchCustomerAdapter(List<VipEntity> data) {
        super(R.layout.adapter_customer_details, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipEntity item) {
        // The title has no listener of its own. Clicks on the other icons arrive with their own
        // ids, whatever order the listeners are registered in.
        helper.setText(R.id.tv_tile,item.getTitle())
                .setText(R.id.tv_reciever,item.getRec())
                .setText(R.id.tv_address,item.getAddress())
                .setText(R.id.tv_tell,item.getTel())
                .setText(R.id.tv_region,item.getPro())
                .setText(R.id.tv_city,item.getCity())
                .setText(R.id.tv_area,item.getCoutry())
                .addOnClickListener(R.id.tv_reciever_iv)
                .addOnClickListener(R.id.tv_address_iv)
                .addOnClickListener(R.id.tv_tell_iv)
                .addOnClickListener(R.id.tv_region_iv)
                .addOnClickListener(R.id.tv_city_iv)
                .addOnClickListener(R.id.bt_copy)
                .addOnClickListener(R.id.tv_area_iv)
        ;

    }
}
