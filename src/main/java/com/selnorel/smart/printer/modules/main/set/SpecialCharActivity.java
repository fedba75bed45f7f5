/*
 * Lets the user view and change three print settings held in one SpecailEntity under a single
 * store key: a return marker, a pack marker and the hideFCarry flag. init loads the entity, or
 * builds one with default markers, and shows its values. Each text row opens an input dialog whose
 * confirm button writes the text to the screen, the entity and the store, and the switch writes
 * its flag the same way. Every change saves the whole entity, so all three values persist
 * together.
 */
package com.selnorel.smart.printer.modules.main.set;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.selnorel.smart.printer.base.BaseActivity;
import com.selnorel.smart.printer.entity.SpecailEntity;
import com.selnorel.smart.printer.local.Store;
import com.selnorel.smart.printer.local.constant.StoreConstants;
import com.renvanix.warehous.R;

public class SpecialCharActivity extends BaseActivity {

	@BindView(R.id.tv_return_content) TextView tv_return_content;
	@BindView(R.id.tv_pack_content) TextView tv_pack_content;
	@BindView(R.id.s_fcarry) Switch s_fcarry;

	Store store;
	SpecailEntity specailEntity;

	@Override public int getLayout() {
		return com.selnorel.smart.printer.R.layout.activity_special_char;
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binding must come before init, which writes into the bound views and needs the switch
		// listener to be attached.
		ButterKnife.bind(this);
		init();
	}

	@Override protected void setUpView() {}

	@Override protected void setUpData(Bundle savedInstanceState) {}

	void init(){
		store = new Store(context, StoreConstants.KEY_PRINTER);
		specailEntity = (SpecailEntity) store.get(StoreConstants.KEY_PRINTER_SPECIAL, SpecailEntity.class);
		// No saved entity yet: the defaults are used in memory and reach the store only on the
		// first change.
		if (specailEntity == null){
			specailEntity = new SpecailEntity();
			specailEntity.setReturnValue("已返");
			specailEntity.setPackValue("木");
		}
		tv_return_content.setText(specailEntity.getReturnValue());
		tv_pack_content.setText(specailEntity.getPackValue());
		// setChecked fires switchFcarryPrinter only when the value differs from the switch's
		// current state, and that call saves the entity; the entity is already loaded by this
		// point.
		s_fcarry.setChecked(specailEntity.isHideFCarry());
	}

	@OnClick(2131493042) void clickReturn(){
		// The dialog holds input to 1 to 20 characters; only the confirm callback acts, and it
		// reads the text from the dialog's edit field.
		new MaterialDialog.Builder(SpecialCharActivity.this)
			.title("返款标识")
			.positiveText("确认")
			.negativeText("取消")
			.positiveColorRes(com.selnorel.smart.printer.R.color.sdk_printer_black_level_one)
			.negativeColorRes(com.selnorel.smart.printer.R.color.sdk_printer_black_level_one)
			.inputRangeRes(1,20,com.selnorel.smart.printer.R.color.sdk_printer_black_level_one)
			.widgetColorRes(com.selnorel.smart.printer.R.color.sdk_printer_black_level_one)
			.input("请输入返款标识", "", new MaterialDialog.InputCallback() {
				@Override
				public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
				}
			})
			.onPositive(new MaterialDialog.SingleButtonCallback() {
				@Override public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
					String input = dialog.getInputEditText().getText().toString();
					tv_return_content.setText(input);
					specailEntity.setReturnValue(input);
					// Saves the entity as a whole, so the pack marker and the flag are written
					// again with their current values.
					store.save(StoreConstants.KEY_PRINTER_SPECIAL, specailEntity);
				}
			}).show();
	}


	@OnClick(2131493034) void clickPack(){
		new MaterialDialog.Builder(SpecialCharActivity.this)
			.title("装箱标识")
			.positiveText("确认")
			.negativeText("取消")
			.inputRangeRes(1,20,com.selnorel.smart.printer.R.color.sdk_printer_black_level_one)
			.widgetColorRes(com.selnorel.smart.printer.R.color.sdk_printer_black_level_one)
			.positiveColorRes(com.selnorel.smart.printer.R.color.sdk_printer_black_level_one)
			.negativeColorRes(com.selnorel.smart.printer.R.color.sdk_printer_black_level_one)
			.input("请输入装箱标识", "", new MaterialDialog.InputCallback() {
				@Override
				public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
				}
			})
			.onPositive(new MaterialDialog.SingleButtonCallback() {
				@Override public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
					String input = dialog.getInputEditText().getText().toString();
					tv_pack_content.setText(input);
					specailEntity.setPackValue(input);
					store.save(StoreConstants.KEY_PRINTER_SPECIAL, specailEntity);
				}
			}).show();
	}


	@OnCheckedChanged(2131493048) public void switchFcarryPrinter(boolean select){
		specailEntity.setHideFCarry(select);
		store.save(StoreConstants.KEY_PRINTER_SPECIAL, specailEntity);
	}
}
