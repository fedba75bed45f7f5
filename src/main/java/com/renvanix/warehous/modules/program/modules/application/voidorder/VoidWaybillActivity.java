/*
 * Screen for looking up a waybill by a key, typed or scanned, and voiding it after confirmation.
 * onQuery sends the key to the presenter, and requestListSuccess stores the returned FT record in
 * billEntity and fills the detail fields through setDate. onDelete acts only once billEntity is
 * set: it asks for confirmation, then passes the record's FTID and the app version to the
 * presenter. deleteSuccess clears billEntity and blanks the fields. Scans come back through
 * onActivityResult, which puts the scanned text in the search bar and reruns onQuery.
 */
package com.renvanix.warehous.modules.program.modules.application.voidorder;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.selnorel.smart.scan.activity.CaptureActivity;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.entity.ComprehensiveEntity;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.PermissionsUtils;
import com.renvanix.warehous.utils.SoftKeyBoardUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.SearchBar;

public class VoidWaybillActivity extends BaseActivity<VoidWaybillPresenter> implements VoidWaybillContract.View{
	@BindView(R.id.v_search)
	SearchBar vSearch;
	@BindView(R.id.tv_ftid)
	TextView tvftid;
	@BindView(R.id.tv_status)
	TextView tvStatus;
	@BindView(R.id.tv_cargono)
	TextView tvCargono;
	@BindView(R.id.tv_end)
	TextView tvEnd;
	@BindView(R.id.tv_site)
	TextView tvSite;
	@BindView(R.id.tv_line)
	TextView tvLine;
	@BindView(R.id.tv_date)
	TextView tvDate;
	@BindView(R.id.tv_addman)
	TextView tvAddman;
	@BindView(R.id.tv_transport)
	TextView tvTransport;
	@BindView(R.id.tv_delivery)
	TextView tvDelivery;
	@BindView(R.id.receipt_order)
	TextView receiptOrder;
	@BindView(R.id.tv_ZDY_PM)
	TextView tvZDYPM;
	@BindView(R.id.tv_ZDY_Model_qty)
	TextView tvZDYModelqty;

	/**
	 * Holds the last record that loaded successfully. Null means nothing is loaded, and in that
	 * state onDelete shows a message instead of the dialog.
	 */
	BillEntity billEntity;
	@Override
	protected void setUpModel() {
		activityComponent.inject(this);
		if (presenter == null) {
			return;
		}
		presenter.attachView(this);
	}

	@Override
	protected void setUpView() {
		initView();
	}

	@Override
	protected void setUpData(Bundle savedInstanceState) {

	}

	@Override
	public int getLayout() {
		return R.layout.activity_void_waybill;
	}

	private void initView(){
		// The status badge stays hidden until setDate shows a record.
		tvStatus.setVisibility(View.GONE);
	}

	@OnClick(R.id.iv_scan)
	void onScan() {
		PermissionsUtils permissionsUtils = new PermissionsUtils();
		// The scanner opens only when popUpReminder returns true; otherwise the method stops here.
		if(!permissionsUtils.popUpReminder(this, true, true, true, false, false,false)){
			return;
		}
		Intent openCameraIntent = new Intent(this, CaptureActivity.class);
		// Request code 11 is the one onActivityResult matches to read the scan result.
		startActivityForResult(openCameraIntent, 11);
	}

	@OnClick(R.id.bt_search)
	void onQuery() {
		SoftKeyBoardUtils.hideKeyBoard(this, vSearch.getEditView());
		// A blank or whitespace-only key shows a tip and sends no request. Otherwise the untrimmed
		// text goes to the presenter.
		if(vSearch.getSearchText().trim()==null||vSearch.getSearchText().trim().isEmpty()){
			UIUtils.showMsg(this,getResources().getString(R.string.tips_key_empty));
			return;
		}
		presenter.loadFTComprehens(vSearch.getSearchText());
	}

	@OnClick(R.id.delete)
	void onDelete(){
		// Deleting needs a loaded record, because its FTID is what the presenter is given.
		if (billEntity != null) {
			MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
			builder.positiveColorRes(R.color.orange_dark).negativeColorRes(R.color.orange_dark).contentColorRes(R.color.black_level_one);
			builder.title(R.string.ship_title)
					.content(R.string.tips_void_bill)
					.positiveText(R.string.ok).negativeText(R.string.cancle)
					.onPositive(new MaterialDialog.SingleButtonCallback() {
						@Override
						public void onClick(MaterialDialog dialog, DialogAction which) {
							// billEntity is read when the positive button is pressed, not when the
							// dialog is built.
							presenter.deleteData(billEntity.getFTID(), AppUtils.getVersion(VoidWaybillActivity.this));
						}
					}).show();
		}else {
			requestListFail("请先查询运单");
		}
	}

	@Override
	public void requestListSuccess(ComprehensiveEntity entity) {
		// A null entity, or one with no FT record, is reported as a failure, and any earlier
		// billEntity stays in place.
		if (entity==null||entity.getFT()==null){
			requestListFail("无数据");
		}else {
			billEntity=entity.getFT();
			setDate(entity);
		}
	}

	@Override
	public void requestListFail(String error) {
		UIUtils.showMsg(this, error);
	}

	@Override
	public void deleteSuccess(String message) {
		UIUtils.showMsg(this, message);
		// Clearing billEntity makes a later delete tap ask for a new query instead of reusing the
		// removed record.
		billEntity=null;
		setDate(null);
	}

	public void setDate(ComprehensiveEntity entity){
		// A null entity blanks every field and hides the status badge. A non-null entity must
		// carry a non-null FT, which requestListSuccess checks before calling.
		if (entity==null){
			tvStatus.setVisibility(View.GONE);
		}else {
			tvStatus.setVisibility(View.VISIBLE);
		}

		tvftid.setText(entity==null?"":entity.getFT().getFTID());
		tvStatus.setText(entity==null?"":(entity==null?"":entity.getFT().getStatus()));
		tvStatus.setBackground(getResources().getDrawable(R.drawable.shape_stroke_green));
		tvStatus.setTextColor(getResources().getColor(R.color.green));
		tvDate.setText(entity==null?"":entity.getFT().getFTDate());
		tvAddman.setText(entity==null?"":entity.getFT().getAddMan());
		tvTransport.setText(entity==null?"":entity.getFT().getShipType());
		tvDelivery.setText(entity==null?"":entity.getFT().getDeliveType());
		receiptOrder.setText(entity==null?"":entity.getFT().getFCustContract());
		tvCargono.setText(entity==null?"":entity.getFT().getGNo());
		tvEnd.setText(entity==null?"":entity.getFT().getEst());
		// The site line is built as HTML: the start site and the end site joined by a
		// grey-coloured connector.
		tvSite.setText(entity==null?"":Html.fromHtml(entity.getFT().getBst() + " <font color='#8c8c8c'>至</font> " + entity.getFT().getLEndSite()));
		tvLine.setText(entity==null?"":entity.getFT().getLLine());
		tvZDYPM.setText(entity==null?"":entity.getFT().getFName()+"   ");
		tvZDYModelqty.setText(entity==null?"":Html.fromHtml(entity.getFT().getQty()+"件"));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// Only the scan request code is handled. Missing data or extras leave the screen as it is.
		switch (requestCode){
			case 11:
				if (data == null) {
					return;
				}
				Bundle extras = data.getExtras();
				if (extras != null) {
					String result = extras.getString("scan_result");
					vSearch.setSearchText(result);
					// Calling onQuery puts a scanned key through the same blank check and request
					// as a typed one.
					onQuery();
				}
				break;
			default:break;
		}
	}
}
