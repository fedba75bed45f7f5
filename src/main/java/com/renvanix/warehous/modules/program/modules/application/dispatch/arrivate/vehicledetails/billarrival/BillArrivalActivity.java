/*
 * Shows one waybill at arrival and lets the user confirm unloading it. setUpData shows a loading
 * state and asks the presenter for the bill by ftid. The presenter answers through showBillDetial,
 * which fills every view. If the system pay setting is open, showBillDetial also requests payment
 * status, and that answer arrives in showBillPayInfo or showBillPayInfoFail. Unloading goes
 * through a confirm dialog to presenter.unloadBill(vid, ftid), and the outcome comes back as
 * submitSuccess or submitFail. Collecting payment hands payEntity to PayManager under request code
 * 1001, and onActivityResult reads that result.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate.vehicledetails.billarrival;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.selnorel.smart.printer.entity.DataEntity;
import com.selnorel.smart.printer.modules.main.PrinterManager;
import com.selnorel.smart.sdk.entity.SDKPayEntity;
import com.selnorel.smart.sdk.local.Permissions;
import com.selnorel.smart.sdk.modules.pay.manager.PayManager;
import com.selnorel.smart.sdk.modules.sms.SmsApplication;
import com.selnorel.smart.sdk.util.UiUtils;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.entity.BillDetialEntity;
import com.renvanix.warehous.modules.program.entity.EntryEntity;
import com.renvanix.warehous.modules.program.local.BillAuxiliary;
import com.renvanix.warehous.modules.program.local.ExcelDetailsAuxiliary;
import com.renvanix.warehous.modules.program.local.PrinterAuxiliary;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.modules.program.util.SmsUtil;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.PermissionsUtils;
import com.renvanix.warehous.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 到站卸货运单
 */
