/*
 * Runs the bill-entry screen by hosting a Bill form widget, asking the presenter to parse the form
 * layout, and reacting to presenter results through the BillContract.View callbacks. A save starts
 * in clickSave or clickAndPrinter, may wait for a freight quote, and then passes through save or
 * saveAndPrinter, submitBill, an optional picture upload, callSubmitBillContract and
 * presenter.submitBill. On success the form is refilled for the next bill and an optional cash
 * payment screen is started. After that, submitBillFinishProcess prints and may reopen the order
 * picker. The fields billEntity, printerFlag, the label range and scan_callback_tag carry state
 * between these asynchronous steps, so each is set before the step that reads it.
 */
package com.renvanix.warehous.modules.program.modules.application.bill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.selnorel.smart.printer.entity.DataEntity;
import com.selnorel.smart.printer.local.Store;
import com.selnorel.smart.printer.local.constant.StoreConstants;
import com.selnorel.smart.printer.modules.main.PrinterManager;
import com.selnorel.smart.scan.activity.CaptureActivity;
import com.selnorel.smart.sdk.entity.SDKPayEntity;
import com.selnorel.smart.sdk.modules.pay.manager.PayManager;
import com.selnorel.smart.sdk.modules.sms.SmsApplication;
import com.selnorel.smart.sdk.util.UiUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DestinationEntity;
import com.renvanix.warehous.entity.EventBusEntity;
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.adapter.SideListAdapter;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.entity.BillResult2Entity;
import com.renvanix.warehous.modules.program.entity.EntryEntity;
import com.renvanix.warehous.modules.program.entity.GnoSerialNumberEntity;
import com.renvanix.warehous.modules.program.entity.OrderEntity;
import com.renvanix.warehous.modules.program.entity.OrderEntryEntity;
import com.renvanix.warehous.modules.program.entity.SideEntity;
import com.renvanix.warehous.modules.program.entity.UserEntity;
import com.renvanix.warehous.modules.program.local.BillInterface;
import com.renvanix.warehous.modules.program.local.CalculationAuxiliary;
import com.renvanix.warehous.modules.program.local.Permissions;
import com.renvanix.warehous.modules.program.local.PrinterAuxiliary;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.modules.program.modules.application.bill.order.OrderPopWindow;
import com.renvanix.warehous.modules.program.util.SmsUtil;
import com.renvanix.warehous.modules.program.widget.Bill;
import com.renvanix.warehous.modules.program.widget.billexception.BillExceptionHelper;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.GsonUtil;
import com.renvanix.warehous.utils.NetworkUtils;
import com.renvanix.warehous.utils.PermissionsUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.BillPrinterPageEdit;
import com.renvanix.warehous.widget.ListSelectPopupWindow;
import com.renvanix.warehous.widget.Loading;
import com.renvanix.warehous.widget.PaySelector;
import com.renvanix.warehous.widget.PictureUploadView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import org.dom4j.Element;
import org.greenrobot.eventbus.EventBus;

public class BillActivity extends BaseActivity<BillPresenter> implements BillContract.View {

    /**
     * Filled by the router injector from the "param_arg0" extra. Only the value "bill" makes
     * getOrderEntity copy the passed order into the form.
     */
    @Autowired(name = "param_arg0")
    String editType;

