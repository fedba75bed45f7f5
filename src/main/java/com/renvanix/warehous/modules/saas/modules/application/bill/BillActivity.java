/*
 * Drives the waybill entry screen. A Bill form is added to ll_content, and the presenter parses an
 * XML layout of form components and returns its root element. The form is built from that element,
 * then a new shipment number is requested and stored defaults are applied. Both save buttons
 * validate the form and submit it online; they differ only in printerFlag, which submitSuccessful
 * reads to decide whether to print. When the printer store enables both window mode and quantity
 * editing, the page editor is shown and its label range and page count are captured at save time
 * and passed to the printer; otherwise a plain print call is used. After each successful submit
 * the form is reset, defaults are reapplied and a fresh shipment number is fetched.
 */
package com.renvanix.warehous.modules.saas.modules.application.bill;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.selnorel.smart.printer.entity.DataEntity;
import com.selnorel.smart.printer.local.Store;
import com.selnorel.smart.printer.local.constant.StoreConstants;
import com.selnorel.smart.printer.modules.main.PrinterManager;
import com.renvanix.warehous.R;
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.saas.entity.BillEntity;
import com.renvanix.warehous.modules.saas.local.PrinterSaasAuxiliary;
import com.renvanix.warehous.modules.saas.widget.Bill;
import com.renvanix.warehous.modules.saas.widget.BillBase;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.BillPrinterPageEdit;

import org.dom4j.Element;

import butterknife.OnClick;

/**
 * 运单录入
 */
public class BillActivity extends BaseActivity<BillPresenter> implements BillContract.View {

    /**
     * Bound from the layout by the view binding; setUpView adds the Bill form as its first child.
     */
    LinearLayout ll_content;
    /**
     * Form built from the parsed XML; every read of input, validation and reset goes through it.
     */
    Bill ll_bi;
    StoreAuxiliary storeAuxiliary;
    /**
     * Printer settings; the window-model and edit-quantity flags are checked together in three
     * places to decide whether the page editor's values are used.
     */
    Store storePrinter;
    BillPrinterPageEdit v_printer_edit;
    final int BILL_SUBMIT = 0;//不打印提交
    final int BILL_SUBMIT_PRINTER = 1;//打印提交
    /**
     * Set by each save button before validation and read only after the asynchronous submit
     * succeeds, so a later click replaces it.
     */
    int printerFlag;
    /**
     * Captured from the page editor at save time, so printing uses the values that were on screen
     * when the bill was sent.
     */
    int labelStart;
    int labelEnd;
    int pageNum;
    /**
     * Snapshot of the submitted bill, kept so the print step after a successful submit can convert
     * it to printer data.
     */
    BillEntity billEntity;