public class BillArrivalActivity extends BaseActivity<BillArrivalPresenter> implements BillArrivalContract.View {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_ftid)
    TextView tvFtid;
    @BindView(R.id.tv_cargono)
    TextView tvCargono;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_site)
    TextView tvSite;
    @BindView(R.id.tv_shipper)
    TextView tvShipper;
    @BindView(R.id.tv_shipper_address)
    TextView tvShipperAddress;
    @BindView(R.id.tv_csige)
    TextView tvCsige;
    @BindView(R.id.tv_bankman)
    TextView tvBankman;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.tv_bankcard)
    TextView tvBankcard;
    @BindView(R.id.tv_backtype)
    TextView tvBacktype;
    @BindView(R.id.tv_csige_tel)
    TextView tvCsigeTel;
    @BindView(R.id.tv_csige_addrees)
    TextView tvCsigeAddrees;
    @BindView(R.id.tv_shipper_phone)
    TextView tvShipperPhone;
    @BindView(R.id.tv_shipper_tel)
    TextView tvShipperTel;
    @BindView(R.id.tv_csige_phone)
    TextView tvCsigePhone;

    @BindView(R.id.cb_send_message)
    CheckBox cbSendMessage;
    @BindView(R.id.tv_ship_company)
    TextView tvShipCompany;
    @BindView(R.id.tv_csige_company)
    TextView tvCsigeCompany;
    @BindView(R.id.ll_csige_tel)
    LinearLayout llCsigeTel;
    @BindView(R.id.ll_csige_addrees)
    LinearLayout llCsigeAddrees;
    @BindView(R.id.ll_shipper_address)
    LinearLayout llShipperAddress;
    @BindView(R.id.ll_shipper_tel)
    LinearLayout llShipperTel;
    @BindView(R.id.btn_unload)
    Button btUnload;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;

    @Inject
    ExcelDetailsAuxiliary excelDetailsAuxiliary;

    @BindView(R.id.tv_addman)
    TextView tvAddman;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_costMore)
    TextView tvCostMore;
    @BindView(R.id.cl_contactMore)
    ConstraintLayout clContactMore;//更多联系人信息
    @BindView(R.id.cl_costMore)
    LinearLayout clCostMore;//费用明细
    @BindView(R.id.tv_date)
    TextView tv_date;

    @BindView(R.id.tv_transport)
    TextView tvTransport;//运输方式
    @BindView(R.id.tv_delivery)
    TextView tvDelivery;//送货方式
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.ll_other)
    LinearLayout llOther;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.ll_receipt_request)
    LinearLayout llReceiptRequest;
    @BindView(R.id.tv_info_more)
    TextView tvInfoMore;
    @BindView(R.id.ll_unload)
    LinearLayout llUnload;

    //运费信息
    @BindView(R.id.tv_ftotal)
    TextView tvFtotal;
    @BindView(R.id.tv_fbasic)
    TextView tvFbasic;
    @BindView(R.id.tv_frebate)
    TextView tvFrebate;
    @BindView(R.id.tv_fcod)
    TextView tvFcod;
    @BindView(R.id.tv_fadvance)
    TextView tvFadvance;
    @BindView(R.id.tv_transfer)
    TextView tvTransfer;
    @BindView(R.id.tv_pack)
    TextView tvPack;
    @BindView(R.id.tv_fgweighing)
    TextView tvFgweighing;
    @BindView(R.id.tv_field)
    TextView tvField;
    @BindView(R.id.tv_GLF_Delive)
    TextView tvGLFDelive;
    @BindView(R.id.tv_GLF_TTranMoney)
    TextView tvGLFTTranMoney;
    @BindView(R.id.tv_payment_method)
    TextView tv_payment_method;//收款方式
    @BindView(R.id.tv_pay_status)
    TextView tv_pay_status;//付款状态
    @BindView(R.id.tv_pay_click)
    TextView tv_pay_click;//收款点击

    @BindView(R.id.tv_ZDY_FGTransfer)
    TextView tv_ZDY_FGTransfer;
    @BindView(R.id.tv_ZDY_FPack)
    TextView tv_ZDY_FPack;
    @BindView(R.id.tv_ZDY_FGWeighing)
    TextView tv_ZDY_FGWeighing;
    @BindView(R.id.tv_ZDY_Field1)
    TextView tv_ZDY_Field1;


    /**
     * Only used as the first argument of unloadBill; it is filled from the "param_arg1" intent
     * extra.
     */
    String vid;//车辆ID
    /**
     * Used both to load the bill detail and to unload; it is filled from the "param_arg0" intent
     * extra and must be set before setUpData runs.
     */
    String ftid;//运单ID

    /**
     * Stays null until showBillDetial receives a non-null bill; onUnload checks for that null
     * before opening its dialog.
     */
    BillDetialEntity entity;
    /**
     * Holds the last dialog opened by the permission callback, which dismisses it before opening a
     * new one, so this activity keeps at most one open.
     */
    MaterialDialog permissionDialog;

    /**
     * Holds every entry row received, for the full table and for printing. It is appended with
     * addAll, so a second showBillDetial call would add its rows after the first ones.
     */
    List<EntryEntity> entityList = new ArrayList<>();

    /**
     * Built only when the pay setting is open (isOpen == 1). The pay-info callbacks and
     * clickPayBill read it, and those callbacks follow the request made only in that same branch.
     */
    SDKPayEntity payEntity;//收款对象

    /**
     * Created in setUpView because it needs the context; showBillDetial uses it to build
     * payEntity.
     */
    BillAuxiliary auxiliary;

    /**
     * Injection must run first so that presenter and excelDetailsAuxiliary are set. If no
     * presenter was injected, the view is simply not attached.
     */
    @Override
    protected void setUpModel() {
        activityComponent.inject(this);
        if (presenter == null) return;
        presenter.attachView(this);
    }

    /**
     * The right-hand title action is labelled as the printer, and tapping it runs onPrinter.
     * Nested scrolling is turned off so the entry list scrolls together with the surrounding page
     * instead of on its own.
     */
    @Override
    protected void setUpView() {
        setUpRight(getString(R.string.printer));
        tv_right.setTextColor(getResources().getColor(R.color.orange_dark));
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setNestedScrollingEnabled(false);
        auxiliary = new BillAuxiliary(context);
    }

    /**
     * The loading state is cleared by showContent. That happens in showBillDetial when the bill is
     * null or payment is off, and otherwise in showBillPayInfo.
     */
    @Override
    protected void setUpData(Bundle savedInstanceState) {
        showSubmitLoading();
        presenter.loadBillDetial(ftid);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_bill_arrival;
    }

    /**
     * A one-way expand: the extra contact block and company row become visible and the "more" link
     * is removed.
     */
    @OnClick(R.id.tv_more)
    void onContactMore() {
        clContactMore.setVisibility(View.VISIBLE);
        tvMore.setVisibility(View.GONE);
        llCompany.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tv_costMore)
    void onCostMore() {
        clCostMore.setVisibility(View.VISIBLE);
        tvCostMore.setVisibility(View.GONE);
    }

    /**
     * Rebuilds the table from the whole entityList, which replaces the two-row preview drawn by
     * showBillDetial.
     */
    @OnClick(R.id.tv_info_more)
    void onInfoMore(View view) {
        view.setVisibility(View.GONE);
        excelDetailsAuxiliary.initExcel(excelDetailsAuxiliary.createTExcelData(), llTitle, rvList, entityList);
    }

    /**
     * Each phone icon dials whatever text is currently shown in its matching TextView, so it dials
     * the number loaded from the bill.
     */
    @OnClick({R.id.iv_csige_phone, R.id.iv_csige_tel, R.id.iv_shipper_phone, R.id.iv_shipper_tel})
    void onCallPhone(View view) {
        switch (view.getId()) {
            case R.id.iv_csige_phone:
                gotoCallAction(tvCsigePhone.getText().toString());
                break;
            case R.id.iv_csige_tel:
                gotoCallAction(tvCsigeTel.getText().toString());
                break;
            case R.id.iv_shipper_phone:
                gotoCallAction(tvShipperPhone.getText().toString());
                break;
            case R.id.iv_shipper_tel:
                gotoCallAction(tvShipperTel.getText().toString());
                break;
            default:
                break;
        }
    }

    /**
     * Prints the loaded bill with all of its entries, not just the two-row preview.
     */
    @OnClick(R.id.tv_right)
    void onPrinter() {
        PrinterAuxiliary<BillDetialEntity> billPrinterAuxiliary = new PrinterAuxiliary<>(BillArrivalActivity.this);
        DataEntity data = billPrinterAuxiliary.getConvertBillDetialPrinter(entity, entityList);
        PrinterManager.getInstance().startHaveWindowBillPrinter(this, data);
    }

    /**
     * Dials only if popUpReminder returns true and the CALL_PHONE permission is held; otherwise
     * nothing happens. ACTION_DIAL only opens the dialer with the number filled in, for example
     * "tel:123" for "123", and does not place the call.
     */
    private void gotoCallAction(String phone) {
        boolean isGoSetting = new PermissionsUtils().popUpReminder(BillArrivalActivity.this, false, false, false,
                false, true, false);

        if (!isGoSetting) {
            return;
        }

        Uri data = Uri.parse("tel:" + phone);
        Intent intent = new Intent(Intent.ACTION_DIAL, data);
        if (Permissions.checkPermission(this, new String[]{Manifest.permission.CALL_PHONE})) {
            startActivity(intent);
        }
    }

    /**
     * A missing bill shows a generic error instead of the dialog. Confirming sends vid and ftid to
     * the presenter, whose result arrives in submitSuccess or submitFail.
     */
    @OnClick(R.id.btn_unload)
    void onUnload() {
        if (entity == null) {
            UIUtils.showMsg(this, "出错啦！");
            return;
        }
        new MaterialDialog.Builder(this)
                .title(R.string.ship_title)
                .content("是否确认卸货？")
                .positiveText(R.string.ok)
                .positiveColorRes(R.color.orange_dark)
                .negativeColorRes(R.color.orange_dark)
                .contentColorRes(R.color.black_level_one)
                .negativeText(R.string.cancle)
                .onPositive((dialog, which) -> presenter.unloadBill(vid, ftid))
                .show();
    }

    /**
     * Lets a tap anywhere on the row flip the checkbox, so the row behaves like part of the
     * checkbox.
     */
    @OnClick(R.id.ll_send_message)
    void isSendMessage() {
        boolean checked = cbSendMessage.isChecked();
        cbSendMessage.setChecked(!checked);
    }

    /**
     * Fills the page from the loaded bill and its entry rows, then decides whether a payment
     * request is needed and whether unloading is offered.
     */
    @Override
    public void showBillDetial(BillDetialEntity entity, List<EntryEntity> listEntry) {
        if (entity != null) {
            this.entity = entity;

            entityList.addAll(listEntry);
            // The link to the full table is shown only when there are more than two rows.
            tvInfoMore.setVisibility(entityList.size() > 2 ? View.VISIBLE : View.GONE);
            // With more than two rows, only a preview is drawn. For 5 entries, rows 0 and 1 are
            // shown and tvInfoMore stays visible; with 2 entries both rows are drawn and the link
            // is hidden.
            if (listEntry.size() > 2) {

                List<EntryEntity> subList = listEntry.subList(0, 2);
                excelDetailsAuxiliary.initExcel(excelDetailsAuxiliary.createTExcelData(), llTitle, rvList, subList);
            } else {
                excelDetailsAuxiliary.initExcel(excelDetailsAuxiliary.createTExcelData(), llTitle, rvList, entityList);
            }

            tvFtid.setText(entity.getFTID());
            tvCargono.setText(entity.getGNo());
            // An empty status falls back to the fixed label "在库存".
            tvStatus.setText(TextUtils.isEmpty(entity.getStatus()) ? "在库存" : entity.getStatus());
            tvEnd.setText(entity.getEst());
            tv_date.setText(entity.getFTDate());
            // Start and end site are joined by a grey "至" rendered from HTML markup.
            tvSite.setText(Html.fromHtml(entity.getBst() + "  <font color='#8c8c8c'>至</font>  " + entity.getLEndSite()));

            tvShipper.setText(entity.getShipper());
            tvShipperPhone.setText(entity.getShipPhone());
            tvAddman.setText(entity.getAddMan());

            tvTransport.setText(entity.getShipType());
            tvDelivery.setText(entity.getDeliveType());

            tvShipperTel.setText(entity.getShipTel());
            // Each optional contact, address, receipt-request and remark row is hidden when its
            // text is empty.
            llShipperTel.setVisibility(entity.getShipTel().isEmpty() ? View.GONE : View.VISIBLE);

            tvShipperAddress.setText(entity.getShipAddress());
            llShipperAddress.setVisibility(entity.getShipAddress().isEmpty() ? View.GONE : View.VISIBLE);

            tvCsige.setText(entity.getCsige());
            tvCsigePhone.setText(entity.getCsigPhone());
            tvCsigeTel.setText(entity.getCsigTel());
            llCsigeTel.setVisibility(entity.getCsigTel().isEmpty() ? View.GONE : View.VISIBLE);

            tvCsigeAddrees.setText(entity.getCsigAddress());
            llCsigeAddrees.setVisibility(entity.getCsigAddress().isEmpty() ? View.GONE : View.VISIBLE);

            tvBankman.setText(entity.getLBankMan());
            tvBank.setText(entity.getLBank());
            tvBankcard.setText(entity.getLBankCard());
            tvBacktype.setText(entity.getBackType());
            llReceiptRequest.setVisibility(entity.getBackType().isEmpty() ? View.GONE : View.VISIBLE);

            tvRemark.setText(entity.getRemark());
            llRemark.setVisibility(entity.getRemark().isEmpty() ? View.GONE : View.VISIBLE);
            // The "other" section is hidden only when both of its rows, remark and receipt
            // request, are hidden.
            llOther.setVisibility(llRemark.getVisibility() == View.GONE && llReceiptRequest.getVisibility() == View.GONE ? View.GONE : View.VISIBLE);

            tvShipCompany.setText(entity.getShipCompany());
            tvCsigeCompany.setText(entity.getCsigeCompany());

            // Total, basic and rebate freight go through getShowFreight together with the payment
            // method, while the remaining fees are plainly prefixed with "￥".
            tvFtotal.setText(BillAuxiliary.getShowFreight(this, entity.getPayment(), entity.getFTotal() + ""));
            tvFbasic.setText(BillAuxiliary.getShowFreight(this, entity.getPayment(), entity.getFBasic() + ""));
            tvFrebate.setText(BillAuxiliary.getShowFreight(this, entity.getPayment(), entity.getFRebate() + ""));
            tvFcod.setText("￥" + entity.getFCod());
            tvFadvance.setText("￥" + entity.getFAdvance());
            // Custom fee labels come from the system settings. The first two fall back to "自定义1"
            // and "自定义2" when unset, and the other two are used as they are.
            tv_ZDY_FGTransfer.setText(UserHelpers.getInstance().getSystem().getZDY_FGTransfer() == null ? "自定义1" : UserHelpers.getInstance().getSystem().getZDY_FGTransfer());
            tvTransfer.setText("￥" + entity.getFGTransfer());
            tv_ZDY_FPack.setText(UserHelpers.getInstance().getSystem().getZDY_FPack() == null ? "自定义2" : UserHelpers.getInstance().getSystem().getZDY_FPack());
            tvPack.setText("￥" + entity.getFPack());
            tv_ZDY_FGWeighing.setText(UserHelpers.getInstance().getSystem().getZDY_FGWeighing());
            tvFgweighing.setText("￥" + entity.getFGWeighing());
            tv_ZDY_Field1.setText(UserHelpers.getInstance().getSystem().getZDY_Field1());
            tvField.setText("￥" + entity.getFField1());
            tvGLFDelive.setText("￥" + entity.getFDelive());
            tvGLFTTranMoney.setText("￥" + entity.getLFTTranMoney());

            tv_payment_method.setText(entity.getPayment());
            // A non-empty payment method is drawn with an orange outline.
            if (!TextUtils.isEmpty(entity.getPayment())) {
                tv_payment_method.setBackground(getResources().getDrawable(R.drawable.shape_stroke_orange_px));

            }

            // A missing pay setting counts as closed (0).
            int isOpen = UserHelpers.getInstance().getSystem().getPaySetting() == null ? 0 : UserHelpers.getInstance().getSystem().getPaySetting().getIsOpen();
            // When payment is open, the loading state stays up until the pay-info callback
            // arrives.
            if (isOpen == 1) {
                payEntity = auxiliary.genaratePayFCashEntity(this.entity);
                presenter.loadBillPayInfo(entity.getFTID());
            } else {
                showContent();
            }
            // The unload row is shown only when the status text contains "途".
            if (entity.getStatus().contains("途")) {
                llUnload.setVisibility(View.VISIBLE);
            } else {
                llUnload.setVisibility(View.GONE);
            }
        } else {
            // A null bill still clears the loading state, leaving the views empty.
            showContent();
        }
    }

    /**
     * Paid shows orange text with an orange outline, and unpaid shows green text with a green
     * outline.
     */
    void setPayStatus(boolean isPaid) {
        tv_pay_status.setText(isPaid ? "已支付" : "未支付");
        tv_pay_status.setTextColor(isPaid ? ContextCompat.getColor(context, R.color.orange_dark) : ContextCompat.getColor(context, R.color.green));
        tv_pay_status.setBackgroundResource(isPaid ? R.drawable.shape_stroke_orange_px : R.drawable.shape_stroke_green_px);
    }

    /**
     * Stores the five payment statuses on the bill, then lets BillAuxiliary.getPayStatus decide
     * from them whether the bill counts as paid.
     */
    @Override
    public void showBillPayInfo(int fCashStatus, int fCarryStatus, int fBackStatus, int fMonthStatus, int fCodStatus) {
        showContent();

        entity.setFCashStatus(fCashStatus);
        entity.setFCarryStatus(fCarryStatus);
        entity.setFBackStatus(fBackStatus);
        entity.setFMonthStatus(fMonthStatus);
        entity.setFCodStatus(fCodStatus);

        boolean payStatus = BillAuxiliary.getPayStatus(entity);
        tv_pay_status.setVisibility(View.VISIBLE);
        setPayStatus(payStatus);

        // The collect button is handled only for "现付" bills with a positive amount, where it is
        // hidden once paid. For other bills its visibility is left as it was.
        if ("现付".equals(entity.getPayment()) && payEntity.getAmount() > 0) {
            tv_pay_click.setVisibility(payStatus ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * A failed status lookup is shown as unpaid, and for a "现付" bill with a positive amount the
     * collect button is offered.
     */
    @Override
    public void showBillPayInfoFail() {
        tv_pay_status.setVisibility(View.VISIBLE);
        setPayStatus(false);

        if ("现付".equals(entity.getPayment()) && payEntity.getAmount() > 0) {
            tv_pay_click.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The confirmation SMS is sent for this waybill only if the checkbox is ticked. Result code
     * 200 is then returned to the caller before closing.
     */
    @Override
    public void submitSuccess() {
        super.submitSuccess();
        UIUtils.showMsg(this, "卸货成功!");
        if (cbSendMessage.isChecked()) {
            SmsUtil.sendNotSpecifiedMessage(BillArrivalActivity.this, entity.getFTID(),
                    SmsApplication.MSG_TYPE_CONFRIMATION);
        }
        setResult(200);
        finish();
    }

    @Override
    public void submitFail(String message) {
        super.submitFail(message);
        UIUtils.showMsg(this, message);
    }

    /**
     * Request code 1001 is the one onActivityResult checks for.
     */
    @OnClick(R.id.tv_pay_click)
    void clickPayBill() {
        Intent intent = PayManager.getInstance().pushData(this, payEntity);
        startActivityForResult(intent, 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            // Payment counts as successful only when data is returned with "pay_result" true, so a
            // missing intent is treated as failure.
            boolean result = data != null && data.getBooleanExtra("pay_result", false);

            setPayStatus(result);
            // After a failure the collect button is shown again so the user can retry.
            tv_pay_click.setVisibility(result ? View.GONE : View.VISIBLE);

            UiUtils.showMsg(this, result ? "支付成功" : "支付失败");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // When every permission is granted, the open dialog is closed. Otherwise a message is
        // shown for each denied phone or camera permission, and the permission dialog is replaced
        // with a new one.
        Permissions.onRequestPermissionsResult(requestCode, permissions, grantResults, (isAllPermissionGranted, permissionAndResultCode) -> {

            if (isAllPermissionGranted) {
                if (permissionDialog != null) {
                    permissionDialog.dismiss();
                }
            } else {

                Integer callPhone = permissionAndResultCode.get(Manifest.permission.CALL_PHONE);
                if (callPhone != null && callPhone == PackageManager.PERMISSION_DENIED) {
                    UIUtils.showMsg(this, "请打开电话权限！");
                }

                Integer camera = permissionAndResultCode.get(Manifest.permission.CAMERA);
                if (camera != null && camera == PackageManager.PERMISSION_DENIED) {
                    UIUtils.showMsg(this, "请打开摄像头权限！");
                }

                if (permissionDialog != null) {
                    permissionDialog.dismiss();
                }
                permissionDialog = AppUtils.showPermissionDialog(BillArrivalActivity.this);
            }
        });
    }
}
