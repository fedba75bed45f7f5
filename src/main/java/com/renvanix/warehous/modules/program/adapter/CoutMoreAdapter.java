/*
 * Shows rows of piece count and dimensions like the basic count list, and adds the goods name and
 * a "down" control whose clicks go to the child-click listener.
 */
package com.renvanix.warehous.modules.program.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.CoutEntity;

public class CoutMoreAdapter extends BaseQuickAdapter<CoutEntity, BaseViewHolder> {

    public CoutMoreAdapter() {
        super(R.layout.adapter_cout_more);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoutEntity item) {


        helper.setText(R.id.et_num, ""+item.getmNum())
                .setText(R.id.et_high, ""+item.getmHigh())
                .setText(R.id.et_wide,""+item.getmWide())
                .setText(R.id.et_long,""+item.getmLong())
                .setText(R.id.goodname,""+item.getName())
                .addOnClickListener(R.id.down);

    }
}
