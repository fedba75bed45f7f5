/*
 * Shows each DialogCustomEntity as a row with its key and value placed as-is in two text views.
 */
package com.renvanix.warehous.modules.program.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.DialogCustomEntity;

import java.util.List;

public class DialogCustomAdapter extends BaseQuickAdapter<DialogCustomEntity, BaseViewHolder> {

    public DialogCustomAdapter(List<DialogCustomEntity> data) {
        super(R.layout.adapter_dialog_custom, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DialogCustomEntity item) {

        helper.setText(R.id.tv_key, item.getKey())
                .setText(R.id.tv_value, item.getValue());
    }
}
