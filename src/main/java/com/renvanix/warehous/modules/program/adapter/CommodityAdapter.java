/*
 * Shows each VipEntity.EntryBean as a row holding its name and quantity.
 */
package com.renvanix.warehous.modules.program.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.VipEntity;

import java.util.List;

public class CommodityAdapter extends BaseQuickAdapter<VipEntity.EntryBean, BaseViewHolder> {

    public CommodityAdapter(Context context, List<VipEntity.EntryBean> datas) {
        super(R.layout.adapter_commodity,datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipEntity.EntryBean item) {

         // The "" + concatenation turns the numeric quantity into text and would show a null name
         // as "null".
         helper.setText(R.id.name,""+item.getOName()).setText(R.id.num,""+item.getQty());

    }
}
