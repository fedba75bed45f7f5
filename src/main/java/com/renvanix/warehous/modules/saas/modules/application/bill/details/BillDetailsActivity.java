/*
 * Shows the details of one waybill. Setup attaches the injected presenter and builds an empty
 * cargo list, then setUpData asks the presenter to load the bill for shipNo. loadSuccess fills the
 * header, cargo list, shipper and consignee contacts, receipt, remark and cost views from the
 * returned BillEntity and keeps that entity. Click handlers wired by
 * BillDetailsActivity_ViewBinding expand the collapsed contact and cost sections, open the dialer
 * for a displayed number, or send the kept bill to the printer manager.
 */
package com.renvanix.warehous.modules.saas.modules.application.bill.details;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnorel.smart.printer.entity.DataEntity;
import com.selnorel.smart.printer.modules.main.PrinterManager;
import com.selnorel.smart.sdk.local.Permissions;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.saas.adapter.BillDetailAdapter;
import com.renvanix.warehous.modules.saas.entity.BillEntity;
import com.renvanix.warehous.modules.saas.entity.BillEntryEntity;
import com.renvanix.warehous.modules.saas.local.PrinterSaasAuxiliary;
import com.renvanix.warehous.utils.ComponentUtils;
import com.renvanix.warehous.utils.PermissionsUtils;
import com.renvanix.warehous.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class BillDetailsActivity extends BaseActivity<BillDetailsPresenter> implements BillDetailsContract.View {

	TextView tvFtid;
	TextView tvCargono;
	TextView tvEnd;
	TextView tvSite;
	TextView tvStatus;
	TextView tvMore;
	TextView tvShipper;
	TextView tvShipperPhone;
	TextView tvShipperTel;
	TextView tvShipperAddress;
	TextView tvCsige;
	TextView tvCsigePhone;
	TextView tvCsigeTel;
	ConstraintLayout clContactMore;
	TextView tvCostMore;
	TextView tvFtotal;
	TextView tvFbasic;
	TextView tvFrebate;
	TextView tvFcod;
	TextView tvFadvance;
	TextView tvTransfer;
	TextView tvPack;
	TextView tvFgweighing;
	TextView tvField;
	ConstraintLayout clCostMore;
	TextView tvBacktype;
	TextView tvRemark;
	TextView tvShipCompany;
	LinearLayout llCompany;
	TextView textView21;
	TextView textView23;
	TextView textView20;
	TextView textView24;
	TextView tvCreateTime;
	TextView tvShippingDate;
	TextView tvCsigeCompany;
	TextView tvCsigeAddrees;
	LinearLayout llShipperTel;
	LinearLayout llShipperAddress;
	LinearLayout llCsigeTel;
	LinearLayout llCsigeAddrees;
	LinearLayout llReceiptRequest;
	LinearLayout llRemark;
	LinearLayout llOther;
	BillDetailAdapter adapter;
	RecyclerView rvList;
	/**
	 * Starts empty so that the adapter built in setUpView has a list before any load; loadSuccess
	 * replaces this reference with the bill's own list instead of filling it.
	 */
	List<BillEntryEntity> details = new ArrayList<>();
	/**
	 * Filled from the "param_arg1" Intent extra by BillDetailsActivity$$ARouter$$Autowired and
	 * passed unchanged to loadBillData.
	 */
	String shipNo;

	/**
	 * Stays null until loadSuccess receives a non-null bill; onPrinter refuses to print while it
	 * is null.
	 */
	BillEntity billEntity;

	@Override
	protected void setUpModel() {
		// Fills the presenter field through BillDetailsActivity_MembersInjector, then attaches
		// this activity as the presenter's view unless the field stayed null.
		activityComponent.inject(this);
		if (presenter == null) {
			return;
		}
		presenter.attachView(this);
	}

	@Override
	protected void setUpView() {
		// Puts the print label in the right title slot; tv_right is the view the binding wires to
		// onPrinter.
		setUpRight(getString(R.string.printer));
		tv_right.setTextColor(getResources().getColor(R.color.orange_dark));
		rvList.setLayoutManager(ComponentUtils.getLayoutManager(this, 1));
		rvList.setNestedScrollingEnabled(false);

		adapter = new BillDetailAdapter(details);
		rvList.setAdapter(adapter);
	}

	@Override
	protected void setUpData(Bundle savedInstanceState) {
		presenter.loadBillData(shipNo);
	}

	/**
	 * Expands the extra contact section and company row and hides the link itself, so it works
	 * only once; nothing collapses the section again.
	 */
	void onContactMore() {
		clContactMore.setVisibility(View.VISIBLE);
		tvMore.setVisibility(View.GONE);
		llCompany.setVisibility(View.VISIBLE);
	}

	void onCostMore() {
		clCostMore.setVisibility(View.VISIBLE);
		tvCostMore.setVisibility(View.GONE);
	}


	/**
	 * Dials whatever number is currently shown next to the tapped icon; ids other than these four
	 * are ignored.
	 */
	void onCallPhone(View view) {
		switch (view.getId()) {
			case R.id.iv_csige_phone:
				gotoCallAction(tvCsigePhone.getText().toString());
				break;
			case R.id.iv_shipper_phone:
				gotoCallAction(tvShipperPhone.getText().toString());
				break;
			case R.id.iv_shipper_tel:
				gotoCallAction(tvShipperTel.getText().toString());
				break;
			case R.id.iv_csige_tel:
				gotoCallAction(tvCsigeTel.getText().toString());
				break;
		}
	}

	void onPrinter() {
		// Covers taps made before a successful load, or after a load that returned a null bill.
		if (billEntity == null) {
			UIUtils.showMsg(this, "运单数据出错");
			return;
		}
		PrinterSaasAuxiliary<BillEntity> printerSaasAuxiliary = new PrinterSaasAuxiliary<>(this);
		DataEntity entity = printerSaasAuxiliary.getSaasConvertPrinter(billEntity);
		PrinterManager.getInstance().startHaveWindowBillPrinter(this, entity);
	}

	/**
	 * 拨打电话（打开拨号界面）
	 */
	private void gotoCallAction(String phoneNum) {
		PermissionsUtils utils = new PermissionsUtils();
		// Stops when popUpReminder returns false for this flag set, so no dial intent is built.
		if (!utils.popUpReminder(this, false, false, false, false, true, false)) return;
		// ACTION_DIAL opens the dialer with the number filled in without placing the call; for
		// example "4000000" becomes tel:4000000.
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
		// The dialer starts only when CALL_PHONE is granted; otherwise the tap does nothing and
		// shows no message.
		if (Permissions.checkPermission(this, new String[]{Manifest.permission.CALL_PHONE})) {
			startActivity(intent);
		}
	}


	@Override
	public void loadSuccess(BillEntity billEntity) {
		// A null bill leaves every view and the kept billEntity as they were.
		if (billEntity != null) {
			this.billEntity = billEntity;
			tvFtid.setText(billEntity.getShipNo());
			tvCargono.setText(billEntity.getGoodsNo());
			tvStatus.setText(TextUtils.isEmpty(billEntity.getStatusStr()) ? "在库存" : billEntity.getStatusStr());
			tvEnd.setText(billEntity.getDestCity());
			// Renders the start and destination networks joined by a grey 至, so networks A and B
			// show as A, grey 至, B.
			tvSite.setText(Html.fromHtml(billEntity.getStartNetwork() + "  <font color='#8c8c8c'>至</font>  " + billEntity.getDestNetwork()));
			tvSite.setSelected(true);
			tvCreateTime.setText(billEntity.getCreateTime());
			tvShippingDate.setText(billEntity.getShippingDate());

			details = billEntity.getShipOrderDetailList();
			adapter.setNewData(details);

			tvShipper.setText(billEntity.getShipper());
			tvShipperPhone.setText(billEntity.getShippingMobile());
			tvShipperTel.setText(billEntity.getShippingTelphone());
			// Each optional row is hidden when its value is null or empty, so no blank label is
			// left on screen.
			llShipperTel.setVisibility(TextUtils.isEmpty(billEntity.getShippingTelphone()) ? View.GONE : View.VISIBLE);
			// Null halves become empty strings, so address "Road 1" with a null detail shows "Road
			// 1"; the row hides only when both halves are empty.
			tvShipperAddress.setText((billEntity.getShippingAddress() == null ? "" : billEntity.getShippingAddress()) + (billEntity.getShippingDetailAddress() == null ? "" : billEntity.getShippingDetailAddress()));
			llShipperAddress.setVisibility(TextUtils.isEmpty(billEntity.getShippingAddress()) && TextUtils.isEmpty(billEntity.getShippingDetailAddress()) ? View.GONE : View.VISIBLE);


			tvCsige.setText(billEntity.getReceiver());
			tvCsigePhone.setText(billEntity.getReceivingMobile());
			tvCsigeTel.setText(billEntity.getReceivingTelphone());
			llCsigeTel.setVisibility(TextUtils.isEmpty(billEntity.getReceivingTelphone()) ? View.GONE : View.VISIBLE);
			tvCsigeAddrees.setText((billEntity.getReceivingAddress() == null ? "" : billEntity.getReceivingAddress()) + (billEntity.getReceivingDetailAddress() == null ? "" : billEntity.getReceivingDetailAddress()));
			llCsigeAddrees.setVisibility(TextUtils.isEmpty(billEntity.getReceivingAddress()) && TextUtils.isEmpty(billEntity.getReceivingDetailAddress()) ? View.GONE : View.VISIBLE);

			tvBacktype.setText(billEntity.getReceiptTypeStr());
			llReceiptRequest.setVisibility(TextUtils.isEmpty(billEntity.getReceiptTypeStr()) ? View.GONE : View.VISIBLE);
			tvRemark.setText(billEntity.getRemark());
			llRemark.setVisibility(TextUtils.isEmpty(billEntity.getRemark()) ? View.GONE : View.VISIBLE);


			// Each amount is prefixed with the yuan sign and appended by Java string conversion,
			// with no rounding or formatting.
			tvFtotal.setText("￥" + billEntity.getTotalMoney());
			tvFbasic.setText("￥" + billEntity.getTrafficMoney());
			tvFrebate.setText("￥" + billEntity.getReturnCharge());
			tvFcod.setText("￥" + billEntity.getCollectionMoney());
			tvFadvance.setText("￥" + billEntity.getAdvanceSwithCharge());
			// Relabels this row as the custom fee and shows the first other-pay amount in it.
			textView21.setText("自定义费用");
			tvTransfer.setText("￥" + billEntity.getOtherPayMoneyOne());
		}
	}

	@Override
	public void loadFail(String msg) {

	}

	@Override
	public int getLayout() {
		// The layout resource that must hold every id the view binding looks up.
		return R.layout.activity_sass_bill_details;
	}
}
