/*
 * Fills each row from a ReservationEntity with its FTID, FKContent, HFContent and STType values.
 * Taps on the row container and on its delete view go to the adapter's child-click listener, where
 * the caller tells them apart by view id.
 */
package com.renvanix.warehous.modules.program.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.ReservationEntity;

import java.util.List;

/**
 * @功能描述: 质疑、回复 列表适配器
 */
public class ProblemAdapter extends BaseQuickAdapter<ReservationEntity, BaseViewHolder> {

    public ProblemAdapter(List<ReservationEntity> data) {
        super(R.layout.adapter_problem, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReservationEntity item) {
        helper.setText(R.id.tv_express_number, item.getFTID())
                .setText(R.id.tv_link_man, item.getFKContent())
                .setText(R.id.tv_goods_info, item.getHFContent())
                .setText(R.id.tv_link_type, item.getSTType())
                .addOnClickListener(R.id.ll)
                .addOnClickListener(R.id.tv_delete);
    }
}
