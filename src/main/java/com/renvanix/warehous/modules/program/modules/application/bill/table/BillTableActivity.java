/*
 * Runs a table-style bill entry screen: a BillTable view holds the form, and this activity drives
 * validation, submission, printing and the refill for the next bill through the presenter. Setup
 * loads stored defaults and, when system settings ask for it, an online bill number and
 * item-number serial data; the same three loads run again after each success. Every save path ends
 * in submitBill, which blocks a second submission through checkSubmitTask until the presenter
 * answers with submitSuccessful or submitFailure. printerFlag carries which button started the
 * submission through to the success handler, which prints only for the print path.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.table;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.selnorel.smart.printer.entity.DataEntity;
import com.selnorel.smart.printer.modules.main.PrinterManager;
import com.selnorel.smart.sdk.modules.sms.SmsApplication;
import com.selnorel.smart.sdk.util.Debug;
import com.selnorel.smart.sdk.util.UiUtils;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DestinationEntity;
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.entity.BillResult2Entity;
import com.renvanix.warehous.modules.program.entity.EntryEntity;
import com.renvanix.warehous.modules.program.entity.GnoSerialNumberEntity;
import com.renvanix.warehous.modules.program.local.CalculationAuxiliary;
import com.renvanix.warehous.modules.program.local.Permissions;
import com.renvanix.warehous.modules.program.local.PrinterAuxiliary;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.modules.program.util.SmsUtil;
import com.renvanix.warehous.modules.program.widget.BillTable;
import com.renvanix.warehous.modules.program.widget.BillTableBase;
import com.renvanix.warehous.modules.program.widget.billexception.BillExceptionHelper;
import com.renvanix.warehous.utils.GsonUtil;
import com.renvanix.warehous.utils.NetworkUtils;
import com.renvanix.warehous.utils.UIUtils;

import java.util.List;

public class BillTableActivity extends BaseActivity<BillTablePresenter> implements BillTableContract.View {

    LinearLayout ll_parent;
    ScrollView s_content;
    BillTable v_bill;
    LinearLayout ll_bottom;

    /**
     * 窗口首次获得焦点时是否已让开单表请求焦点（提交成功后重置）
     */
    boolean isRequestFocus;
    /**
     * Set true when a submission starts and cleared by both presenter callbacks; while it is true,
     * submitBill only shows a message and sends nothing.
     */
    boolean checkSubmitTask;
    StoreAuxiliary storeAuxiliary;
    Permissions permissions;
    /**
     * The bill as last sent; the success handler writes server values into it and prints from it,
     * and the network-failure branch looks up its FTID.
     */
    BillEntity billEntity;

    final  int  BILL_SUBMIT=0;
    final  int  BILL_SUBMIT_PRINTER=1;
    /**
     * Holds BILL_SUBMIT when save started the submission and BILL_SUBMIT_PRINTER for savePrinter,
     * clickRight or the table's submitAndPrint callback.
     */
    int printerFlag;

    @Override
    protected void setUpModel() {
        // Injection fills presenter; the view is attached only when injection produced one, so
        // that later presenter results can reach this activity.
        activityComponent.inject(this);
        if(presenter==null){
            return;
        }
        presenter.attachView(this);
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        setUpRight("保存/打印");
        tv_right.setTextColor(getResources().getColor(R.color.orange_dark));
        // Preference store that setBillDefaultParamsData reads the saved default bill flag and
        // entity from.
        storeAuxiliary=new StoreAuxiliary(context,"s_p_app");
        permissions=new Permissions(context);
        v_bill.setRootView(ll_parent);
        // Submission started from inside the table goes through savePrinter, so it always takes
        // the print path.
        v_bill.setUiCallBackInterface(new BillTableBase.BillUiCallBackInterface() {
            @Override
            public void submitAndPrint() {
                savePrinter();
            }
        });
        // The printer listener is set before the data loads; the last three calls are repeated in
        // submitSuccessful to prepare the next bill.
        initPrinter();
        setBillDefaultParamsData();
        setBillOnlineNo();
        setBillGNoSerialNumber();
    }

    @Override
    protected void setUpView() {

    }


    @Override
    public int getLayout() {
        return R.layout.activity_bill_table;
    }


    /**
     * When the user cancels printing, focus goes back to the bill table; onDestroy removes this
     * listener again.
     */
    void initPrinter(){
        PrinterManager.getInstance().setManagerListener(new PrinterManager.OnPrinterManagerListener() {
            @Override
            public void cancelPrinter() {
                v_bill.setRequestFocus();
            }
        });
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Debug.d("=====onWindowFocusChanged-hasFocus:"+hasFocus);
        Debug.d("=====onWindowFocusChanged-isRequestFocus:"+isRequestFocus);
        // Focuses the table only on the first focus gain after creation or after a successful
        // submit, not every time the window regains focus from a dialog; submitSuccessful clears
        // isRequestFocus so the next focus gain refocuses.
        if (hasFocus&&!isRequestFocus){
            isRequestFocus=true;
            v_bill.setRequestFocus();
        }
    }



    /**
     * 设置默认参数
     */
    void setBillDefaultParamsData(){
        // Applies the stored default BillEntity only when the stored flag is true, and the flag
        // counts as false when nothing is stored; a missing entity is skipped.
        if(storeAuxiliary.getBoolean(StoreConstants.KEY_BILLDEFAULT,false)){
            BillEntity billEntity= (BillEntity) storeAuxiliary.get(StoreConstants.KEY_BILLDEFAULTSET,BillEntity.class);
            if(billEntity!=null){
                v_bill.setBillEntityParams(billEntity);
            }
        }
    }



    /**
     * 获取在线单号
     */
    void setBillOnlineNo(){
        // Requests a number only when the system setting FTIDProduce equals 1, sending the user's
        // name and log site; the result comes back in showOnLineFTID.
        if(UserHelpers.getInstance().getSystem().getFTIDProduce()==1){
            presenter.getFTIDByOnLine(UserHelpers.getInstance().getUser().getUserName(),UserHelpers.getInstance().getUser().getLogSite());
        }
    }

    /**
     * 获取货号流水号数据
     */
    void setBillGNoSerialNumber(){
        // Only when GNOAuto_Customized equals 4; the list comes back in showGNoSerialNumberData.
        if(UserHelpers.getInstance().getSystem().getGNOAuto_Customized()==4){
            presenter.GetGNoSerialNumberByUser();
        }
    }

    public void clickRight(){
        savePrinter();
    }
    
    /**
     * A failed checkSubmit sends nothing. With GnHighWayEnable equal to 1 the freight is requested
     * first and submission goes on in showFreightByPriceRule; if the amount cannot be calculated,
     * nothing is submitted.
     */
    void save(){
        printerFlag=BILL_SUBMIT;
        if(v_bill.checkSubmit()){
            if(UserHelpers.getInstance().getSystem().getGnHighWayEnable()==1){
                if(v_bill.isPossiableCalculationAmount()){
                    presenter.getFreightByPriceRule(v_bill.getCalculationAmountSubmitData());
                }
            }else{
                submitBill();
            }
        }
    }

    void savePrinter(){
        printerFlag=BILL_SUBMIT_PRINTER;
        if(v_bill.checkSubmit()){
            submitBill();
        }
    }


    public void submitBill(){
        if(checkSubmitTask){
            UiUtils.showMsg(context,getString(R.string.bill_submit_tasking));
            return;
        }
        // The guard is set and the bill captured before the request, so both callbacks can reset
        // the guard and use this same billEntity.
        checkSubmitTask=true;
        billEntity=v_bill.getSubmitBillEntity();
        showSubmitNoCancelLoading();
        callSubmitBillContract(billEntity);
    }

    void callSubmitBillContract(BillEntity billEntity){
        // The result of the check for permission 550024L is passed as the presenter's isShowGno
        // flag.
        presenter.submitBill(billEntity,permissions.hasPermission(550024L));
    }

    @Override
    public void submitSuccessful(BillResult2Entity billResult2Entity) {
        checkSubmitTask=false;
        isRequestFocus=false;
        // GNo is replaced only when the server returned a non-empty one, but FTDate is always
        // copied, so printing uses the server's date.
        if(!TextUtils.isEmpty(billResult2Entity.getGNo())){
            billEntity.setGNo(billResult2Entity.getGNo());
        }
        billEntity.setFTDate(billResult2Entity.getFTDate());
        v_bill.submitSuccess();
        showContent();
        UIUtils.showMsg(context,getString(R.string.success));
        if(printerFlag==BILL_SUBMIT_PRINTER){
            // Converts the bill's entries to a list of EntryEntity by writing them to JSON and
            // reading them back.
            List<EntryEntity> entryEntities= GsonUtil.parseJsonArrayWithGson(GsonUtil.toJsonArray(billEntity.getFTEntrys()),EntryEntity.class);
            PrinterAuxiliary printerAuxiliary=new PrinterAuxiliary(this);
            DataEntity dataEntity=printerAuxiliary.getConvertPrinter(billEntity,entryEntities);
            PrinterManager.getInstance().startBillPrinter(this,dataEntity);
        }
        // The SMS notice goes out after every successful submit, whether or not the bill was
        // printed.
        SmsUtil.sendMessage(context,billEntity.getFTID(),SmsApplication.MSG_TYPE_SUBMITBILING);
        setBillDefaultParamsData();
        setBillOnlineNo();
        setBillGNoSerialNumber();
    }

    @Override
    public void submitFailure(String message) {
        checkSubmitTask=false;
        UIUtils.showMsg(context,message);
        // Picks a case by whether the message contains localized strings. If the bill number
        // already exists or was already used, a new number is fetched online or built locally with
        // saveBillAreaNo and then setBillNo. If the item number is taken, the serial number is
        // advanced. After either case the table is reset and the serial data is reloaded.
        if(message.contains(getString(R.string.bill_exist))||message.contains(getString(R.string.bill_used))){
            if(UserHelpers.getInstance().getSystem().getFTIDProduce()==1){
                presenter.getFTIDByOnLine(UserHelpers.getInstance().getUser().getUserName(),UserHelpers.getInstance().getUser().getLogSite());
            }else{
                v_bill.saveBillAreaNo();
                v_bill.setBillNo();
            }
            v_bill.reset();
            setBillGNoSerialNumber();
        }else if(message.contains(getString(R.string.gno_exist))||message.contains(getString(R.string.gno_serial_exist))){
            v_bill.updateGnoSerialNumber();
            v_bill.reset();
            setBillGNoSerialNumber();
        }else if(NetworkUtils.isNetworkConnectException(message)&&billEntity!=null){
            new BillExceptionHelper().init(context, billEntity.getFTID(), new BillExceptionHelper.BillExceptionListener() {
                @Override
                public void checkBillExist(boolean isExist) {
                    if(isExist){
                        UiUtils.showMsg(context,getString(R.string.bill_submit_success));
                        v_bill.submitSuccess();
                        setBillOnlineNo();
                        setBillGNoSerialNumber();
                    }else{
                        UiUtils.showMsg(context,getString(R.string.bill_submit_fail));
                    }
                }
                @Override
                public void cancelCheckBillExist() {
                    v_bill.reset();
                }
            }).show();
        }
        // Runs in every branch, so the loading state shown by submitBill is always replaced.
        showContent();
    }

    @Override
    public void showDestination(DestinationEntity destinationEntity) {
        if(destinationEntity!=null){
            v_bill.setDestination(destinationEntity);
        }
    }

    @Override
    public void showOnLineFTID(String onlineBillNumber) {
        v_bill.et_ftid.setText(onlineBillNumber);
    }

    @Override
    public void showGNoSerialNumberData(List<GnoSerialNumberEntity> gnoSerialNumberEntities) {
        v_bill.gnoAuxiliary.setGnoSerialNumberEntities(gnoSerialNumberEntities);
        v_bill.setGno();
    }

    @Override
    public void showFreightByPriceRule(double totalAmount, int payType) {
        // Shows the calculation with the table's Payment parameters and writes a non-empty result
        // into FBasic. submitBill runs even when the value is empty.
        CalculationAuxiliary.showCalculationComponent(context,v_bill.getComponentParams("Payment"), totalAmount, payType, new CalculationAuxiliary.CalculationInterface() {
            @Override
            public void caculationCallBack(String calculationValue) {
                if(!TextUtils.isEmpty(calculationValue)){
                    v_bill.setComponentParams("FBasic",calculationValue);
                }
                submitBill();
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On ACTION_DOWN outside the focused EditText, compared in raw screen coordinates against
        // its global visible rect, the focus is cleared and the keyboard hidden. The event still
        // goes to super, so the tap also reaches its target.
        if(event.getAction()==MotionEvent.ACTION_DOWN){
            View view=getCurrentFocus();
            if(view instanceof EditText){
                Rect rect=new Rect();
                view.getGlobalVisibleRect(rect);
                int x=(int) event.getRawX();
                int y=(int) event.getRawY();
                if(!rect.contains(x,y)){
                    view.clearFocus();
                    InputMethodManager inputMethodManager= (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),0);
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Clears the listener on the shared PrinterManager so that it no longer holds a callback
        // that calls into this activity's table.
        PrinterManager.getInstance().setManagerListener(null);
        super.onDestroy();
    }
}