    /**
     * Attaches the view only when injection produced a presenter.
     */
    @Override
    protected void setUpModel() {
        activityComponent.inject(this);
        if (presenter == null)
            return;
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {
        ll_bi = new Bill(context);
        ll_content.addView(ll_bi, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Keeps the page editor's bill quantity in step with the quantity the form reports.
        ll_bi.setPrinterInterface(new BillBase.BillInterface.BillPrinterInterface() {
            @Override
            public void setBillQty(int billQty) {
                v_printer_edit.setBillQty(billQty);
            }
        });
    }

    /**
     * Both stores must exist before initPrinter reads them; analysis then loads the layout, and
     * its callback builds the form and starts the shipment-number request.
     */
    @Override
    protected void setUpData(Bundle savedInstanceState) {

        storeAuxiliary = new StoreAuxiliary(context, "s_s_app");
        storePrinter = new Store(context, StoreConstants.KEY_PRINTER);
        initPrinter();
        presenter.analysis();
    }

    /**
     * The page editor is visible only when both flags are true; a flag that was never stored
     * counts as false and hides it.
     */
    void initPrinter() {
        if (storePrinter.getBoolean(StoreConstants.KEY_PRINTER_WINDOW_MODEL, false)
                && storePrinter.getBoolean(StoreConstants.KEY_PRINTER_EDIT_QTY, false)) {
            v_printer_edit.setVisibility(android.view.View.VISIBLE);
        } else {
            v_printer_edit.setVisibility(android.view.View.GONE);
        }
    }

    /**
     * A null element, which analysis sends for an empty layout file, leaves the form unbuilt and
     * skips both the number request and the defaults.
     */
    @Override
    public void analysisSuccessful(Element el) {
        if (el != null) {
            // Built first so that the shipment number and default values have a form to fill.
            ll_bi.analysisElement(el);
            presenter.getNewShipNo();
            setBillDefaultParamsData();
        }
    }

    /**
     * Applies saved defaults only when the default switch is on and a stored entity can be read;
     * otherwise the form keeps its current values.
     */
    void setBillDefaultParamsData() {
        if (storeAuxiliary.getBoolean(com.renvanix.warehous.local.constant.StoreConstants.KEY_BILLDEFAULT, false)) {
            BillEntity billEntity = (BillEntity) storeAuxiliary.get(com.renvanix.warehous.local.constant.StoreConstants.KEY_BILLDEFAULTSET, BillEntity.class);
            if (null != billEntity) {
                ll_bi.setBillEntityParams(billEntity);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result also goes to the form after the base handling.
        ll_bi.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Marks the submit as non-printing, then sends the bill only if the form validates.
     */
    @OnClick({R.id.bt_save})
    public void onSave() {
        printerFlag = BILL_SUBMIT;
        if (ll_bi.isPossiableSubmit()) {
            billEntity = ll_bi.getSubmitBillEntity();
            presenter.submitOnline(ll_bi.getSubmitBillEntity());
        }
    }

    /**
     * Captures the label range and page count before submitting; with the page editor enabled, its
     * own quantity check must also pass or nothing is sent.
     */
    @OnClick({R.id.bt_save_printer})
    public void saveAndPrinter() {
        printerFlag = BILL_SUBMIT_PRINTER;
        if (ll_bi.isPossiableSubmit()) {
            billEntity = ll_bi.getSubmitBillEntity();
            labelStart = v_printer_edit.getLabelStart();
            labelEnd = v_printer_edit.getLabelEnd();
            pageNum = v_printer_edit.getPageNum();
            if (storePrinter.getBoolean(StoreConstants.KEY_PRINTER_WINDOW_MODEL, false)
                    && storePrinter.getBoolean(StoreConstants.KEY_PRINTER_EDIT_QTY, false)
            ) {
                if (v_printer_edit.checkPrinterBaseQty()) {
                    presenter.submitOnline(billEntity);
                }
            } else {
                presenter.submitOnline(billEntity);
            }
        }
    }

    @Override
    public void showError(String errorMsg) {
        super.showError(errorMsg);
        UIUtils.showMsg(context, errorMsg);
    }

    /**
     * Printing uses the saved billEntity and captured range; the form is then reset, and defaults
     * and a new shipment number prepare the next bill.
     */
    @Override
    public void submitSuccessful() {
        UIUtils.showMsg(context, getString(R.string.success));
        if (printerFlag == BILL_SUBMIT_PRINTER) {
            submitBillFinishProcess();
        }
        ll_bi.submitSuccess();
        setBillDefaultParamsData();
        presenter.getNewShipNo();
    }

    /**
     * Converts the saved bill into printer data stamped with the current time, then prints with
     * the captured range and page count when the page editor is enabled, or with the plain call
     * otherwise.
     */
    void submitBillFinishProcess() {
        if (printerFlag == BILL_SUBMIT_PRINTER) {
            PrinterSaasAuxiliary printerAuxiliary = new PrinterSaasAuxiliary<>(BillActivity.this);
            DataEntity dataEntity = printerAuxiliary.getSaasConvertPrinter(billEntity);
            dataEntity.setFTDate(DateUtil.getCurrentTime());
            if (storePrinter.getBoolean(StoreConstants.KEY_PRINTER_WINDOW_MODEL, false)
                    && storePrinter.getBoolean(StoreConstants.KEY_PRINTER_EDIT_QTY, false)) {
                PrinterManager.getInstance().startBillPrinter(BillActivity.this
                        , dataEntity
                        , labelStart
                        , labelEnd
                        , pageNum
                );

            } else {
                PrinterManager.getInstance().startBillPrinter(BillActivity.this
                        , dataEntity
                );
            }
        }
    }

    /**
     * The form is not reset, so the entered bill stays for another attempt.
     */
    @Override
    public void submitFailure(String errMsg) {
        UIUtils.showMsg(context, errMsg);
    }

    /**
     * Sets the number in the form; when the server reports it cannot be changed, the shipNo field
     * is locked, and a modifiable number leaves the field as it was.
     */
    @Override
    public void showShipNo(String shipNo, boolean canModify) {
        ll_bi.setBillNo(shipNo);
        //禁用手输入
        if (!canModify) {
            ll_bi.componentAuxiliary.setEditForbidInput(ll_bi, "shipNo");
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_saas_bill;
    }
}
