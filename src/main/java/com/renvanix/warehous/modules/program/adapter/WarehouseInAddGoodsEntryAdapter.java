/*
 * Shows editable pre-order entries, each row with a goods-name input and a quantity input whose
 * edits are written straight back into the adapter's data list, where the caller later reads them.
 */
package com.renvanix.warehous.modules.program.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.PreOrderEntryEntity;
import com.renvanix.warehous.widget.CustomInputView;

import java.util.List;

public class WarehouseInAddGoodsEntryAdapter extends BaseQuickAdapter<PreOrderEntryEntity, BaseViewHolder> {

    public WarehouseInAddGoodsEntryAdapter(List<PreOrderEntryEntity> data) {
        super(R.layout.adapter_warehouse_in_goods_entry, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PreOrderEntryEntity item) {
        // Row 0 keeps its delete icon invisible, so the first entry cannot be removed; on other
        // rows the icon's taps go to the adapter's child-click listener.
        baseViewHolder.setVisible(R.id.iv_delete,baseViewHolder.getAdapterPosition()!=0)
        .addOnClickListener(R.id.iv_delete);
        CustomInputView goodsNameView=baseViewHolder.getView(R.id.civ_goods_name);
        CustomInputView qtyView=baseViewHolder.getView(R.id.civ_qty);
        goodsNameView.setEditText(item.getOName());
        qtyView.setEditText(item.getQty());
        qtyView.setEditType(2);
        // Both callbacks look the entry up by the holder's position at edit time, not by the item
        // captured at bind, so a recycled holder writes to the row it currently shows.
        goodsNameView.setOnEditChange(new CustomInputView.onTextChange() {
            @Override
            public void changeAfter(String text) {
                getData().get(baseViewHolder.getAdapterPosition()).setOName(text);
            }
        });
        qtyView.setOnEditChange(new CustomInputView.onTextChange() {
            @Override
            public void changeAfter(String text) {
                getData().get(baseViewHolder.getAdapterPosition()).setQty(text);
            }
        });
    }

}
