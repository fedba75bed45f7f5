/*
 * Lists short-stock entries for arranging. Each row shows consignee, phone numbers, address, goods
 * number, end stations and goods summary, plus a selection checkbox and an editable cost field.
 * Typed cost is written back into the entry through a TextWatcher kept in the EditText's tag, so
 * the list data holds what the user entered. clearEditText resets the costs in the data and in
 * visible rows. Row and checkbox clicks go to the adapter's child-click listener.
 */
package com.renvanix.warehous.modules.program.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.ShortEntity;

import java.util.List;

public class ArrangeStockAdapter extends BaseQuickAdapter<ShortEntity, BaseViewHolder> {

    public ArrangeStockAdapter(List<ShortEntity> list) {
        super(R.layout.adapter_arrange_stock, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShortEntity item) {

        // A zero quantity, weight or volume is left out of the summary. For example, name Box with
        // qty 2 and weight and volume both 0 gives 'Box,2件'.
        StringBuilder goodsInfo = new StringBuilder(item.getFName())
                .append(item.getQty() != 0 ? "," + item.getQty() + "件" : "")
                .append(item.getWeight() != 0 ? "," + item.getWeight() + "公斤" : "")
                .append(item.getVolume() != 0 ? "," + item.getVolume() + "立方" : "");

        // Joins the two numbers with a slash only when both are non-empty. Tel A and phone B give
        // 'A/B'; a missing tel gives just 'B'.
        StringBuilder tel = new StringBuilder();
        if (item.getCsigTel() != null && !item.getCsigTel().isEmpty())
            tel.append(item.getCsigTel());
        if (item.getCsigPhone() != null && !item.getCsigPhone().isEmpty()) {
            if (!tel.toString().isEmpty()) {
                tel.append("/");
            }
            tel.append(item.getCsigPhone());
        }

        helper.setText(R.id.tv_ftid, item.getFTID())
                .setText(R.id.tv_csige, item.getCsige())
                .setText(R.id.tv_tel, tel)
                .setText(R.id.tv_csigAddress, item.getCsigAddress())
                .setText(R.id.tv_cno, item.getGNo())
                .setText(R.id.tv_logiste, item.getEst() + "/" + item.getLEndSite())
                .setText(R.id.tv_info, goodsInfo)
                .addOnClickListener(R.id.cb_selector)
                .addOnClickListener(R.id.ll_item)
                .setChecked(R.id.cb_selector, item.isSelectStatus())
                .setBackgroundColor(R.id.ll_item, item.isSelectStatus() ? mContext.getResources().getColor(R.color.select) : mContext.getResources().getColor(R.color.white));

        // The field shows the item's cost. The typed text is stored as entered, unparsed, and an
        // empty field stores an empty string; the watcher of the item the view showed before is
        // removed first, so it is not written to.
        EditText editText = helper.getView(R.id.et_cost);
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        // The text is set while no watcher is attached, so filling the field does not write back
        // into the item.
        editText.setText(item.getSHFTMoney());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setSHFTMoney(s.toString());
            }
        };
        editText.addTextChangedListener(watcher);
        // The tag is how the next bind of this view finds the watcher to remove.
        editText.setTag(watcher);

    }

    /**
     * 清空输入内容
     */
    public void clearEditText(RecyclerView mRecyclerView) {
        // Every item's cost is cleared. Only rows that have a view right now are found; rows
        // without one show their item's empty cost when they are bound again.
        for (int i = 0; i < getItemCount(); i++) {
            getItem(i).setSHFTMoney("");
            EditText editText = (EditText) getViewByPosition(mRecyclerView,i,R.id.et_cost);
            if (editText != null) {
                editText.setText("");
            }
        }
    }

    /**
     * Each position is its own view type, so a row view is only reused for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
