package com.renvanix.warehous.modules.program.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.VipEntity;

import java.util.List;

/**
 * Puts the express number and status into the customer-id and link-man fields of adapter_express.
 */
public class ExpressAdapter extends BaseQuickAdapter<VipEntity, BaseViewHolder> {

    public ExpressAdapter(List<VipEntity> data) {
        super(R.layout.adapter_express,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipEntity item) {
        helper.setText(R.id.tv_customer_id,item.getKuaiDiNo()).setText(R.id.tv_link_man,item.getKuaiDiStatus());
    }
}
