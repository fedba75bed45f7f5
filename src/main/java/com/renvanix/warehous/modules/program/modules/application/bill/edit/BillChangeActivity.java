/*
 * Screen for changing an existing waybill. Startup is a chain of presenter callbacks: setUpData
 * asks for the layout XML, analysisSuccessful hands that XML to ll_bi and loads the bill by FTID,
 * showBillData stores the fresh bill and loads its fee entries, and showBillEntryData gives both
 * to ll_bi and calls init. Both save buttons set printerFlag. When the highway setting is 1, they
 * first fetch a freight price for the user to confirm before submitBill runs; otherwise they
 * submit directly. After a successful submit, printerFlag decides between printing the bill and
 * closing with result 200.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.edit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.selnorel.smart.printer.entity.DataEntity;
import com.selnorel.smart.printer.modules.main.PrinterManager;
import com.selnorel.smart.sdk.util.UiUtils;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.entity.EntryEntity;
import com.renvanix.warehous.modules.program.local.CalculationAuxiliary;
import com.renvanix.warehous.modules.program.local.Permissions;
import com.renvanix.warehous.modules.program.local.PrinterAuxiliary;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.modules.program.widget.BillChange;
import com.renvanix.warehous.utils.GsonUtil;
import com.renvanix.warehous.utils.UIUtils;

import java.util.List;

import org.dom4j.Element;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Describe：运单变更
 */
public class BillChangeActivity extends BaseActivity<BillChangePresenter> implements BillChangeContract.View {
    @BindView(R.id.ll_content)
    LinearLayout ll_content;

    /**
     * Built in setUpView and placed at index 0 of ll_content. Every data callback and the submit
     * logic go through this object.
     */
    BillChange ll_bi;

