/*
 * Lists goods chosen for a stock-in or stock-out with their chosen base and auxiliary quantities,
 * and reports each gift-checkbox toggle, with its row position, to a listener set through
 * setOnItemCheckedChange. Taps on the check, delete and edit controls go through the adapter's
 * child-click listener instead.
 */
package com.renvanix.warehous.modules.program.adapter;

import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.WarehouseInOrOutGoodsEntity;

import java.util.List;

public class WarehousingAdapter extends BaseQuickAdapter<WarehouseInOrOutGoodsEntity, BaseViewHolder> {

    public WarehousingAdapter(List<WarehouseInOrOutGoodsEntity> data) {
        super(R.layout.adapter_warehousing, data);
    }

    /**
     * Called without a null check, so it must be set before the user can toggle a gift box.
     */
    onItemCheckedChangeListener listener;

    @Override
    protected void convert(BaseViewHolder helper, WarehouseInOrOutGoodsEntity item) {
        // The checkbox listener is removed before setChecked so that restoring a recycled row's
        // state fires no callback, then reattached; the position is read at toggle time.
        helper.setText(R.id.tv_goods_name,item.getGoodsName())
                .setText(R.id.tv_position,item.getStoreID())
                .setText(R.id.tv_batch,item.getBatchID())
                .setText(R.id.tv_date,item.getProduceDate())
                .setText(R.id.tv_main_unit,item.getChooseTakeBaseQty()+item.getUnit())
                .setText(R.id.tv_auxiliary_units,item.getChooseTakeAuxQty()+item.getAuxUnit())
                .addOnClickListener(R.id.bt_check)
        .addOnClickListener(R.id.bt_delete)
        .addOnClickListener(R.id.tv_edit)
                .setOnCheckedChangeListener(R.id.cb_isgift, null)
                .setChecked(R.id.cb_isgift, item.isGift())
                .setOnCheckedChangeListener(R.id.cb_isgift, new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        listener.onCheck(isChecked,helper.getAdapterPosition());
                    }
                });
    }

    public void setOnItemCheckedChange(onItemCheckedChangeListener listener){
        this.listener=listener;
    }

    public interface onItemCheckedChangeListener{
        void onCheck(boolean isCheck,int position);
    }
}
