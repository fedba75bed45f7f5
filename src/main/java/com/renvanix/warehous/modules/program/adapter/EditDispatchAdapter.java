/*
 * Lists dispatch parameters with a check or empty-check icon driven by each item's isShow flag;
 * the whole row is a child click so the host can toggle the flag and rebind.
 */
package com.renvanix.warehous.modules.program.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.DispatchParameEntity;

import java.util.List;

public class EditDispatchAdapter extends BaseQuickAdapter<DispatchParameEntity, BaseViewHolder> {

    public EditDispatchAdapter(List<DispatchParameEntity> data) {
        super(R.layout.adapter_edit_dispatch, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DispatchParameEntity item) {
        // The icon is set on every bind, so a recycled row always matches its current item.
        helper.setText(R.id.tv_parame, item.getParameName())
                .addOnClickListener(R.id.ll_item)
                .setImageDrawable(R.id.iv_check,
                        item.isShow() ? mContext.getResources().getDrawable(R.drawable.vector_drawable_hook_check) : mContext.getResources().getDrawable(R.drawable.vector_drawable_hook_uncheck));
    }
}
