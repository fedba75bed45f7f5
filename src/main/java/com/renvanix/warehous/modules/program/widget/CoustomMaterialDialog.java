/*
 * Builds two MaterialDialog editors. showGoodsDialog displays a goods record and keeps its main
 * and auxiliary quantity fields in step through the rate from getAuxRate. The static flag stops
 * each field's watcher from rewriting the other without end. showGoodsPriceChange prefills a price
 * field and passes its raw text to the listener on OK. Neither method writes to the entity; the
 * caller's callbacks read the dialogs' results.
 */
package com.renvanix.warehous.modules.program.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.WarehouseInOrOutGoodsEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.StringUtil;

public class CoustomMaterialDialog {
    //防止数据加载时,输入的数值无法自闭环问题
    private static boolean flag = true;

    public static void showGoodsDialog(Context context, final WarehouseInOrOutGoodsEntity entity, MaterialDialog.SingleButtonCallback callback) {

        MaterialDialog dialog = new MaterialDialog.Builder(context).customView(R.layout.view_goods_dialog, false)
                .title("商品编辑")
                .positiveText(R.string.ok)
                .positiveColorRes(R.color.orange_dark)
                .negativeColorRes(R.color.orange_dark)
                .contentColorRes(R.color.black_level_one)
                .negativeText(R.string.cancle)
                .onPositive(callback).show();
        View view = dialog.getCustomView();
        TextView tvGoodsCode = (TextView) view.findViewById(R.id.tv_goods_code);
        TextView tvGoodsName = (TextView) view.findViewById(R.id.tv_goods_name);
        TextView tvGoodsBarcode = (TextView) view.findViewById(R.id.tv_goods_barcode);
        TextView tvGoodsSpecifications = (TextView) view.findViewById(R.id.tv_goods_specifications);
        TextView tvGoodsConversion = (TextView) view.findViewById(R.id.tv_goods_conversion);
        final EditText ed_main_number = (EditText) view.findViewById(R.id.ed_main_number);
        final EditText ed_auxiliary_number = (EditText) view.findViewById(R.id.ed_auxiliary_number);
        tvGoodsCode.setText(entity.getGoodsID());
        tvGoodsName.setText(entity.getGoodsName());
        tvGoodsBarcode.setText(entity.getBarCode());
        tvGoodsSpecifications.setText(entity.getGoodsSpec());
        tvGoodsConversion.setText(entity.getAuxRate() + "");
        // Reset for each new dialog, so the first edit counts as user input even if an earlier
        // dialog left the flag false.
        flag = true;


        ed_main_number.setInputType(AppUtils.TYPE_NUMBER_FLAG_DECIMAL);
        ed_auxiliary_number.setInputType(AppUtils.TYPE_NUMBER_FLAG_DECIMAL);

        ed_main_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text returns without touching flag, so clearing one field leaves the other
                // unchanged.
                if (TextUtils.isEmpty(editable.toString())) {
                    return;
                }
                // Example: with a rate of 12, typing 24 sets flag false and writes the formatted
                // 24/12 = 2 into the auxiliary field. That setText fires the other watcher, which
                // sees false, sets flag back to true and stops.
                if (flag) {
                    float main;
                    try {
                        main = Float.parseFloat(ed_main_number.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    flag = false;
                    // Digits come from the logged-in user's quantity decimal setting. A zero rate
                    // gives Infinity or NaN in float division rather than an exception.
                    float f = StringUtil.formatFloat2(main / entity.getAuxRate(), (int) UserHelpers.getInstance().getUser().getWareHouseUserEntity().getSysSetting().getDecimalLenQty());
                    ed_auxiliary_number.setText(String.valueOf(f));
                } else {
                    flag = true;
                }
            }
        });

        ed_auxiliary_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    return;
                }
                if (flag) {
                    float main;
                    try {
                        main = Float.parseFloat(ed_auxiliary_number.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    flag = false;
                    // The reverse direction multiplies: 2 auxiliary units at a rate of 12 give 24
                    // main units.
                    float f = StringUtil.formatFloat2(main * entity.getAuxRate(), (int) UserHelpers.getInstance().getUser().getWareHouseUserEntity().getSysSetting().getDecimalLenQty());
                    ed_main_number.setText(String.valueOf(f));
                } else {
                    flag = true;
                }
            }
        });

    }

    public static void showGoodsPriceChange(Context context, float baseData, goodsPriceValueListener listener) {
        View main_view = View.inflate(context, R.layout.view_edit_freight_collection, null);
        final EditText et_fcarry = (EditText) main_view.findViewById(R.id.et_fcarry);
        ((TextView) main_view.findViewById(R.id.tv_title)).setText("单价");
        et_fcarry.setText(String.valueOf(baseData));
        // Puts the cursor after the prefilled value so typing appends to it.
        et_fcarry.setSelection(et_fcarry.getText().toString().length());
        et_fcarry.setSelection(et_fcarry.getText().toString().length());
        new MaterialDialog.Builder(context).title("修改费用").customView(main_view, true)
                .positiveText(R.string.ok).negativeText(R.string.cancle).positiveColorRes(R.color.black_level_one)
                .negativeColorRes(R.color.black_level_one).onPositive((dialog, which) -> {
            // The text is passed unparsed, so the listener must cope with empty or non-numeric
            // input.
            listener.callValue(et_fcarry.getText().toString());
        }).show();
    }

    public interface goodsPriceValueListener {
        void callValue(String value);
    }
}
