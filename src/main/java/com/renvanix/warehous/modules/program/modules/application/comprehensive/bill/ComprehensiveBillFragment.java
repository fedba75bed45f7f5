/*
 * Displays the full detail of one waybill: number, route, goods, parties, fees, payment and
 * sign-off data, taken from a ComprehensiveEntity delivered by a sticky EventBus event. The
 * fragment registers in onFragmentViewCreated, setData fills every view on the main thread and
 * installs the copy listeners, and onDestroyView unregisters. Click handlers either toggle a
 * collapsible contact section or dial a number read back from the TextViews that setData filled.
 * Fee values all go through BillAuxiliary.getShowFreight with the waybill's payment type, so their
 * display depends on how the bill is paid.
 */
package com.renvanix.warehous.modules.program.modules.application.comprehensive.bill;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnorel.smart.printer.util.Md5Util;
import com.selnorel.smart.sdk.local.Permissions;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.EventBusEntity;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.program.entity.ComprehensiveEntity;
import com.renvanix.warehous.modules.program.entity.ComprehensiveHKEntity;
import com.renvanix.warehous.modules.program.local.BillAuxiliary;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.ConvertUtils;
import com.renvanix.warehous.utils.PermissionsUtils;
import com.renvanix.warehous.utils.TextTools;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

