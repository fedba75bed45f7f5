/*
 * Binds each TransferEntity to a row of the stock-transfer list, which works in one of two modes
 * set per item. With showCheck on, the multi-select checkbox shows and the per-row transfer button
 * hides; with it off, the reverse. Weight and volume are parsed and passed through
 * ConvertUtils.doubleDecial before display.
 */
package com.renvanix.warehous.modules.program.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.TransferEntity;
import com.renvanix.warehous.utils.ConvertUtils;

import java.util.List;

public class TransferStockAdapter extends BaseQuickAdapter<TransferEntity,BaseViewHolder> {
    public TransferStockAdapter(List<TransferEntity> data) {
        super(R.layout.adapter_transfer_stock,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransferEntity item) {
        // Any weight or volume other than the text "0" must parse as a double, or parseDouble
        // throws NumberFormatException during binding.
        StringBuilder stringBuilder=new StringBuilder(item.getFName())
                .append("," + item.getQty() + "件")
                .append(!(item.getWeight().equals("0"))?"," + ConvertUtils.doubleDecial(Double.parseDouble(item.getWeight())) + "公斤":"")
                .append(!(item.getVolume().equals("0"))?"," + ConvertUtils.doubleDecial(Double.parseDouble(item.getVolume())) + "立方":"");

        // The select background appears only when the item is selected outside check mode. With
        // isSelect and isShowCheck both true, the row stays white and shows selection through the
        // checkbox alone.
        helper.setText(R.id.tv_ftid, item.getFTID())
                .setText(R.id.tv_site,item.getBst())
                .setText(R.id.tv_end_site,item.getEst())
                .setText(R.id.tv_info,stringBuilder)
                .setText(R.id.tv_shipper,item.getShipper())
                .setText(R.id.tv_csige,item.getCsige())
                .addOnClickListener(R.id.bt_transfer)
                .addOnClickListener(R.id.cb_selector)
                .addOnClickListener(R.id.ll_item)
                .setChecked(R.id.cb_selector,item.isSelect())
                .setGone(R.id.cb_selector,!item.isShowCheck())      //是否显示多选按钮
                .setGone(R.id.bt_transfer,item.isShowCheck())       //是否显示转货按钮
                .setBackgroundColor(R.id.ll_item,(item.isSelect()&&!item.isShowCheck())?mContext.getResources().getColor(R.color.select):mContext.getResources()
                        .getColor(R.color.white))
                .addOnClickListener(R.id.bt_details);
        TextView textView=helper.getView(R.id.tv_info);
        textView.setSelected(true);    //选中状态，使文字滚动
    }
}
