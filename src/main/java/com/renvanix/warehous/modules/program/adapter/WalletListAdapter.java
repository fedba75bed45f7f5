package com.renvanix.warehous.modules.program.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.WalletListBean;

/**
 * Shows wallet options as name chips whose look follows each bean's sel flag. The adapter is built
 * with no data, so it starts empty and items must be given to the base adapter later.
 */
public class WalletListAdapter extends BaseQuickAdapter<WalletListBean, BaseViewHolder> {

    public WalletListAdapter() {
        super(R.layout.adapter_wallet);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletListBean item) {
        helper.setText(R.id.tv_name, item.getIName());
        // Selected chips get the filled background with white text, and others get the outlined
        // background with dark orange text. Both branches set both values, so recycled rows are
        // reset.
        if (item.isSel()) {
            helper.setBackgroundRes(R.id.tv_name, R.drawable.bg_edit_text_r)
                    .setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.white));
        } else {
            helper.setBackgroundRes(R.id.tv_name, R.drawable.bg_edit_text)
                    .setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.orange_dark));
        }
    }
}
