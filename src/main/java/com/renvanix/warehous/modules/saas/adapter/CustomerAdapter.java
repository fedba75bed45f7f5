/*
 * Renders customers with name, mobile, landline and address, and reports row taps to the host as
 * child clicks.
 */
package com.renvanix.warehous.modules.saas.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.saas.entity.CustomerEntity;

import java.util.List;

public class CustomerAdapter extends BaseQuickAdapter<CustomerEntity, BaseViewHolder> {
    public CustomerAdapter(List<CustomerEntity> data) {
        super(R.layout.adapter_customer, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,CustomerEntity item) {
        helper.setText(R.id.tv_name,item.getName())
                .setText(R.id.tv_phone, item.getPhone())
                .setText(R.id.tv_tel, item.getTel())
                .setText(R.id.tv_address, item.getAddress())
                .addOnClickListener(R.id.ll_item);
        // The address line is shown only when the address is non-empty, so customers without one
        // take less space.
        helper.setGone(R.id.tv_address,!TextUtils.isEmpty(item.getAddress()));
    }
}
