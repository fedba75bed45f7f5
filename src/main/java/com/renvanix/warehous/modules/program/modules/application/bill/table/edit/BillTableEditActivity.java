/*
 * Screen for editing an existing bill. It receives a BillEntity and sourceType through routing,
 * loads the bill detail and then its entries through the presenter, and hands both to the
 * BillTableChange widget. Saving validates the widget, checks the fee-change permission that
 * matches sourceType, and submits online. printerFlag is set by whichever button was pressed, and
 * submitSuccessful reads it to decide whether to print the bill or to close with result 200.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.table.edit;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.selnorel.smart.printer.entity.DataEntity;
import com.selnorel.smart.printer.modules.main.PrinterManager;
import com.selnorel.smart.sdk.util.UiUtils;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.entity.EntryEntity;
import com.renvanix.warehous.modules.program.local.Permissions;
import com.renvanix.warehous.modules.program.local.PrinterAuxiliary;
import com.renvanix.warehous.modules.program.widget.BillTableChange;
import com.renvanix.warehous.utils.GsonUtil;
import com.renvanix.warehous.utils.UIUtils;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class BillTableEditActivity extends BaseActivity<BillTableEditPresenter> implements
        BillTableEditContract.View {
    @Autowired(name = "param_arg0")
    BillEntity billEntity;
    @Autowired(name = "param_arg1")
    int sourceType;
    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;
    @BindView(R.id.v_bill)
    BillTableChange v_bill;

    Permissions permissions;

    @Override
    protected void setUpModel() {
        activityComponent.inject(this);
        if (null == presenter) {
            return;
        }
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {
        v_bill.setRootView(ll_parent);
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        // submitBill reads permissions, so it must exist before any save is attempted.
        permissions = new Permissions(context);
        // Starts a two-step load: loadBillDetail ends in showBillData, which then requests the
        // entries, so billEntity must carry an FTID when the screen starts.
        presenter.loadBillDetail(billEntity.getFTID());
    }

    @Override
    public void onBackPressed() {
        // Back returns result code 200, the same code a successful plain save returns.
        setResult(200);
        finish();
    }

    final int BILL_SUBMIT = 0;
    final int BILL_SUBMIT_PRINTER = 1;

    /**
     * The submit callback arrives asynchronously, so this field carries the button choice across
     * the network call to submitSuccessful.
     */
    int printerFlag;

    @OnClick({R.id.bt_save})
    void save() {
        printerFlag = BILL_SUBMIT;
        submitBill();
    }

    @OnClick({R.id.bt_save_printer})
    void savePrinter() {
        printerFlag = BILL_SUBMIT_PRINTER;
        if (v_bill.checkSubmit()) {
            billEntity = v_bill.getSubmitBillEntity();
            submitBill();
        }
    }

    void submitBill() {
        if (v_bill.checkSubmit()) {
            billEntity = v_bill.getSubmitBillEntity();
            // Changing fees requires the matching permission for the bill's source type
            if (sourceType == 0 && !permissions.hasPermission(5500106L) && !v_bill
                    .isEqualBeforeEdit(billEntity)) {
                UiUtils.showMsg(context, "无更改费用权限");
                return;
            }
            // Source type 1 is checked against a different permission code; any other sourceType
            // skips both checks and submits directly.
            if (sourceType == 1 && !permissions.hasPermission(55001303L) && !v_bill.isEqualBeforeEdit(billEntity)) {
                UiUtils.showMsg(context, "无更改费用权限");
                return;
            }
            presenter.submitOnline(billEntity);
        }
    }

    @Override
    public void showBillData(BillEntity billEntity) {
        this.billEntity = billEntity;
        presenter.loadBillEntry(billEntity.getFTID());
    }

    @Override
    public void showBillEntryData(List<EntryEntity> list) {
        // billEntity here is the one stored by showBillData, because the entries request is only
        // sent after the detail has arrived.
        v_bill.setBillEntity(billEntity);
        v_bill.setEntryEntities(list);
        v_bill.initBill();
    }

    @Override
    public void submitSuccessful() {
        v_bill.saveMemory();
        UIUtils.showMsg(context, getString(R.string.success));
        if (printerFlag == BILL_SUBMIT_PRINTER) {
            // The bill's FTEntrys are converted to JSON and back to obtain EntryEntity objects for
            // the printer conversion; on this path the screen stays open and no result is set.
            List<EntryEntity> entityList = GsonUtil.parseJsonArrayWithGson(GsonUtil.toJsonArray
                            (billEntity
                                    .getFTEntrys
                                            ()),
                    EntryEntity.class);
            DataEntity billPrinter = new PrinterAuxiliary<>(this)
                    .getConvertPrinter(billEntity, entityList);
            PrinterManager.getInstance().startBillPrinter(this, billPrinter);
        } else {
            setResult(200);
            finish();
        }
    }

    @Override
    public void submitFailure(String msg) {
        UIUtils.showMsg(context, msg);
        showContent();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_bill_table_edit;
    }
}