    /**
     * Parsed from the "param_arg2" JSON extra. It stays null when no serialization service is
     * registered.
     */
    @Autowired(name = "param_arg2")
    OrderEntity orderEntity;

    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.v_pay_selector)
    PaySelector v_pay_selector;
    @BindView(R.id.v_printer_edit)
    BillPrinterPageEdit v_printer_edit;
    @BindView(R.id.ll_picture_upload)
    LinearLayout ll_picture_upload;
    @BindView(R.id.v_picture_upload)
    PictureUploadView v_picture_upload;

    /**
     * Form widget built in init and added as the first child of ll_content. The methods below read
     * and write bill fields through it.
     */
    Bill ll_bi;
    /**
     * Recreated on each showOrderPopWindow call. onActivityResult passes order scan results to the
     * latest instance.
     */
    OrderPopWindow orderPopWindow;

    private SideListAdapter adapter;
    /**
     * Backing list of the site adapter. loadSiteSuccess refills it in place, so the adapter built
     * in onSiteSelect sees the new items.
     */
    private List<SideEntity> siteList = new ArrayList<>();
    private ListSelectPopupWindow listPopuwindow;
    private Loading vLoad;

    /**
     * BILL_SUBMIT and BILL_SUBMIT_PRINTER are values of printerFlag, and the SCAN_CALLBACK values
     * are values of scan_callback_tag. Each pair is compared only against its own field, so the
     * shared value 1 does not clash.
     */
    final int BILL_SUBMIT = 0;
    final int BILL_SUBMIT_PRINTER = 1;//开单后立即打印
    final int SCAN_CALLBACK_ORDER = 1;
    final int SCAN_CALLBACK_BILL = 2;
    /**
     * Records which control started the scanner. Both scan requests use request code 11, so
     * onActivityResult needs this tag to route the result.
     */
    int scan_callback_tag;

    /**
     * Chosen by the click handler and read later, after the asynchronous submit and any payment.
     * It decides whether to print and which save method the freight-quote callback resumes.
     */
    int printerFlag;//0、保存 1、保存并打印
    /**
     * Label range and page count captured from v_printer_edit in saveAndPrinter. They are used
     * only when both printer-edit settings are on.
     */
    int labelStart, labelEnd, pageNum;

    /**
     * Last bill built by save or saveAndPrinter. The upload listener, submitSuccessful,
     * submitInsure and submitFailure all work on this instance.
     */
    BillEntity billEntity;

    /**
     * Captured once when the activity is constructed. It is used for the online bill number
     * request and the order log line.
     */
    UserEntity user = UserHelpers.getInstance().getUser();
    /**
     * Read in initBillUploadPicture with a default of 2. When it is 2, submitBill, showOnLineFTID
     * and submitSuccessful skip all picture work.
     */
    int uploadMode;//0--开单照   1--其他目前定制为物品和证照  2--不要,

    StoreAuxiliary storeAuxiliary;
    Store storePrinter;

    Permissions permissions;

    @Override
    public int getLayout() {
        return R.layout.activity_bill;
    }

    @Override
    protected void setUpModel() {
        activityComponent.inject(this);
        // Skips attachView when injection supplied no presenter.
        if (presenter == null) return;
        presenter.attachView(this);
    }


    @Override
    protected void setUpView() {

    }


    @Override
    public void setUpData(Bundle savedInstanceState) {
        init();
    }

    /**
     * Order matters here. The stores must exist before the right-button text, initPrinter and
     * initBillUploadPicture read them, and ll_bi must exist before its callbacks are attached and
     * its bill number is read.
     */
    private void init() {
        permissions = new Permissions(context);

        storeAuxiliary = new StoreAuxiliary(context, "s_p_app");
        storePrinter = new Store(context, StoreConstants.KEY_PRINTER);

        // With site switching enabled, the right button opens a menu (see more) and the title
        // shows the current login site. Otherwise the button opens the order list directly.
        if (storeAuxiliary.getBoolean(com.renvanix.warehous.local.constant.StoreConstants.KEY_CHANGESITE, false)) {
            setUpRight("更多");
            if (null != tv_title) {
                setTitle(UserHelpers.getInstance().getUser().getLogSite());
            }
        } else {
            setUpRight(getString(R.string.bill_order));
        }
        tv_right.setTextColor(getResources().getColor(R.color.orange_dark));
        ll_bi = new Bill(context);

        initPrinter();

        // Pay data is loaded first because initPaySelector reads PayManager's openDefaultPay.
        PayManager.getInstance().initData(context);
        initPaySelector();
        initBillUploadPicture();

        // The form reports payment changes here, so the pay selector follows the chosen payment
        // name and total.
        ll_bi.setPayUiInterface(new BillInterface.BillPayUiInterface() {
            @Override
            public void setOnlinePay(String payName, double totalAmount) {
                setPaySelector(payName, totalAmount);
            }
        });
        ll_bi.setPrinterInterface(new BillInterface.BillPrinterInterface() {
            @Override
            public void setBillQty(int qty) {
                v_printer_edit.setBillQty(qty);
            }
        });
        // A delivery fee is requested only when the system setting equals 1. The answer comes back
        // in the one-argument showFreightByPriceRule.
        ll_bi.setByPriceInterface(new BillInterface.DeliveByPriceBackInterface() {
            @Override
            public void setDeliveByPrice() {
                if (UserHelpers.getInstance().getSystem().getGnDeliverEnable() == 1) {
                    presenter.getFDeliveByPriceRule(ll_bi.getCalculationAmountSubmitData());
                }
            }
        });
        ll_bi.setBillCallBackInterface(new BillInterface.BillUiCallBackInterface() {
            @Override
            public void setCallBackEst(String est) {
                // The line-or-branch setting is passed as 1 when it is 1 and as 2 otherwise, the
                // same mapping used by the other presenter calls.
                presenter.matchSiteOrLine(est, UserHelpers.getInstance().getSystem().getLineOrBranch() == 1 ? 1 : 2);
            }

            @Override
            public void setScanBillNo() {
                // The tag is set before the permission check, so the scan result that arrives
                // under request code 11 is written into the FTID field.
                scan_callback_tag = SCAN_CALLBACK_BILL;
                if (!new PermissionsUtils().popUpReminder(BillActivity.this, true, true, true, false, false, false)) {
                    return;
                }
                startActivityForResult(new Intent(context, CaptureActivity.class), 11);
            }
        });

        // Added at index 0 with match-parent sizes (-1), so the form sits before the other
        // children of ll_content.
        ll_content.addView(ll_bi, 0, new LinearLayout.LayoutParams(-1, -1));
        // Starts parsing of the form definition. Setup continues in analysisSuccessful when the
        // result arrives.
        presenter.analysis();

        // Checked only when order reminders are on. The result toggles iv_right in
        // showCheckOrderCount.
        if (storeAuxiliary.getBoolean(com.renvanix.warehous.local.constant.StoreConstants.KEY_ORDERREMIND, false)) {
            presenter.checkOrderCount();
        }
    }

    /**
     * Called after the form is parsed, so the order is copied into a ready form. The presenter is
     * then asked for further data by order id and est.
     */
    public void getOrderEntity() {
        if (null != editType && editType.equals("bill") && null != orderEntity) {
            ll_bi.setOrderToBill(orderEntity);
            presenter.loadComprehensive(orderEntity.getOrderID(), orderEntity.getEst(), UserHelpers.getInstance().getSystem().getLineOrBranch() == 1 ? 1 : 2);
        }
    }

    void initBillUploadPicture(){
        // Defaults to 2, so without a stored setting the picture area is hidden.
        uploadMode = storeAuxiliary.getInt(com.renvanix.warehous.local.constant.StoreConstants.KEY_BILLUPLOAD_MODEL, 2);
        if (uploadMode != 2) {
            ll_picture_upload.setVisibility(View.VISIBLE);
            v_picture_upload.setFtid(ll_bi.getBillNo());
            // A mode other than 0 or 1 leaves the slot titles unset.
            switch (uploadMode) {
                case 0:
                    v_picture_upload.setData(new String[]{getString(R.string.picture_biling)});
                    break;
                case 1:
                    v_picture_upload.setData(new String[]{getString(R.string.picture_biling),
                            getString(R.string.picture_unpack),
                            getString(R.string.picture_certificates)});
                    break;
            }
            // Both upload success and upload failure continue the submit, so a failed upload does
            // not block saving the bill.
            v_picture_upload.setUploadListener(new PictureUploadView.upLoadListener() {
                @Override
                public void uploadSuccess() {
                    if (null != billEntity) {
                        callSubmitBillContract(billEntity);
                    }
                }

                @Override
                public void uploadFail(String msg) {
                    if (null != billEntity) {
                        callSubmitBillContract(billEntity);
                    }
                }
            });
        } else {
            ll_picture_upload.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    void initPaySelector() {
        v_pay_selector.init(PayManager.getInstance().openDefaultPay,
                permissions.hasPermission(550025L));
    }

    void initPrinter() {
        // The page editor appears only when both the window-model and edit-quantity printer
        // settings are true. saveAndPrinter and submitBillFinishProcess repeat the same test.
        if (storePrinter.getBoolean(StoreConstants.KEY_PRINTER_WINDOW_MODEL, false) &&
                storePrinter.getBoolean(StoreConstants.KEY_PRINTER_EDIT_QTY, false)) {
            v_printer_edit.setVisibility(View.VISIBLE);
        } else {
            v_printer_edit.setVisibility(View.GONE);
        }
    }

    void setPaySelector(String payName, double totalAmount) {
        // The selector shows for 现付, for a payment that checkDictionaryPayment maps to 现付, and for
        // 提付. The exception is 提付 while IsPrintQRCode is 0: 提付 with setting 1 shows the name and
        // amount, but with 0 it is hidden.
        if ("现付".equals(payName) ||
                ll_bi.getBillAuxiliary().checkDictionaryPayment(payName, "现付") ||
                "提付".equals(payName)) {
            if (UserHelpers.getInstance().getSystem().getPaySetting().getIsPrintQRCode() == 0 && "提付".equals(payName)) {
                v_pay_selector.setVisibility(View.GONE);
            } else {
                v_pay_selector.setVisibility(View.VISIBLE);
                v_pay_selector.setAmountName(payName);
                v_pay_selector.setAmount(totalAmount);
            }
        } else {
            v_pay_selector.setVisibility(View.GONE);
        }
    }

    @Override
    public void analysisSuccessful(Element element) {
        // A null element skips all form setup, but the upload view still receives the current bill
        // number.
        if (null != element) {
            ll_bi.analysisElement(element);
            // These are the same steps run after a successful submit: defaults, advance-input
            // reset, bill number and serial number. The passed order is applied last.
            setBillDefaultParamsData();
            ll_bi.resetSetFAdvanceForbidInput();
            setBillOnlineNo();
            setBillGNoSerialNumber();
            getOrderEntity();
        }
        if (null != v_picture_upload) {
            v_picture_upload.setFtid(ll_bi.getBillNo());
        }
    }

    void setBillDefaultParamsData(){
        if(storeAuxiliary.getBoolean(com.renvanix.warehous.local.constant.StoreConstants.KEY_BILLDEFAULT,false)){
            // Stored defaults are applied only when the default switch is on and a saved
            // BillEntity can be read.
            BillEntity entity = (BillEntity) storeAuxiliary.get(com.renvanix.warehous.local.constant.StoreConstants.KEY_BILLDEFAULTSET,BillEntity.class);
            if(null != entity){
                ll_bi.setBillEntityParams(entity);
            }
        }
    }

    void setBillOnlineNo(){
        // Either system numbering flag enables this. The fetched number arrives in showOnLineFTID.
        if(UserHelpers.getInstance().getSystem().getFTIDProduce()==1 || UserHelpers.getInstance().getSystem().getAutoFTID()==1){
            if(storeAuxiliary.getBoolean(com.renvanix.warehous.local.constant.StoreConstants.KEY_TRACKINGNUMBNER,false)){
                //提交成功后前端生成单号,不用在这赋值
            }else{
                presenter.getFTIDByOnLine(user.getUserName(),user.getLogSite());
            }
        }
    }

    void setBillGNoSerialNumber(){
        // Serial numbers are fetched only in customization mode 4, and showGNoSerialNumberData
        // receives them.
        if(UserHelpers.getInstance().getSystem().getGNOAuto_Customized()==4){
            presenter.GetGNoSerialNumberByUser();
        }
    }

    /**
     * Request 1001 is the payment screen started in submitSuccessful, 11 is the scanner, and 12
     * results go to the picture view.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            // Whatever the payment outcome, printing and the follow-up still run through
            // submitBillFinishProcess.
            boolean payResult = data != null && data.getBooleanExtra("pay_result", false);
            UiUtils.showMsg(BillActivity.this, payResult ? "支付成功" : "支付失败");
            submitBillFinishProcess();
        } else if (requestCode == 11) {
            // A cancelled scan returns no data and is ignored.
            if (data == null) return;
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String scanResult = bundle.getString("scan_result");
                // Order scans are normalized by AppUtils before matching, while bill scans go into
                // the FTID field unchanged.
                if (scan_callback_tag == SCAN_CALLBACK_ORDER) {
                    scanResult = AppUtils.onScanResultProcess(scanResult);
                    orderPopWindow.MatchOrderId(scanResult);
                } else if (scan_callback_tag == SCAN_CALLBACK_BILL) {
                    ll_bi.componentAuxiliary.setValue(ll_content, "FTID", scanResult);
                }
            }
        } else if (requestCode == 12) {
            // The picture view gets the current bill number before handling the result.
            v_picture_upload.setFtid(ll_bi.getBillNo());
            v_picture_upload.onPictureResult(requestCode, resultCode, data);
        }
    }

    void callSubmitBillContract(BillEntity billEntity) {
        // Payment is needed only when the selector is checked, IsPrintQRCode is 1, and the payment
        // is 现付 (directly or by dictionary) or 提付. For example, 提付 with the selector checked and
        // setting 1 gives true, but the same bill with setting 0 gives false.
        boolean needPay = v_pay_selector.isSelecPay() && UserHelpers.getInstance().getSystem().getPaySetting().getIsPrintQRCode() == 1 &&
                ("现付".equals(billEntity.getPayment())||ll_bi.getBillAuxiliary().checkDictionaryPayment(billEntity.getPayment(),"现付")
                        || "提付".equals(billEntity.getPayment()));
        // An empty bill date is filled with the current time before sending. getFTDate must return
        // a non-null string here.
        if (billEntity.getFTDate().isEmpty()){
            billEntity.setFTDate(DateUtil.getCurrentTime());
        }
        // Permission 550024 is passed along with the bill. The outcome returns in submitSuccessful
        // or submitFailure.
        presenter.submitBill(billEntity, permissions.hasPermission(550024L), needPay);
    }

    void submitBill(BillEntity billEntity) {
        // With uploads on, the bill is sent only after the pictures reach storage, through
        // upLoadKepponService and its listener. If the upload is still running, the user is told
        // and nothing is sent.
        if (uploadMode != 2) {
            v_picture_upload.setFtid(billEntity.getFTID());
            if (v_picture_upload.isUploadOssSuccess()) {
                showSubmitNoCancelLoading();
                v_picture_upload.upLoadKepponService();
            } else {
                UiUtils.showMsg(context, getString(R.string.ship_picture_uploading));
            }
        } else {
            showSubmitNoCancelLoading();
            callSubmitBillContract(billEntity);
        }
    }

    @OnClick(R.id.iv_save)
    public void clickSave() {
        // Ignores rapid repeated taps, so one bill is not submitted twice.
        if (UIUtils.isFastDoubleClick()) return;
        // The flag is set before any asynchronous quote, so showFreightByPriceRule later resumes
        // with save.
        printerFlag = BILL_SUBMIT;
        // With the highway setting on, saving waits for a freight quote. If the form cannot be
        // priced yet, nothing happens.
        if(UserHelpers.getInstance().getSystem().getGnHighWayEnable() == 1){
            if(ll_bi.isPossiableCalculationAmount()){
                presenter.getFreightByPriceRule(ll_bi.getCalculationAmountSubmitData());
            }
        }else{
            save();
        }
    }

    public void save(){
        // checkSubmit validates the form; when it fails, nothing is built or sent.
        if (ll_bi.checkSubmit()) {
            billEntity = ll_bi.getSubmitBillEntity();
            submitBill(billEntity);
        }
    }

    @OnClick(R.id.iv_save_udp)
    public void clickAndPrinter() {
        if (UIUtils.isFastDoubleClick()) return;
        // The printing permission prompt must pass before the flag is set.
        if (!new PermissionsUtils().popUpReminder(this, false, false, false, true, false, false)) {
            return;
        }
        printerFlag = BILL_SUBMIT_PRINTER;
        if(UserHelpers.getInstance().getSystem().getGnHighWayEnable() == 1){
            if(ll_bi.isPossiableCalculationAmount()){
                presenter.getFreightByPriceRule(ll_bi.getCalculationAmountSubmitData());
            }
        }else{
            saveAndPrinter();
        }
    }

    public void saveAndPrinter(){
        if (ll_bi.checkSubmit()) {
            billEntity = ll_bi.getSubmitBillEntity();
            // The range is captured now because printing happens only after the submit, and any
            // payment, finishes.
            labelStart = v_printer_edit.getLabelStart();
            labelEnd = v_printer_edit.getLabelEnd();
            pageNum = v_printer_edit.getPageNum();
            if (storePrinter.getBoolean(StoreConstants.KEY_PRINTER_WINDOW_MODEL, false) &&
                    storePrinter.getBoolean(StoreConstants.KEY_PRINTER_EDIT_QTY, false)) {
                // With the page editor shown, a failed quantity check stops the submit.
                if (v_printer_edit.checkPrinterBaseQty()) {
                    submitBill(billEntity);
                }
            } else {
                submitBill(billEntity);
            }
        }
    }

    @OnClick(R.id.iv_right)
    public void intoOrder() {
        // In site-switch mode the button opens the menu. Otherwise iv_right is hidden and the
        // order list opens.
        if (storeAuxiliary.getBoolean(com.renvanix.warehous.local.constant.StoreConstants.KEY_CHANGESITE, false)) {
            more(tv_right);
        } else {
            iv_right.setVisibility(View.GONE);
            showOrderPopWindow();
        }
    }

    public void more(View v) {
        List<String> list = new ArrayList<>();
        list.add("订单");
        list.add("切换网点");

        // Item 0 opens the order list and item 1 the site switcher, matching the order in which
        // the two entries were added.
        listPopuwindow = new ListSelectPopupWindow(this, v, list, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                listPopuwindow.dismiss();
                switch (position) {
                    case 0:
                        showOrderPopWindow();
                        break;
                    case 1:
                        onSiteSelect();
                        break;
                }
            }
        });
    }

    void showOrderPopWindow() {
        Log.i("iiiii--->",""+user.getFreightUseOrderID());
        orderPopWindow = new OrderPopWindow();
        // Any scan started from the order window is routed back to it.
        scan_callback_tag = SCAN_CALLBACK_ORDER;
        FragmentManager ft = getSupportFragmentManager();
        orderPopWindow.show(ft, "orderPopWindow", new OrderPopWindow.DataResultListener() {
            @Override
            public void result(Object obj) {
                // Same steps as getOrderEntity, applied to an order picked in the window.
                OrderEntity orderEntity = (OrderEntity) obj;
                ll_bi.setOrderToBill(orderEntity);
                presenter.loadComprehensive(orderEntity.getOrderID(), orderEntity.getEst(), UserHelpers.getInstance().getSystem().getLineOrBranch() == 1 ? 1 : 2);
            }
        });
    }

    /**
     * The server's goods number replaces the local one only when it is non-empty, while the bill
     * date is always taken from the server.
     */
    @Override
    public void submitSuccessful(BillResult2Entity entity) {
        if (!TextUtils.isEmpty(entity.getGNo())) {
            billEntity.setGNo(entity.getGNo());
        }
        billEntity.setFTDate(entity.getFTDate());
        // The pay code URL arrives encoded and is decoded as UTF-8. On a decoding error the
        // previous value stays.
        if(!TextUtils.isEmpty(entity.getEstPayCodeUrl())){
            try {
                billEntity.setEstPayCodeUrl(URLDecoder.decode(entity.getEstPayCodeUrl(),"utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        // Insurance is sent for the bill just saved, before the form is cleared.
        submitInsure();
        ll_bi.coutString = "";
        ll_bi.submitSuccess();
        showContent();

        if (null != v_picture_upload && uploadMode != 2) {
            v_picture_upload.clearPicTureData();
        }
        UIUtils.showMsg(context, getString(R.string.success));

        // A cash payment screen (request 1001) starts only when IsPrintQRCode is 0, the payment is
        // 现付, the selector is checked and the amount is above zero. Through the 1001 result or the
        // other branches, submitBillFinishProcess runs exactly once.
        if (UserHelpers.getInstance().getSystem().getPaySetting().getIsPrintQRCode() == 0 &&
                ("现付".equals(billEntity.getPayment())||ll_bi.getBillAuxiliary().checkDictionaryPayment(billEntity.getPayment(),"现付"))
                &&v_pay_selector.isSelecPay()) {
            SDKPayEntity sdkPayEntity = ll_bi.getBillAuxiliary().genaratePayFCashEntity(billEntity);
            if(sdkPayEntity.getAmount()>0.00){
                startActivityForResult(PayManager.getInstance().pushData(this, sdkPayEntity), 1001);
            }else{
                submitBillFinishProcess();
            }
            // The selector is reset after the payment decision, so the next bill starts from the
            // default pay state.
            initPaySelector();
        } else {
            submitBillFinishProcess();
        }
        // An SMS for the bill number is sent whatever the payment and print path.
        SmsUtil.sendMessage(context,billEntity.getFTID(), SmsApplication.MSG_TYPE_SUBMITBILING);

        // Prepares the form for the next bill with the same steps used after the first parse.
        setBillDefaultParamsData();
        ll_bi.resetSetFAdvanceForbidInput();
        setBillOnlineNo();
        setBillGNoSerialNumber();
    }

    void submitBillFinishProcess(){
        // Printing happens only for save-and-print. Entries are round-tripped through JSON to
        // become EntryEntity objects for the printer converter.
        if (printerFlag == BILL_SUBMIT_PRINTER) {
            List<EntryEntity> list = GsonUtil.parseJsonArrayWithGson(GsonUtil.toJsonArray(billEntity.getFTEntrys()), EntryEntity.class);
            DataEntity dataEntity = new PrinterAuxiliary<>(this).getConvertPrinter(billEntity, list);
            // With the page editor enabled, the range captured in saveAndPrinter is passed on.
            // Otherwise the two-argument call is used.
            if (storePrinter.getBoolean(StoreConstants.KEY_PRINTER_WINDOW_MODEL, false) &&
                    storePrinter.getBoolean(StoreConstants.KEY_PRINTER_EDIT_QTY, false)) {
                PrinterManager.getInstance().startBillPrinter(BillActivity.this, dataEntity,
                        labelStart, labelEnd, pageNum);
            } else {
                PrinterManager.getInstance().startBillPrinter(BillActivity.this, dataEntity);
            }
        }

        // With the continue-order setting on, the order list opens again for the next bill.
        if (storeAuxiliary.getBoolean(com.renvanix.warehous.local.constant.StoreConstants.KEY_ORDERCONTINUE, false)) {
            showOrderPopWindow();
        }
    }

    @Override
    public void submitFailure(String msg) {
        UIUtils.showMsg(context, msg);
        // The error text is matched against string resources. A taken bill number gets a new
        // number (online or local) plus serial numbers, and a taken goods or serial number
        // refreshes serial numbers. A network error asks the helper whether the bill reached the
        // server.
        if (msg.contains(getString(R.string.bill_exist)) || msg.contains(getString(R.string.bill_used))) {
            if(UserHelpers.getInstance().getSystem().getFTIDProduce()==1 || UserHelpers.getInstance().getSystem().getAutoFTID()==1){
                presenter.getFTIDByOnLine(user.getUserName(),user.getLogSite());
            }else{
                ll_bi.saveBillAreaNo();
                ll_bi.setBillNo();
            }
            setBillGNoSerialNumber();
        } else if(msg.contains(getString(R.string.gno_exist)) || msg.contains(getString(R.string.gno_serial_exist))){
            ll_bi.updateGnoSerialNumber();
            setBillGNoSerialNumber();
        } else if(NetworkUtils.isNetworkConnectException(msg) && null != billEntity){
            BillExceptionHelper exceptionHelper = new BillExceptionHelper();
            exceptionHelper.init(context, billEntity.getFTID(), new BillExceptionHelper.BillExceptionListener() {
                @Override
                public void checkBillExist(boolean exist) {
                    // If the bill exists, it counts as saved and the form moves to new numbers. If
                    // not, only a message is shown and the form is left as is.
                    if(exist){
                        UiUtils.showMsg(context,getString(R.string.bill_submit_success));
                        ll_bi.submitSuccess();
                        setBillOnlineNo();
                        setBillGNoSerialNumber();
                    } else {
                        UiUtils.showMsg(context, getString(R.string.bill_submit_fail));
                    }
                }

                @Override
                public void cancelCheckBillExist() {
                    // Cancelling the check resets the whole form.
                    ll_bi.reset();
                    setBillGNoSerialNumber();
                }
            });
            exceptionHelper.show();
        }
        // Loading is cleared in every failure branch.
        showContent();
    }

    void submitInsure() {
        // Only insured bills send the insured value.
        if (billEntity.isInsure()) {
            presenter.submitInsure(billEntity.getFTID(), billEntity.getFDValue());
        }
    }

    @Override
    public void showOrderEntryData(List<OrderEntryEntity> orderEntryData) {
        ll_bi.setEntryComponentData(orderEntryData);
    }

    @Override
    public void showDestination(DestinationEntity entity) {
        if(null != entity){
            ll_bi.setDestination(entity);
        }
    }

    @Override
    public void showOnLineFTID(String FTID) {
        // The online number fills the FTID field. With uploads on, the picture view also receives
        // it so uploads use that number.
        ll_bi.setComponentParams("FTID",FTID);
        if(uploadMode!=2) {
            v_picture_upload.setFtid(ll_bi.getBillNo());
        }
    }

    /**
     * Shows the quote for the current payment. After the user confirms, a non-empty quote replaces
     * FBasic and the save chosen by printerFlag resumes.
     */
    @Override
    public void showFreightByPriceRule(double freight, int paymentType) {
        CalculationAuxiliary.showCalculationComponent(context,
                ll_bi.getComponentParams("Payment"), freight, paymentType,
                new CalculationAuxiliary.CalculationInterface() {
                    @Override
                    public void caculationCallBack(String freightQuoted) {
                        if(!TextUtils.isEmpty(freightQuoted)){
                            ll_bi.setComponentParams("FBasic", freightQuoted);
                        }
                        switch (printerFlag){
                            case BILL_SUBMIT:
                                save();
                                break;
                            case BILL_SUBMIT_PRINTER:
                                saveAndPrinter();
                                break;
                        }
                    }
                });
    }

    /**
     * Writes the delivery fee as text; for example, 12.5 becomes "12.5" in FDelive.
     */
    @Override
    public void showFreightByPriceRule(double freight) {
        if(null != ll_bi){
            ll_bi.setComponentParams("FDelive", freight + "");
        }
    }

    @Override
    public void showCheckOrderCount(boolean isExist) {
        // iv_right is visible only while orders exist.
        iv_right.setVisibility(isExist?View.VISIBLE:View.GONE);
    }

    @Override
    public void showGNoSerialNumberData(List<GnoSerialNumberEntity> list) {
        // The entities are stored before setGno so it picks from the new list.
        ll_bi.gnoAuxiliary.setGnoSerialNumberEntities(list);
        ll_bi.setGno();
    }

    @Override
    public void loadSiteSuccess(List<SideEntity> list) {
        if (null != vLoad) vLoad.showContent();
        // removeAll with itself empties the list without replacing the object the adapter holds.
        siteList.removeAll(siteList);
        siteList.addAll(list);
        // fromIterable runs synchronously here, so each site whose name equals the current login
        // site is flagged before notifyDataSetChanged.
        Observable.fromIterable(siteList).filter(new Predicate<SideEntity>() {
            @Override
            public boolean test(SideEntity sideEntity) throws Exception {
                return sideEntity.getSpName().equals(UserHelpers.getInstance().getUser().getLogSite());
            }
        }).subscribe(new Consumer<SideEntity>() {
            @Override
            public void accept(SideEntity sideEntity) throws Exception {
                sideEntity.setSelect(true);
            }
        });
        adapter.notifyDataSetChanged();
    }

    /**
     * On each touch down, a tap outside the focused EditText hides the keyboard, and the touch is
     * still dispatched normally.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, event)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (null != imm) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(event);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);
    }

    /**
     * True only for an EditText when the touch lies outside its window bounds, with edges counted
     * as outside. For example, a field at left 100 and width 200 covers x 101 to 299, so x 300
     * hides the keyboard.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * Builds the site dialog with a wrapping flex layout and shows it in a loading state. It then
     * requests the sites, which loadSiteSuccess fills in.
     */
    void onSiteSelect() {
        View v = View.inflate(context, R.layout.view_replace_site_recycle, null);
        RecyclerView recycle = (RecyclerView) v.findViewById(R.id.recycle);
        vLoad = (Loading) v.findViewById(R.id.v_load);
        vLoad.showLoading();

        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
        //设置主轴排列方式
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        //设置是否换行
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        //设置侧轴(单行)的对齐方式
        flexboxLayoutManager.setAlignItems(AlignItems.CENTER);
        //设置主轴的对齐方式
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);

        adapter = new SideListAdapter(R.layout.replace_site_item, siteList);
        recycle.setLayoutManager(flexboxLayoutManager);
        recycle.setAdapter(adapter);

        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .title("网点切换")
                .customView(v, true)
                .negativeColorRes(R.color.orange_dark)
                .contentColorRes(R.color.orange_dark)
                .negativeText(R.string.cancle)
                .show();

        // Picking a site clears all flags and stores the site name and direct site on the user. It
        // then marks the choice, closes the dialog, updates the title and posts an event of type
        // 10015.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                for (SideEntity entity : siteList) {
                    entity.setSelect(false);
                }
                UserHelpers.getInstance().getUser().setLogSite(siteList.get(position).getSpName());
                UserHelpers.getInstance().getUser().setDirectSite(siteList.get(position).getDirectSite());
                siteList.get(position).setSelect(true);
                adapter.notifyDataSetChanged();
                dialog.dismiss();
                if (null != tv_title) {
                    setTitle(UserHelpers.getInstance().getUser().getLogSite());
                }
                EventBusEntity entity = new EventBusEntity();
                entity.setEntityType(10015);
                EventBus.getDefault().post(entity);
            }
        });
        // Requested after the adapter exists, because loadSiteSuccess calls notifyDataSetChanged
        // on it.
        presenter.loadSiteData();
    }
}
