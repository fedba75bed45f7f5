/*
 * Binds each VipEntity to a customer search result row showing the account, contact name and
 * phone. This binding registers no child click listeners.
 */
package com.renvanix.warehous.modules.program.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.VipEntity;

import java.util.List;

/**
 * 搜索客户搜索
 */

public class SearchAdapter extends BaseQuickAdapter<VipEntity, BaseViewHolder> {
    public SearchAdapter(List<VipEntity> data) {
        super(R.layout.adapter_search, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipEntity item) {

        helper.setText(R.id.tv_customer_id, item.getUAccount())
                .setText(R.id.tv_link_man, item.getCustName())
                .setText(R.id.tv_phone, item.getUPhone());
    }
}
