/*
 * Renders each goods entry of a bill: the name with an optional packaging note, then count, weight
 * and volume, each followed by its unit in grey through Html.fromHtml.
 */
package com.renvanix.warehous.modules.saas.adapter;

import android.text.Html;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.saas.entity.BillEntryEntity;

import java.util.List;

/**
 * 运单详情适配器
 */
public class BillDetailAdapter extends BaseQuickAdapter<BillEntryEntity, BaseViewHolder> {
    public BillDetailAdapter(List<BillEntryEntity> data) {
        super(R.layout.adapter_saas_bill_detail_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillEntryEntity item) {
        // The packaging note in parentheses is added only when the package text is non-empty;
        // otherwise the name is followed only by the spaces.
        helper.setText(R.id.tv_fname, item.getGoodsName() + "   " + (TextUtils.isEmpty(item.getPackageX()) ? "" : "(" + item.getPackageX() + "）包装"))
                .setText(R.id.tv_qty, Html.fromHtml(item.getAmount() + " <font color='#8c8c8c'>件</font>"))
                .setText(R.id.tv_weight, Html.fromHtml(item.getWeight() + " <font color='#8c8c8c'>公斤</font>"))
                .setText(R.id.tv_volume, Html.fromHtml(item.getVolume() + " <font color='#8c8c8c'>方</font>"));
        helper.getView(R.id.tv_fname).setSelected(true);//设置TextView滚动
    }
}
