/*
 * Binds sign records into rows of adapter_sass_sign_record, copying ship number, signer, network,
 * sign type text and receipt date straight into text views, with no click targets.
 */
package com.renvanix.warehous.modules.saas.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.saas.entity.SignEntity;

import java.util.List;

/**
 * describe: 签收记录
 */

public class SignRecordAdapter extends BaseQuickAdapter<SignEntity, BaseViewHolder> {

    public SignRecordAdapter( List<SignEntity> signList ) {
        super(R.layout.adapter_sass_sign_record, signList);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignEntity item) {

        // Values are shown exactly as the entity returns them, and the receipt date is not
        // reformatted.
        helper.setText(R.id.tv_shipno,item.getShipNo())
                .setText(R.id.tv_sign_man,item.getSignPersion())
                .setText(R.id.tv_sign_site,item.getNetwork())
                .setText(R.id.tv_sign_type,item.getSignTypeStr())
                .setText(R.id.tv_sign_date,item.getReceiptDate());

    }
}
