/*
 * Shows one bill's header, contact, fee and line-item details, and can print the bill, dial a
 * contact or take payment. setUpData shows a loading state and asks the presenter to load the bill
 * for ftid. The presenter answers with showBillDetial, which fills the views and keeps the bill in
 * entity and entityList. When the system pay setting is on, it then builds payEntity and requests
 * pay info, and showBillPayInfo or showBillPayInfoFail ends the loading. Payment opens a
 * PayManager screen under request code 1001; its answer comes back through onActivityResult and
 * updates the pay status.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.detial;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.selnorel.smart.printer.entity.DataEntity;
import com.selnorel.smart.printer.modules.main.PrinterManager;
import com.selnorel.smart.sdk.entity.SDKPayEntity;
import com.selnorel.smart.sdk.local.Permissions;
import com.selnorel.smart.sdk.modules.pay.manager.PayManager;
import com.selnorel.smart.sdk.util.UiUtils;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.entity.BillDetialEntity;
import com.renvanix.warehous.modules.program.entity.EntryEntity;
import com.renvanix.warehous.modules.program.local.BillAuxiliary;
import com.renvanix.warehous.modules.program.local.ExcelDetailsAuxiliary;
import com.renvanix.warehous.modules.program.local.PrinterAuxiliary;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.ComponentUtils;
import com.renvanix.warehous.utils.PermissionsUtils;
import com.renvanix.warehous.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import butterknife.BindView;

/**
 * 提货单详情
 */

public class BillDetialActivity extends BaseActivity<BillDetialPresenter> implements BillDetialContract.View {

    /**
     * Set from the "param_arg0" intent extra by the router injector; used as the bill id for
     * loading.
     */
    @Autowired(name = "param_arg0")
    String ftid;

    @Inject
    ExcelDetailsAuxiliary excelDetailsAuxiliary;