public class ComprehensiveBillFragment extends BaseFragment {

    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_ftid)
    TextView tvFtid;//单号
    @BindView(R.id.tv_status)
    TextView tvStatus;//运单状态
    @BindView(R.id.tv_verification_code)
    TextView tvVerificationCode;
    @BindView(R.id.tv_billyd)
    TextView tvBillyd;
    @BindView(R.id.tv_date)
    TextView tvDate;
    /**
     * Bound to the tv_tradename view but filled from getAddMan in setData.
     */
    @BindView(R.id.tv_tradename)
    TextView tvAddman;
    @BindView(R.id.tv_transport)
    TextView tvTransport;
    @BindView(R.id.tv_delivery)
    TextView tvDelivery;
    @BindView(R.id.tv_sign_people)
    TextView signPeople;
    @BindView(R.id.tv_sign_time)
    TextView signTime;
    @BindView(R.id.tv_sign_remarks)
    TextView signRemarks;
    @BindView(R.id.tv_receipt_order)
    TextView receiptOrder;
    @BindView(R.id.tv_cargo_no)
    TextView tvCargono;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_site)
    TextView tvSite;
    @BindView(R.id.tv_line)
    TextView tvLine;
    @BindView(R.id.tv_cargo_name)
    TextView tvFname;
    /**
     * Bound to tv_unit; it shows the piece count with its unit, not the goods entries' quantities.
     */
    @BindView(R.id.tv_unit)
    TextView tvQty;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_volume)
    TextView tvVolume; //体积
    @BindView(R.id.tv_ssmoney)
    TextView tvSsmoney;//实收

    @BindView(R.id.tv_shipper)
    TextView tvShipper;
    @BindView(R.id.tv_shipper_tel)
    TextView tvShipperTel;
    @BindView(R.id.tv_shipper_phone)
    TextView tvShipperPhone;
    @BindView(R.id.tv_shipper_address)
    TextView tvShipperAddress;
    @BindView(R.id.ll_shipper_address)
    LinearLayout llShipperAddress;
    @BindView(R.id.ll_shipper_tel)
    LinearLayout llShipperTel;

    @BindView(R.id.tv_csige)
    TextView tvCsige;
    @BindView(R.id.tv_csige_tel)
    TextView tvCsigeTel;
    @BindView(R.id.tv_csige_phone)
    TextView tvCsigePhone;
    @BindView(R.id.tv_csige_address)
    TextView tvCsigeAddrees;
    @BindView(R.id.tvCsigeCompany)
    TextView tvCsigeCompany;
    @BindView(R.id.ll_csige_phone)
    LinearLayout ll_csige_phone;
    @BindView(R.id.ll_csige_tel)
    LinearLayout llCsigeTel;
    @BindView(R.id.tv_saleman)
    TextView tvSaleman;
    @BindView(R.id.tv_bankman)
    TextView tvBankman;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.tv_bank_card)
    TextView tvBankCard;
    @BindView(R.id.tv_payment_method)
    TextView tv_payment_method;
    @BindView(R.id.tv_ship_company)
    TextView tvShipCompany;
    @BindView(R.id.tv_payment_status)
    TextView tvPaymentStatus;
    @BindView(R.id.tv_payment_other)
    TextView tvPaymentOther;

    @BindView(R.id.ll_csige_address)
    LinearLayout llCsigeAddrees;

    @BindView(R.id.tvFCod)
    TextView tvFcod;

    @BindView(R.id.tvCodStatus)
    TextView tvCodStatus;

    @BindView(R.id.tvFTotal)
    TextView tvFtotal;
    @BindView(R.id.tvFBasic)
    TextView tvFbasic;
    @BindView(R.id.tvFRebate)
    TextView tvFrebate;
    @BindView(R.id.tvFrbstatus)
    TextView tvFrbstatus;  // 返回给客户的返利   利金状态： 有为1 没有为0
    @BindView(R.id.tvFdfstatus)
    TextView tvFdfstatus;  // 利金状态：  同上
    @BindView(R.id.tvFAdvance)
    TextView tvFadvance;
    @BindView(R.id.tvFDelive)
    TextView tvFDelive;// 送货费
    @BindView(R.id.tvFDeliveTitle)
    TextView tvFDeliveTitle;
    @BindView(R.id.tvFField1)
    TextView tvField;// 自定义字段1
    @BindView(R.id.tvFieldTitle)
    TextView tvFieldTitle;// 自定义字段title
    @BindView(R.id.tvFISafe)
    TextView tvFisafe; // 保险
    @BindView(R.id.tvFMianDan)
    TextView tvFMianDan; // 开单费
    /**
     * Its label doubles as the expanded or collapsed state read by onContactMore.
     */
    @BindView(R.id.tv_more)
    TextView tvMore; // 操作
    @BindView(R.id.cl_contact_more)
    LinearLayout clContactMore; //  展示
    @BindView(R.id.ll_company)
    LinearLayout llCompany; //  更多展示
    @BindView(R.id.tv_remark)
    TextView tvRemark;       // 备注
    @BindView(R.id.tv_zdymodel)
    TextView tvZDYModel;     // 自定义备注：
    @BindView(R.id.tv_zdymodel_title)
    TextView tvZDYModelTitle;  // 自定义备注Title
    @BindView(R.id.tv_wait_notice)
    TextView waitNotice;  //   等通知
    @BindView(R.id.tv_backtype)
    TextView tvBacktype;
    @BindView(R.id.tv_lrecgoods_money)
    TextView tvLrecGoodsMoney;
    @BindView(R.id.tv_copy_shipper)
    TextView tvCopyShipper;
    @BindView(R.id.tv_copy_consignee)
    TextView tvCopyConsignee;

    @BindView(R.id.tv_change)
    TextView tv_change;
    @BindView(R.id.waitnotice_ll)
    LinearLayout waitnoticeLl;

    @BindView(R.id.tv_lrecords_carno)
    TextView licensePlateTx;//车牌号
    @BindView(R.id.iv_lrecords_carno)
    LinearLayout licensePlateLl;
    @BindView(R.id.tv_lrecords_driver)
    TextView driverTx;//司机
    @BindView(R.id.iv_lrecords_driver)
    LinearLayout driverLl;
    @BindView(R.id.ll_receipt_request)
    LinearLayout llReceiptRequest;
    /**
     * Registers after base setup so a sticky event delivered during register already finds the
     * views in place.
     */
    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        EventBus.getDefault().register(this);
    }

    /**
     * Unregisters before the base teardown, so no event is handled by this fragment while its view
     * is being taken down.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * The label is the only state: while it reads "更多" a click shows both containers and switches
     * the label to "收起", and the next click hides them and switches it back. Both visibility lines
     * read the label before it is changed, so moving the setText line first would invert the
     * result.
     */
    @OnClick({R.id.tv_more})
    void onContactMore() {
        clContactMore.setVisibility(tvMore.getText().equals("更多") ? View.VISIBLE : View.GONE);
        llCompany.setVisibility(tvMore.getText().equals("更多") ? View.VISIBLE : View.GONE);
        tvMore.setText(tvMore.getText().equals("更多") ? "收起" : "更多");
    }

    /**
     * Each call icon dials whatever number its matching TextView shows at click time; an
     * unexpected id does nothing.
     */
    @OnClick({R.id.iv_shipper_phone, R.id.iv_shipper_tel, R.id.iv_csige_tel,
            R.id.iv_csige_phone})
    void onCallPhone(View view) {
        switch (view.getId()) {
            case R.id.iv_shipper_phone:
                gotoCallAction(tvShipperPhone.getText().toString());
                break;
            case R.id.iv_shipper_tel:
                gotoCallAction(tvShipperTel.getText().toString());
                break;
            case R.id.iv_csige_tel:
                gotoCallAction(tvCsigeTel.getText().toString());
                break;
            case R.id.iv_csige_phone:
                gotoCallAction(tvCsigePhone.getText().toString());
                break;
            default:
                break;
        }

    }

    /**
     * Returns early when PermissionsUtils.popUpReminder reports false. ACTION_DIAL only opens the
     * dialer with the number filled in, and it is started only if the CALL_PHONE check also
     * passes. An empty phone gives the bare URI "tel:".
     */
    private void gotoCallAction(String phone) {
        PermissionsUtils utils = new PermissionsUtils();
        if (!utils.popUpReminder(getActivity(), false, false,
                false, false, true, false)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (Permissions.checkPermission(getActivity(), new String[]{Manifest.permission.CALL_PHONE})) {
            startActivity(intent);
        }
    }

    /**
     * Sticky delivery hands over the last posted event at registration. The instanceof check drops
     * events carrying other data, and null data as well, since instanceof is false for null. A
     * missing FT part stops the method before any view changes.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void setData(EventBusEntity entity) {
        if (!(entity.getData() instanceof ComprehensiveEntity)) return;
        final ComprehensiveEntity ComprehensiveEntity = (ComprehensiveEntity) entity.getData();
        if (ComprehensiveEntity.getFT() == null) return;
        tvFtid.setText(ComprehensiveEntity.getFT().getFTID());
        tvStatus.setText(ComprehensiveEntity.getFT().getStatus());
        // The status badge always gets the green style, whatever the status text is.
        tvStatus.setBackground(getResources().getDrawable(R.drawable.shape_stroke_green));
        tvStatus.setTextColor(getResources().getColor(R.color.green));
        tvDate.setText(ComprehensiveEntity.getFT().getFTDate());
        tvAddman.setText(ComprehensiveEntity.getFT().getAddMan());
        tvTransport.setText(ComprehensiveEntity.getFT().getShipType());
        tvDelivery.setText(ComprehensiveEntity.getFT().getDeliveType()); // 送货方式
        receiptOrder.setText(ComprehensiveEntity.getFT().getFCustContract()); // 客户合同协议
        tvCargono.setText(ComprehensiveEntity.getFT().getGNo());
        tvEnd.setText(ComprehensiveEntity.getFT().getEst());
        // Html.fromHtml renders start and end sites with a grey "至" between them, for example "A 至
        // B".
        tvSite.setText(Html.fromHtml(ComprehensiveEntity.getFT().getBst() + " <font color='#8c8c8c'>至</font> " + ComprehensiveEntity.getFT().getLEndSite()));
        tvLine.setText(ComprehensiveEntity.getFT().getLLine());
        // Joins each goods entry's quantity with a trailing comma, e.g. entries with 2 and 5 give
        // "2,5,". An empty list gives "", so only the name and pack remain, each followed by three
        // spaces.
        StringBuffer QtyBuffer = new StringBuffer();
        for (int i = 0; i < ComprehensiveEntity.getFTEntry().size(); i++) {
            QtyBuffer.append(ComprehensiveEntity.getFTEntry().get(i).getQty()).append(",");
        }
        tvFname.setText(ComprehensiveEntity.getFT().getFName() + "   " + ComprehensiveEntity.getFT().getPack() + "   " + QtyBuffer.toString());
        tvQty.setText(Html.fromHtml(ComprehensiveEntity.getFT().getQty() + " <font color='#8c8c8c'>件</font>"));
        // Appending "" turns the weight into a string; unlike quantity and volume, no unit markup
        // is added.
        tvWeight.setText(Html.fromHtml(ComprehensiveEntity.getFT().getWeight() + ""));
        tvVolume.setText(Html.fromHtml(ComprehensiveEntity.getFT().getVolume() + " <font color='#8c8c8c'>方</font>"));
        tvShipper.setText(ComprehensiveEntity.getFT().getShipper());
        tvShipperPhone.setText(ComprehensiveEntity.getFT().getShipPhone());
        tvShipperTel.setText(ComprehensiveEntity.getFT().getShipTel());
        tvShipperAddress.setText(ComprehensiveEntity.getFT().getShipAddress());
        tvCsige.setText(ComprehensiveEntity.getFT().getCsige());
        tvCsigePhone.setText(ComprehensiveEntity.getFT().getCsigPhone());
        tvCsigeTel.setText(ComprehensiveEntity.getFT().getCsigTel());
        tvSaleman.setText(ComprehensiveEntity.getFT().getSaleMan());
        // Only one of the two payment badges can show. When payment equals "提付", tvPaymentStatus
        // shows the pay status and tvPaymentOther is hidden with empty text; for any other payment
        // the roles swap. An empty pay status hides both.
        tvPaymentStatus.setVisibility(ComprehensiveEntity.getFT().getPayment().equals("提付") && !TextUtils.isEmpty(ComprehensiveEntity.getFT().getPayStatus()) ? View.VISIBLE : View.GONE);
        tvPaymentStatus.setText(ComprehensiveEntity.getFT().getPayment().equals("提付") ? ComprehensiveEntity.getFT().getPayStatus() : "");
        tvPaymentStatus.setTextColor(getResources().getColor(R.color.orange_dark));
        tvPaymentStatus.setBackground(getResources().getDrawable(R.drawable.shape_stroke_orange_px));
        tvPaymentOther.setVisibility(!ComprehensiveEntity.getFT().getPayment().equals("提付") && !TextUtils.isEmpty(ComprehensiveEntity.getFT().getPayStatus()) ? View.VISIBLE : View.GONE);
        tvPaymentOther.setText(ComprehensiveEntity.getFT().getPayment().equals("提付") ? "" : ComprehensiveEntity.getFT().getPayStatus());
        tvPaymentOther.setBackground(getResources().getDrawable(R.drawable.shape_stroke_orange_px));
        tvPaymentOther.setTextColor(getResources().getColor(R.color.orange_dark));

        // Each contact row is hidden when its string is empty, so the row's label does not show
        // with a blank value.
        ll_csige_phone.setVisibility(ComprehensiveEntity.getFT().getCsigPhone().isEmpty() ? View.GONE : View.VISIBLE);
        llShipperTel.setVisibility(ComprehensiveEntity.getFT().getShipTel().isEmpty() ? View.GONE : View.VISIBLE);
        llShipperAddress.setVisibility(ComprehensiveEntity.getFT().getShipAddress().isEmpty() ? View.GONE
                : View.VISIBLE);
        llCsigeTel.setVisibility(ComprehensiveEntity.getFT().getCsigTel().isEmpty() ? View.GONE : View.VISIBLE);
        tvCsigeAddrees.setText(ComprehensiveEntity.getFT().getCsigAddress());
        llCsigeAddrees.setVisibility(ComprehensiveEntity.getFT().getCsigAddress().isEmpty() ? View.GONE : View.VISIBLE);
        tvBankman.setText(ComprehensiveEntity.getFT().getLBankMan());
        tvBank.setText(ComprehensiveEntity.getFT().getLBank());
        tvBankCard.setText(ComprehensiveEntity.getFT().getLBankCard());
        tvShipCompany.setText(ComprehensiveEntity.getFT().getShipCompany());
        // The change marker appears only when the GD list is non-empty; a null list counts as
        // empty.
        tv_change.setVisibility(ComprehensiveEntity.getGDList() != null && ComprehensiveEntity.getGDList().size() > 0 ? View.VISIBLE : View.GONE);
        tv_change.setText(ComprehensiveEntity.getGDList() != null && ComprehensiveEntity.getGDList().size() > 0 ? "改" : "");
        // The verification code is derived from the waybill number by Md5Util, with its "防伪码:"
        // prefix removed for display. With an empty number the view keeps its earlier text.
        if (ComprehensiveEntity.getFT() != null && !ComprehensiveEntity.getFT().getFTID().isEmpty()) {
            String counterfeitingLabel = Md5Util.getcounterfeitingLabel(ComprehensiveEntity.getFT().getFTID());
            tvVerificationCode.setText(counterfeitingLabel.replace("防伪码:", ""));
        }
        // Collection-on-delivery amount; like every fee below it, it is turned into a string and
        // formatted by getShowFreight according to the payment type.
        tvFcod.setText(BillAuxiliary.getShowFreight(getActivity(), ComprehensiveEntity.getFT().getPayment(), ComprehensiveEntity.getFT().getFCod() + "")); // FCod代收货款

        // The collection status is only set when HK info exists; otherwise the view keeps its
        // previous text and background.
        if (ComprehensiveEntity.getHKInfo() != null) {
            tvCodStatus.setText(ComprehensiveHKEntity.toHKStatus(ComprehensiveEntity.getHKInfo().getHKStatus()));//收款状态
            tvCodStatus.setBackground(getResources().getDrawable(R.drawable.shape_radius_yellow));
        }

        tvFtotal.setText(BillAuxiliary.getShowFreight(getActivity(), ComprehensiveEntity.getFT().getPayment(), ComprehensiveEntity.getFT().getFTotal() + "")); // 运费
        tvFbasic.setText(BillAuxiliary.getShowFreight(getActivity(), ComprehensiveEntity.getFT().getPayment(), ComprehensiveEntity.getFT().getFBasic() + ""));
        tvFrebate.setText(BillAuxiliary.getShowFreight(getActivity(), ComprehensiveEntity.getFT().getPayment(), ComprehensiveEntity.getFT().getFRebate() + "")); // 返利
        // Both rebate badges show only for the exact string "1"; any other value hides them.
        tvFrbstatus.setVisibility(ComprehensiveEntity.getPayStatusEntity().getFRbStatus().equals("1") ? View.VISIBLE : View.GONE); // 利金状态： 有为1 没有为0
        tvFdfstatus.setVisibility(ComprehensiveEntity.getPayStatusEntity().getFDFStatus().equals("1") ? View.VISIBLE : View.GONE);
        tvFadvance.setText(BillAuxiliary.getShowFreight(getActivity(), ComprehensiveEntity.getFT().getPayment(), ComprehensiveEntity.getFT().getFAdvance() + "")); // 垫付
        tvField.setText(BillAuxiliary.getShowFreight(getActivity(), ComprehensiveEntity.getFT().getPayment(), ComprehensiveEntity.getFT().getFField1() + ""));
        tvFDelive.setText(BillAuxiliary.getShowFreight(getActivity(), ComprehensiveEntity.getFT().getPayment(), ComprehensiveEntity.getFT().getFDelive() + "")); // 送货费
        tvLrecGoodsMoney.setText(BillAuxiliary.getShowFreight(getActivity(), ComprehensiveEntity.getFT().getPayment(), ComprehensiveEntity.getFT().getLRecGoodsMoney() + "")); // 提货费
        tvFisafe.setText(BillAuxiliary.getShowFreight(getActivity(), ComprehensiveEntity.getFT().getPayment(), ComprehensiveEntity.getFT().getFISafe() + "")); // 保险费
        tvFMianDan.setText(BillAuxiliary.getShowFreight(getActivity(), ComprehensiveEntity.getFT().getPayment(), ComprehensiveEntity.getFT().getFMianDan() + "")); // 开单费


        // 签收人
        if (ComprehensiveEntity.getZTInfo() != null && !ComprehensiveEntity.getZTInfo().getZTMan().isEmpty()) {
            signPeople.setText(ComprehensiveEntity.getZTInfo().getZTMan());
        } else if (ComprehensiveEntity.getSHQSInfo() != null && !ComprehensiveEntity.getSHQSInfo().getQSMan().isEmpty()) {
            signPeople.setText(ComprehensiveEntity.getSHQSInfo().getQSMan());
        } else if (ComprehensiveEntity.getTransfer() != null && !ComprehensiveEntity.getTransfer().getSMan().isEmpty()) {
            signPeople.setText(ComprehensiveEntity.getTransfer().getSMan());
        }
       // 签收时间
        if (ComprehensiveEntity.getZTInfo() != null && !ComprehensiveEntity.getZTInfo().getZTDate().isEmpty()) {
            signTime.setText(ComprehensiveEntity.getZTInfo().getZTDate());
        } else if (ComprehensiveEntity.getSHQSInfo() != null && !ComprehensiveEntity.getSHQSInfo().getQSDate().isEmpty()) {
            signTime.setText(ComprehensiveEntity.getSHQSInfo().getQSDate());
        } else if (ComprehensiveEntity.getTransfer() != null && !ComprehensiveEntity.getTransfer().getSDate().isEmpty()) {
            signTime.setText(ComprehensiveEntity.getTransfer().getSDate());
        }
        // 签收备注
        if (ComprehensiveEntity.getZTInfo() != null && !ComprehensiveEntity.getZTInfo().getZTRemark().isEmpty()) {
            signRemarks.setText(ComprehensiveEntity.getZTInfo().getZTRemark());
        } else if (ComprehensiveEntity.getSHQSInfo() != null && !ComprehensiveEntity.getSHQSInfo().getQSRemark().isEmpty()) {
            signRemarks.setText(ComprehensiveEntity.getSHQSInfo().getQSRemark());
        } else if (ComprehensiveEntity.getTransfer() != null && !ComprehensiveEntity.getTransfer().getSRemark().isEmpty()) {
            signRemarks.setText(ComprehensiveEntity.getTransfer().getSRemark());
        }


        // Only "1" counts as waiting for notice; any other value shows "否".
        if (ComprehensiveEntity.getFT().isWaitNotice().equals("1")) {//等通知
            waitNotice.setText("是");
        } else {
            waitNotice.setText("否");
        }



        // The custom remark and its title hide together when the model text is empty. The title
        // comes from the system settings held by UserHelpers, not from the waybill.
        if (ComprehensiveEntity.getFT().getModel().isEmpty()) {//自定义备注model
            tvZDYModel.setVisibility(View.GONE);
            tvZDYModelTitle.setVisibility(View.GONE);
        } else {
            tvZDYModel.setVisibility(View.VISIBLE);
            tvZDYModelTitle.setVisibility(View.VISIBLE);
            tvZDYModel.setText(ComprehensiveEntity.getFT().getModel());
            tvZDYModelTitle.setText(UserHelpers.getInstance().getSystem().getZDY_Model());
        }
        // The custom field's title always comes from the system settings, even when the field is
        // zero or empty.
        tvFieldTitle.setText(UserHelpers.getInstance().getSystem().getZDY_Field1());

        // The fee-change badge is styled only when changes exist; otherwise the layout's own text
        // and style stay.
        if (ComprehensiveEntity.getYFYDList() != null && ComprehensiveEntity.getYFYDList().size() > 0) {//费用异动
            tvBillyd.setText("运费异动");
            tvBillyd.setBackground(getResources().getDrawable(R.drawable.shape_stroke_orange_px));
            tvBillyd.setTextColor(getResources().getColor(R.color.orange_dark));
        }
        // A one-element array lets the anonymous Consumer add to a total that a captured local
        // could not reassign.
        final double[] SSMoney = {0.0};
        // fromIterable runs synchronously here, so the sum is complete before line 542 reads it.
        // A null getYFYDList() is skipped, because fromIterable rejects null.
        if (ComprehensiveEntity.getYFYDList() != null) Observable.fromIterable(ComprehensiveEntity.getYFYDList()).subscribe(new Consumer<ComprehensiveEntity.YFYDListBean>() {
            @Override
            public void accept(ComprehensiveEntity.YFYDListBean yfydListBean) throws Exception {
                // Each fee change adds its ZJ amount minus its JS amount.
                SSMoney[0] = SSMoney[0] + (yfydListBean.getCFTMoneyZJ() - yfydListBean.getCFTMoneyJS());
            }
        });
        // The collected amount is the total freight plus the summed changes, rounded by
        // ConvertUtils.doubleDecial before formatting. For example, total 100 with changes (20, 5)
        // and (0, 10) gives 100 + 15 − 10 = 105.
        tvSsmoney.setText(BillAuxiliary.getShowFreight(getActivity(), ComprehensiveEntity.getFT().getPayment(),
                ConvertUtils.doubleDecial(ComprehensiveEntity.getFT().getFTotal() + SSMoney[0]) + ""));


        tvCsigeCompany.setText(ComprehensiveEntity.getFT().getCsigeCompany()); // 收发商
        tv_payment_method.setText(ComprehensiveEntity.getFT().getPayment());//付款方式
        // The payment badge background is set only for a non-empty payment; an empty one keeps the
        // layout's default.
        if (!TextUtils.isEmpty(ComprehensiveEntity.getFT().getPayment())) {
            tv_payment_method.setBackground(getResources().getDrawable(R.drawable.shape_stroke_orange_px));
        }

        // 返单要求
        tvBacktype.setText(ComprehensiveEntity.getFT().getBackType());
        // The return-requirement row hides when the back type is empty, although its text is still
        // set above.
        llReceiptRequest.setVisibility(ComprehensiveEntity.getFT().getBackType().isEmpty() ? View.GONE : View.VISIBLE);
        tvRemark.setText(ComprehensiveEntity.getFT().getRemark());


        // The plate row is shown with the number when one exists; otherwise it is cleared and
        // hidden, so data from an earlier event does not linger.
        if (!TextUtils.isEmpty(ComprehensiveEntity.getFT().getLRecCarNo())) {//车牌号
            licensePlateTx.setText(ComprehensiveEntity.getFT().getLRecCarNo());
            licensePlateLl.setVisibility(View.VISIBLE);
        }else {
            licensePlateTx.setText("");
            licensePlateLl.setVisibility(View.GONE);
        }



        // Likewise the driver row is hidden when no driver is given.
        if (!TextUtils.isEmpty(ComprehensiveEntity.getFT().getLRecDriver())) {//司机
            driverLl.setVisibility(View.VISIBLE);
            driverTx.setText(ComprehensiveEntity.getFT().getLRecDriver());
        } else {
            driverLl.setVisibility(View.GONE);
            driverTx.setText(ComprehensiveEntity.getFT().getLRecDriver());
        }


        // The listeners capture this event's entity, so copying uses the waybill most recently
        // passed to setData. Each call replaces the previous listeners.
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextTools.copyTextToClipboard(getContext(), ComprehensiveEntity.getFT().getFTID());
                ToastUtils.showShortToast(getContext(), "复制成功");
            }
        });
        // Joins name, mobile, phone and address with single spaces, e.g. "Name 138 0571 Street".
        // Empty parts leave doubled spaces rather than being skipped.
        tvCopyShipper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder sb = new StringBuilder();
                sb.append(ComprehensiveEntity.getFT().getShipper());
                sb.append(" " + ComprehensiveEntity.getFT().getShipPhone() + "");
                sb.append(" " + ComprehensiveEntity.getFT().getShipTel() + "");
                sb.append(" " + ComprehensiveEntity.getFT().getShipAddress() + "");
                TextTools.copyTextToClipboard(getContext(), sb.toString());
                ToastUtils.showShortToast(getContext(), "复制成功");
            }
        });
        // Builds the consignee text the same way as the shipper text, from the consignee's fields.
        tvCopyConsignee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder sb = new StringBuilder();
                sb.append(ComprehensiveEntity.getFT().getCsige());
                sb.append(" " + ComprehensiveEntity.getFT().getCsigPhone() + "");
                sb.append(" " + ComprehensiveEntity.getFT().getCsigTel() + "");
                sb.append(" " + ComprehensiveEntity.getFT().getCsigAddress() + "");
                TextTools.copyTextToClipboard(getContext(), sb.toString());
                ToastUtils.showShortToast(getContext(), "复制成功");
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_comprehensive_bill;
    }
}
