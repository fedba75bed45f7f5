/*
 * Turns each ReservationEntryEntity into an editable goods row whose name, quantity, weight and
 * volume fields write typed text straight back into that entity, so the data list itself holds the
 * edits. Each bind runs checkEditTextData per field: it removes the watcher stored in the view's
 * tag, fills the field from the current entity, then attaches a fresh watcher tied to that entity.
 * Taps on iv_delete and cout are registered for the owner to handle.
 */
package com.renvanix.warehous.modules.program.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.ReservationEntryEntity;
import com.renvanix.warehous.utils.ConvertUtils;

import java.util.List;

public class OrderEditGoodsEntryAdapter extends BaseQuickAdapter<ReservationEntryEntity, BaseViewHolder> {

    public OrderEditGoodsEntryAdapter( List<ReservationEntryEntity> data) {
        super(R.layout.adapter_transport_order_goods_entry, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ReservationEntryEntity item) {

        helper.addOnClickListener(R.id.iv_delete);
        helper.addOnClickListener(R.id.cout);

        EditText name = helper.getView(R.id.et_name);
        checkEditTextData(name,item);
        EditText qty = helper.getView(R.id.et_qty);
        checkEditTextData(qty,item);
        EditText weight = helper.getView(R.id.et_weight);
        checkEditTextData(weight,item);
        EditText volume = helper.getView(R.id.et_volume);
        checkEditTextData(volume,item);
    }

    /**
     * The switch on the view id lets one method serve all four inputs, so it must be called for
     * every field on every bind.
     */
    void checkEditTextData(EditText editText,ReservationEntryEntity entity){

        // drop the watcher left on a recycled view so it no longer writes to the old entity
        if (editText.getTag()!=null&&editText.getTag()instanceof TextWatcher)
            editText.removeTextChangedListener((TextWatcher)editText.getTag());

        // Text is filled before the new watcher is attached, so loading the field does not write
        // back into the entity; a quantity, volume or weight of zero or less shows as an empty
        // field.
        switch (editText.getId()){
            case R.id.et_name:
                editText.setText(entity.getOName());
                break;
            case R.id.et_qty:
                editText.setText(entity.getQty()>0?String.valueOf(entity.getQty()):"");
                break;
            case R.id.et_volume:
                editText.setText(entity.getVolume()>0?String.valueOf(entity.getVolume()):"");
                break;
            case R.id.et_weight:
                editText.setText(entity.getWeight()>0?String.valueOf(entity.getWeight()):"");
                break;
        }

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit replaces the whole entity field with what ConvertUtils parses from the
                // full current text, not from the changed part.
                switch (editText.getId()){
                    case R.id.et_name:
                        entity.setOName(s.toString());
                        break;
                    case R.id.et_qty:
                        entity.setQty(ConvertUtils.string2Int(s.toString()));
                        break;
                    case R.id.et_volume:
                        entity.setVolume(ConvertUtils.string2Double(s.toString()));
                        break;
                    case R.id.et_weight:
                        entity.setWeight(ConvertUtils.string2Double(s.toString()));
                        break;
                }
            }
        };

        editText.addTextChangedListener(watcher);
        // Keeping the watcher in the tag is what lets the next bind of this recycled view find and
        // remove it.
        editText.setTag(watcher);

    }
}
