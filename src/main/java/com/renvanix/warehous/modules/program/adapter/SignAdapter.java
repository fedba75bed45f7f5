/*
 * Binds each SignEntity to one row of the sign-off list, switching between a single-item mode and
 * a batch-selection mode on the item's showButton flag. convert builds a goods summary and a
 * joined contact string, then fills the text fields. It colours and ticks the two collection
 * markers and registers child views whose clicks the library passes to the host's child-click
 * listener. Whether the freight edit link appears also depends on the system settings read through
 * UserHelpers. Selection and visibility are set on both branches because BaseQuickAdapter reuses
 * row views.
 */
package com.renvanix.warehous.modules.program.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.SignEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;

import java.util.List;

public class SignAdapter extends BaseQuickAdapter<SignEntity, BaseViewHolder>
{
    /**
     * Used to resolve colour resources while binding, so it must be set before any row is
     * converted.
     */
    private Context context;
    boolean showEdit;

    public SignAdapter(Context context, List<SignEntity> data) {
        super(R.layout.adapter_sign, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SignEntity item) {
        // True only for rows whose payment is 提付 while the system setting getUpdateSHQSFCarry() is
        // exactly 1; it later gates the edit link, which can appear only in batch mode.
        boolean updateCarry = "提付".equals(item.getPayment()) && UserHelpers.getInstance().getSystem().getUpdateSHQSFCarry() == 1;

        // Quantity always appears, while weight and volume are skipped when zero, e.g. qty 3,
        // weight 12.5, volume 0 gives "name,3件,12.5公斤".
        StringBuilder stringBuilder = new StringBuilder(item.getFName())
                .append("," + item.getQty() + "件")
                .append(item.getWeight() != 0 ? "," + item.getWeight() + "公斤" : "")
                .append(item.getVolume() != 0 ? "," + item.getVolume() + "立方" : "");

        // Joins mobile and landline as "phone/tel" when both are non-empty, and uses whichever one
        // exists when only one does. With neither, the contact line is the consignee name followed
        // by a space.
        StringBuilder telInfo = new StringBuilder();
        if (!(item.getCsigPhone().isEmpty())) {
            telInfo.append(item.getCsigPhone());
        }
        if (!(item.getCsigTel().isEmpty())) {
            if (telInfo.length() == 0) {
                telInfo.append(item.getCsigTel());
            } else {
                telInfo.append("/" + item.getCsigTel());
            }
        }

        // setGone(id, true) shows a view and false hides it, so showButton=true displays the
        // single-row bar and hides the batch bar, checkbox and edit link. Each collection marker
        // turns orange for any non-zero status but its checkbox ticks only for status 1, so a
        // status of 2 would give orange text with an unticked box.
        helper.setText(R.id.tv_ftid, item.getFTID())
                .setText(R.id.tv_gno, item.getGNo())
                .setText(R.id.tv_site, item.getBst())
                .setText(R.id.tv_end_site, item.getLEndSite() + "|" + item.getEst())
                .setText(R.id.tv_info, stringBuilder)
                .setText(R.id.tv_csige_info, item.getCsige() + " " + telInfo.toString())
                .setText(R.id.tv_payment, item.getPayment())
                .setText(R.id.tv_fcarray, "￥" + item.getFCarry())
                .setText(R.id.tv_fcod, "￥" + item.getFCod())
                .setText(R.id.tv_data_info, item.getFTDate())//运单日期
                //设置收款标签
                .setTextColor(R.id.tv_sk_fcarry, ContextCompat.getColor(context, item.getSkStatus() == 0 ? R.color.black_level_three : R.color.orange_dark))//收款提付运费、到货回收
                .setChecked(R.id.cb_fcarry_selector, item.getSkStatus() == 1)
                .setTextColor(R.id.tv_sk_fcod, ContextCompat.getColor(context, item.getHkhsStatus() == 0 ? R.color.black_level_three : R.color.orange_dark))//收款提付货款、到货回收
                .setChecked(R.id.cb_fcod_selector, item.getHkhsStatus() == 1)
                .addOnClickListener(R.id.bt_check)
                .addOnClickListener(R.id.bt_sign)
                .setGone(R.id.ll_single_bottom, item.isShowButton())
                .setGone(R.id.ll_batch_bottom, !(item.isShowButton()))
                .setGone(R.id.cb_selector, !(item.isShowButton()))
                .setGone(R.id.tv_edit, !(item.isShowButton()) && updateCarry)
                .addOnClickListener(R.id.ll_item)
                .addOnClickListener(R.id.cb_selector)
                .addOnClickListener(R.id.tv_edit)
                .addOnClickListener(R.id.ll_sk_fcarry)
                .addOnClickListener(R.id.ll_sk_fcod)
        ;


        // The checkbox is synced only after setGone above has made it visible, which happens in
        // batch mode; in single mode it stays hidden and is not touched.
        if (helper.getView(R.id.cb_selector).getVisibility() == View.VISIBLE) {
            helper.setChecked(R.id.cb_selector, item.isSelectStatus());
        }

        // Both branches set a colour so a recycled view does not keep another row's highlight.
        if (item.isSelectStatus()) {
            helper.setBackgroundColor(R.id.ll_item, context.getResources().getColor(R.color.select));
        } else {
            helper.setBackgroundColor(R.id.ll_item, context.getResources().getColor(R.color.white));
        }


        TextView textView = helper.getView(R.id.tv_info);
        textView.setSelected(true);    //选中状态，使文字滚动
    }

    public void setShowEdit(boolean showEdit) {
        this.showEdit = showEdit;
    }
}
