/*
 * Binds each ReservationBatchDetailEntity to a row with the order's customer contract number and a
 * one-line text of its goods, and registers taps on the delete icon.
 */
package com.renvanix.warehous.modules.program.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.ReservationBatchDetailEntity;
import com.renvanix.warehous.modules.program.entity.ReservationEntryEntity;

import java.util.List;

public class OrderEditGoodsListAdapter extends BaseQuickAdapter<ReservationBatchDetailEntity, BaseViewHolder> {

    public OrderEditGoodsListAdapter(List<ReservationBatchDetailEntity> data) {
        super(R.layout.adapter_edit_goods_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReservationBatchDetailEntity item) {

        helper.setText(R.id.tv_express_number,item.getOrder().getOCustContract())
                .setText(R.id.tv_goods_info,getGoodsInfo(item.getEntry()))
                .addOnClickListener(R.id.iv_delete);

    }

    /**
     * Joins entries as name/qty件 with commas between them, e.g. A with 2 and B with 3 give
     * "A/2件,B/3件"; a null list gives an empty string, and the comma is skipped for the entry that
     * indexOf finds at the last position.
     */
    String getGoodsInfo(List<ReservationEntryEntity> list){
        if (list!=null){
            StringBuilder builder = new StringBuilder();
            for (ReservationEntryEntity e : list) {
                builder.append(e.getOName())
                        .append("/")
                        .append(e.getQty())
                        .append("件");
                if (list.indexOf(e)!=list.size()-1)
                        builder.append(",");
            }
            return   builder.toString();
        }

        return  "";
    }

}