    /** 运单数据 */
    @Autowired
    BillEntity billEntity;
    /** 来源类型，决定校验哪项更改费用权限 */
    @Autowired
    int sourceType = 0;
    /**
     * Created in setUpData. submitBill reads it for the fee-change permission checks.
     */
    Permissions permissions;
    @Override
    protected void setUpModel() {
        activityComponent.inject(this);
        // If injection gave no presenter, the view is simply left unattached.
        if (presenter == null){
            return;
        }
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Every presenter callback writes into ll_bi, so it has to exist before those callbacks
        // arrive.
        ll_bi = new BillChange(context);
        ll_content.addView(ll_bi,0,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        permissions = new Permissions(context);
        presenter.analysis();
    }

    @Override
    public void analysisSuccessful(Element rootElement) {
        if (rootElement != null){
            ll_bi.analysisElement(rootElement);
        }
        // Runs whether or not the layout parsed, using the FTID of the bill passed in at launch.
        presenter.loadBillDetail(billEntity.getFTID());
    }

    @Override
    public void showBillData(BillEntity billEntity) {
        // Replaces the launch bill with the server copy. Its FTID keys the entry request, and this
        // copy is what ll_bi receives later.
        this.billEntity = billEntity;
        presenter.loadBillEntry(billEntity.getFTID());
    }

    @Override
    public void showBillEntryData(List<EntryEntity> entityList) {
        ll_bi.setBillEntity(billEntity);
        ll_bi.setEntryEntities(entityList);
        // init runs only after both the bill and its entries have been set on ll_bi.
        ll_bi.init();
    }

    /**
     * Values for printerFlag, which submitSuccessful reads to choose between printing and closing.
     */
    final int BILL_SUBMIT = 0;
    final int BILL_SUBMIT_PRINTER = 1;

    int printerFlag;

    /**
     * Submits only when ll_bi.checkSubmit() returns true. Which permission is checked depends on
     * sourceType: 0 checks 5500106, 1 checks 55001303, and any other value checks none. Lacking
     * that permission refuses the save only when isEqualBeforeEdit returns false. For example,
     * with sourceType 0 and no 5500106, a bill that isEqualBeforeEdit accepts still goes through.
     */
    void submitBill(){
        if (ll_bi.checkSubmit()){
            // From here billEntity holds the edited bill, which submitSuccessful also uses for
            // printing.
            billEntity = ll_bi.getSubmitBillEntity();
            if (sourceType == 0 && !permissions.hasPermission(5500106)) {
                if (!ll_bi.isEqualBeforeEdit(billEntity)) {
                    UiUtils.showMsg(context, "无更改费用权限");
                    return;
                }
            }
            if (sourceType == 1 && !permissions.hasPermission(55001303)) {
                if (!ll_bi.isEqualBeforeEdit(billEntity)) {
                    UiUtils.showMsg(context, "无更改费用权限");
                    return;
                }
            }
            // The insurance request is enqueued right after the update request, without waiting
            // for the update's reply.
            presenter.submitOnline(billEntity);
            if (billEntity.isInsure()){
                presenter.submitInsure(billEntity.getFTID(),billEntity.getFDValue());
            }
        }
    }

    @OnClick(R.id.bt_save)
    public void save(){
        printerFlag = BILL_SUBMIT;
        // With the setting at 1, submitBill runs only from the price dialog callback in
        // showFreightByPriceRule. If isPossiableCalculationAmount is false, nothing is submitted.
        if (UserHelpers.getInstance().getSystem().getGnHighWayEnable() == 1) {
            if (ll_bi.isPossiableCalculationAmount()){
                presenter.getFreightByPriceRule(ll_bi.getCalculationAmountSubmitData());
            }
        }else {
            submitBill();
        }
    }

    @OnClick(R.id.bt_save_printer)
    public void saveAndPrinter(){
        // Same flow as save, but this flag makes submitSuccessful print instead of closing.
        printerFlag = BILL_SUBMIT_PRINTER;
        if (UserHelpers.getInstance().getSystem().getGnHighWayEnable() == 1) {
            if (ll_bi.isPossiableCalculationAmount()){
                presenter.getFreightByPriceRule(ll_bi.getCalculationAmountSubmitData());
            }
        }else {
            submitBill();
        }
    }

    @Override
    public void onBackPressed() {
        // Result 200 is also set after a plain save, so the caller sees the same code whether the
        // user saved or went back.
        setResult(200);
        finish();
    }

    @Override
    public void submitSuccessful() {
        ll_bi.saveMemory();
        UIUtils.showMsg(context,getString(R.string.success));
        if (printerFlag == BILL_SUBMIT_PRINTER){
            // The entries are round-tripped through Gson JSON to obtain an EntryEntity list for
            // PrinterAuxiliary. The activity stays open once printing starts.
            List<EntryEntity> entityEntities = GsonUtil.parseJsonArrayWithGson(GsonUtil.toJsonArray(billEntity.getFTEntrys()), EntryEntity.class);
            DataEntity dataEntity = new PrinterAuxiliary<BillEntity>(this).getConvertPrinter(billEntity,entityEntities);
            PrinterManager.getInstance().startBillPrinter(this,dataEntity);
        }else {
            setResult(200);
            finish();
        }
    }

    @Override
    public void submitFailure(String msg) {
        UIUtils.showMsg(context,msg);
    }

    @Override
    public void showFreightByPriceRule(double fbasicSum, int calculationType) {
        // Shows the quoted sum using the Payment component params. Whatever the user confirms,
        // submitBill runs afterwards; FBasic is overwritten only when a non-empty value comes
        // back.
        CalculationAuxiliary.showCalculationComponent(context, ll_bi.getComponentParams("Payment"), fbasicSum, calculationType, new CalculationAuxiliary.CalculationInterface() {
            @Override
            public void caculationCallBack(String fbasic) {
                if (!TextUtils.isEmpty(fbasic)) {
                    ll_bi.setComponentParams("FBasic", fbasic);
                }
                submitBill();
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_bill_change;
    }
}
