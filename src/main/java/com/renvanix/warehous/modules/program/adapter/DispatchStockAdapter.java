/*
 * Renders each bill in a dispatch stock list as a one-line load summary plus id and site texts,
 * with a checkbox and row tint that both follow the item's selection flag. A model field takes its
 * caption from the logged-in system settings. The mode passed to the constructor only decides
 * whether the checkbox is hidden. Selection itself is changed elsewhere and only shows up here on
 * the next bind.
 */
package com.renvanix.warehous.modules.program.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.entity.SystemEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;

import java.util.List;

public class DispatchStockAdapter extends BaseQuickAdapter<BillEntity, BaseViewHolder> {

    /**
     * Only HIDECHECK changes the layout; SHOWCHECK or any other type leaves the checkbox
     * visibility as the layout sets it.
     */
    public static int HIDECHECK = 1;

    public static int SHOWCHECK = 0;

    private int type;

    public DispatchStockAdapter(List<BillEntity> data, int type) {
        super(R.layout.adapter_dispatch_stock, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, BillEntity item) {
        if (type == HIDECHECK){
            helper.setVisible(R.id.cb_selector,false);
        }
        // Zero parts are dropped, so a qty of 3 with zero weight and volume yields just the name
        // followed by ,3件.
        StringBuilder stringBuilder = new StringBuilder(item.getFName())
                .append(item.getQty() != 0 ? "," + item.getQty() + "件" : "")
                .append(item.getWeight() != 0 ? "," + item.getWeight() + "公斤" : "")
                .append(item.getVolume() != 0 ? "," + item.getVolume() + "立方" : "");
        helper.setText(R.id.tv_ftid, item.getFTID())
                .setText(R.id.tv_logiste, item.getEst()+"/"+item.getLEndSite())
                .setText(R.id.tv_startsite, item.getBst())
                .setText(R.id.tv_info, stringBuilder)
                .addOnClickListener(R.id.cb_selector)
                .setChecked(R.id.cb_selector, item.isSelectStatus())
                .setBackgroundColor(R.id.ll_item, item.isSelectStatus() ? mContext.getResources().getColor(R.color.select) : mContext.getResources().getColor(R.color.white));
        ((TextView) helper.getView(R.id.tv_info)).setSelected(true);
        SystemEntity systemEntity = UserHelpers.getInstance().getSystem();
        // An empty custom caption falls back to the fixed label.
        helper.setText(R.id.tv_bc_tile,systemEntity.getZDY_Model().isEmpty()?"型号":systemEntity.getZDY_Model())
                .setText(R.id.tv_bc,item.getModel());
    }
}
