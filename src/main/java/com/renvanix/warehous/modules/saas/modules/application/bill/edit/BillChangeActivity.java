/*
 * Screen for editing a bill and submitting it, optionally followed by printing. Startup runs in
 * order: setUpModel injects and attaches the presenter, setUpView adds a BillChange form to the
 * container, and setUpData asks the presenter to parse the form layout XML. analysisSuccessful
 * then loads the bill into the form and requests the order's details, which showData hands to the
 * form before init. Both buttons validate and submit the form's bill; printerFlag records which
 * button was pressed, so submitSuccessful can either print or close with RESULT_OK.
 */
package com.renvanix.warehous.modules.saas.modules.application.bill.edit;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.selnorel.smart.printer.entity.DataEntity;
import com.selnorel.smart.printer.modules.main.PrinterManager;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.saas.entity.BillEntity;
import com.renvanix.warehous.modules.saas.entity.ComprehensiveEntity;
import com.renvanix.warehous.modules.saas.local.PrinterSaasAuxiliary;
import com.renvanix.warehous.modules.saas.widget.BillChange;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.UIUtils;

import org.dom4j.Element;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 业务表单编辑
 */
public class BillChangeActivity extends BaseActivity<BillChangePresenter> implements BillChangeContract.View {
	@BindView(R.id.ll_content)
	LinearLayout ll_content;

	final int BILL_SUBMIT = 0;
	/**
	 * The two submit modes are 0 for save only and 1 for save then print; they are compared with
	 * printerFlag after the server accepts the bill.
	 */
	final int BILL_SUBMIT_PRINTER = BILL_SUBMIT + 1;

	/**
	 * Filled from the intent extra "param_arg0" by the routing injector. On submit it is replaced
	 * by the form's edited bill, and that edited bill is the one printed.
	 */
	@Autowired(name = "param_arg0")
	BillEntity entity;

	BillChange ll_bi;

	@Override
	public int getLayout() {
		return R.layout.activity_bill_change;
	}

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
		ll_back.setOnClickListener(v -> onBackPressed());
		ll_bi = new BillChange(context);
		// -1 is MATCH_PARENT for both width and height; index 0 places the form first in the
		// container.
		ll_content.addView(ll_bi, 0, new LinearLayout.LayoutParams(-1, -1));
	}

	@Override
	protected void setUpData(Bundle bundle) {
		presenter.analysis();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results are forwarded so the form widget receives them as well as the activity.
		ll_bi.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void analysisSuccessful(Element element) {
		ll_bi.setBillEntity(entity);
		// A null element means the layout file was empty, so the form gets the bill without any
		// XML layout.
		if (element != null) {
			ll_bi.analysisElement(element);
		}
		//加载明细
		presenter.loadOrderLifeData(entity.getShipNo());
	}

	/**
	 * Set by whichever button was pressed last and read only in submitSuccessful.
	 */
	int printerFlag;

	@Override
	public void showData(ComprehensiveEntity entity) {
		// A null detail object shows an empty-data message and closes the screen with RESULT_OK.
		if (entity == null) {
			UIUtils.showMsg(context, getString(R.string.load_empty));
			setResult(RESULT_OK);
			finish();
		} else {
			ll_bi.setEntryEntities(entity.getShipOrderDetailInfo());
			ll_bi.init();
		}
	}

	@OnClick({R.id.bt_save})
	public void onSave() {
		printerFlag = BILL_SUBMIT;
		// Nothing is sent unless the form reports that its input can be submitted.
		if (ll_bi.isPossiableSubmit()) {
			entity = ll_bi.getSubmitBillEntity();
			presenter.submitOnline(entity);
		}
	}

	@OnClick({R.id.bt_save_printer})
	public void saveAndPrinter() {
		printerFlag = BILL_SUBMIT_PRINTER;
		if (ll_bi.isPossiableSubmit()) {
			entity = ll_bi.getSubmitBillEntity();
			presenter.submitOnline(entity);
		}
	}

	@Override
	public void submitSuccessful() {
		//保存格式
		ll_bi.saveMemory();
		UIUtils.showMsg(context, getString(R.string.success));
		if (printerFlag == BILL_SUBMIT_PRINTER) {
			PrinterSaasAuxiliary<BillEntity> auxiliary = new PrinterSaasAuxiliary<>(this);
			DataEntity printerEntity = auxiliary.getSaasConvertPrinter(entity);
			printerEntity.setFTDate(DateUtil.getCurrentTime());
			PrinterManager.getInstance().startBillPrinter(this, printerEntity);
		} else {
			setResult(RESULT_OK);
			finish();
		}

	}

	@Override
	public void submitFailure(String msg) {
		UIUtils.showMsg(context, msg);
	}
}
