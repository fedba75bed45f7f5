/*
 * Binds each goods entry of a bill to a row showing its name with optional packaging and model
 * notes, plus its quantity, weight and volume with unit labels. Each text is built as an HTML
 * fragment and rendered through Html.fromHtml, so the name and the unit words carry their own font
 * colours.
 */
package com.renvanix.warehous.modules.program.adapter;

import android.text.Html;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.EntryEntity;

import java.util.List;

public class BillDetailsEntryAdapter extends BaseQuickAdapter<EntryEntity, BaseViewHolder> {

    public BillDetailsEntryAdapter(List<EntryEntity> data) {
        super(R.layout.adapter_bill_detail_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EntryEntity item) {
        StringBuilder stringBuilder = new StringBuilder();
        // Empty or null pack and model parts are skipped by TextUtils.isEmpty, so name "Box", pack
        // "Carton" and an empty model give the name in colour followed by ",(Carton)包装"
        // (packaging) and nothing for the model.
        stringBuilder.append(" <font color='#ff6600'>" + item.getFName() + "</font>")
                .append(TextUtils.isEmpty(item.getPack()) ? "" : "," + "(" + item.getPack() + ")包装")
                .append(TextUtils.isEmpty(item.getModel()) ? "" : "," + "(" + item.getModel() + ")型号");

        helper.setText(R.id.tv_fname, Html.fromHtml(stringBuilder.toString()))
                .setText(R.id.tv_qty, Html.fromHtml(item.getQty() + " <font color='#8c8c8c'>件</font>"))
                .setText(R.id.tv_weight, Html.fromHtml(item.getWeight() + " <font color='#8c8c8c'>公斤</font>"))
                .setText(R.id.tv_volume, Html.fromHtml(item.getVolume() + " <font color='#8c8c8c'>方</font>"));
        // A TextView that ellipsizes with a marquee only scrolls while it is selected, so the name
        // view is marked selected on every bind.
        helper.getView(R.id.tv_fname).setSelected(true);
    }
}
