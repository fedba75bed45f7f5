/*
 * Edits the special print settings and stores each change as soon as it is made. Two switches and
 * three dialog-edited labels update one SpecailEntity, saved whole under KEY_PRINTER_SPECIAL; the
 * other two switches save plain booleans under their own keys. setUpView builds the store and
 * listeners. setUpData then loads the entity, falls back to defaults, and pushes the stored values
 * into the views. PrinterStandardService reads the same entity key when it is created.
 */
package com.selnorel.smart.printer.modules.main.set;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.selnorel.smart.printer.R;
import com.selnorel.smart.printer.base.BaseActivity;
import com.selnorel.smart.printer.entity.SpecailEntity;
import com.selnorel.smart.printer.local.Store;
import com.selnorel.smart.printer.local.constant.StoreConstants;

public class OtherActivity extends BaseActivity {
    TextView tv_return_content, tv_pack_content, tv_printer_no_type;
    /**
     * surname and receiverPhone are stored as separate booleans, not as part of specailEntity.
     */
    Switch s_fcarry, s_is_not_back, surname, receiverPhone;
    Store store;
    /**
     * Loaded in setUpData. The switch listeners and the dialogs write into it and save the whole
     * object each time.
     */
    SpecailEntity specailEntity;

    @Override
    public int getLayout() {
        return R.layout.activity_printer_other_set;
    }

    @Override
    protected void setUpView() {
        // setUpData reads through this store, so it relies on setUpView having run first.
        store = new Store(context, StoreConstants.KEY_PRINTER);
        tv_return_content = (TextView) findViewById(R.id.tv_return_content);
        tv_pack_content = (TextView) findViewById(R.id.tv_pack_content);
        tv_printer_no_type = (TextView) findViewById(R.id.tv_printer_no_type);

        s_fcarry = (Switch) findViewById(R.id.s_fcarry);
        s_is_not_back = (Switch) findViewById(R.id.s_is_not_back);
        surname = (Switch) findViewById(R.id.s_surname);
        receiverPhone = (Switch) findViewById(R.id.s_receiver_phone);
        // The listeners are attached before setUpData sets the switch states. CompoundButton calls
        // the listener when setChecked changes the state, so loading a stored true re-saves the
        // same value. specailEntity is assigned before those setChecked calls, so the listener
        // finds it non-null.
        s_is_not_back.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                specailEntity.setNotBackShow(isChecked);
                store.save(StoreConstants.KEY_PRINTER_SPECIAL, specailEntity);
            }
        });
        s_fcarry.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                specailEntity.setHideFCarry(isChecked);
                store.save(StoreConstants.KEY_PRINTER_SPECIAL, specailEntity);
            }
        });
        surname.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                store.saveBoolean(StoreConstants.KEY_SURNAME, isChecked);
            }
        });
        receiverPhone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                store.saveBoolean(StoreConstants.KEY_RECEIVER_PHONE, isChecked);
            }
        });
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        // Null when nothing has been saved under this key yet.
        specailEntity = (SpecailEntity) store.get(StoreConstants.KEY_PRINTER_SPECIAL, SpecailEntity.class);
        if (specailEntity == null) {
            // These defaults are shown but not saved here; the entity is first written when a
            // setting changes. The default number type is the first of the two choices offered in
            // clickPrinterNoType.
            specailEntity = new SpecailEntity();
            specailEntity.setReturnValue("已返");
            specailEntity.setPackValue("木");
            specailEntity.setPrinterNoType("运单号");
        }
        tv_return_content.setText(specailEntity.getReturnValue());
        tv_pack_content.setText(specailEntity.getPackValue());
        tv_printer_no_type.setText(specailEntity.getPrinterNoType());

        s_is_not_back.setChecked(specailEntity.isNotBackShow());
        s_fcarry.setChecked(specailEntity.isHideFCarry());
        // Both booleans read as false when their key is missing.
        surname.setChecked(store.getBoolean(StoreConstants.KEY_SURNAME, false));
        receiverPhone.setChecked(store.getBoolean(StoreConstants.KEY_RECEIVER_PHONE, false));
    }

    public void clickReturn(View view) {
        // Input is limited to 1–20 characters. The InputCallback is empty; instead onPositive
        // reads the text from the input field, updates the label and saves the whole entity.
        new MaterialDialog.Builder(this)
                .title("返款标识")
                .positiveText("确认")
                .negativeText("取消")
                .positiveColorRes(R.color.sdk_printer_black_level_one)
                .negativeColorRes(R.color.sdk_printer_black_level_one)
                .inputRangeRes(1, 20, R.color.sdk_printer_black_level_one)
                .widgetColorRes(R.color.sdk_printer_black_level_one)
                .input("请输入返款标识", "", new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                    }
                }).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                String text = dialog.getInputEditText().getText().toString();
                tv_return_content.setText(text);
                specailEntity.setReturnValue(text);
                store.save(StoreConstants.KEY_PRINTER_SPECIAL, specailEntity);
            }
        }).show();
    }

    /**
     * Same flow as clickReturn, applied to the pack label and value.
     */
    public void clickPack(View view) {
        new MaterialDialog.Builder(this)
                .title("装箱标识")
                .positiveText("确认")
                .negativeText("取消")
                .inputRangeRes(1, 20, R.color.sdk_printer_black_level_one)
                .widgetColorRes(R.color.sdk_printer_black_level_one)
                .positiveColorRes(R.color.sdk_printer_black_level_one)
                .negativeColorRes(R.color.sdk_printer_black_level_one)
                .input("请输入装箱标识", "", new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                    }
                }).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                String text = dialog.getInputEditText().getText().toString();
                tv_pack_content.setText(text);
                specailEntity.setPackValue(text);
                store.save(StoreConstants.KEY_PRINTER_SPECIAL, specailEntity);
            }
        }).show();
    }

    public void clickPrinterNoType(View view) {
        // Picking an item updates the label and saves the entity at once. The stored value is the
        // item's text, so it is always one of the two listed strings.
        new MaterialDialog.Builder(this)
                .title("打印预览单号类型")
                .positiveText("确认")
                .negativeText("取消")
                .contentColor(ContextCompat.getColor(context, R.color.sdk_printer_black_level_one))
                .positiveColorRes(R.color.sdk_printer_black_level_one)
                .negativeColorRes(R.color.sdk_printer_black_level_one)
                .items(new String[]{"运单号", "货号"})
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        tv_printer_no_type.setText(text);
                        specailEntity.setPrinterNoType(text.toString());
                        store.save(StoreConstants.KEY_PRINTER_SPECIAL, specailEntity);
                    }
                }).show();
    }
}
