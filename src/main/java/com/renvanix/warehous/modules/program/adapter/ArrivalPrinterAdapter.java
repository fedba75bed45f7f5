/*
 * Shows bills as printable rows with goods summary, sites, id, status, consignee contact, date,
 * payment and freight, a pay marker and a selection checkbox. It uses the batch-printer row
 * layout, starts without a data list, and registers no click targets. The status label's
 * background is chosen from the text the label ends up showing.
 */
package com.renvanix.warehous.modules.program.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.local.BillAuxiliary;
import com.renvanix.warehous.modules.program.local.UserHelpers;

public class ArrivalPrinterAdapter extends BaseQuickAdapter<BillEntity, BaseViewHolder> {

    public ArrivalPrinterAdapter() {
        super(R.layout.adapter_batch_printer_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillEntity item) {
        StringBuilder goodsInfo = new StringBuilder(item.getFName())
                .append("," + item.getQty() + "件")
                .append(item.getWeight() != 0 ? "," + item.getWeight() + "公斤" : "")
                .append(item.getVolume() != 0 ? "," + item.getVolume() + "立方" : "");

        // The mobile phone is preferred; the tel is used only when the phone is null or empty.
        String tel = TextUtils.isEmpty(item.getCsigPhone()) ? item.getCsigTel() : item.getCsigPhone();

        // A status with no mapped value is shown as '在库存'. tv_pay is visible only when the bill's
        // pay status holds and the system pay setting's isOpen equals 1; otherwise setGone hides
        // it.
        helper.setText(R.id.tv_info, goodsInfo)
                .setText(R.id.tv_site, item.getBst())
                .setText(R.id.tv_end_site, item.getLEndSite() + "丨" + item.getEst())
                .setText(R.id.tv_ftid, item.getFTID())
                .setText(R.id.tv_status, TextUtils.isEmpty(BillEntity.toStatusValue(item.getStatus())) ? "在库存" : BillEntity.toStatusValue(item.getStatus()))
                .setText(R.id.tv_man, item.getCsige() + " " + tel)
                .setText(R.id.tv_date, item.getFTDate())
                .setText(R.id.tv_payment, item.getPayment())
                .setText(R.id.tv_total, BillAuxiliary.getShowFreight(mContext, item.getPayment(), item.getFTotal() + ""))
                .setGone(R.id.tv_pay, BillAuxiliary.getPayStatus(item) && UserHelpers.getInstance().getSystem().getPaySetting().getIsOpen() == 1)
                .setChecked(R.id.cb_selector, item.isSelectStatus())
                .setBackgroundColor(R.id.ll_item, item.isSelectStatus() ? mContext.getResources().getColor(R.color.select) : mContext.getResources().getColor(R.color.white));

        //让站点文字处于选中状态，以便能一直滚动
        TextView site = helper.getView(R.id.tv_site);
        site.setSelected(true);

        //给状态配置背景色
        TextView status = helper.getView(R.id.tv_status);
        // The check reads back the text set above. An unmapped status therefore lands in the green
        // case, and any value other than these two gets gray.
        String content = status.getText().toString();
        if (content.equals("在库存")) {
            helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_radius_green);
        } else if (content.equals("在途中")) {
            helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_radius_orange);
        }else {
            helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_radius_gray);
        }

    }
}
