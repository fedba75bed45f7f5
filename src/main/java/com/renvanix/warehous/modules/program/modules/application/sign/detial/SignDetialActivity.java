/*
 * Shows the details of one signed waybill, and lets the user print a pickup receipt, dial the
 * shipper or consignee, and pay outstanding amounts through the payment SDK. The entity taken from
 * the launching intent drives setUpView, which sums the payable amount, and setUpData, which asks
 * the presenter to load the bill; the loaded bill then arrives through showBillDetial. If payment
 * is enabled, showBillDetial requests pay info, whose answer lands in showBillPayInfo or
 * showBillPayInfoFail. A signature image is downloaded in the background for printing, and the
 * payment screen's outcome returns through onActivityResult.
 */
package com.renvanix.warehous.modules.program.modules.application.sign.detial;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnorel.smart.printer.entity.DataEntity;
import com.selnorel.smart.printer.local.constant.PrinterType;
import com.selnorel.smart.printer.modules.main.PrinterManager;
import com.selnorel.smart.sdk.entity.SDKPayEntity;
import com.selnorel.smart.sdk.modules.pay.manager.PayManager;
import com.selnorel.smart.sdk.util.UiUtils;
import com.renvanix.warehous.R;
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.adapter.BillDetailsEntryAdapter;
import com.renvanix.warehous.modules.program.entity.ComprehensiveEntity;
import com.renvanix.warehous.modules.program.entity.EntryEntity;
import com.renvanix.warehous.modules.program.entity.SignEntity;
import com.renvanix.warehous.modules.program.local.BillAuxiliary;
import com.renvanix.warehous.modules.program.local.Permissions;
import com.renvanix.warehous.modules.program.local.PrinterAuxiliary;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.BitmapUtil;
import com.renvanix.warehous.utils.ComponentUtils;
import com.renvanix.warehous.utils.PermissionsUtils;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class SignDetialActivity extends BaseActivity<SignDetialPresenter> implements SignDetialContract.View {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_ftid)
    TextView tvFtid;
    @BindView(R.id.tv_cargono)
    TextView tvCargono;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_site)
    TextView tvSite;
    @BindView(R.id.cl_contact_more)
    ConstraintLayout clContactMore;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.cl_cost_more)
    ConstraintLayout clCostMore;
    @BindView(R.id.tv_cost_more)
    TextView tvCostMore;
    @BindView(R.id.tv_shipper_phone)
    TextView tvShipperPhone;
    @BindView(R.id.tv_info_more)
    TextView tvInfoMore;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.textView21)
    TextView textView21;
    @BindView(R.id.textView23)
    TextView textView23;
    @BindView(R.id.textView20)
    TextView textView20;
    @BindView(R.id.textView24)
    TextView textView24;
    @BindView(R.id.tv_transfer)
    TextView tvTransfer;
    @BindView(R.id.tv_pack)
    TextView tvPack;
    @BindView(R.id.tv_fgweighing)
    TextView tvFgweighing;
    @BindView(R.id.tv_field)
    TextView tvField;
    @BindView(R.id.tv_fdelive)
    TextView tvFdelive;
    @BindView(R.id.tv_fadvance)
    TextView tvFadvance;
    @BindView(R.id.tv_fcod)
    TextView tvFcod;
    @BindView(R.id.tv_frebate)
    TextView tvFrebate;
    @BindView(R.id.tv_fbasic)
    TextView tvFbasic;
    @BindView(R.id.tv_ftotal)
    TextView tvFtotal;
    @BindView(R.id.tv_shftmoney)
    TextView tvShftmoney;
    /**
     * Built over entityList itself, so notifyDataSetChanged shows the full list, while setNewData
     * can swap in a shorter preview.
     */
    BillDetailsEntryAdapter adapter;
    @BindView(R.id.textView36)
    TextView signPeople;
    @BindView(R.id.tv_shipper)
    TextView tvShipper;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_shipcompany)
    TextView tvShipCompany;
    @BindView(R.id.tv_csige_company)
    TextView tvCsigeCompany;
    @BindView(R.id.tv_csige)
    TextView tvCsige;
    @BindView(R.id.tv_csige_phone)
    TextView tvCsigePhone;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_payment_method)
    TextView tv_payment_method;
    @BindView(R.id.tv_pay_status)
    TextView tv_pay_status;
    @BindView(R.id.tv_pay_click)
    TextView tv_pay_click;
    @BindView(R.id.tv_addman)
    TextView tvAddman;
    @BindView(R.id.tv_transport)
    TextView tvTransport;
    @BindView(R.id.tv_agent)
    TextView tvAgent;
    @BindView(R.id.tv_shipper_address)
    TextView tvShipperAddress;
    @BindView(R.id.tv_shipper_tel)
    TextView tvShipperTel;
    @BindView(R.id.tv_csige_tel)
    TextView tvCsigeTel;
    @BindView(R.id.tv_csige_addrees)
    TextView tvCsigeAddrees;
    @BindView(R.id.tv_bankman)
    TextView tvBankman;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.tv_bankcard)
    TextView tvBankcard;
    @BindView(R.id.tv_backtype)
    TextView tvBacktype;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.signRemarks)
    TextView signRemarks;
    @BindView(R.id.ll_csige_tel)
    LinearLayout llCsigeTel;
    @BindView(R.id.ll_csige_addrees)
    LinearLayout llCsigeAddrees;
    @BindView(R.id.ll_receipt_request)
    LinearLayout llReceiptRequest;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    @BindView(R.id.ll_other)
    LinearLayout llOther;
    @BindView(R.id.ll_shipper_tel)
    LinearLayout llShipperTel;
    @BindView(R.id.ll_shipper_address)
    LinearLayout llShipperAddress;

    /**
     * Filled first from the intent extra by the ARouter injector, then replaced by the loaded
     * detail in showBillDetial; printing and payment read the replaced object.
     */
    SignEntity entity;
    /**
     * Holds every entry row of the bill; the adapter may show only its first two until the user
     * expands the list.
     */
    List<EntryEntity> entityList = new ArrayList<>();
    @BindView(R.id.textView36666)
    TextView signTime;
    /**
     * Preference store named s_p_app; onPrinter reads the flag that decides whether the signature
     * image is rotated.
     */
    StoreAuxiliary storeAuxiliary;
    /**
     * Stays null until the background download of the signature image succeeds; printing before
     * then sends no image.
     */
    Bitmap bitmap;
    Permissions permissions;
    /**
     * Total that may be paid here, built only in initFCarryAndFcodInfo from the components the
     * user has permission to collect.
     */
    double payAmount;
    /**
     * skStatus and hkhsStatus are set to 1 when their component is included in payAmount, and the
     * presenter receives them when the payment request is built.
     */
    int skStatus;
    int hkhsStatus;

    @Override
    protected void setUpModel() {
        // Injection must come before the null check, because it is what sets presenter; with no
        // presenter the view is never attached.
        activityComponent.inject(this);
        if (presenter == null) return;
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {
        // The right-hand title text becomes the print button, which onPrinter handles.
        setUpRight(getString(R.string.printer));
        storeAuxiliary = new StoreAuxiliary(this.context, "s_p_app");
        tv_right.setTextColor(getResources().getColor(R.color.orange_dark));
        rvList.setLayoutManager(ComponentUtils.getLayoutManager(this, RecyclerView.VERTICAL));
        // Nested scrolling is turned off so the list scrolls together with the surrounding page.
        rvList.setNestedScrollingEnabled(false);
        adapter = new BillDetailsEntryAdapter(entityList);

        rvList.setAdapter(adapter);
        permissions = new Permissions(context);
        // This runs in setUpView and reads entity, so the intent must already carry the bill
        // entity or this call throws.
        initFCarryAndFcodInfo();
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        // The loading indicator stays up until showContent is called from one of the detail or
        // pay-info callbacks.
        showSubmitLoading();
        presenter.loadBillDetial(entity.getFTID());
        PrinterManager.getInstance().onDestroy(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_sign_bill_detial;
    }

    /**
     * Adds each collectable component to payAmount and flags it. For example, freight 30,
     * collect-on-delivery 100 and edit money 5 with both permissions give payAmount 135 with both
     * flags set to 1; with only the second permission they give 105. Because the method adds
     * rather than assigns, calling it twice would double the amount.
     */
    private void initFCarryAndFcodInfo() {
        double fCarry = entity.getFCarry();
        // The collect-on-delivery component includes the extra edit money, so both are collected
        // together.
        double fCode = entity.getFCod() + entity.getEditMoney();
        if (fCarry > 0 && permissions.hasPermission(5500201L)) {
            skStatus = 1;
            payAmount += fCarry;
        }

        if (fCode > 0 && permissions.hasPermission(5500202L)) {
            hkhsStatus = 1;
            payAmount += fCode;
        }
    }

    @OnClick(R.id.tv_more)
    void onContactMore() {
        clContactMore.setVisibility(View.VISIBLE);
        tvMore.setVisibility(View.GONE);
        llCompany.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tv_cost_more)
    void onCostMore() {
        clCostMore.setVisibility(View.VISIBLE);
        tvCostMore.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_info_more)
    void onInfoMore(View view) {
        // Hides the expand link and rebinds the adapter to the full list in place of the two-row
        // preview.
        view.setVisibility(View.GONE);
        adapter.setNewData(entityList);
    }

    @OnClick({R.id.iv_csige_phone, R.id.iv_shipper_phone})
    void onCallPhone(View view) {
        // One handler serves both phone icons; the clicked view's id picks which displayed number
        // is dialed.
        switch (view.getId()) {
            case R.id.iv_csige_phone:
                gotoCallAction(tvCsigePhone.getText().toString());
                break;
            case R.id.iv_shipper_phone:
                gotoCallAction(tvShipperPhone.getText().toString());
                break;
        }
    }

    @OnClick(R.id.tv_right)
    void onPrinter() {
        // The signature is attached only when the download has finished; otherwise the entity
        // keeps whatever signImage it already had.
        if (bitmap != null) {
            Bitmap printBitmap = bitmap;
            if (storeAuxiliary != null &&
                    storeAuxiliary.getBoolean(StoreConstants.KEY_ELECTRONICSIGNATREU, false)) {
                // A rotated copy is encoded when the electronic signature preference is on; the
                // stored bitmap itself stays unrotated.
                printBitmap = BitmapUtil.rotateBitmap90Degrees(bitmap);
            }
            String signImage = BitmapUtil.imageToBase64from(printBitmap);
            entity.setSignImage(signImage);
        }
        // The converter receives the full entry list, not the preview, so the printout includes
        // every row.
        DataEntity dataEntity = new PrinterAuxiliary<SignEntity>(this).getConvertPrinterToSign(entity, entityList);
        PrinterManager.getInstance().startTypePrinter(this,
                dataEntity, new String[]{PrinterType.PRINTER_TYPE_TAKEDELIVERY.v}, true);
    }

    private void gotoCallAction(String phone) {
        // Two gates apply: popUpReminder can stop the call, and without the CALL_PHONE permission
        // the method also returns without any message.
        if (!new PermissionsUtils().popUpReminder(this, false, false, false, false, true, false))
            return;
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
            return;
        startActivity(intent);
    }

    @Override
    public void showBillDetial(SignEntity signEntity, ComprehensiveEntity comprehensiveEntity) {
        // A null detail only dismisses the loading state and leaves the views empty.
        if (signEntity != null) {
            entity = signEntity;
            List<EntryEntity> ftEntry = comprehensiveEntity.getFTEntry();
            // Rows are appended, not replaced, so a second delivery of details would duplicate
            // them in the list.
            entityList.addAll(ftEntry);
            tvInfoMore.setVisibility(entityList.size() > 2 ? View.VISIBLE : View.GONE);
            // Example: with five rows only the first two are shown and the expand link is visible;
            // with two rows or fewer the adapter shows entityList directly.
            if (ftEntry.size() > 2) {
                List<EntryEntity> realEntryEntity = ftEntry.subList(0, 2);
                adapter.setNewData(realEntryEntity);
            } else
                adapter.notifyDataSetChanged();

            tvFtid.setText(signEntity.getFTID());
            tvCargono.setText(signEntity.getGNo());
            // An empty status falls back to the in-stock label.
            tvStatus.setText(TextUtils.isEmpty(signEntity.getStatus()) ? "在库存" : signEntity.getStatus());

            tvEnd.setText(signEntity.getEst());
            // Start and end sites are joined by a grey separator word rendered through HTML
            // markup.
            tvSite.setText(Html.fromHtml(signEntity.getBst()
                    + "  <font color='#8c8c8c'>至</font>  " + signEntity.getLEndSite()));

            tvShipper.setText(signEntity.getShipper());
            tvShipperPhone.setText(signEntity.getShipPhone());

            tv_date.setText(signEntity.getFTDate());
            tvAddman.setText(signEntity.getAddMan());
            tvTransport.setText(signEntity.getShipType());
            tvAgent.setText(signEntity.getZTAddMan());
            if (comprehensiveEntity.getSHQSInfo() != null && !comprehensiveEntity.getSHQSInfo().getSHFTMoney().isEmpty()) {
                tvShftmoney.setText("￥" + comprehensiveEntity.getSHQSInfo().getSHFTMoney());
            } else tvShftmoney.setText("￥" + String.valueOf(0.0));

            tvShipperTel.setText(entity.getShipTel());
            // Each optional contact row is hidden when its text is empty.
            llShipperTel.setVisibility(entity.getShipTel().isEmpty() ? View.GONE : View.VISIBLE);
            tvShipperAddress.setText(signEntity.getShipAddress());
            llShipperAddress.setVisibility(entity.getShipAddress().isEmpty() ? View.GONE : View.VISIBLE);
            tvCsige.setText(signEntity.getCsige());
            tvCsigePhone.setText(entity.getCsigPhone());
            tvCsigeTel.setText(entity.getCsigTel());
            llCsigeTel.setVisibility(entity.getCsigTel().isEmpty() ? View.GONE : View.VISIBLE);
            tvCsigeAddrees.setText(entity.getCsigAddress());
            llCsigeAddrees.setVisibility(entity.getCsigAddress().isEmpty() ? View.GONE : View.VISIBLE);

            tvBankman.setText(signEntity.getLBankMan());
            tvBank.setText(signEntity.getLBank());
            tvBankcard.setText(signEntity.getLBankCard());
            tvBacktype.setText(signEntity.getBackType());
            llReceiptRequest.setVisibility(entity.getBackType().isEmpty() ? View.GONE : View.VISIBLE);
            tvRemark.setText(signEntity.getRemark());
            llRemark.setVisibility(entity.getRemark().isEmpty() ? View.GONE : View.VISIBLE);
            // The outer group is hidden only when both the remark row and the receipt request row
            // are hidden.
            llOther.setVisibility(llRemark.getVisibility()
                    == View.GONE && llReceiptRequest.getVisibility() == View.GONE ? View.GONE : View.VISIBLE);

            tvShipCompany.setText(signEntity.getShipCompany());
            tvCsigeCompany.setText(signEntity.getCsigeCompany());

            // Each freight amount is turned into text and then formatted by BillAuxiliary
            // according to the payment method.
            tvFtotal.setText(BillAuxiliary.getShowFreight(this,
                    signEntity.getPayment(), signEntity.getFTotal() + ""));
            tvFbasic.setText(BillAuxiliary.getShowFreight(this,
                    signEntity.getPayment(), signEntity.getFBasic() + ""));
            tvFrebate.setText(BillAuxiliary.getShowFreight(this,
                    signEntity.getPayment(), signEntity.getFRebate() + ""));
            tvFcod.setText(BillAuxiliary.getShowFreight(this,
                    signEntity.getPayment(), signEntity.getFCod() + ""));
            tvFadvance.setText(BillAuxiliary.getShowFreight(this,
                    signEntity.getPayment(), signEntity.getFAdvance() + ""));
            tvFdelive.setText(BillAuxiliary.getShowFreight(this,
                    signEntity.getPayment(), signEntity.getFDelive() + ""));


            // The signer's name comes from pickup info first, then delivery sign info, then
            // transfer info; the first non-empty one wins, and if all are empty the label keeps
            // its layout text.
            if (comprehensiveEntity.getZTInfo() != null &&
                    !comprehensiveEntity.getZTInfo().getZTMan().isEmpty())
                signPeople.setText(comprehensiveEntity.getZTInfo().getZTMan());
            else if (comprehensiveEntity.getSHQSInfo() != null &&
                    !comprehensiveEntity.getSHQSInfo().getQSMan().isEmpty())
                signPeople.setText(comprehensiveEntity.getSHQSInfo().getQSMan());
            else if (comprehensiveEntity.getTransfer() != null &&
                    !comprehensiveEntity.getTransfer().getSMan().isEmpty())
                signPeople.setText(comprehensiveEntity.getTransfer().getSMan());

            // The same precedence applies to the sign time, which is also copied onto entity so
            // that the print conversion can include it.
            if (comprehensiveEntity.getZTInfo() != null &&
                    !comprehensiveEntity.getZTInfo().getZTDate().isEmpty()) {
                signTime.setText(comprehensiveEntity.getZTInfo().getZTDate());
                if (entity != null)
                    entity.setSignTime(comprehensiveEntity.getZTInfo().getZTDate());
            } else if (comprehensiveEntity.getSHQSInfo() != null &&
                    !comprehensiveEntity.getSHQSInfo().getQSDate().isEmpty()) {
                signTime.setText(comprehensiveEntity.getSHQSInfo().getQSDate());
                if (entity != null)
                    entity.setSignTime(comprehensiveEntity.getSHQSInfo().getQSDate());
            } else if (comprehensiveEntity.getTransfer() != null &&
                    !comprehensiveEntity.getTransfer().getSDate().isEmpty()) {
                signTime.setText(comprehensiveEntity.getTransfer().getSDate());
                if (entity != null)
                    entity.setSignTime(comprehensiveEntity.getTransfer().getSDate());
            }


            if (comprehensiveEntity.getZTInfo() != null &&
                    !comprehensiveEntity.getZTInfo().getZTRemark().isEmpty())
                signRemarks.setText(comprehensiveEntity.getZTInfo().getZTRemark());
            else if (comprehensiveEntity.getSHQSInfo() != null &&
                    !comprehensiveEntity.getSHQSInfo().getQSRemark().isEmpty())
                signRemarks.setText(comprehensiveEntity.getSHQSInfo().getQSRemark());
            else if (comprehensiveEntity.getTransfer() != null &&
                    !comprehensiveEntity.getTransfer().getSRemark().isEmpty())
                signRemarks.setText(comprehensiveEntity.getTransfer().getSRemark());

            // The first two custom fee labels fall back to default text when the system setting is
            // null, while the last two are used as they come.
            textView21.setText(UserHelpers.getInstance().getSystem().getZDY_FGTransfer() == null ? "自定义1" : UserHelpers.getInstance().getSystem().getZDY_FGTransfer());
            tvTransfer.setText(BillAuxiliary.getShowFreight(this,
                    signEntity.getPayment(), signEntity.getFGTransfer() + ""));
            textView23.setText(UserHelpers.getInstance().getSystem().getZDY_FPack() == null ? "自定义2" : UserHelpers.getInstance().getSystem().getZDY_FPack());
            tvPack.setText(BillAuxiliary.getShowFreight(this,
                    signEntity.getPayment(), signEntity.getFPack() + ""));
            textView20.setText(UserHelpers.getInstance().getSystem().getZDY_FGWeighing());
            tvFgweighing.setText(BillAuxiliary.getShowFreight(this,
                    signEntity.getPayment(), signEntity.getFGWeighing() + ""));
            textView24.setText(UserHelpers.getInstance().getSystem().getZDY_Field1());
            tvField.setText(BillAuxiliary.getShowFreight(this,
                    signEntity.getPayment(), signEntity.getFField1() + ""));


            tv_payment_method.setText(entity.getPayment());

            // The outlined background is applied only when a payment method is present.
            if (!TextUtils.isEmpty(entity.getPayment())) {
                tv_payment_method.setBackground(getResources().getDrawable(R.drawable.shape_stroke_orange_px));
            }


            // A missing pay setting counts as closed. When it is open, showContent waits for the
            // pay-info callback instead of running here.
            int is = UserHelpers.getInstance().getSystem().getPaySetting() == null ? 0 : UserHelpers.getInstance().getSystem().getPaySetting().getIsOpen();
            if (is == 1) {
                presenter.loadBillPayInfo(entity.getFTID());
            } else {
                showContent();
            }

            String qianshu = "";
            // The loop keeps the URL of the last image whose type contains the
            // electronic-signature label.
            if (!comprehensiveEntity.getImgList().isEmpty()) {
                for (int i = 0; i < comprehensiveEntity.getImgList().size(); i++) {
                    if (comprehensiveEntity.getImgList().get(i).getIMGType().contains("电子签名")) {
                        qianshu = comprehensiveEntity.getImgList().get(i).getIMGUrl();
                    }
                }
                if (!qianshu.isEmpty()) {
                    // The download runs off the main thread. Any exception is printed and yields
                    // null, and onPostExecute stores only a non-null result, so a failed download
                    // leaves bitmap unchanged.
                    new AsyncTask<String, Void, Bitmap>() {
                        @Override
                        protected Bitmap doInBackground(String... params) {
                            String imageUrl = params[0];
                            Bitmap bitmap = null;
                            try {
                                URL url = new URL(imageUrl);
                                InputStream inputStream = url.openStream();
                                try {
                                    bitmap = BitmapFactory.decodeStream(inputStream);
                                } finally {
                                    inputStream.close();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return bitmap;
                        }

                        @Override
                        protected void onPostExecute(Bitmap bitmap) {
                            if (bitmap != null) {
                                Log.i("afd----","------>"+SignDetialActivity.this.bitmap);
                                SignDetialActivity.this.bitmap = bitmap;
                            }
                        }
                    }.execute(qianshu);
                }

            }

        } else showContent();
    }

    /**
     * Paid shows orange text with an orange outline, and unpaid shows green text with a green
     * outline.
     */
    void setPayStatus(boolean pay) {
        tv_pay_status.setText(pay ? "已支付" : "未支付");
        tv_pay_status.setTextColor(pay ? ContextCompat.getColor(context, R.color.orange_dark) : ContextCompat.getColor(context, R.color.green));
        tv_pay_status.setBackgroundResource(pay ? R.drawable.shape_stroke_orange_px : R.drawable.shape_stroke_green_px);
    }

    @Override
    public void showBillPayInfo(int FCashStatus, int FCarryStatus, int FBackStatus, int FMonthStatus, int FCodStatus) {
        showContent();
        // The five statuses are stored on entity before BillAuxiliary derives the overall paid
        // flag from it.
        entity.setFCashStatus(FCashStatus);
        entity.setFCarryStatus(FCarryStatus);
        entity.setFBackStatus(FBackStatus);
        entity.setFMonthStatus(FMonthStatus);
        entity.setFCodStatus(FCodStatus);
        boolean pay = BillAuxiliary.getSignDetialPayStatus(entity);
        tv_pay_status.setVisibility(View.VISIBLE);
        setPayStatus(pay);
        // The pay button is shown only when something is payable here and the bill is not yet
        // paid; when payAmount is 0 it keeps its layout visibility.
        if (payAmount > 0) {
            tv_pay_click.setVisibility(pay ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void showBillPayInfoFail() {
        // A failed pay-info request is displayed as unpaid.
        tv_pay_status.setVisibility(View.VISIBLE);
        setPayStatus(false);
        if (payAmount > 0) {
            tv_pay_click.setVisibility(View.VISIBLE);
        }
    }


    //去支付
    @OnClick(R.id.tv_pay_click)
    void clickPayBill() {
        // The presenter builds the SDK request from the same flags and total that
        // initFCarryAndFcodInfo prepared.
        SDKPayEntity sdkPayEntity = presenter.getSDKPayEntity(entity, skStatus, hkhsStatus, payAmount);
        // Request code 0x3E9, which is 1001, is the value onActivityResult matches.
        startActivityForResult(PayManager.getInstance().pushData(SignDetialActivity.this, sdkPayEntity), 0x3E9);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0x3E9) {
            // A missing result intent or a missing pay_result extra counts as a failed payment.
            boolean payResult = data != null && data.getBooleanExtra("pay_result", false);
            setPayStatus(payResult);
            // After a failure the pay button is shown again so the user can retry.
            tv_pay_click.setVisibility(payResult ? View.GONE : View.VISIBLE);
            UiUtils.showMsg(SignDetialActivity.this, payResult ? "支付成功" : "支付失败");
        }
    }
}