    /**
     * Null until showBillDetial receives a non-null bill. The pay callbacks and printing read it
     * after that.
     */
    BillDetialEntity entity;
    /**
     * Holds every line item received. The table may show only the first two, while printing and
     * the expanded table use the whole list.
     */
    List<EntryEntity> entityList = new ArrayList<>();

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    //单据信息
    @BindView(R.id.tv_info_more)
    TextView tvInfoMore;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_ftid)
    TextView tvFtid;
    @BindView(R.id.tv_cargono)
    TextView tvCargono;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_site)
    TextView tvSite;
    @BindView(R.id.tv_line)
    TextView tvLine;


    //收发货人信息
    @BindView(R.id.tv_shipper)
    TextView tvShipper;
    @BindView(R.id.tv_shipper_phone)
    TextView tvShipperPhone;
    @BindView(R.id.tv_addman)
    TextView tvAddman;
    @BindView(R.id.tv_transport)
    TextView tvTransport;
    @BindView(R.id.tv_delivery)
    TextView tvDelivery;

    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.tv_shipper_tel)
    TextView tvShipperTel;
    @BindView(R.id.tv_shipper_address)
    TextView tvShipperAddress;
    @BindView(R.id.ll_shipper_address)
    LinearLayout llShipperAddress;
    @BindView(R.id.ll_shipper_tel)
    LinearLayout llShipperTel;

    @BindView(R.id.tv_csige)
    TextView tvCsige;
    @BindView(R.id.tv_csige_phone)
    TextView tvCsigePhone;
    @BindView(R.id.tv_csige_tel)
    TextView tvCsigeTel;
    @BindView(R.id.tv_csige_addrees)
    TextView tvCsigeAddrees;
    @BindView(R.id.cl_contact_more)
    ConstraintLayout clContactMore;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.ll_csige_address)
    LinearLayout llCsigeAddrees;
    @BindView(R.id.ll_csige_tel)
    LinearLayout llCsigeTel;
    //费用信息
    @BindView(R.id.tv_bankman)
    TextView tvBankman;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.tv_bankcard)
    TextView tvBankcard;
    @BindView(R.id.cl_cost_more)
    LinearLayout clCostMore;
    @BindView(R.id.tv_cost_more)
    TextView tvCostMore;
    @BindView(R.id.tv_backtype)
    TextView tvBacktype;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.ll_receipt_request)
    LinearLayout llReceiptRequest;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    @BindView(R.id.ll_other)
    LinearLayout llOther;
    @BindView(R.id.tv_ship_company)
    TextView tvShipCompany;
    @BindView(R.id.tv_csige_company)
    TextView tvCsigeCompany;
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
    @BindView(R.id.tv_ZDY_FGTransfer)
    TextView tv_ZDY_FGTransfer;
    @BindView(R.id.tv_transfer)
    TextView tvTransfer;
    @BindView(R.id.tv_ZDY_FPack)
    TextView tv_ZDY_FPack;
    @BindView(R.id.tv_pack)
    TextView tvPack;
    @BindView(R.id.tv_ZDY_FGWeighing)
    TextView tv_ZDY_FGWeighing;
    @BindView(R.id.tv_fgweighing)
    TextView tvFgweighing;
    @BindView(R.id.tv_ZDY_Field1)
    TextView tv_ZDY_Field1;
    @BindView(R.id.tv_field)
    TextView tvField;
    @BindView(R.id.tv_GLF_Delive)
    TextView tvGLFDelive;
    @BindView(R.id.tv_GLF_TTranMoney)
    TextView tvGLFTTranMoney;
    //自定义模块
    @BindView(R.id.tv_ZDY_Model)
    TextView tvZDYModelTitle;
    @BindView(R.id.tv_zdy_model)
    TextView tvZDYModel;
    @BindView(R.id.tv_payment_method)
    TextView tv_payment_method;

    @BindView(R.id.tv_pay_click)
    TextView tv_pay_click;
    @BindView(R.id.tv_pay_status)
    TextView tv_pay_status;
    /**
     * Built in showBillDetial only when payment is enabled. The pay callbacks and clickPayBill
     * read it.
     */
    SDKPayEntity payEntity;

    @Override
    protected void setUpModel() {
        // Injection must come before the presenter is used, since it fills both presenter and
        // excelDetailsAuxiliary.
        activityComponent.inject(this);
        // With no presenter there is nothing to attach the view to, so setup stops here.
        if (presenter == null) return;
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {

        setUpRight(getString(R.string.printer));
        tv_right.setTextColor(getResources().getColor(R.color.orange_dark));

        rvList.setLayoutManager(ComponentUtils.getLayoutManager(this, 1));
        // Nested scrolling is turned off so the list scrolls together with its enclosing page.
        rvList.setNestedScrollingEnabled(false);

        // Created during view setup, before any data arrives, because showBillDetial uses it to
        // build the pay entity.
        auxiliary = new BillAuxiliary(context);
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        // The loading state stays until showBillDetial, showBillPayInfo or showBillPayInfoFail calls showContent.
        showSubmitLoading();
        presenter.loadBillDetial(ftid);
    }


    @Override
    public int getLayout() {
        return R.layout.activity_bill_detial;
    }

    /**
     * The label works as a toggle: when it reads "更多", the extra contact and company rows are
     * shown and the label becomes "收起". Any other label hides them and switches back. The setText
     * call must come last, because the two lines before it read the old label.
     */
    void onContactMore() {
        clContactMore.setVisibility(tvMore.getText().equals("更多") ? View.VISIBLE : View.GONE);
        llCompany.setVisibility(tvMore.getText().equals("更多") ? View.VISIBLE : View.GONE);
        tvMore.setText(tvMore.getText().equals("更多") ? "收起" : "更多");
    }

    /**
     * Same toggle as onContactMore, applied to the extra fee rows. The label is changed only after
     * the visibility is set from its old text.
     */
    void onCostMore() {

        clCostMore.setVisibility(tvCostMore.getText().equals("更多") ? View.VISIBLE : View.GONE);
        tvCostMore.setText(tvCostMore.getText().equals("更多") ? "收起" : "更多");
    }

    //更多信息：展开显示全部明细，收起只显示前两条
    void onInfoMore(TextView tv) {
        // Expanding rebuilds the table with every entry. Collapsing rebuilds it with only the
        // first two.
        if (tv.getText().equals("更多")) {
            tv.setText("收起");
            excelDetailsAuxiliary.initExcel(excelDetailsAuxiliary.createTExcelData(),llTitle,rvList,entityList);
        } else {
            tv.setText("更多");
            // subList(0, 2) needs at least two entries. The toggle that leads here is shown only
            // when there are more than two.
            List<EntryEntity> headerList= entityList.subList(0, 2);
            excelDetailsAuxiliary.initExcel(excelDetailsAuxiliary.createTExcelData(),llTitle,rvList,headerList);
        }
    }

    void onCallPhone(View view) {
        // Each phone icon id dials the number shown in its matching text view. An id not listed
        // here is ignored.
        switch (view.getId()) {
            case R.id.iv_shipper_phone:
                gotoCallAction(tvShipperPhone.getText().toString());
                break;
            case R.id.iv_shipper_tel:
                gotoCallAction(tvShipperTel.getText().toString());
                break;
            case R.id.iv_csige_phone:
                gotoCallAction(tvCsigePhone.getText().toString());
                break;
            case R.id.iv_csige_tel:
                gotoCallAction(tvCsigeTel.getText().toString());
                break;
        }
    }


    void onPrinter() {
        // entity is still null if the bill has not loaded, and entityList is then empty. Whatever
        // the converter makes of them is passed straight to the printer manager.
        DataEntity billDetialPrinterEntity = new PrinterAuxiliary<>(this).getConvertBillDetialPrinter(entity, entityList);
        PrinterManager.getInstance().startHaveWindowBillPrinter(this, billDetialPrinterEntity);
    }

    private void gotoCallAction(String phone) {
        // If the reminder helper returns false, the call attempt stops here. The six flags are
        // passed through unchanged.
        if (!new PermissionsUtils().popUpReminder(this,
                false, false, false,
                false, true, false)) return;


        // ACTION_DIAL opens the dialer with the number prefilled; it is started only while the
        // CALL_PHONE permission check passes.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (Permissions.checkPermission(this, new String[]{Manifest.permission.CALL_PHONE})) {
            startActivity(intent);
        }
    }

    @Override
    public void showBillDetial(BillDetialEntity entity, List<EntryEntity> entryList) {
        // A null bill skips all view filling and only ends the loading state.
        if (entity != null) {
            this.entity = entity;
            // Entries are appended to the list, not replacing it.
            entityList.addAll(entryList);
            // The "more" toggle appears only with more than two entries. For example, with five
            // entries the table starts with two and the toggle can expand it to all five.
            tvInfoMore.setVisibility(entityList.size() > 2 ? View.VISIBLE : View.GONE);
            if (entryList.size() > 2) {
                List<EntryEntity> headerList= entryList.subList(0, 2);
                excelDetailsAuxiliary.initExcel(excelDetailsAuxiliary.createTExcelData(),llTitle,rvList,headerList);
            } else {
                excelDetailsAuxiliary.initExcel(excelDetailsAuxiliary.createTExcelData(),llTitle,rvList,entityList);
            }
            //单据信息
            tvFtid.setText(entity.getFTID());
            tvCargono.setText(entity.getGNo());
            tvStatus.setText(TextUtils.isEmpty(entity.getStatus()) ? "在库存" : entity.getStatus());
            tvEnd.setText(entity.getEst());
            tv_date.setText(entity.getFTDate());
            // The route is shown as HTML: the start site, a grey separator word, then the end
            // site.
            tvSite.setText(Html.fromHtml(entity.getBst() + "  <font color='#8c8c8c'>至</font>  " + entity.getLEndSite()));
            tvLine.setText(entity.getLLine());

            //收发货人信息
            tvShipper.setText(entity.getShipper());
            tvShipperPhone.setText(entity.getShipPhone());
            tvAddman.setText(entity.getAddMan());
            tvTransport.setText(entity.getShipType());
            tvDelivery.setText(entity.getDeliveType());
            tvShipperTel.setText(entity.getShipTel());
            // Each optional row is hidden when its value is an empty string.
            llShipperTel.setVisibility(entity.getShipTel().isEmpty() ? View.GONE : View.VISIBLE);
            tvShipperAddress.setText(entity.getShipAddress());
            llShipperAddress.setVisibility(entity.getShipAddress().isEmpty() ? View.GONE : View.VISIBLE);
            tvCsige.setText(entity.getCsige());
            tvCsigePhone.setText(entity.getCsigPhone());
            tvCsigeTel.setText(entity.getCsigTel());

            llCsigeTel.setVisibility(entity.getCsigTel().isEmpty() ? View.GONE : View.VISIBLE);
            tvCsigeAddrees.setText(entity.getCsigAddress());
            llCsigeAddrees.setVisibility(entity.getCsigAddress().isEmpty() ? View.GONE : View.VISIBLE);
            //费用信息
            tvBankman.setText(entity.getLBankMan());
            tvBank.setText(entity.getLBank());
            tvBankcard.setText(entity.getLBankCard());
            tvBacktype.setText(entity.getBackType());
            llReceiptRequest.setVisibility(entity.getBackType().isEmpty() ? View.GONE : View.VISIBLE);
            tvRemark.setText(entity.getRemark());
            llRemark.setVisibility(entity.getRemark().isEmpty() ? View.GONE : View.VISIBLE);
            // The "other" block hides only when both the remark row and the receipt row are
            // hidden. It must come after those two rows get their visibility, since it reads them.
            llOther.setVisibility(llRemark.getVisibility() == View.GONE && llReceiptRequest.getVisibility() == View.GONE ? View.GONE : View.VISIBLE);

            tvShipCompany.setText(entity.getShipCompany());
            tvCsigeCompany.setText(entity.getCsigeCompany());

            // Every fee goes through getShowFreight with the payment type and the amount turned
            // into text by string concatenation, so all fee fields share one display rule.
            tvFtotal.setText(BillAuxiliary.getShowFreight(this, entity.getPayment(), entity.getFTotal() + ""));
            tvFbasic.setText(BillAuxiliary.getShowFreight(this, entity.getPayment(), entity.getFBasic() + ""));
            tvFrebate.setText(BillAuxiliary.getShowFreight(this, entity.getPayment(), entity.getFRebate() + ""));

            tvFcod.setText(BillAuxiliary.getShowFreight(this, entity.getPayment(), entity.getFCod() + ""));
            tvFadvance.setText(BillAuxiliary.getShowFreight(this, entity.getPayment(), entity.getFAdvance() + ""));

            // The two configurable fee labels fall back to "自定义1" and "自定义2" when the system
            // setting has no name. The labels for the weighing fee and Field1 have no fallback.
            tv_ZDY_FGTransfer.setText(UserHelpers.getInstance().getSystem().getZDY_FGTransfer() == null ? "自定义1" : UserHelpers.getInstance().getSystem().getZDY_FGTransfer());
            tvTransfer.setText(BillAuxiliary.getShowFreight(this, entity.getPayment(), entity.getFGTransfer() + ""));
            //自定义
            tv_ZDY_FPack.setText(UserHelpers.getInstance().getSystem().getZDY_FPack() == null ? "自定义2" : UserHelpers.getInstance().getSystem().getZDY_FPack());
            tvPack.setText(BillAuxiliary.getShowFreight(this, entity.getPayment(), entity.getFPack() + ""));

            tv_ZDY_FGWeighing.setText(UserHelpers.getInstance().getSystem().getZDY_FGWeighing());
            tvFgweighing.setText(BillAuxiliary.getShowFreight(this, entity.getPayment(), entity.getFGWeighing() + ""));

            tv_ZDY_Field1.setText(UserHelpers.getInstance().getSystem().getZDY_Field1());
            tvField.setText(BillAuxiliary.getShowFreight(this, entity.getPayment(), entity.getFField1() + ""));


            tvGLFDelive.setText(BillAuxiliary.getShowFreight(this, entity.getPayment(), entity.getFDelive() + ""));
            tvGLFTTranMoney.setText(BillAuxiliary.getShowFreight(this, entity.getPayment(), entity.getLFTTranMoney() + ""));
            // The custom model row and its title are shown only when the bill has a model value.
            // The title then comes from the system setting.
            if (entity.getModel().isEmpty()) {
                tvZDYModel.setVisibility(View.GONE);
                tvZDYModelTitle.setVisibility(View.GONE);
            } else {
                tvZDYModel.setVisibility(View.VISIBLE);
                tvZDYModelTitle.setVisibility(View.VISIBLE);
                tvZDYModel.setText(entity.getModel() + "");
                tvZDYModelTitle.setText(UserHelpers.getInstance().getSystem().getZDY_Model());
            }
            tv_payment_method.setText(entity.getPayment());
            // The outlined background is added only when a payment type is present.
            if (!TextUtils.isEmpty(entity.getPayment())) {
                tv_payment_method.setBackground(getResources().getDrawable(R.drawable.shape_stroke_orange_px));
            }
            //是否需要支付
            boolean isOpen=false;
            // Payment counts as enabled only when a pay setting exists and its isOpen value is 1.
            // A missing setting means no payment.
            if (UserHelpers.getInstance().getSystem().getPaySetting()!=null){
                isOpen=UserHelpers.getInstance().getSystem().getPaySetting().getIsOpen()==1;
            }
            // With payment enabled, the pay entity is built before pay info is requested, because
            // the pay callbacks read its amount. Loading then ends in showBillPayInfo or
            // showBillPayInfoFail instead of here.
            if (isOpen) {
                payEntity = auxiliary.genaratePayFCashEntity(this.entity);
                presenter.loadBillPayInfo(entity.getFTID());
            } else {
                showContent();
            }
        } else {
            showContent();
        }
    }

    /**
     * Paid shows orange text with an orange outline. Unpaid shows green text with a green outline.
     */
    void setPayStatus(boolean isPay) {
        tv_pay_status.setText(isPay ? "已支付" : "未支付");
        tv_pay_status.setTextColor(isPay ? ContextCompat.getColor(context, R.color.orange_dark) : ContextCompat.getColor(context, R.color.green));
        tv_pay_status.setBackgroundResource(isPay ? R.drawable.shape_stroke_orange_px : R.drawable.shape_stroke_green_px);
    }

    BillAuxiliary auxiliary;

    @Override
    public void showBillPayInfo(int fCashStatus, int fCarryStatus, int fBackStatus, int fMonthStatus, int fCodStatus) {
        // The statuses are written into the bill before getPayStatus reads them, so the paid flag
        // reflects this reply.
        showContent();
        entity.setFCashStatus(fCashStatus);
        entity.setFCarryStatus(fCarryStatus);
        entity.setFBackStatus(fBackStatus);
        entity.setFMonthStatus(fMonthStatus);
        entity.setFCodStatus(fCodStatus);
        boolean isPay = BillAuxiliary.getPayStatus(entity);
        tv_pay_status.setVisibility(View.VISIBLE);
        setPayStatus(isPay);
        // The pay button is shown only for payment type "现付" with an amount above zero, and only
        // while unpaid. In other cases its visibility is left as it was.
        if ("现付".equals(entity.getPayment()) && payEntity.getAmount() > 0) {
            tv_pay_click.setVisibility(isPay ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void showBillPayInfoFail() {
        showContent();
        // When the pay info request fails, the bill is shown as unpaid, and the same payment type
        // and amount rules decide whether the pay button appears.
        tv_pay_status.setVisibility(View.VISIBLE);
        setPayStatus(false);
        if ("现付".equals(entity.getPayment()) && payEntity.getAmount() > 0) {
            tv_pay_click.setVisibility(View.VISIBLE);
        }
    }

    void clickPayBill() {
        // Request code 1001 ties the result of this payment screen to the check in
        // onActivityResult.
        startActivityForResult(PayManager.getInstance().pushData(this, payEntity), 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            // A missing result intent, or one without a true "pay_result" extra, counts as a
            // failed payment. The button then stays available for another try.
            boolean result = data != null && data.getBooleanExtra("pay_result", false);
            setPayStatus(result);
            tv_pay_click.setVisibility(result ? View.GONE : View.VISIBLE);
            UiUtils.showMsg(this, result ? "支付成功" : "支付失败");
        }
    }


    MaterialDialog permissionDialog;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission helper decides whether the request is fully handled. If not, the map
        // holds each permission's result.
        Permissions.onRequestPermissionsResult(requestCode, permissions, grantResults, new Permissions.OnPermissionHandleOverListener() {
            @Override
            public void onHandleOver(boolean isHandleOver, Map<String, Integer> map) {
                // When everything is handled, only an open permission dialog is dismissed.
                if (isHandleOver) {
                    if (permissionDialog != null) {
                        permissionDialog.dismiss();
                    }
                } else {

                    // A result of -1 is PackageManager.PERMISSION_DENIED. Each denied permission,
                    // phone or camera, gets its own message.
                    if (map.get(Manifest.permission.CALL_PHONE) != null && map.get(Manifest.permission.CALL_PHONE) == -1) {
                        UIUtils.showMsg(BillDetialActivity.this, "请打开电话权限！");
                    }
                    if (map.get(Manifest.permission.CAMERA) != null && map.get(Manifest.permission.CAMERA) == -1) {
                        UIUtils.showMsg(BillDetialActivity.this, "请打开摄像头权限！");
                    }
                    // Any earlier dialog is dismissed before a new one is shown, so at most one
                    // stays open.
                    if (permissionDialog != null) {
                        permissionDialog.dismiss();
                    }
                    permissionDialog = AppUtils.showPermissionDialog(BillDetialActivity.this);
                }

            }
        });

    }


}
